/*
 * Reads every level resource the way LevelRunner does and checks its format. The runner's private
 * key text is read by reflection, each 128-byte block is decrypted on its own, and the pieces are
 * joined. Each line is then parsed as a time, a sprite type index and, for items, an edge and a
 * place. Across all levels the test collects which sprite types appear and requires some line to
 * run across a block boundary.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.PrivateKey;
import java.util.EnumSet;
import java.util.Set;

import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.R;
import obterix.spritelib.GameViewGLES2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The level files as LevelRunner reads them: consecutive ids, 128-byte blocks, lines. */
@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {

    @Test
    public void eachLevelIsBlocksOfTimedLinesUnderTheRunnersKey() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new GameViewGLES2(activity));
        // rsaKeyText is private, so reflection reads it from a fresh LevelRunner.
        final Field keyText = LevelRunner.class.getDeclaredField("rsaKeyText");
        keyText.setAccessible(true);
        final PrivateKey key = LevelCrypto.loadPrivateKey((String) keyText.get(new LevelRunner()));
        final Resources res = activity.getResources();
        final Set<SpriteType> spawned = EnumSet.noneOf(SpriteType.class);
        boolean lineAcrossBlocks = false;
        for (int level = 1; level <= 6; level++) {
            // The resource ids of lvl1 to lvl6 must be consecutive: level 3 is R.raw.lvl1 + 2.
            assertEquals("lvl" + level, res.getResourceEntryName(R.raw.lvl1 + level - 1));
            final byte[] file = read(res.openRawResource(R.raw.lvl1 + level - 1));
            assertEquals(0, file.length % 128);
            final StringBuilder text = new StringBuilder();
            for (int at = 0; at < file.length; at += 128) {
                final byte[] block = new byte[128];
                System.arraycopy(file, at, block, 0, 128);
                final String piece = new String(LevelCrypto.decrypt(block, key), "UTF8");
                // Only blocks followed by another block count: in a 384-byte file, the blocks at 0
                // and 128 count (128 + 128 = 256 < 384), but the one at 256 does not.
                lineAcrossBlocks |= at + 128 < file.length && !piece.endsWith("\n");
                text.append(piece);
            }
            assertTrue(text.toString().endsWith("\n"));
            int last = 0;
            int before = 0;
            SpriteType type = null;
            for (final String line : text.toString().split("\n")) {
                final String[] fields = line.split(",");
                final int time = Integer.parseInt(fields[0]);
                // Times never go back and stay within 30000.
                assertTrue(line, time >= last && time <= 30000);
                before = last;
                last = time;
                // The second field is an ordinal of SpriteType, so the enum's order must match the
                // files.
                type = SpriteType.values()[Integer.parseInt(fields[1])];
                spawned.add(type);
                // An item comes in from an edge (0 top, 1 right, 2 bottom, 3 left) at a place
                // along it in eighths.
                if (type.compareTo(SpriteType.ITEM_MISSILE) >= 0 && type.compareTo(SpriteType.ITEM_LOADABLE_SHOT) <= 0) {
                    final int edge = Integer.parseInt(fields[2]);
                    final int place = Integer.parseInt(fields[3]);
                    assertTrue(line, fields.length == 4 && edge >= 0 && edge <= 3 && place >= 0 && place <= 8);
                }
            }
            // Levels 3 and 6 end with a boss line, BOSS1 for level 3 and BOSS2 for level 6.
            if (level % 3 == 0) {
                assertEquals(level == 3 ? SpriteType.BOSS1 : SpriteType.BOSS2, type);
            } else {
                // A level without a boss is cleared after its last line: what came before has
                // some seconds to come and go.
                assertTrue("level " + level, last - before >= 5000);
            }
        }
        assertTrue(lineAcrossBlocks);
        // Every kind and item that LevelRunner's switch spawns; the three boss-1 kinds are one.
        final Set<SpriteType> handled = EnumSet.range(SpriteType.ASTEROID, SpriteType.ITEM_LOADABLE_SHOT);
        // The range from ASTEROID to ITEM_LOADABLE_SHOT, minus four kinds the files need not hold.
        // Any kind left unspawned fails the test and is named in the message.
        handled.removeAll(EnumSet.of(SpriteType.BOSS1_SPHERE, SpriteType.BOSS1_PLASMA, SpriteType.MISSILE,
                SpriteType.BALL_SHOT));
        handled.removeAll(spawned);
        assertTrue(handled.toString(), handled.isEmpty());
    }

    private static byte[] read(final InputStream in) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[512];
        // Reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
