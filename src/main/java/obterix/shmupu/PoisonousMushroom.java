package obterix.shmupu;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import unnamed.DestructibleSprite;
import unnamed.GameException;
import unnamed.SmokeParticles;

/**
 * A mushroom on the ground that scrolls down and every two seconds spreads a ring of spores in a
 * puff of smoke.
 */
public final class PoisonousMushroom extends DestructibleSprite {
    private int sporeTimer = 2000;

    /** The mushroom that GameThread.restoreState makes and restores. */
    public PoisonousMushroom() {
        this(0, 0);
    }

    private PoisonousMushroom(final int x, final int y) {
        super(SpriteType.POISONOUS_MUSHROOM, 3, 1, 0.5f);
        joinBatch(SpriteType.POISONOUS_MUSHROOM, R.drawable.poisonous_mushroom, 1);
        setWidth(64);
        setHeight(64);
        setPosition(x, y);
    }

    /** A mushroom whose top left corner starts at x, y. */
    public static PoisonousMushroom create(final int x, final int y) {
        return new PoisonousMushroom(x, y);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveY(1);
        sporeTimer -= ms;
        if (sporeTimer <= 0 && health > 0) {
            sporeTimer = 2000;
            for (int angle = 0; angle < 360; angle += 45) {
                shoot(angle);
            }
            // SmokeParticles' emitter sits at 0.42 of the width and 85 percent of the height.
            final GameViewGLES2 view = GameViewGLES2.getInstance();
            showParticles(new SmokeParticles(getWidth(), 0), getCenterX() - 0.42f * view.getLogicalWidth(),
                    getCenterY() - 0.85f * view.getLogicalHeight(), 1000);
        }
    }
}
