package unnamed;

import obterix.shmupu.ActivityBinding;
import obterix.shmupu.ActivityBinding.AppType;
import obterix.shmupu.MSHelper;
import obterix.shmupu.MSHelper.MusicType;
import obterix.shmupu.R;
import obterix.spritelib.CompositeStackSprite;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

/**
 * The game's main menu.
 *
 */
public final class MenuScreen {
    /** The view to use */
    GameContext view;

    /** Set once the GL thread has run the queued event */
    boolean ready;

    /** The title to display */
    SpriteView title;

    /** The footer to use */
    CompositeStackSprite footer;

    /** A composite sprite that contains the menu buttons */
    CompositeStackSprite buttonRow;

    /** The font used by the menu */
    HudFonts menuFont;

    /** The game's overlay stage */
    GameStage overlay;

    /** The shields placed near the title */
    ShieldSprite[] sideShields;

    /** If GP: A remove ads button */
    RemoveAdsButton removeAdsButton;

    /** The neon button that begins gameplay */
    private NeonButton playButton;

    /** The neon button that shows the credits dialog */
    private NeonButton creditsButton;

    /** The neon button that shows the more games dialog */
    private NeonButton moreGamesButton;

    public MenuScreen() {
        this.sideShields = new ShieldSprite[2];
        this.view = GameView.getGameContext();
        // Must run first: it creates menuFont, which the buttons below use, and it blocks until
        // the GL thread and the sounds are ready.
        this.initLoading();
        this.overlay = new GameStage(false);
        this.overlay.setScrolling(false);
        this.buttonRow = new CompositeStackSprite();
        // The button row starts disabled.
        this.buttonRow.disable();
        this.playButton = new NeonButton(this.menuFont, 300);
        this.playButton.setLabelSize(35);
        this.playButton.setLabelFromResource(R.string.PLAY);
        this.creditsButton = new NeonButton(this.menuFont, 300, this.view.getContext().getResources()
            .getString(R.string.CREDITS));
        this.creditsButton.setLabelSize(35);
        this.moreGamesButton = new NeonButton(this.menuFont, 300, this.view.getContext().getResources()
            .getString(R.string.MORE_GAMES));
        this.moreGamesButton.setLabelSize(35);
        this.buttonRow.add(this.playButton);
        this.buttonRow.add(this.creditsButton);
        this.buttonRow.add(this.moreGamesButton);
        // The row is centred after all three buttons are added. Adding a button later changes its
        // size but not this position.
        this.buttonRow.setPosition(
            (this.view.getLogicalWidth() - this.buttonRow.getWidth()) / 2.0F,
            (this.view.getLogicalHeight() - this.buttonRow.getHeight())
                / 2.0F);
        this.bindPlay();
        this.bindCredits();
        this.bindMoreGames();
        // The remove-ads button exists only for GP, 10 units below the button row and centred
        // horizontally. For other app types it stays null.
        if (ActivityBinding.instance.appType == AppType.GP) {
            this.removeAdsButton = new RemoveAdsButton(this.menuFont, 125);
            this.removeAdsButton.setLabelSize(15);
            this.removeAdsButton.setLabelFromResource(R.string.del_ads);
            this.removeAdsButton
                .setY(this.buttonRow.getY()
                    + this.buttonRow.getHeight() + 10.0F);
            this.removeAdsButton.setX((GameView.getGameContext().getLogicalWidth() - this.removeAdsButton.getWidth()) / 2.0F);
        }

        this.title = new SpriteView(this.view.getContext(), 500, 175, R.drawable.menu_title);
        this.title.setX((this.view.getLogicalWidth() - this.title.getWidth()) / 2.0F);
        // Centres the title vertically in the space above the button row.
        this.title.setY((this.buttonRow.getY() - this.title.getHeight()) / 2.0F);
        // The shields are laid out after the title.
        this.layoutShields();
        this.footer = new CompositeStackSprite();
        TextLabel footerLabel1 = new TextLabel(new HudFonts());
        footerLabel1.setSize(20);
        footerLabel1.setText("Nimbus Studio - 2015");
        this.footer.add(footerLabel1);
        TextLabel footerLabel2 = new TextLabel(new HudFonts());
        footerLabel2.setSize(12);
        footerLabel2.setText(this.view.getContext().getResources().getString(R.string.rights));
        this.footer.add(footerLabel2);
        // The footer is centred on the first label's width and sits two of that label's heights
        // above the bottom.
        this.footer.setX((this.view.getLogicalWidth() - footerLabel1.getWidth()) / 2.0F);
        this.footer.setY(this.view.getLogicalHeight() - footerLabel1.getHeight() * 2);
        this.footer.arrange();
        MSHelper.getInstance();
        try {
            // Music starts only when a SoundManager instance exists.
            if (SoundManager.getInstance() != null) {
                SoundManager.getInstance().playMusic(MusicType.MENU_MUSIC);
            }
        } catch (SoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the menu's font and textures, then waits until the GL thread and the sounds are ready.
     */
    private void initLoading() {
        this.menuFont = new HudFonts();
        TextureCache.getInstance().loadTexture(R.drawable.neon_button, 2);
        TextureCache.getInstance().loadTexture(R.drawable.menu_title, 1);
        this.view.setViewFadeOut(1);
        MSHelper.getInstance().startLoading();
        GameViewGLES2.getInstance().queueEvent(new ReadyFlagSetter(this));
        // Polls every 100 ms, since nothing here calls notify. If run on the thread that executes
        // queued events, ready is never set and this never ends. An interrupt is printed and the
        // loop goes on.
        while (!this.ready || !MSHelper.getInstance().loaded) {
            synchronized (this) {
                try {
                    this.wait(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the shields near the title.
     */
    private void layoutShields() {
        // There must be one entry per side shield. The no-arg ShieldSprite has no ship, so
        // centerOnShip leaves these fixed positions alone.
        float[] lefts = new float[]{158.0F, 218.0F};
        for (int i = 0; i < this.sideShields.length; ++i) {
            ShieldSprite shield = new ShieldSprite();
            shield.setWidth(60);
            shield.setHeight(60);
            shield.setY(130.0F);
            shield.setX(lefts[i]);
            this.sideShields[i] = shield;
        }
    }

    /**
     * Binds a listener which opens the "more games" dialog when the more games button is pressed.
     */
    void bindMoreGames() {
        this.moreGamesButton.setTouchListener(new MoreGamesListener(this));
    }

    /**
     * Binds a listener which opens the credits dialog when the credits button is pressed.
     */
    void bindCredits() {
        // The credits button opens the credits dialog through MenuTransitionListener.
        this.creditsButton.setTouchListener(new MenuTransitionListener(this, this));
    }

    /**
     * Binds a listener which begins the game when the play button is pressed.
     */
    void bindPlay() {
        this.playButton.setTouchListener(new PlayButtonListener(this));
    }
}
