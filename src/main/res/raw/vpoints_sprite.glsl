uniform mat4 u_MVPMatrix;
uniform float u_U;
uniform float u_V;
attribute vec4 a_Data;
attribute float a_FrameIndex;
varying vec2 v_Cell;
varying float v_Alpha;
void main() {
    v_Cell = vec2(mod(a_FrameIndex, u_U), floor(a_FrameIndex / u_U));
    v_Alpha = a_Data.w;
    gl_PointSize = a_Data.z;
    gl_Position = u_MVPMatrix * vec4(a_Data.xy, 0.0, 1.0);
}
