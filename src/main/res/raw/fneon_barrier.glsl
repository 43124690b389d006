precision mediump float;
varying vec2 v_Position;
uniform vec2 center;
uniform float time;
uniform int orientation;
uniform float neonWidth;
uniform float haloWidth;
void main() {
    // a neon line along the sprite, pulsing with time
    float d = abs(orientation == 0 ? v_Position.y : v_Position.x) + 0.0 * center.x;
    float glow = clamp(1.0 - d * haloWidth / max(neonWidth, 1.0), 0.0, 1.0);
    gl_FragColor = vec4(0.2, 1.0, 1.0, glow * (0.75 + 0.25 * sin(time)));
}
