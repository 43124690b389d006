package obterix.shmupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import obterix.shmupu.Game.SpriteType;
import unnamed.MissileItem;
import unnamed.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A level in play survives the activity being recreated. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceGl.class)
public class SaveTest {

    @Test
    public void aLevelInPlayComesBackInTheRecreatedActivityAndGoesOn() {
        final Host host = new Host();
        host.until("the menu", () -> host.shows("PLAY"));
        host.tap("PLAY");
        // Level 1's third line is a missile item: the ship flies into it.
        host.until("the missile item", () -> has(SpriteType.ITEM_MISSILE));
        final Sprite item = (Sprite) Game.getSpriteManager().getSprites(SpriteType.ITEM_MISSILE).get(0);
        final PlayerShip ship = Game.getInstance().playerShip;
        ship.setPosition(item.getX(), item.getY());
        ship.moveTo(item.getX(), item.getY());
        host.until("the item in the bar", () -> Game.getInstance().powerUpBar.hasChild(item));

        ship.getHealthBar().setValue(60);
        Game.getInstance().addScore(1000);
        final Bundle saved = new Bundle();
        host.controller.pause().saveInstanceState(saved);
        host.close();
        assertEquals(1, saved.getInt("igl"));
        final int line = saved.getInt("si");
        assertTrue("line " + line, line >= 2 && line < 5);

        final Host again = new Host(saved);
        again.until("the ship and the missile item in its bar",
                () -> again.screen().toString().contains("PlayerShip") && again.screen().toString().contains("MissileItem at"));
        assertEquals(1, Game.getInstance().levels.getLevel());
        // Level 1's last block begins in the middle of a line; the level is set up whole all the
        // same.
        again.until("the level set up, its loading label gone",
                () -> !Game.getInstance().levels.isInLevel() && !again.shows("Loading..."));
        assertTrue(Game.getInstance().playerShip.getY() < 500);
        assertTrue(Game.getInstance().playerShip.getHealthBar().getValue() <= 60);
        again.until("the level's score", () -> Game.getInstance().levelScores[0] >= 1000);
        // The lines already played are not played again; the next ones come at their times.
        again.until("the shield item of a later line", () -> again.screen().toString().contains("ShieldItem"));
        assertEquals(0, Game.getSpriteManager().getSprites(SpriteType.ITEM_MISSILE).size());
        again.until("the level's end", 1500, () -> again.shows("Well done! Level cleared."));
        again.close();
    }

    @Test
    public void aLevelSavedBeforeItsFirstLinePlaysItsLinesFromTheFirst() {
        final Host host = new Host();
        host.until("the menu", () -> host.shows("PLAY"));
        host.tap("PLAY");
        // The game thread takes the new ship in at its next frame; only then is it saved.
        host.until("the ship in the game", () -> {
            final Bundle probe = new Bundle();
            Game.getInstance().levels.saveState(probe);
            return String.join(",", probe.keySet()).contains("PlayerShip-");
        });
        final Bundle saved = new Bundle();
        host.controller.pause().saveInstanceState(saved);
        host.close();
        assertEquals(-1, saved.getInt("si"));

        final Host again = new Host(saved);
        again.until("the first line's asteroid", () -> has(SpriteType.ASTEROID));
        again.close();
    }

    private static boolean has(final SpriteType type) {
        return Game.getSpriteManager() != null && Game.getSpriteManager().hasSprites(type);
    }
}
