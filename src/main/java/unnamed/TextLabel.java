/*
 * Shows a string as a group of glyph sprites from a Font, with one child for each non-space
 * character the font can supply. Text is changed to upper or lower case when the font holds only
 * that case. setSize resizes and re-places the children already built, so it can follow setText.
 */
package unnamed;

import android.annotation.SuppressLint;

import obterix.spritelib.Font;
import obterix.spritelib.Font.UnicodeSubset;

public final class TextLabel extends SpriteGroup 
{
	private int letterWidth;
	public int size;
	private String text;
	private Font font;
	
	public TextLabel(Font font) 
	{
		this.text = new String();
		this.font = font;
	}
	
	@SuppressLint("DefaultLocale") 
	public final void setText(String txt) 
	{
		if (txt == null) 
		{
			txt = "";
		}
		
		if (this.font.getSubset() == UnicodeSubset.ALPHA_UPPERCASE)
		{
			txt = txt.toUpperCase();
		} 
		else if (this.font.getSubset() == UnicodeSubset.ALPHA_LOWERCASE)
		{
			txt = txt.toLowerCase();
		}
		
		this.text = txt;
		
		this.clearChildren();
		
		for (int i = 0; i < this.text.length(); i++) 
		{
			final char cur = this.text.charAt(i);
			
			if (cur != ' ')
			{
				final Sprite letter = this.font.getGlyph(cur);
				
				if (letter != null)
				{
					// Uses the current size and letterWidth; before setSize both are 0.
					letter.setHeight(this.size);
					letter.setWidth(this.letterWidth);
					
					this.addChild(letter, i * letter.getWidth(), 0);
				}
			}
		}
	}
	
	public final void setSize(int size)
	{
		this.size = size;	
		this.setHeight(size);
		
		// Letter width follows the font's ratio: size 20 with ratio 0.6 gives 12, so the character
		// at index 3 sits at x 36. A space keeps its slot and leaves a gap.
		this.letterWidth = Math.round(this.size * this.font.getRatio());
		
		// Index among the letters actually present as children (spaces are skipped)
		int realIndex = 0;
		for (int i = 0; i < this.text.length(); i++)
		{
			final char cur = this.text.charAt(i);
						
			if (cur != ' ' && realIndex < this.children.size()) 
			{
				final Sprite letter = (Sprite) this.children.get(realIndex);
				letter.setHeight(size);
				letter.setWidth(this.letterWidth);
				this.placeChild(letter, this.letterWidth * i, 0);
				realIndex++;
			}
		}
	}

	/** Not saved: the screen, HUD or item that shows it builds it again. */
	@Override
	public boolean isPersistent() {
		return false;
	}
}
