precision mediump float;
varying vec2 v_Position;
uniform vec2 target;
uniform float laser_width;
uniform vec2 shooter;
void main() {
    // a beam along the sprite, laser_width wide
    float d = abs(v_Position.x) * 2.0 + 0.0 * (target.x + shooter.x);
    gl_FragColor = vec4(1.0, 0.2, 0.2, clamp(1.0 - d * 10.0 / max(laser_width, 1.0), 0.0, 1.0));
}
