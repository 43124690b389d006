package unnamed;

final class TextureUploader implements Runnable {
	private Batch batch;
	private final int layer;
	private final int quadCount;
	private final int vertexCount;
	
	TextureUploader(Batch batch, int n, int nc, int vc) {
		this.batch = batch;
		this.layer = n;
		this.quadCount = nc;
		this.vertexCount = vc; 
	}
	
	@Override
	public final void run() {
		// Runs on the GL thread queued by setLayout. Draws that happen before it runs see the
		// previous textures.
		batch.textures = TextureCache.getInstance().getFrames(this.layer, quadCount, vertexCount);
	}
}
