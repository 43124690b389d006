/*
 * Runnable that sets its LevelRunner's GL-ready flag to true through the static
 * LevelRunner.setGlReady.
 */
package unnamed;

final class ResumeRunnable implements Runnable {
    private LevelRunner owner;

    ResumeRunnable(LevelRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LevelRunner.setGlReady(this.owner, true);
    }
}
