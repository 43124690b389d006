package unnamed;

/** Draws one SpriteView, on GL or on a canvas. */
public interface SpriteRenderer {
	void draw();

	void loadFrame(int resId, int row, int rowCount);

	void updateMatrix();

	void commitState();
}
