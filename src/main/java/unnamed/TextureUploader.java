/*
 * Runnable queued by Batch.setLayout that, when it runs on the GL thread, fetches the layout's
 * texture frames and stores them in the batch's textures.
 */
package unnamed;

final class TextureUploader implements Runnable {
	private Batch batch;
	private final int resId;
	private final int startRow;
	private final int frameCount;
	
	TextureUploader(Batch batch, int resId, int startRow, int frameCount) {
		this.batch = batch;
		this.resId = resId;
		this.startRow = startRow;
		this.frameCount = frameCount; 
	}
	
	@Override
	public final void run() {
		batch.textures = TextureCache.getInstance().getFrames(this.resId, startRow, frameCount);
	}
}
