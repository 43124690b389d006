/*
 * Runs on the GL thread after GlAnimator.setFrames queues it, and stores the frame meshes from
 * TextureCache in that animator's MeshState.
 */
package unnamed;

/**
 * Load frame data on the GL thread.
 */
final class GlFrameTask implements Runnable {
	private final int resourceId;
	private final int startIndex;
	private final int frameCount;
	private GlAnimator animator;

	GlFrameTask(GlAnimator animator, int resId, int start, int count) {
		this.animator = animator;
		resourceId = resId;
		startIndex = start;
		frameCount = count;
	}

	@Override
	public final void run() {
		// Until this runs, meshes may be null and GlAnimator.draw skips drawing.
		animator.meshState.meshes = TextureCache.getInstance().
			getFrames(resourceId, startIndex, frameCount);
	}
}
