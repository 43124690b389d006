package obterix.shmupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.MSHelper.MusicType;
import obterix.spritelib.GameViewGLES2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.GameObject;
import unnamed.Link;
import unnamed.PaidStores;
import unnamed.SortedLinkList;
import unnamed.SoundManager;
import unnamed.Sprite;
import unnamed.SpriteGroup;
import unnamed.TextLabel;

/**
 * Playing a level, each job from the launcher activity and its PLAY button. The test is the
 * device here: it draws the GL frames, runs the UI thread's posts and touches the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LevelTest.DeviceGl.class)
public class LevelTest {
    /** GL's texture size limit as a device reports it; Robolectric's GL answers 0. */
    @Implements(GLES20.class)
    public static class DeviceGl {
        @Implementation
        protected static void glGetIntegerv(final int name, final int[] params, final int offset) {
            params[offset] = name == GLES20.GL_MAX_TEXTURE_SIZE ? 2048 : 0;
        }
    }

    private MainActivity activity;
    private GameViewGLES2 view;

    @Before
    public void play() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.view = GameViewGLES2.getInstance();
        onGlThread(() -> {
            this.view.onSurfaceCreated(null, null);
            this.view.onSurfaceChanged(null, 480, 800);
        });
        until("the menu", () -> shows("PLAY"));
        tap("PLAY");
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
                frame();
            }
        }
        // So does the view's game thread, as the quit menu stops it: left running, it would update
        // this test's sprites and tick the next test's view beside that view's own thread.
        this.view.stop();
        final Thread thread = this.view.getRenderThread();
        for (int i = 0; i < 200 && thread.getState() != Thread.State.TERMINATED
                && thread.getState() != Thread.State.WAITING; i++) {
            frame();
        }
        PaidStores.reset();
    }

    @Test
    public void playStartsLevelOne() {
        until("the title", () -> shows("LEVEL 1"));
        until("the ship", () -> has(SpriteType.PLAYER_SHIP));
        until("the level music", () -> playing(MusicType.LEVEL_MUSIC));
        until("the pause button", () -> shows("PauseButton"));
        until("the first line", () -> has(SpriteType.ASTEROID));
        until("the countdown", () -> !shows("LEVEL 1"));
        until("the lines after it", () -> has(SpriteType.ITEM_MISSILE) && has(SpriteType.ENEMY_SPACESHIP));
    }

    @Test
    public void pauseHoldsTheGameAndItsLinesUntilPlay() throws InterruptedException {
        until("the first line", () -> has(SpriteType.ASTEROID));
        tapHudButton();
        until("paused", () -> Game.getInstance().isPaused());
        assertFalse(playing(MusicType.LEVEL_MUSIC));
        final int asteroids = count(SpriteType.ASTEROID);
        // The line 600 ms after the first would have come by now.
        Thread.sleep(1500);
        assertEquals(asteroids, count(SpriteType.ASTEROID));
        tapHudButton();
        until("playing", () -> !Game.getInstance().isPaused());
        assertTrue(playing(MusicType.LEVEL_MUSIC));
        until("the next line", () -> count(SpriteType.ASTEROID) > asteroids);
    }

    @Test
    public void winningShowsTheScoresAndTheStoreGatesLevelTwo() throws Exception {
        until("the next-level dialog", () -> shows("Well done! Level cleared."));
        assertTrue(screen().toString(), shows("Level 1: 0") && shows("Total : 0"));
        tap("Next");
        run(300);
        assertTrue(shows("Well done! Level cleared."));
        assertEquals(1, Game.getInstance().levels.getLevel());

        PaidStores.setPaid(this.activity);
        tap("Next");
        until("level 2", () -> shows("LEVEL 2"));
    }

    @Test
    public void levelsAreFreeOnSamsung() {
        ActivityBinding.instance.appType = ActivityBinding.AppType.SM;
        until("the next-level dialog", () -> shows("Well done! Level cleared."));
        tap("Next");
        until("level 2", () -> shows("LEVEL 2"));
    }

    @Test
    public void losingShowsGameOverAndRetryPlaysTheLevelAgain() {
        until("the ship", () -> has(SpriteType.PLAYER_SHIP));
        onGlThread(() -> Game.getInstance().playerShip.takeDamage(100000));
        until("game over", () -> shows("Game over") && shows("Score"));
        tap("Retry");
        until("level 1 again", () -> shows("LEVEL 1") && has(SpriteType.PLAYER_SHIP));
        assertEquals(1, Game.getInstance().levels.getLevel());
    }

    @Test
    public void levelThreeLastsWhileItsBossLives() {
        startLevel(3);
        until("the boss", () -> has(SpriteType.BOSS1));
        assertTrue(playing(MusicType.BOSS_MUSIC));
        run(1000);
        assertFalse(shows("Well done! Level cleared."));
        removeAll(SpriteType.BOSS1);
        until("the next-level dialog", () -> shows("Well done! Level cleared."));
    }

    @Test
    public void winningLevelSixEndsTheGame() {
        startLevel(6);
        until("the boss", () -> has(SpriteType.BOSS2));
        assertTrue(playing(MusicType.BOSS_MUSIC));
        removeAll(SpriteType.BOSS2);
        until("the end dialog", () -> shows("Congratulations! You beat every level."));
        tap("Quit");
        assertTrue(this.activity.isFinishing());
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
        return sounds != null && ((MediaPlayer[]) field(sounds, "music"))[music.ordinal()].isPlaying();
    }

    /** The pause and the play button share the bottom-right corner. */
    private void tapHudButton() {
        tap(500 - 22, 800 - 22);
    }

    private void onGlThread(final Runnable task) {
        final CountDownLatch done = new CountDownLatch(1);
        this.view.queueEvent(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        try {
            assertTrue("the GL thread runs", done.await(5, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** One frame about 16 ms after the last, drawn on the GL thread, then the UI thread's posts. */
    private void frame() {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        onGlThread(() -> this.view.onDrawFrame(null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void run(final int ms) {
        for (int i = 0; i < ms / 16; i++) {
            frame();
        }
    }

    private void until(final String what, final BooleanSupplier condition) {
        for (int i = 0; i < 900; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            frame();
        }
        throw new AssertionError("never came: " + what + "\n" + screen());
    }

    /** A finger down and up at a point of the logical area. */
    private void tap(final float x, final float y) {
        final float sx = x * this.view.scaleX + this.view.offsetX;
        final float sy = y * this.view.scaleY + this.view.offsetY;
        final long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            final MotionEvent event = MotionEvent.obtain(now, now + 50, action, sx, sy, 0);
            this.view.dispatchTouchEvent(event);
            event.recycle();
            frame();
        }
    }

    private void tap(final String text) {
        for (GameObject o : sprites()) {
            if (o instanceof TextLabel && text.equals(field(o, "text"))) {
                final TextLabel label = (TextLabel) o;
                tap(label.getX() + label.getWidth() / 2f, label.getY() + label.getHeight() / 2f);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + screen());
    }

    private boolean shows(final String text) {
        return screen().contains(text);
    }

    /** The texts that the view draws and the class names of its other sprites. */
    private List<String> screen() {
        final List<String> shown = new ArrayList<>();
        for (GameObject o : sprites()) {
            shown.add(o instanceof TextLabel ? (String) field(o, "text") : o.getClass().getSimpleName());
        }
        return shown;
    }

    private List<GameObject> sprites() {
        final List<GameObject> all = new ArrayList<>();
        for (Link l = ((SortedLinkList) field(this.view, "spriteRenderer")).head; l != null; l = l.next) {
            add((GameObject) l.object, all);
        }
        return all;
    }

    private static void add(final GameObject o, final List<GameObject> all) {
        all.add(o);
        if (o instanceof SpriteGroup && !(o instanceof TextLabel)) {
            for (Object child : new ArrayList<>((List<?>) field(o, "children"))) {
                add((GameObject) child, all);
            }
        }
    }

    private static Object field(final Object o, final String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                final Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass());
    }
}
