/*
 * Pattern base whose spacing comes from the logical height.
 */
package unnamed;

import obterix.spritelib.GameViewGLES2;

public abstract class HorizontalPattern extends BulletPattern {

	public HorizontalPattern(int count) {
		super(count);
	}

	@Override
	protected final int computeSpacing() {
		// Height 800 with count 5 gives 80.
		return (int)(GameViewGLES2.getInstance().getLogicalHeight() / this.count / 2f);
	}
}
