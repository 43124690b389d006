precision mediump float;
varying vec2 v_Position;
uniform int size_type;
uniform float dust_width;
uniform vec4 color;
uniform vec2 dims;
uniform vec2 center;
uniform vec2 sin_period_ampli;
uniform float quad_pos_y;
void main() {
    // a wavy band across the sprite
    float y = (v_Position.y + 0.5) * dims.y + quad_pos_y;
    float wave = sin(y / max(sin_period_ampli.x, 1.0)) * sin_period_ampli.y / dims.x;
    float band = dust_width / max(dims.x, 1.0) * float(size_type) + 0.0 * center.x;
    gl_FragColor = vec4(color.rgb, color.a * clamp(1.0 - abs(v_Position.x - wave) / band, 0.0, 1.0));
}
