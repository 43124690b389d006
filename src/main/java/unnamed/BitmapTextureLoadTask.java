package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

/** Loads a bitmap resource into a texture, split into frames when needed.
 *
 * This task is Runnable so that it can be executed on the GL thread,
 * because the OpenGL calls must only be made on the GL thread.
 */
final class BitmapTextureLoadTask implements Runnable {

    /** Number of frames in the <code>Bitmap</code>. */
    private final int frames;

    /** Resource ID of the <code>Bitmap</code> we want to create the texture out of. */
    private final int resId;

    /** The <code>TextureCache</code> that receives the texture. */
    private TextureCache owner;
 
    /** Create and initialize a texture load task.
     * 
     */
    BitmapTextureLoadTask(TextureCache theOwner, int id, int numFrames) {

        owner = theOwner;
        resId = id;
        frames = numFrames;
    }

    @Override
    public final void run() {
    	// A resource that already has frame 0 in the cache is loaded only once, so a second task
    	// for it does nothing.
    	if(owner.getFrame(resId, 0) != null) {
    		return; // Load once per resource
    	}

    	// The size limit is read once, on the first load, and kept in the owner. The query needs
    	// the GL thread.
    	if(owner.maxSize == 0) {
    		int[] maxTextSize = new int[1];
    		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextSize, 0);
    		owner.maxSize = maxTextSize[0];
    	}

    	final Bitmap BMP = BitmapCache.getInstance().getBitmap(resId);
    	// Integer division, so a bitmap 300 tall with 4 frames gives 75 per frame. This only
    	// warns; loading still goes ahead.
    	if(BMP.getHeight()/frames > owner.maxSize) {
    		Log.w("A2DS", "Bitmap (" + frames + " frames) from res id : " + resId +
    				" is too big in height to be loaded as texture (even for single frame only).\n" +
    				"Bitmap : " + BMP.getWidth() + "x" + BMP.getHeight() + " maxTexSize : " + owner.maxSize
    		);
    	}

    	if(BMP.getWidth() > owner.maxSize) {
    		Log.w("A2DS", "Bitmap from res id : " + resId + " is too big in width to be loaded as texture." +
    				"Bitmap : " + BMP.getWidth() + "x" + BMP.getHeight() + " maxTexSize : " + owner.maxSize
    		);
    	}

    	String id = String.valueOf(resId);
    	if(frames == 1) {
    		TextureCache.uploadSingleTexture(owner, id, BMP);
    	} else {
			// The whole bitmap is taller than the limit, so its frames are uploaded as slices.
			if(BMP.getHeight() > owner.maxSize) {
				TextureCache.uploadSplitTextures(owner, id, BMP, frames);
	    	} else {
	    		TextureCache.uploadFrameTextures(owner, id, BMP, frames);
	    	}
    	}
    }
}
