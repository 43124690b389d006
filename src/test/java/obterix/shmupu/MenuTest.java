/*
 * Drives the main menu through Host, which stands in for the device: each test launches the
 * activity and waits until PLAY is drawn, then taps menu texts or presses back and checks the
 * drawn sprites, the activity's content view, the alert dialog, the music players or the ad
 * controller. After each test the activity is destroyed and its level runner joined, and
 * PaidStores is reset so that a paid state set by one test does not reach the next.
 */
package obterix.shmupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import obterix.spritelib.GameViewGLES2;
import unnamed.AdController;
import unnamed.PaidStores;
import unnamed.SoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu's jobs, each from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceGl.class)
public class MenuTest {
    private Host host;

    @Before
    public void launch() {
        this.host = new Host();
        // The menu appears over several frames; until keeps drawing them and fails after about ten
        // seconds if PLAY never shows.
        this.host.until("the menu", () -> this.host.shows("PLAY"));
    }

    @After
    public void close() {
        // Destroys the activity and waits up to five seconds for its level runner, so the next
        // test's game starts alone in this process.
        this.host.close();
        PaidStores.reset();
    }

    @Test
    public void launchShowsTheMenu() {
        final String screen = String.join("\n", this.host.screen());
        for (String text : new String[] {"CREDITS", "MORE GAMES",
                "All rights reserved", "Remove ads"}) {
            assertTrue(text + " in\n" + screen, this.host.shows(text));
        }
        assertTrue(screen, screen.contains("SpriteView"));
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is
        // exactly the number of ShieldSprite occurrences.
        assertEquals(screen, 2, screen.split("ShieldSprite", -1).length - 1);
        // The private players array is read by reflection and indexed by the MusicType's ordinal.
        final MediaPlayer[] music = (MediaPlayer[]) Host.field(SoundManager.getInstance(), "music");
        assertTrue(music[MSHelper.MusicType.MENU_MUSIC.ordinal()].isPlaying());
    }

    @Test
    public void creditsOpenAndClose() {
        this.host.tap("CREDITS");
        this.host.until("the credits", () -> this.host.shows("Thanks for playing!"));
        this.host.tap("Close");
        this.host.until("the credits closed", () -> !this.host.shows("Thanks for playing!"));
        this.host.tap("CREDITS");
        this.host.until("the credits again", () -> this.host.shows("Thanks for playing!"));
    }

    @Test
    public void moreGamesShowsTheStoresLayoutUntilBack() {
        this.host.tap("MORE GAMES");
        assertEquals("More games on Google Play", shownText());
        this.host.activity.onBackPressed();
        // Back from the stores layout makes the GL view the content's first child again.
        assertTrue(content() instanceof GameViewGLES2);

        // With the app type switched to SM, the same button names the other store.
        ActivityBinding.instance.appType = ActivityBinding.AppType.SM;
        this.host.tap("MORE GAMES");
        assertEquals("More games on Samsung Apps", shownText());
        this.host.activity.onBackPressed();
        assertTrue(content() instanceof GameViewGLES2);
        this.host.tap("CREDITS");
        this.host.until("the credits", () -> this.host.shows("Thanks for playing!"));
    }

    @Test
    public void backAsksToConfirmQuitting() {
        this.host.activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit the game?", shadowOf(dialog).getMessage().toString());
        // Negative keeps the game; the frame runs the UI thread's posts before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        this.host.frame();
        assertFalse(dialog.isShowing());
        assertFalse(this.host.activity.isFinishing());
        this.host.tap("CREDITS");
        this.host.until("the credits", () -> this.host.shows("Thanks for playing!"));

        this.host.activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        this.host.frame();
        assertTrue(this.host.activity.isFinishing());
    }

    @Test
    public void removeAdsOnGooglePlay() throws Exception {
        removeAds();
    }

    @Test
    public void removeAdsOnSamsungApps() throws Exception {
        // The menu makes the button on GP; its listener asks the store of the app type.
        ActivityBinding.instance.appType = ActivityBinding.AppType.SM;
        removeAds();
    }

    /** Unpaid, the button and the ads stay; with the store set to paid, both go. */
    private void removeAds() throws Exception {
        final AdController ads = ActivityBinding.instance.adController;
        this.host.tap("Remove ads");
        // About 300 ms of frames give the unpaid store's answer time to arrive.
        this.host.run(300);
        assertTrue(this.host.shows("Remove ads"));
        assertEquals(0, ads.hiddenUntil);

        PaidStores.setPaid(this.host.activity);
        this.host.tap("Remove ads");
        this.host.until("the button gone", () -> !this.host.shows("Remove ads"));
        // Once paid, hiddenUntil is set to a time after now.
        assertTrue(ads.hiddenUntil > System.currentTimeMillis());
    }

    @Test
    public void playHandsOverToTheLevelRunner() {
        this.host.tap("PLAY");
        // Frames are drawn until the runner has started, CREDITS is gone and a PlayerShip is
        // drawn.
        this.host.until("the level's ship without the menu", () -> Game.getInstance().levels.isStarted()
                && !this.host.shows("CREDITS") && this.host.screen().stream().anyMatch(l -> l.startsWith("PlayerShip")));
        assertEquals(1, Game.getInstance().levels.getLevel());
    }

    private Object content() {
        // The first child of android.R.id.content is the view last set as the activity's content.
        return ((ViewGroup) this.host.activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String shownText() {
        // One frame idles the main looper, so the layout switch posted by the tap has run.
        this.host.frame();
        return ((TextView) content()).getText().toString();
    }
}
