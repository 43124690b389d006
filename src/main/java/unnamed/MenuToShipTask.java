/*
 * Timed task that, when its 300 ms expire, takes the menu out of play and opens the credits
 * dialog.
 */
package unnamed;

import obterix.spritelib.GameView;

/**
 * Hides the menu buttons and shows the credits dialog.
 * 
 */
final class MenuToShipTask extends TimedTask {
    private MenuTransitionListener listener;
    private final MenuScreen menuRef;
    

    MenuToShipTask(MenuTransitionListener listener, int duration, boolean register, MenuScreen menu) {
        // The task always uses 300 ms and register true.
        super(300, true);
        this.listener = listener;
        this.menuRef = menu;
    }

    @Override
    public final void onExpire() throws GameException {
        // The menu comes from the listener while the dialog gets menuRef; MenuScreen.bindCredits
        // hands the same MenuScreen to both.
        MenuScreen menu = this.listener.menu;
        if (menu.removeAdsButton != null) {
            menu.removeAdsButton.detachButton();
        }
        // Touch state is reset and the button row disabled before the dialog is added to the view.
        GameView.getGameContext().getTouchDispatcher().reset();
        menu.buttonRow.disable();
        CreditsDialog dialog = new CreditsDialog(this.listener.menu.menuFont, this.menuRef);
        this.listener.menu.view.addSprite(dialog);
    }
}
