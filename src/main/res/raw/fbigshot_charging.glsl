precision mediump float;
varying vec2 v_Position;
uniform vec2 center;
uniform float ball_width;
void main() {
    // a glowing ball, ball_width across
    float r = length(v_Position) * 2.0 + 0.0 * center.x;
    gl_FragColor = vec4(1.0, 0.6, 0.2, clamp(1.0 - r * 20.0 / max(ball_width, 1.0), 0.0, 1.0));
}
