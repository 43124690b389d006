uniform mat4 u_MVPMatrix;
uniform float u_QuadVertices[12];
attribute vec4 a_Data;
attribute vec4 a_M0;
attribute vec4 a_M1;
attribute vec4 a_M3;
varying vec2 v_TexCoord;
varying float v_Alpha;
void main() {
    int corner = int(a_Data.x);
    vec4 p = vec4(u_QuadVertices[corner * 2], u_QuadVertices[corner * 2 + 1], 0.0, 1.0);
    mat4 model = mat4(a_M0, a_M1, vec4(0.0, 0.0, 1.0, 0.0), a_M3);
    v_TexCoord = a_Data.yz;
    v_Alpha = a_Data.w;
    gl_Position = u_MVPMatrix * model * p;
}
