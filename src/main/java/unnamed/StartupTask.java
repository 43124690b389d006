package unnamed;

import obterix.shmupu.ActivityBinding;

/**
 * A repeating 100 ms task that, once the menu screen reports ready, starts its overlay, adds the
 * title, side shields, buttons, an optional remove-ads button and the footer, enables the buttons,
 * and fades the view in over 2000 ms; until then, each run asks ActivityBinding to set up the
 * menu.
 */
public final class StartupTask extends TimedTask {

    private ActivityBinding binding;
    private final MenuScreen startupState;

    public StartupTask(final ActivityBinding binding, final int num,
            final boolean initReady, final MenuScreen startupState) {
        super(100, true);
        this.binding = binding;
        this.startupState = startupState;
    }

    @Override
    public final void onExpire() {
        if (startupState.ready) {
            /* set up the menu screen directly */
            try {
                startupState.overlay.start();
                startupState.view.addSprite(startupState.title);
                startupState.view.addSprite(startupState.sideShields[0]);
                startupState.view.addSprite(startupState.sideShields[1]);
                startupState.view.addSprite(startupState.buttonRow);

                // The remove-ads button may be absent, and it is added only when it exists.
                if (startupState.removeAdsButton != null) {
                    startupState.view.addSprite(startupState.removeAdsButton);
                }

                startupState.view.addSprite(startupState.footer);

                // The buttons are enabled only after every sprite has been added.
                startupState.buttonRow.enable();
                startupState.view.setViewFadeIn(2000);
            }
            catch (final GameException e) {
                e.printStackTrace();
            }
        }
        else {
            // Runs while the menu screen is not ready yet.
            ActivityBinding.initMenu(binding, startupState);
        }

    }
}
