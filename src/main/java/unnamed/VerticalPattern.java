/*
 * Pattern base whose spacing comes from the logical width.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

public abstract class VerticalPattern extends BulletPattern {

	public VerticalPattern(int count) {
		super(count);
	}

	@Override
	protected final int computeSpacing() {
		// Width 600 with count 3 gives 100.
		return (int)(GameViewGLES2.getInstance().getLogicalWidth() / this.count / 2f);
	}
}
