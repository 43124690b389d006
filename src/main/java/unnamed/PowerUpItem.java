/*
 * The base for floating power-up pickups: an icon with a name label that enters from a screen
 * edge, bounces inside the screen, and is collected when its icon touches the player ship.
 * Collection freezes the item and hands off to the subclass's onCollect, which activates a shared
 * ability; onUse, called from PowerUpBar, ticks that ability.
 */
package unnamed;

import android.os.Bundle;

import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.spritelib.Font;
import obterix.spritelib.GameView;

public abstract class PowerUpItem extends SpriteGroup {

    /**
     * Cleared by collect; while false, update no longer moves the item or tests it against the
     * player, and saveState writes nothing.
     */
    private boolean     active = true;
    private AngularMover       movement;
    /**
     * True until the item is first fully on screen, so its start at the edge is not treated as a
     * bounce.
     */
    private boolean     entering;

    private TextLabel   nameLabel;
    private Font        font;
    AnimatedSprite      icon;

    public PowerUpItem(final int animationId, final int labelId,
            final int edge, final int tile) {
        // Resolves the string resource through the game context before delegating.
        this(animationId, GameView.getGameContext().getContext().getResources()
                .getString(labelId), edge, tile);
    }

    public PowerUpItem(final int animationId, final String label,
            final int edge, final int tile) {
        super(GameView.getGameContext().getContext());

        initView(animationId, label);
        moveToEdgeTile(edge, tile);

        // Heads into the screen from the given edge, within 45 to 135 degrees past 90 times the
        // edge: edge 1 gives a heading between 135 and 225 degrees.
        final float headingDegrees = 90 * edge
                + (45 + (float) Math.random() * 90);
        movement = new AngularMover(headingDegrees, 5, 0, (int) getX(), (int) getY());
        movement.setMaxSpeed(10);
        entering = true;
    }

    private void initView(final int animationId, final String label) {
        font = new HudFonts();
        nameLabel = new TextLabel(font);
        nameLabel.setText(label);
        nameLabel.setSize(15);
        addChild(nameLabel, 0, 0);

        icon = new AnimatedSprite(GameView.getGameContext().getContext());
        icon.setWidth(50);
        icon.setHeight(50);
        icon.playAll(animationId, 2, true);
        icon.play();

        // Centres the 50-wide icon under the label: with a label 80 wide, the icon sits at x 15, y
        // 15.
        addChild(icon, (nameLabel.getWidth() - icon.getWidth()) / 2, 15);
    }

    protected abstract void onCollect();

    public abstract void onUse() throws GameException;

    @Override
    public final void update(final int frames) throws GameException {
        super.update(frames);
        if (active) {
            final int[] coords = movement.next();
            setPosition(coords[0], coords[1]);
            // index of the screen edge crossed, negative while inside
            final int edge = getScreenEdge();

            if (entering) {
                if (edge < 0) {
                    entering = false;
                }
            }
            else {
                if (edge >= 0) {
                    // Even edge indexes flip the vertical direction and odd ones the horizontal,
                    // so the item bounces back off the side it crossed.
                    if (edge % 2 == 0) {
                        movement.flipVertical();
                    }
                    else {
                        movement.flipHorizontal();
                    }
                    // Steps once more at the new heading so the item is back inside before it is
                    // drawn.
                    final int[] newCoords = movement.next();
                    setPosition(newCoords[0], newCoords[1]);
                }
            }

            icon.setRotation(icon.getRotation() + 1);

            final Sprite player = Game.getInstance().playerShip;
            // Checks the sprite manager for a player ship before reading the player's rectangle.
            if (Game.getSpriteManager().hasSprites(SpriteType.PLAYER_SHIP)
                    && icon.getRect().intersect(player.getRect())) {
                // The item leaves the sprite manager before collect freezes it and onCollect
                // activates the subclass's ability.
                Game.getSpriteManager().remove(this);
                collect();
                onCollect();
            }
        }
    }

    @Override
    public final void saveState(final Bundle b) {
        // Collected items save nothing, so only free-floating pickups are restored.
        if (active) {
            super.saveState(b);
            b.putBoolean(
                    new StringBuilder().append(key).append(".")
                            .append(PowerUpItem.class.getCanonicalName())
                            .toString(), entering);
            movement.saveState(b, key);
        }
    }

    public final void setLabel(final String newText) {
        nameLabel.setText(newText);
        nameLabel.onUpdateFrame();

        onUpdateFrame();
    }

    @Override
    public final void restoreState(final Bundle b) throws GameException {
        super.restoreState(b);
        entering = b
                .getBoolean(new StringBuilder()
                        .append(key)
                        .append(".")
                        .append(PowerUpItem.class.getCanonicalName())
                        .toString());
        // The saved mover is always an AngularMover, because the constructor creates one.
        movement = (AngularMover) Mover.restoreState(b, key);
    }

    public final void layoutHud() {
        placeChild(icon, 0, 0);
        // Fits the label inside the 50-wide icon slot, overlapping the icon's lower edge by the
        // label's size.
        placeChild(nameLabel, (50 - nameLabel.getWidth()) / 2,
                icon.getHeight() - nameLabel.size);
    }

    public final void collect() {
        active = false;
        // Dims the icon and leaves it unrotated for its place in the bar.
        icon.setAlphaValue(100);
        stopAnimation();
        icon.setRotation(0);
    }

    public final void stopAnimation() {
        icon.play();
        icon.playing = false;
    }

    public final void startAnimation() {
        
        icon.play();
    }
}
