/*
 * Builds a starry background of 57 StarSprites: 2 large, 6 medium and 49 small. All of them draw
 * through one static ShaderBatch with the batched fstar shader. The batch is created on first use,
 * and again whenever GameViewGLES2 hands out a different instance, when the old batch is removed
 * from that view. Each star gets a random size and a position inside the logical screen, and only
 * medium and large stars are created pulsing. update itself does no work.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.STAR_BG;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.GameViewGLES2;

public final class StarField extends BaseAnimated {
	StarSprite[] largeStars;
	StarSprite[] mediumStars;
	StarSprite[] smallStars;
    /**
     * These fields are static, so every StarField shares one batch; cachedGles records which GL
     * view that batch was built for.
     */
    static ShaderBatch sharedBatch;
    static GameViewGLES2 cachedGles;

	public StarField() {
		this(true);
	}

	public StarField(boolean initSprites) {
		largeStars = new StarSprite[2];
        mediumStars = new StarSprite[6];
        smallStars = new StarSprite[49];

		GameViewGLES2 gles = GameViewGLES2.getInstance();
		/* Make sure the GL context is valid and that it is the same context as
		 * the older star sprite.
		 */
		if (cachedGles != gles || sharedBatch == null) {
            cachedGles = gles;
            // 57 equals 2 + 6 + 49, the number of stars created below.
            ShaderBatch b = new ShaderBatch(57, R.raw.fstar_batched, "f4,f2", "data1", "data2");
            b.setDepth(Game.getDepth(STAR_BG));
            if (sharedBatch != null)
                gles.removeBatch(sharedBatch);
            sharedBatch = b;
            sharedBatch.uniformNames = new String[]{"color"};
            sharedBatch.attributeNames = null;
            sharedBatch.uniformSetter = new ColorUniform(this, new float[]{0.0f, 0.0f, 1.0f});
        }

        // Passing false keeps the stars already in the shared batch.
        if (initSprites) {
            sharedBatch.clear();
        }

        gles = GameViewGLES2.getInstance();
		for (int i = 0; i < 6; i++)
			mediumStars[i] = new StarSprite(sharedBatch, 25 + (int)(5.0 * Math.random()),
					(int)(Math.random() * (gles.getLogicalWidth()
                            - 30f)), (int)(Math.random() * gles.getLogicalHeight()),
                    6 + (int)(4.0 * Math.random()), true);
		for (int i = 0; i < 2; i++)
			largeStars[i] = new StarSprite(sharedBatch, 30 + (int)(10.0 * Math.random()),
					(int)(Math.random() * (gles.getLogicalWidth() - 55.0f)),
					(int)(Math.random() * (gles.getLogicalHeight() - 55.0)), 1, true);
		for (int i = 0; i < 49; i++) {
			int o;
			// q runs from 0 to 9. Values 0 to 4 give frame index 1, so half the small stars get
			// it; 5 to 8 give 4, and 9 gives 10.
			int q = (int)(Math.random() * 10);
			if (q < 5)
				o = 1;
			else if (q < 9)
				o = 4;
			else
				o = 10;
			smallStars[i] = new StarSprite(sharedBatch, 4 + (int)(5.0 * Math.random()),
					(int)(Math.random() * gles.getLogicalWidth()),
					(int)(Math.random() * gles.getLogicalHeight()), o); 
		}
	}

	@Override
	public final void update(int elapsed) { }
}
