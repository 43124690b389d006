precision mediump float;
varying vec2 v_Position;
varying vec4 v_Data;
void main() {
    float glow = 1.0 - abs(v_Position.y) * 2.0;
    gl_FragColor = vec4(0.2, 1.0, 1.0, glow * clamp(v_Data.w, 0.0, 1.0));
}
