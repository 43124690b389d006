package unnamed;

import obterix.shmupu.R;
import obterix.spritelib.Font;

public final class NeonButton
extends TextButton
{	
	/**
	 * The width is this fraction of the height: 300 gives 103 and 150 gives 51.
	 */
	private static float widthRatio = 
			345.0f / 1000.0f
	;
	
	public NeonButton(
			Font  sourceFont,
			int   height
	) 
	{
		super(
				sourceFont,
				R.drawable.neon_button,
				height,
				(int)(height * widthRatio)	
		);
	}
	
	public NeonButton( 
			Font sourceFont,
			int height,
			String text 
	)
	{
		super( 
				sourceFont, 
				R.drawable.neon_button, 
				text, 
				height,
				(int)(height * widthRatio)	
		);
	}
}
