/*
 * Checks, under Robolectric, that building a SoundManager makes it the instance getInstance
 * returns, that it plays at most one looping music at a time, and that MSHelper's static stopMusic
 * and release act on it. It also checks that clip arrays which don't fit the types are refused
 * with SoundException.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import obterix.shmupu.MSHelper;
import obterix.shmupu.MSHelper.MusicType;
import obterix.shmupu.MSHelper.SoundType;
import obterix.shmupu.R;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    private static SoundManager build() throws SoundException {
        // Each source gets a 60000 ms duration and no preparation delay. The provider is set
        // before the manager is built so that its media players find info for the raw clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The test reads music[type.ordinal()], so each array is taken to line up, by ordinal,
        // with the constants of its enum.
        return new SoundManager(RuntimeEnvironment.getApplication(), MusicType.class, SoundType.class,
                new int[]{R.raw.fractional_inihkhitut, R.raw.luc_ange_essilopal_headbanging, R.raw.arboreal_wath_your_back},
                new int[]{R.raw.explosion, R.raw.explosion2, R.raw.tir_joueur2, R.raw.laser});
    }

    @Test
    public void playsOneMusicAtATimeUntilStopped() throws SoundException {
        SoundManager sounds = build();
        assertSame(sounds, SoundManager.getInstance());
        sounds.playMusic(MusicType.MENU_MUSIC);
        // Starting BOSS_MUSIC while MENU_MUSIC plays must stop the menu track, as the next
        // assertion shows.
        sounds.playMusic(MusicType.BOSS_MUSIC);
        assertFalse(sounds.music[MusicType.MENU_MUSIC.ordinal()].isPlaying());
        assertTrue(sounds.music[MusicType.BOSS_MUSIC.ordinal()].isPlaying());
        assertTrue(sounds.music[MusicType.BOSS_MUSIC.ordinal()].isLooping());
        MSHelper.stopMusic();
        assertFalse(sounds.music[MusicType.BOSS_MUSIC.ordinal()].isPlaying());
        // loaded is forced to true so that the last assertion shows release setting it back to
        // false.
        MSHelper.getInstance().loaded = true;
        MSHelper.release();
        assertNull(SoundManager.getInstance());
        assertFalse(MSHelper.getInstance().loaded);
    }

    @Test(expected = SoundException.class)
    public void clipsMustMatchTheTypes() throws SoundException {
        // One music clip and no sounds don't cover the types, so the constructor must throw.
        new SoundManager(RuntimeEnvironment.getApplication(), MusicType.class, SoundType.class,
                new int[]{R.raw.fractional_inihkhitut}, new int[0]);
    }
}
