package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.R;

/**
 * A shield that grows/shrinks as it pulses and is rendered with a shader.
 *
 */
public class ShieldSprite extends ShaderSprite {
    /** Indicates whether the shield is currently growing */
    private boolean growing;

    /** Counter which tracks the current value of the pulse */
    private int pulseCounter;

    /** The pulse value taken at the last activation, passed to the shader */
    int prevPulse;

    /** The sprite to pulse around */
    protected Sprite ship;

    /**
     * Constructs a new {@link ShieldSprite}.
     */
    public ShieldSprite() {
        super(R.raw.fshield);
        this.setDepth(Game.getDepth(SpriteType.SHIELD));
        // Only uniforms are used, and these names must match the ones ShieldUniformSetter sets.
        this.setAttributeNames((String[])null);
        this.setUniformNames(new String[]{"center", "dims", "offset"});
        uniformSetter = new ShieldUniformSetter(this);
    }

    /**
     * Constructs a new {@link ShieldSprite}.
     *
     * @param ship the ship to use a basis
     */
    public ShieldSprite(Sprite ship) {
        this();
        this.ship = ship;
        // The shield is twice the ship's size, centred on it. Its depth is one above the ship's,
        // replacing the SHIELD depth set in this().
        this.setWidth(ship.getWidth() * 2);
        this.setHeight(ship.getHeight() * 2);
        this.centerOnShip();
        this.setDepth(ship.getDepth() + 1);
    }

    @Override
    public final void update(int ms) throws GameException {
        super.update(ms);
        if (this.growing) {
            ++this.pulseCounter;
        } else {
            --this.pulseCounter;
        }
        // The counter moves by 1 per update whatever ms is, and turns once its magnitude passes
        // width / 4. A width of 120 gives a swing between -31 and 31, shrinking first from 0.
        if (Math.abs(this.pulseCounter) > this.width / 4) {
            this.growing = !this.growing;
        }
    }

    /**
     * Centers the shield over the current ship position
     */
    public final void centerOnShip() {
        // The no-arg constructor leaves ship null, and those shields are placed by hand.
        if (this.ship != null) {
            this.setPosition(ship.getCenterX() - this.width / 2, ship.getCenterY() - height / 2);
        }
    }

    @Override
    public final void activate() {
        // The shader reads this snapshot, not the live counter.
        this.prevPulse = this.pulseCounter;
        super.activate();
    }
}
