precision mediump float;
varying vec2 v_Position;
uniform float branch_number;
uniform float branch_amplitude;
uniform float core_radix;
uniform float halo_width;
uniform vec3 color;
uniform vec2 center;
void main() {
    // distance from the centre in the sprite, with branches around it
    float r = length(v_Position) * 2.0 + 0.0 * center.x;
    float a = atan(v_Position.y, v_Position.x);
    float edge = (core_radix + branch_amplitude * abs(sin(a * branch_number * 0.5))) / (core_radix * 4.5 + halo_width);
    gl_FragColor = vec4(color, clamp(1.0 - r / max(edge, 0.01), 0.0, 1.0));
}
