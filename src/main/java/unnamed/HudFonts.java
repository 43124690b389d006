/*
 * A HUD font drawn from four quad sprite batches: upper- and lowercase letters, codes 33 to 64,
 * and codes 224 to 233. The batches live in static fields, so every HudFonts shares them and they
 * are rebuilt only when the factory is missing or no longer valid.
 */
package unnamed;

import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory.SpriteBatchType;
import obterix.spritelib.Font.UnicodeSubset;
import obterix.spritelib.GameViewGLES2;

public final class HudFonts extends FontBase {

    private static EmptyBatchFactory batchFactory;

    private static Batch[] fontBatches;

    public HudFonts() {
        // An invalid factory means its batches can't be used, so the whole set is made again.
        if (batchFactory == null || !batchFactory.isValid()) {
            batchFactory = new EmptyBatchFactory(GameViewGLES2.getInstance());
            // The last argument of each batch is its frame count, and it matches the characters
            // mapped below: 26 letters each, 64 - 33 + 1 = 32 codes, and 233 - 224 + 1 = 10 codes.
            fontBatches = new SpriteBatch[] {
                    (SpriteBatch) batchFactory.createSpriteBatch(SpriteBatchType.QUAD,
                            SpriteType.HUD_ELEMENT, 100,
                            R.drawable.free_mono_bold_uppercase_alpha, 26),
                    (SpriteBatch) batchFactory.createSpriteBatch(SpriteBatchType.QUAD,
                            SpriteType.HUD_ELEMENT, 300,
                            R.drawable.free_mono_bold_lowercase_alpha, 26),
                    (SpriteBatch) batchFactory.createSpriteBatch(SpriteBatchType.QUAD,
                            SpriteType.HUD_ELEMENT, 70,
                            R.drawable.free_mono_bold_unicode_subset_33_64, 32),
                    (SpriteBatch) batchFactory.createSpriteBatch(SpriteBatchType.QUAD,
                            SpriteType.HUD_ELEMENT, 25,
                            R.drawable.free_mono_bold_unicode_subset_224_233,
                            10) };
        }
        // Each instance maps the shared batches again, so every font gets the same character
        // layout.
        mapSubset(fontBatches[0], UnicodeSubset.ALPHA_UPPERCASE);
        mapSubset(fontBatches[1], UnicodeSubset.ALPHA_LOWERCASE);
        mapRange(fontBatches[2], 33, 64);
        mapRange(fontBatches[3], 224, 233);
        setAspectRatio(0.6012199f);
    }
}
