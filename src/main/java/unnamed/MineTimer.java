package unnamed;

import obterix.shmupu.Mine;

/**
 * A timer that sets the mine it is attached to exploding once 1000 ms have elapsed.
 *
 */
public final class MineTimer extends BaseAnimated {
    private int timer = 1000;

    private Mine mine;

    /**
     * Constructs a new {@link MineTimer}.
     *
     * @param mine the mine to attach to
     */
    public MineTimer(Mine mine) {
        super();
        this.mine = mine;
    }

    @Override
    public final void update(int ms) {
        this.timer -= ms;
        // Once the timer is at or below zero, every later update sets EXPLODING again.
        if (this.timer <= 0) {
            this.mine.setState(Mine.MineState.EXPLODING);
        }
    }
}
