/*
 * Draws a single pulsing star with the fstar shader. The constructor sizes and places it at the
 * STAR_BG depth, colors it blue and gives a BranchingStarUniforms six uniform names, which that
 * object fills from this star at bind time. When pulsing is on, update(int) switches the size
 * between the base and two pixels larger about once per second, then defers to the superclass.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.STAR_BG;

import obterix.shmupu.Game;
import obterix.shmupu.R;

public final class BranchingStar extends ShaderSprite {

	float[] color;
    int branchNumber;
    private int size;
	private int phase;
	private boolean growing;
	private boolean pulsing;

	private BranchingStar(int size, float x, float y) {
		super(R.raw.fstar);
		color = new float[3];
		branchNumber = 5;
		setDepth(Game.getDepth(STAR_BG));
		this.size = size;
		setWidth(size);
		setHeight(size);
		setX(x);
		setY(y);
		color[0] = 0.0f;
		color[1] = 0.0f;
		color[2] = 1.0f;
        setAttributeNames((String[])null);
		setUniformNames(new String[]{"branch_number", "branch_amplitude",
                "core_radix", "halo_width", "color", "center"});
		uniformSetter = new BranchingStarUniforms(this);
	}

	/**
	 * This is the only public constructor: it fixes the size at 150, raises the branch count to 25
	 * and turns pulsing on, with the position taken from x and y.
	 */
	public BranchingStar(int index, float x, float y, int type, boolean b)
	{
		this(150, x, y);
		branchNumber = 25;
		pulsing = true;
	}
	
	@Override
	public final void update() {
		super.update();
	}

	@Override
	public final void update(int elapsed) throws GameException {
		// Growing adds 2 to the side and moves the corner back by 1 so the center stays put, and
		// shrinking undoes both. Each step adds elapsed plus a random 0 to 9 to phase, so with 16
		// ms updates a state lasts about 60 updates before it flips.
		if (pulsing) {
			if (phase == 0)
				if (growing) {
					setWidth(getWidth() + 2);
					setHeight(getWidth());
					setX(getX() - 1.0f);
					setY(getY() - 1.0f);
				}
				else {
					setX(getX() + 1.0f);
					setY(getY() + 1.0f);
					setWidth(size);
					setHeight(size);
				}
			phase = phase + (int)(10 * Math.random()) + elapsed;
			if (phase > 1000) {
				growing = !growing;
				phase = 0;
			}
		}
		super.update(elapsed);
	}
}
