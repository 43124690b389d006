/*
 * Render-thread task that builds the game's SoundManager from its music and sound resources and
 * marks the MSHelper it was given as loaded. Once loaded is set or a SoundManager instance exists,
 * an update removes the task.
 */
package unnamed;

import obterix.shmupu.MSHelper;
import obterix.shmupu.MSHelper.MusicType;
import obterix.shmupu.MSHelper.SoundType;
import obterix.shmupu.R;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

public final class SoundLoader extends BaseAnimated {
    private MSHelper helper;

    public SoundLoader(MSHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public final void update(int ms) {
        // Removal happens on the update after a successful load, not in the same one.
        if (helper.loaded || SoundManager.getInstance() != null) {
            GameViewGLES2.getInstance().getRenderThread().remove(this);
        } else {
            try {
                new SoundManager(GameView.getGameContext().getContext(), MusicType.class, SoundType.class, new int[]{R.raw.fractional_inihkhitut,
                                      R.raw.luc_ange_essilopal_headbanging, R.raw.arboreal_wath_your_back}, new int[]{R.raw.explosion,
                                      R.raw.explosion2, R.raw.tir_joueur2, R.raw.laser});
                helper.loaded = true;
            } catch (SoundException e) {
                e.printStackTrace();
            }
        }
    }
}
