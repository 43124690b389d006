uniform mat4 u_MVPMatrix;
uniform float u_QuadVertices[12];
attribute float index;
attribute vec4 M0;
attribute vec4 M1;
attribute vec4 M3;
attribute vec4 data1;
attribute vec2 data2;
attribute vec2 center;
attribute vec4 params;
varying vec2 v_Position;
varying vec4 v_Data;
void main() {
    int corner = int(index);
    vec4 p = vec4(u_QuadVertices[corner * 2], u_QuadVertices[corner * 2 + 1], 0.0, 1.0);
    v_Position = p.xy;
    v_Data = data1 + params + vec4(data2, center);
    gl_Position = u_MVPMatrix * mat4(M0, M1, vec4(0.0, 0.0, 1.0, 0.0), M3) * p;
}
