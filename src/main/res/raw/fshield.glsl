precision mediump float;
varying vec2 v_Position;
uniform vec2 center;
uniform vec2 dims;
uniform float offset;
void main() {
    // a ring at the edge of the sprite
    float r = length(v_Position) * 2.0 + 0.0 * (center.x + dims.x);
    gl_FragColor = vec4(0.3, 0.6, 1.0, clamp(1.0 - abs(r - 0.9) * 10.0, 0.0, 1.0) * (0.5 + 0.5 * sin(offset)));
}
