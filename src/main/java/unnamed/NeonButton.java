package unnamed;

import obterix.shmupu.R;
import obterix.spritelib.Font;

public final class NeonButton
extends TextButton
{	
	/**
	 * The height is this fraction of the width: 300 gives 103 and 150 gives 51.
	 */
	private static float heightRatio = 
			345.0f / 1000.0f
	;
	
	/**
	 * The same button without text.
	 */
	public NeonButton(
			Font  sourceFont,
			int   width
	) 
	{
		super(
				sourceFont,
				R.drawable.neon_button,
				width,
				(int)(width * heightRatio)	
		);
	}
	
	public NeonButton( 
			Font sourceFont,
			int width,
			String text 
	)
	{
		super( 
				sourceFont, 
				R.drawable.neon_button, 
				text, 
				width,
				(int)(width * heightRatio)	
		);
	}
}
