/*
 * Queued on the GL thread by MenuScreen.initLoading; setting ready lets its wait loop finish once
 * the sounds are loaded too.
 */
package unnamed;

final class ReadyFlagSetter implements Runnable {
    private MenuScreen menu;

    ReadyFlagSetter(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        this.menu.ready = true;
    }
}
