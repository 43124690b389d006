package obterix.shmupu;

import android.os.Bundle;

import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;
import unnamed.DestructibleSprite;
import unnamed.DirectionalShot;
import unnamed.EnemyShipBatchFactory;
import unnamed.GameException;
import unnamed.QuadCurveMover;

/**
 * An enemy fighter that flies a curve down the screen and fires once a second: the explicitly
 * targeting types aim ball shots at the player, the others fire straight down.
 */
public final class EnemyShip extends DestructibleSprite {

    public enum EnemyShipType {
        R1_EXPLICIT_TARGETING, R1_IMPLICIT_TARGETING, R2_EXPLICIT_TARGETING, R2_IMPLICIT_TARGETING
    }

    private EnemyShipType type;
    private int shotTimer = 1000;

    /** The ship that GameThread.restoreState makes; restoreState gives it its type. */
    public EnemyShip() {
        this(EnemyShipType.R1_EXPLICIT_TARGETING, 1, 0, 0, 0);
    }

    private EnemyShip(final EnemyShipType type, final int speed, final int x, final int y,
            final int endX) {
        super(SpriteType.ENEMY_SPACESHIP, type.ordinal() < 2 ? 2 : 4, 1, 0.5f);
        setType(type);
        setWidth(64);
        setHeight(64);
        setPosition(x, y);
        final int height = (int) GameViewGLES2.getInstance().getLogicalHeight();
        mover = new QuadCurveMover(new int[][] { { x, y }, { x, height / 2 }, { endX, height + 64 } },
                speed);
    }

    /**
     * A ship of the EnemyShipType with the given ordinal whose top left corner starts at x, y; it
     * curves down at the given speed to leave the screen's bottom at endX.
     */
    public static EnemyShip create(final int type, final int speed, final int x, final int y,
            final int endX) {
        return new EnemyShip(EnemyShipType.values()[type], speed, x, y, endX);
    }

    private void setType(final EnemyShipType type) {
        this.type = type;
        joinBatch(type.name(), new EnemyShipBatchFactory(GameViewGLES2.getInstance(), type));
    }

    @Override
    public void saveState(final Bundle b) {
        super.saveState(b);
        b.putInt(key + ".t", type.ordinal());
    }

    @Override
    public void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);
        setType(EnemyShipType.values()[b.getInt(key + ".t")]);
    }

    @Override
    protected void advance(final int ms) throws GameException {
        super.advance(ms);
        moveAlong();
        shotTimer -= ms;
        if (shotTimer <= 0 && health > 0) {
            shotTimer = 1000;
            if (type == EnemyShipType.R1_EXPLICIT_TARGETING
                    || type == EnemyShipType.R2_EXPLICIT_TARGETING) {
                shoot(angleToPlayer());
            } else {
                GameViewGLES2.getInstance().addSprite(
                        new DirectionalShot(getCenterX(), getY() + getHeight(), Dir.SOUTH, 0));
            }
        }
    }
}
