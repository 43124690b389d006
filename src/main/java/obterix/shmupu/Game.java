package obterix.shmupu;

import obterix.spritelib.GameView;
import unnamed.GameContext;
import unnamed.LevelRunner;
import unnamed.OverlayService;
import unnamed.PowerUpBar;
import unnamed.SpriteManager;

/**
 * The game: one instance, created at start-up, that holds the level runner and gives every part
 * the sprite manager and the depth of each sprite type.
 */
public final class Game {

    /**
     * The kinds of sprites. The level files name them by ordinal, and the ordinal is the depth at
     * which a type is drawn: the first ones behind, the last ones in front.
     */
    public enum SpriteType {
        STAR_BG,
        DUST,
        ASTEROID,
        BLACK_HOLE,
        NEON_BARRIER,
        MV_NEON_BARRIER,
        MV_MULTI_NEON_BARRIER,
        ENEMY_SPACESHIP,
        TURRET,
        QUICK_BALL_SHIP,
        WALL_CANNON,
        POISONOUS_MUSHROOM,
        KILLER_TURTLE,
        MECHA_DRAGONFLY,
        BOSS1_SPHERE,
        BOSS1_PLASMA,
        BOSS1,
        BOSS2,
        MISSILE,
        BALL_SHOT,
        ITEM_MISSILE,
        ITEM_MISSILE_ENHANCED,
        ITEM_SHIELD,
        ITEM_BIG_SHOT,
        ITEM_TABULA_RASA,
        ITEM_LASER,
        ITEM_LOADABLE_SHOT,
        PSHIP_STATIC_SHOT,
        BIG_SHOT,
        PLAYER_SHIP,
        SHIELD,
        HUD_ELEMENT
    }

    private static Game instance;

    /** The level runner; PLAY starts it at level 1. */
    public final LevelRunner levels;

    /** The ad overlay, created on the UI thread by InitGameTask. */
    public OverlayService overlay;

    /** The sprite type whose sprites keep a level going after its last line (its boss), or null. */
    public SpriteType levelGoal;

    private boolean paused;

    /** The player's ship in play; a new ship puts itself here. */
    public PlayerShip playerShip;

    /** The HUD bar of the power-up items; a new ship makes it. */
    public PowerUpBar powerUpBar;

    /** The sprite types that the ship's shots, missiles and laser hit. */
    public final Enum[] enemyType = { SpriteType.ASTEROID, SpriteType.ENEMY_SPACESHIP, SpriteType.TURRET,
            SpriteType.QUICK_BALL_SHIP, SpriteType.WALL_CANNON, SpriteType.POISONOUS_MUSHROOM,
            SpriteType.KILLER_TURTLE, SpriteType.MECHA_DRAGONFLY, SpriteType.BOSS1, SpriteType.BOSS2 };

    /** The score of each level, which the enemies' damage adds to. */
    public final int[] levelScores = new int[6];

    public Game() {
        instance = this;
        this.levels = new LevelRunner();
        this.levels.start();
    }

    public static Game getInstance() {
        return instance;
    }

    /** The sprite manager of the current game view, or null before there is one. */
    public static SpriteManager getSpriteManager() {
        final GameContext context = GameView.getGameContext();
        return context != null ? context.getSpriteList() : null;
    }

    /** The depth (layer) at which sprites of the given type are drawn. */
    public static int getDepth(final SpriteType type) {
        return type.ordinal();
    }

    /** Adds to the score of the level in play (the first before any level has started). */
    public void addScore(final int points) {
        this.levelScores[Math.max(this.levels.getLevel(), 1) - 1] += points;
    }

    /** Makes the game ready for a new play from level 1. */
    public void reset() {
        this.paused = false;
        // LevelRunner calls it again as each level starts.
        final int level = this.levels.getLevel();
        this.levelGoal = level == 3 ? SpriteType.BOSS1 : level == 6 ? SpriteType.BOSS2 : null;
        // A new game starts at level 1 and clears every score; a level played again, its own.
        for (int i = Math.max(level, 1) - 1; i < this.levelScores.length; i++) {
            this.levelScores[i] = 0;
        }
    }

    /** True while the game or its level is held. */
    public boolean isPaused() {
        return this.paused || this.levels.isPaused();
    }

    /** Holds the game where it is, or lets it carry on. */
    public void setPaused(final boolean paused) {
        this.paused = paused;
        if (paused) {
            GameView.getGameContext().pause();
        } else {
            GameView.getGameContext().resume();
        }
    }

    public int getTotalScore() {
        int total = 0;
        for (final int score : this.levelScores) {
            total += score;
        }
        return total;
    }

    /** Shows the end screen of the level: the next level, the end of the game, or game over. */
    public void finishLevel(final boolean success) {
        if (success) {
            this.levels.showSuccessScreen();
        } else {
            this.levels.showFailScreen();
        }
    }

    /** Starts the next level, or the same one again. */
    public void loadLevel(final boolean next) {
        this.levels.startLevel(this.levels.getLevel() + (next ? 1 : 0));
    }

    /** The pause button: holds the level. */
    public void pause() {
        this.levels.pause();
    }

    /** The play button: the level carries on. */
    public void resume(final boolean play) {
        this.levels.resumeLevel();
    }
}
