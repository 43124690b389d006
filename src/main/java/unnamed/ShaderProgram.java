package unnamed;

import android.opengl.GLES20;
import android.util.Log;

import java.io.InputStream;
import java.util.Scanner;

import obterix.spritelib.GameViewGLES2;

/**
 * A GL program linked from two GLSL sources in res/raw. Must be built on the GL thread. Every
 * program takes the shared projection in the uniform u_MVPMatrix.
 */
public class ShaderProgram {
	private final int programHandle;
	private final int mvpMatrixLocation;

	public ShaderProgram(int vertexShaderId, int fragmentShaderId) {
		programHandle = GLES20.glCreateProgram();
		GLES20.glAttachShader(programHandle, compile(GLES20.GL_VERTEX_SHADER, vertexShaderId));
		GLES20.glAttachShader(programHandle, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderId));
		GLES20.glLinkProgram(programHandle);
		// Not through getUniformLocation, which a subclass overrides with fields not yet set.
		mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix");
	}

	private static int compile(int type, int resId) {
		InputStream in = GameViewGLES2.getInstance().getResources().openRawResource(resId);
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, scanner.hasNext() ? scanner.next() : "");
		scanner.close();
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) {
			Log.e("ShaderProgram", "shader " + resId + ": " + GLES20.glGetShaderInfoLog(shader));
		}
		return shader;
	}

	public final int getProgramHandle() {
		return programHandle;
	}

	public final int getMvpMatrixLocation() {
		return mvpMatrixLocation;
	}

	public int getUniformLocation(String name) {
		return GLES20.glGetUniformLocation(programHandle, name);
	}

	public int getAttribLocation(String name) {
		return GLES20.glGetAttribLocation(programHandle, name);
	}
}
