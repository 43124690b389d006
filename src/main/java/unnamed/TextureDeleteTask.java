/*
 * Deletes the given OpenGL texture ids when run; GLES20 calls need the current GL context, so
 * run() belongs on the GL thread.
 */
package unnamed;

import android.opengl.GLES20;

final class TextureDeleteTask implements Runnable {

	private final int[] textureIds;
	 
    /** Create and initialize a texture delete task.
     * 
     */
    TextureDeleteTask(TextureCache theOwner, int[] ids) {
    	textureIds = ids;
    }
    
    @Override
	public final void run() {
    	GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }
}
