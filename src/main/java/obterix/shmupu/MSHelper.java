package obterix.shmupu;

import obterix.spritelib.GameViewGLES2;
import unnamed.SoundLoader;
import unnamed.SoundManager;

/** The game's music and sound effects: loads them and plays them for the game's events. */
public final class MSHelper {

    public enum MusicType { MENU_MUSIC, LEVEL_MUSIC, BOSS_MUSIC }

    public enum SoundType { EXPLOSION, ENEMY_DESTROYED, PLAYER_SHOT, LASER }

    private static MSHelper instance;

    /** True once SoundLoader has built the SoundManager. */
    public volatile boolean loaded;

    public static synchronized MSHelper getInstance() {
        if (instance == null) {
            instance = new MSHelper();
        }
        return instance;
    }

    /** Builds the SoundManager on the render thread, through SoundLoader. */
    public final void startLoading() {
        GameViewGLES2.getInstance().getRenderThread().add(new SoundLoader(this));
    }

    /** Loads the sounds again after release(). */
    public final void prepare() {
        if (!loaded) {
            startLoading();
        }
    }

    public static void release() {
        SoundManager sounds = SoundManager.getInstance();
        if (sounds != null) {
            sounds.release();
        }
        getInstance().loaded = false;
    }

    public static void stopMusic() {
        SoundManager sounds = SoundManager.getInstance();
        if (sounds != null) {
            sounds.stop();
        }
    }

    public static void onExplosion() {
        play(SoundType.EXPLOSION);
    }

    public static void onEnemyDestroyed() {
        play(SoundType.ENEMY_DESTROYED);
    }

    private static void play(SoundType type) {
        SoundManager sounds = SoundManager.getInstance();
        if (sounds != null) {
            sounds.playSound(type);
        }
    }
}
