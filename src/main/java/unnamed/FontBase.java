package unnamed;

import java.util.ArrayList;

import obterix.spritelib.Font;
import obterix.spritelib.GameView;

/**
 * A font whose glyphs are the frames of sprite batches, one batch per range of characters.
 */
public abstract class FontBase implements Font {
	private final ArrayList<Object[]> ranges = new ArrayList<Object[]>();
	private UnicodeSubset subset;
	private int subsets;
	private float ratio = 1;

	/** The batch's frames are the characters first to last. */
	protected final void mapRange(Batch batch, int first, int last) {
		ranges.add(new Object[] { batch, first, last });
	}

	protected final void mapSubset(Batch batch, UnicodeSubset set) {
		boolean upper = set == UnicodeSubset.ALPHA_UPPERCASE;
		mapRange(batch, upper ? 'A' : 'a', upper ? 'Z' : 'z');
		subset = set;
		subsets++;
	}

	protected final void setAspectRatio(float ratio) {
		this.ratio = ratio;
	}

	@Override
	public final Sprite getGlyph(char c) {
		for (Object[] range : ranges) {
			if (c >= (Integer) range[1] && c <= (Integer) range[2]) {
				return new SpriteView(GameView.getGameContext().getContext(), (Batch) range[0],
						c - (Integer) range[1]);
			}
		}
		return null;
	}

	@Override
	public final float getRatio() {
		return ratio;
	}

	@Override
	public final UnicodeSubset getSubset() {
		return subsets == 1 ? subset : null;
	}
}
