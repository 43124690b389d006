package unnamed;

/** Draws the frames of an AnimatedSprite, on GL or on a canvas. */
public interface FrameRenderer {
	void draw();

	/** Rebuilds the transform from the sprite's position, rotation and size. */
	void pause();

	/** Hands the new transform and frames to the sprite's state before it is activated. */
	void prepare();

	void resetAlpha();

	/** Loads count of the rows of bitmap bid, starting at row start of rows in all. */
	void setFrames(int bid, int start, int rows, int count);
}
