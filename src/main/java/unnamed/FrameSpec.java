/*
 * Parses a frame list such as "f32,f16,f48" into frame widths and their running offsets along one
 * strip. Widths 32, 16, 48 give offsets 0, 32, 48, totalWidth 96 and totalBytes 384. A string that
 * fails the pattern, a single entry included, leaves the arrays null and frameCount 0.
 */
package unnamed;

public final class FrameSpec
{
	public String [] names;
	public int totalBytes;
	public int [] frameWidths;
	public int [] frameOffsets;
	public int frameCount;

	String [] rawNames;
	public int totalWidth;
	
	public FrameSpec(String spec)
	{
		this.parseSpec(spec, null);
	}
	
	public FrameSpec(String spec, String [] names)
	{
		this.parseSpec(spec, names);
	}
	
	private void parseSpec(String spec, String [] names)
	{
		final String OPTS = "(f[0-9]{1,2})";
		final String OPT_SEP = ",";
		
		if (spec.matches("^" + OPTS + "(" + OPT_SEP + OPTS + ")+$"))
		{
			final String [] frameSpecList = spec.split(OPT_SEP);
			this.frameWidths = new int[frameSpecList.length];
			this.frameOffsets = new int [frameSpecList.length];
			this.frameCount = frameSpecList.length;
			this.rawNames = new String[this.frameCount];
			for (int i = 0; i < this.frameCount; i++)
			{
				final String frameSpec = frameSpecList[i];
				final int frameWidth = Integer.parseInt(frameSpec.substring(1, frameSpec.length()));
				this.frameWidths[i] = frameWidth;
				this.frameOffsets[i] = this.totalWidth;
				this.totalWidth += frameWidth;
				this.rawNames[i] = frameSpec;
			}
			
			this.totalBytes = this.totalWidth * 4;
		}
		
		if (names != null)
		{
			this.setNames(names);
		}
	}

	private void setNames(String[] names)
	{
		this.names = new String[this.frameCount];
		// names is sized to frameCount, so extra given names throw ArrayIndexOutOfBoundsException
		// and missing ones stay null.
		for (int i = 0; i < names.length; i++)
		{
			this.names[i] = names[i];
		}
	}
}
