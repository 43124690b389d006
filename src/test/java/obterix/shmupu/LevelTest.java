package obterix.shmupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.util.function.BooleanSupplier;

import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.MSHelper.MusicType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.PaidStores;
import unnamed.SoundManager;
import unnamed.Sprite;

/**
 * Playing a level, each job from the launcher activity and its PLAY button. The test is the
 * device here: it draws the GL frames, runs the UI thread's posts and touches the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceGl.class)
public class LevelTest {
    private Host host;

    @Before
    public void play() {
        this.host = new Host();
        until("the menu", () -> this.host.shows("PLAY"));
        this.host.tap("PLAY");
        until("level 1", () -> Game.getInstance().levels.isStarted());
    }

    @After
    public void quit() {
        if (Game.getInstance() != null) {
            // A level that is still being set up is let finish that first.
            until("the level set up", () -> !Game.getInstance().levels.isInLevel());
            Game.getInstance().levels.destroy();
            // The runner's thread ends before the next test's game starts.
            for (int i = 0; i < 200 && Game.getInstance().levels.isAlive(); i++) {
                this.host.frame();
            }
        }
        // So does the view's game thread, as the quit menu stops it: left running, it would update
        // this test's sprites and tick the next test's view beside that view's own thread.
        this.host.view.stop();
        final Thread thread = this.host.view.getRenderThread();
        for (int i = 0; i < 200 && thread.getState() != Thread.State.TERMINATED
                && thread.getState() != Thread.State.WAITING; i++) {
            this.host.frame();
        }
        PaidStores.reset();
    }

    @Test
    public void playStartsLevelOne() {
        until("the title", () -> this.host.shows("LEVEL 1"));
        until("the ship", () -> has(SpriteType.PLAYER_SHIP));
        until("the level music", () -> playing(MusicType.LEVEL_MUSIC));
        until("the pause button",
                () -> this.host.screen().stream().anyMatch(line -> line.startsWith("PauseButton ")));
        until("the first line", () -> has(SpriteType.ASTEROID));
        until("the countdown", () -> !this.host.shows("LEVEL 1"));
        until("the missile item of a line after it", () -> has(SpriteType.ITEM_MISSILE));
        until("the enemy ship of a later line", () -> has(SpriteType.ENEMY_SPACESHIP));
    }

    @Test
    public void pauseHoldsTheGameAndItsLinesUntilPlay() throws InterruptedException {
        until("the first line", () -> has(SpriteType.ASTEROID));
        tapHudButton();
        until("paused", () -> Game.getInstance().isPaused());
        assertFalse(playing(MusicType.LEVEL_MUSIC));
        final int asteroids = count(SpriteType.ASTEROID);
        // The line 2500 ms after the first would have come by now.
        Thread.sleep(3000);
        assertEquals(asteroids, count(SpriteType.ASTEROID));
        tapHudButton();
        until("playing", () -> !Game.getInstance().isPaused());
        assertTrue(playing(MusicType.LEVEL_MUSIC));
        until("the next line", () -> count(SpriteType.ASTEROID) > asteroids);
    }

    @Test
    public void winningShowsTheScoresAndTheStoreGatesLevelTwo() throws Exception {
        // The player steers under the first asteroid; the level is not cleared before the ship's
        // shots have met it.
        until("the first line", () -> has(SpriteType.ASTEROID));
        final Sprite rock = (Sprite) Game.getSpriteManager().getSprites(SpriteType.ASTEROID).get(0);
        Game.getInstance().playerShip.moveTo(rock.getX() + (rock.getWidth() - PlayerShip.SIZE) / 2, 600);
        untilCleared();
        final int score = Game.getInstance().levelScores[0];
        assertTrue(String.join("\n", this.host.screen()), score > 0
                && this.host.shows("Level 1: " + score) && this.host.shows("Total : " + score));
        this.host.tap("Next");
        this.host.run(300);
        assertTrue(this.host.shows("Well done! Level cleared."));
        assertEquals(1, Game.getInstance().levels.getLevel());

        PaidStores.setPaid(this.host.activity);
        this.host.tap("Next");
        until("level 2", () -> this.host.shows("LEVEL 2"));
    }

    @Test
    public void levelsAreFreeOnSamsung() {
        ActivityBinding.instance.appType = ActivityBinding.AppType.SM;
        untilCleared();
        this.host.tap("Next");
        until("level 2", () -> this.host.shows("LEVEL 2"));
    }

    @Test
    public void losingShowsGameOverAndRetryPlaysTheLevelAgain() {
        until("the ship", () -> has(SpriteType.PLAYER_SHIP));
        this.host.onGlThread(() -> Game.getInstance().playerShip.takeDamage(100000));
        until("game over", () -> this.host.shows("Game over") && this.host.shows("Score"));
        this.host.tap("Retry");
        until("level 1 again", () -> this.host.shows("LEVEL 1") && has(SpriteType.PLAYER_SHIP));
        assertEquals(1, Game.getInstance().levels.getLevel());
    }

    @Test
    public void levelThreeLastsWhileItsBossLives() {
        startLevel(3);
        until("the boss", () -> has(SpriteType.BOSS1));
        assertTrue(playing(MusicType.BOSS_MUSIC));
        this.host.run(1000);
        assertFalse(this.host.shows("Well done! Level cleared."));
        removeAll(SpriteType.BOSS1);
        until("the next-level dialog", () -> this.host.shows("Well done! Level cleared."));
    }

    @Test
    public void winningLevelSixEndsTheGame() {
        startLevel(6);
        until("the boss", () -> has(SpriteType.BOSS2));
        assertTrue(playing(MusicType.BOSS_MUSIC));
        removeAll(SpriteType.BOSS2);
        until("the end dialog", () -> this.host.shows("Congratulations! You beat every level."));
        this.host.tap("Quit");
        assertTrue(this.host.activity.isFinishing());
    }

    /** Leaves level 1 for another, as PLAY leaves a level that runs. */
    private void startLevel(final int level) {
        until("level 1 under way", () -> has(SpriteType.ASTEROID));
        Game.getInstance().levels.endLevel();
        until("level 1 ended", () -> !Game.getInstance().levels.isStarted());
        Game.getInstance().levels.startLevel(level);
        until("level " + level, () -> Game.getInstance().levels.isStarted());
    }

    private static boolean has(final SpriteType type) {
        return Game.getSpriteManager() != null && Game.getSpriteManager().hasSprites(type);
    }

    private static int count(final SpriteType type) {
        return has(type) ? Game.getSpriteManager().getSprites(type).size() : 0;
    }

    private static void removeAll(final SpriteType type) {
        for (Object sprite : Game.getSpriteManager().getSprites(type)) {
            Game.getSpriteManager().remove((Sprite) sprite);
        }
    }

    private static boolean playing(final MusicType music) {
        final SoundManager sounds = SoundManager.getInstance();
        return sounds != null && ((MediaPlayer[]) Host.field(sounds, "music"))[music.ordinal()].isPlaying();
    }

    /** The pause and the play button share the bottom-right corner. */
    private void tapHudButton() {
        this.host.tap(500 - 22, 800 - 22);
    }

    /** Level 1 lasts some twenty seconds. */
    private void untilCleared() {
        this.host.until("the next-level dialog", 2000, () -> this.host.shows("Well done! Level cleared."));
    }

    /** Draws frames until the condition holds; fails after about fifteen seconds. */
    private void until(final String what, final BooleanSupplier condition) {
        this.host.until(what, 900, condition);
    }
}
