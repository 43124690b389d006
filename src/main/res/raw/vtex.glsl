uniform mat4 u_MVPMatrix;
uniform mat4 u_MMatrix;
attribute vec4 a_Position;
attribute vec2 a_TexCoord;
varying vec2 v_TexCoord;
varying vec2 v_Position;
void main() {
    v_TexCoord = a_TexCoord;
    v_Position = a_Position.xy;
    gl_Position = u_MVPMatrix * u_MMatrix * a_Position;
}
