precision mediump float;
varying vec2 v_Position;
uniform vec4 color;
uniform float center;
uniform float half_size;
void main() {
    // a shot that fades toward its left and right edges
    gl_FragColor = vec4(color.rgb, color.a * clamp(1.0 - abs(v_Position.x) * 2.0 + 0.0 * (center + half_size), 0.0, 1.0));
}
