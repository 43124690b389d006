package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Plays the game's music (one looping clip at a time, through MediaPlayer) and its sound effects
 * (through a SoundPool). The clips are given in the order of the constants of their enum type.
 */
public final class SoundManager {
    private static SoundManager instance;

    final MediaPlayer[] music;
    private final SoundPool pool;
    private final int[] sounds;
    private MediaPlayer playing;

    public SoundManager(Context context, Class<? extends Enum<?>> musicTypes, Class<? extends Enum<?>> soundTypes,
                        int[] musicIds, int[] soundIds) throws SoundException {
        if (musicTypes.getEnumConstants().length != musicIds.length
                || soundTypes.getEnumConstants().length != soundIds.length) {
            throw new SoundException("One clip is needed for each music and sound type.");
        }
        music = new MediaPlayer[musicIds.length];
        for (int i = 0; i < musicIds.length; i++) {
            music[i] = MediaPlayer.create(context, musicIds[i]);
            if (music[i] == null) {
                for (int j = 0; j < i; j++) {
                    music[j].release();
                }
                throw new SoundException("Cannot load music " + musicTypes.getEnumConstants()[i]);
            }
            music[i].setLooping(true);
        }
        pool = new SoundPool(soundIds.length, AudioManager.STREAM_MUSIC, 0);
        sounds = new int[soundIds.length];
        for (int i = 0; i < soundIds.length; i++) {
            sounds[i] = pool.load(context, soundIds[i], 1);
        }
        instance = this;
    }

    public static SoundManager getInstance() {
        return instance;
    }

    /** Plays the music of the type from its start, looping; the music that played stops. */
    public final synchronized void playMusic(Enum<?> type) throws SoundException {
        stop();
        try {
            music[type.ordinal()].seekTo(0);
            music[type.ordinal()].start();
        } catch (IllegalStateException e) {
            throw new SoundException("Cannot play music " + type);
        }
        playing = music[type.ordinal()];
    }

    /** Stops the music where it is. */
    public final synchronized void stop() {
        if (playing != null) {
            playing.pause();
        }
    }

    /** Plays on the music that stop() stopped. */
    public final synchronized void resume() {
        if (playing != null) {
            playing.start();
        }
    }

    public final void playSound(Enum<?> type) {
        pool.play(sounds[type.ordinal()], 1f, 1f, 1, 0, 1f);
    }

    /** Frees the clips; a new SoundManager must be built to play again. */
    public final synchronized void release() {
        stop();
        for (MediaPlayer player : music) {
            player.release();
        }
        pool.release();
        if (instance == this) {
            instance = null;
        }
    }
}
