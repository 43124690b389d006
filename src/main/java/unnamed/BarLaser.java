package unnamed;

import obterix.shmupu.EnergyBar;
import obterix.shmupu.EnergyBar.BarAlign;
import obterix.shmupu.Game;
import obterix.shmupu.Laser;
import obterix.shmupu.Laser.LaserState;
import obterix.shmupu.PlayerShip;
import obterix.spritelib.GameView;

public final class BarLaser extends Laser {
    public EnergyBar energyBar;

    public BarLaser() {
        // The shooter is the game's player, which the PlayerShip casts below rely on.
        super(Game.getInstance().playerShip);
        this.energyBar = new EnergyBar(BarAlign.LEFT, 100.0F, 100.0F);
        this.energyBar.setColor(1.0F, 0.2F, 0.2F, 0.7F);
        this.energyBar.setLabel("Laser");
        this.visible = false;
    }

    @Override
    public final void advance(int ms) {
        // The beam advances only while the bar value is non-negative.
        if (this.energyBar.getValue() >= 0.0F) {
            super.advance(ms);
        }

        // While on target, each advance consumes 1 whatever ms is. When consume fails, the laser
        // stops and the item effect is reset.
        if (this.getCurrentState() == LaserState.BEAM_ON_TARGET && !this.energyBar.consume(1)) {
            ((PlayerShip)this.shooter).stopLaser();
            LaserItem.resetEffect();
        }
    }

    public final void addCharge(float charge) {
        // Replaces the bar value rather than adding to it.
        this.energyBar.setValue(charge);
    }

    public final float getCharge() {
        return this.energyBar.getValue();
    }

    public final void detach() {
        GameView.getGameContext().removeSprite(this);
        ((PlayerShip)this.shooter).getHud().removeChild(this.energyBar);
    }

    public final void attach() {
        try {
            GameView.getGameContext().addSprite(this);
            ((PlayerShip)this.shooter).getHud().add(this.energyBar);
        } catch (GameException e) {
            // If addSprite throws, the HUD bar is not added.
            e.printStackTrace();
        }
    }
}
