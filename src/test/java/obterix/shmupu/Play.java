package obterix.shmupu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game under Robolectric, its host here, and prints what the screen shows: the main
 * menu, then level 1 a few seconds after PLAY. Not one of the tests; README.md names the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.DeviceGl.class)
public class Play {
    @Test
    public void play() {
        final Host host = new Host();
        host.until("the menu", () -> host.shows("PLAY"));
        print("The main menu", host);
        host.tap("PLAY");
        host.run(5000);
        print("Level 1, five seconds after PLAY", host);
    }

    private static void print(final String title, final Host host) {
        System.out.println(title + ":");
        for (String line : host.screen()) {
            System.out.println("  " + line);
        }
    }
}
