precision mediump float;
uniform sampler2D u_Texture;
uniform float u_U;
uniform float u_V;
varying vec2 v_Cell;
varying float v_Alpha;
void main() {
    vec4 c = texture2D(u_Texture, (v_Cell + gl_PointCoord) / vec2(u_U, u_V));
    gl_FragColor = vec4(c.rgb, c.a * v_Alpha);
}
