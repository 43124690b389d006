package obterix.spritelib;

import unnamed.Sprite;

/** A bitmap font: one sprite per glyph. */
public interface Font {
	enum UnicodeSubset { ALPHA_UPPERCASE, ALPHA_LOWERCASE }

	/** A new sprite showing c, or null when the font has no glyph for it. */
	Sprite getGlyph(char c);

	/** Glyph width over glyph height. */
	float getRatio();

	/** The one letter case the font holds, or null when it holds both or neither. */
	UnicodeSubset getSubset();
}
