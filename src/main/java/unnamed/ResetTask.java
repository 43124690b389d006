package unnamed;

import obterix.shmupu.MSHelper;
import obterix.spritelib.GameView;

final class ResetTask extends TimedTask {
    private LevelRunner parent;

    ResetTask(LevelRunner parent, int time, boolean kill) {
        super(time, true);
        this.parent = parent;
    }

    @Override
    public final void onExpire() {
        // The view is paused and the music stopped before the level counts as paused.
        GameView.getGameContext().pause();
        MSHelper.getInstance();
        MSHelper.stopMusic();
        LevelRunner.setPaused(this.parent, true);
    }
}
