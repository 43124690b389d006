precision mediump float;
uniform vec3 color;
varying vec2 v_Position;
varying vec4 v_Data;
void main() {
    float glow = max(0.0, 0.5 - length(v_Position)) * 2.0;
    gl_FragColor = vec4(color, glow * clamp(v_Data.w, 0.0, 1.0));
}
