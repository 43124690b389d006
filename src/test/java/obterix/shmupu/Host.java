package obterix.shmupu;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import obterix.spritelib.GameViewGLES2;
import unnamed.GameObject;
import unnamed.Link;
import unnamed.SortedLinkList;
import unnamed.Sprite;
import unnamed.SpriteGroup;
import unnamed.TextLabel;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does for the game what Android does on a device: starts the launcher activity, creates the GL
 * surface and draws its frames on the GL thread, and touches the screen.
 */
final class Host {
    static final int WIDTH = 480;
    static final int HEIGHT = 800;

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final GameViewGLES2 view;
    private boolean hasSurface;

    Host() {
        this(null);
    }

    /** Starts the launcher activity, as Android does, with the state that it saved of the last one. */
    Host(final Bundle saved) {
        // The clips play as on a device: a minute long each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        this.controller = saved == null
                ? Robolectric.buildActivity(MainActivity.class).setup()
                : Robolectric.buildActivity(MainActivity.class).setup(saved);
        this.activity = this.controller.get();
        this.view = GameViewGLES2.getInstance();
        frame();
    }

    /** Ends the activity, as Android does when the game is left. */
    void close() {
        this.controller.pause().stop().destroy();
        try {
            // Its level runner ends with it, before another game starts in this process.
            Game.getInstance().levels.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the task on the GL thread and waits for it. */
    void onGlThread(final Runnable task) {
        final CountDownLatch done = new CountDownLatch(1);
        this.view.queueEvent(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(5, TimeUnit.SECONDS)) {
                throw new AssertionError("the GL thread is stuck or dead");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Draws one frame about 16 ms after the last, on a surface that is created when the view is
     * shown, and runs what was posted to the UI thread.
     */
    void frame() {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (!this.view.isAttachedToWindow()) {
            this.hasSurface = false; // another layout is shown: no surface, no frames
        } else if (!this.hasSurface) {
            this.hasSurface = true;
            onGlThread(() -> {
                this.view.onSurfaceCreated(null, null);
                this.view.onSurfaceChanged(null, WIDTH, HEIGHT);
            });
        } else {
            onGlThread(() -> this.view.onDrawFrame(null));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames until the condition holds; fails after about ten seconds. */
    void until(final String what, final BooleanSupplier condition) {
        until(what, 600, condition);
    }

    /** Draws frames until the condition holds; fails after the given number of frames. */
    void until(final String what, final int frames, final BooleanSupplier condition) {
        for (int i = 0; i < frames; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            frame();
        }
        throw new AssertionError("never came: " + what + "\n" + String.join("\n", screen()));
    }

    /** Draws frames for about the given time. */
    void run(final int ms) {
        for (int i = 0; i < ms / 16; i++) {
            frame();
        }
    }

    /** A finger down and up at a point of the game's logical area. */
    void tap(final float x, final float y) {
        final float sx = x * this.view.scaleX + this.view.offsetX;
        final float sy = y * this.view.scaleY + this.view.offsetY;
        final long now = SystemClock.uptimeMillis();
        touch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
        frame();
        touch(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, sx, sy, 0));
        frame();
    }

    private void touch(final MotionEvent event) {
        this.view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the middle of the text on the screen. */
    void tap(final String text) {
        for (GameObject o : sprites()) {
            if (o instanceof TextLabel && text.equals(field(o, "text"))) {
                final TextLabel label = (TextLabel) o;
                tap(label.getX() + label.getWidth() / 2f, label.getY() + label.getHeight() / 2f);
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen:\n" + String.join("\n", screen()));
    }

    /** What the screen shows: one line a sprite that the view draws, texts with their words. */
    List<String> screen() {
        final List<String> lines = new ArrayList<>();
        for (GameObject o : sprites()) {
            final String where = String.format(" at %.0f,%.0f", o.getX(), o.getY());
            lines.add(o instanceof TextLabel ? "text \"" + field(o, "text") + "\"" + where
                    : o.getClass().getSimpleName() + where);
        }
        return lines;
    }

    /** Whether the screen shows the text. */
    boolean shows(final String text) {
        return screen().stream().anyMatch(line -> line.startsWith("text \"" + text + "\""));
    }

    /** The sprites that the view draws, and those in their groups; not the letters of a text. */
    private List<GameObject> sprites() {
        final List<GameObject> all = new ArrayList<>();
        for (Link l = ((SortedLinkList) field(this.view, "spriteRenderer")).head; l != null; l = l.next) {
            add((GameObject) l.object, all);
        }
        return all;
    }

    private static void add(final GameObject o, final List<GameObject> all) {
        if (o instanceof Sprite && !((Sprite) o).isEnabled()) {
            return; // not drawn
        }
        all.add(o);
        if (o instanceof SpriteGroup && !(o instanceof TextLabel)) {
            for (Object child : new ArrayList<>((List<?>) field(o, "children"))) {
                add((GameObject) child, all);
            }
        }
    }

    /** The GL of a device: under Robolectric, glGetIntegerv answers 0, a device a real size. */
    @Implements(GLES20.class)
    public static final class DeviceGl extends ShadowGLES20 {
        @Implementation
        protected static void glGetIntegerv(final int name, final int[] values, final int offset) {
            values[offset] = name == GLES20.GL_MAX_TEXTURE_SIZE ? 2048 : 0;
        }
    }

    static Object field(final Object o, final String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                final Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass());
    }
}
