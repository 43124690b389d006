/*
 * A repeating timed task that advances the level state on each expiry.
 */
package unnamed;

import obterix.shmupu.Game;

public final class GameTickTask extends TimedTask {

    private Game    game;

    public GameTickTask(final Game game, final int timeMs, final boolean recurring) {
        // Always recurring, whatever the recurring argument says.
        super(timeMs, true);
        this.game = game;

    }

    @Override
    public final void onExpire() {
        game.levels.update();
    }
}
