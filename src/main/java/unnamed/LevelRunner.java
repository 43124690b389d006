/*
 * Runs the levels of the game on its own thread: run idles until startLevel asks for a level, then
 * loadLevel decrypts the whole level resource once to load the textures its sprite types need. The
 * stream is then opened again, and spawnNextSprite turns each decrypted line into a sprite at that
 * line's time stamp. Once the goal sprites or the player ship are gone, the level is ended as won
 * or lost. Pause, resume, end and save calls come from other threads and meet the run loop on this
 * object's monitor, through wait, notify and the shared flags. saveState and restoreState keep the
 * line index and the last spawn time, so a restored level skips the lines it already spawned.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import obterix.shmupu.Asteroid;
import obterix.shmupu.Boss1;
import obterix.shmupu.Boss2;
import obterix.shmupu.EnemyShip;
import obterix.shmupu.Game;
import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.KillerTurtle;
import obterix.shmupu.MSHelper;
import obterix.shmupu.MechaDragonfly;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.PoisonousMushroom;
import obterix.shmupu.QuickBallShip;
import obterix.shmupu.R;
import obterix.shmupu.Turret;
import obterix.shmupu.WallCannon;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

public final class LevelRunner extends Thread {
	/**
	 * Set by endLevel; the spawn and goal loops stop on it, and run clears it again after a level
	 * ends.
	 */
	private boolean stopped;
	/**
	 * True from the moment run takes a start request until that level has finished; pause does
	 * nothing while it is false.
	 */
	private boolean started;
	private boolean destroyed;
	private boolean inLevel;
	/**
	 * Set by startLevel and cleared by run when it takes the request; run reads it outside the
	 * monitor, at its next half-second poll or after a notify.
	 */
	private boolean startRequested;
	/**
	 * Set by restoreState so that run skips the title and the new-game reset and instead passes
	 * over the lines already spawned; run clears it after the level.
	 */
	private boolean restored;
	/**
	 * Opened by openLevel and read in 128-byte blocks, each decrypted on its own.
	 */
	private DataInputStream levelStream;
	private PrivateKey rsaKey;
	private String rsaKeyText = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgSQYhIZVJdjsmorM1OhBFhR67kbXhpxJIrvmk48zcG9YYfCs8BsdkZBfsJSMOkRmqcimM/DrTIUmT4NojFvjh1EQUUSABC7nF14tV8gF/Wj7IB2tx1vrI8zhQL06YE4tSjb5u5W2iYmHwLEaIm8NPFJlMEsmhGxSjdc9kfRC0QLriCVLSqMQvZUOQZXdGJqeUHopOgh3s8+yvKavfh1xozBzEBVI3nV2asPc4lXmZeoQAgx5h08pmcYWzGpLNeDrfrKRw6IVeRM4H25WcSLNXZBTcuTKBR/1hgJFUu5Kjt3fet83ECeO6SMMtYl+uu+ixkEOxhhinuuwS0uHuc4nIhtlRhBvP7uS2Y7GOk0rEILEJ1fjVvptbMSYijo8vNUbrpfYZseAVTBksDllkR5glxyKHGYAtMpGcV2HnT545dIMeGSY+TaObsJIcrpzsbGeH8MMMRPbPGdOLPXD/b3HXIRsp+QEE0iHCqGpN0CukIywjevinjS/+vnmYUPZr2n+8m6HpoiE+xzkf/FzfXzyPZj4rsIOwVV9Pt2mwCeEkuIRBqIRLpU3+2y5gRJzyYvFkCgcbciQTX7Oburb2edlvR+Bj/dsEtzJttcxmxfX09iQYjeKTx4lNCMeIAzeyURzEdisg8nLD3cFjnPnciJjY7WwNSUEbSvEns462R1YTDaaLK5sMvmOeyWouY43nyu0QAUwBlBMTwBvNMVd7OpNjWsYTqag4FTeUOIogyYMBU+yUph1uVog0/uI8bvv/174cvFAd6VdWT2pqj/hEyN0iHelA91EGDqDvh1tO==";
	private int level;
	/**
	 * Index of the last line taken from the stream, blank lines included; -1 means none yet.
	 */
	private int lineIndex = -1;
	/**
	 * Time stamp, from the first field of a line, of the last sprite spawned; the next spawn waits
	 * for the difference.
	 */
	private int lastSpawnTime = 0;
	/**
	 * Polled by loadLevel after it queues ResumeRunnable; setGlReady sets it from the GL side.
	 */
	boolean glReady;
	/**
	 * Decrypted text not yet split into lines; a block can end in the middle of a line, so the
	 * tail waits here for the next block.
	 */
	private String pendingText;
	private String currentLine;
	private Context context;
	private Sprite currentSprite;
	private TextLabel levelTitle;
	private PauseButton pauseButton;
	private PlayButton playButton;
	private TextLabel loadingScreen;
	
	public LevelRunner() {
		context = GameView.getGameContext().getContext();
	}
	
	/**
	 * A line is comma-separated integers: field 0 is the time stamp, field 1 the ordinal of
	 * SpriteType, and the later fields the arguments of each factory in the order each case reads
	 * them. Only run calls this, inside its synchronized block, which the wait below needs.
	 */
	private void spawnNextSprite(boolean sync) throws GameException {
		// An ordinal outside the enum throws ArrayIndexOutOfBoundsException, which the run loop's
		// catch turns into the end of spawning.
		SpriteType sprType = SpriteType.values()[readLineField(1)];
		SpriteManager spm = Game.getSpriteManager();
		// With no sprite manager no sprite is built, and currentSprite keeps the one from the
		// previous line.
		if (spm != null) {
			
		switch (sprType) {
		case ASTEROID:
			currentSprite = Asteroid.create(readLineField(4), readLineField(5), readLineField(2), readLineField(3));
			break;
		case NEON_BARRIER:
			currentSprite = TrajectoryShip.createShip(this.readLineField(2), readLineField(3));
			break;
		case BLACK_HOLE:
			currentSprite = BlackHole.createBlackHole(readLineField(2));
			break;
		case ENEMY_SPACESHIP:
			currentSprite = EnemyShip.create(readLineField(4), readLineField(5), readLineField(2), readLineField(3), readLineField(6));
			break;
		case TURRET:
			currentSprite = Turret.create(readLineField(4), readLineField(5), readLineField(2), readLineField(3));
			break;
		case QUICK_BALL_SHIP:
			currentSprite = QuickBallShip.create(readLineField(2), readLineField(3), readLineField(4), readLineField(5));
			break;
		case WALL_CANNON:
			currentSprite = WallCannon.create(readLineField(2), readLineField(3));
			break;
		case POISONOUS_MUSHROOM:
			currentSprite = PoisonousMushroom.create(readLineField(2), readLineField(3));
			break;
		case KILLER_TURTLE:
			currentSprite = KillerTurtle.create(readLineField(2), readLineField(3));
			break;
		case MECHA_DRAGONFLY:
			currentSprite = MechaDragonfly.create(readLineField(2), readLineField(3), readLineField(4));
			break;
		case BOSS1_SPHERE:
		case BOSS1_PLASMA:
		case BOSS1:
			currentSprite = Boss1.create();
				// All three boss-one types build the same boss and register it under BOSS1.
				sprType = SpriteType.BOSS1;
			break;
		case BOSS2:
			currentSprite = Boss2.create();
			break;
		case ITEM_MISSILE:
			currentSprite = MissileItem.createItem(readLineField(2), readLineField(3));
			break;
		case ITEM_MISSILE_ENHANCED:
			currentSprite = MissileEnhancedItem.createItem(readLineField(2), readLineField(3));
			break;
		case ITEM_SHIELD:
			currentSprite = ShieldItem.createItem(readLineField(2), readLineField(3));
			break;
		case ITEM_BIG_SHOT:
			currentSprite = BigShotItem.createItem(readLineField(2), readLineField(3));
			break;
		case ITEM_TABULA_RASA:
			currentSprite = TabulaRasaItem.createItem(readLineField(2), readLineField(3));
			break;
		case ITEM_LASER:
			currentSprite = LaserItem.createItem(readLineField(2), readLineField(3));
			break;
		case ITEM_LOADABLE_SHOT:
			currentSprite = LoadableShotItem.createItem(readLineField(2), readLineField(3));
			break;
		case MV_NEON_BARRIER:
			currentSprite = DirectedShip.createDirected(this.readLineField(2), readLineField(3));
			break;
		case MV_MULTI_NEON_BARRIER:
			currentSprite = BulletPattern.create(readLineField(2), readLineField(3), readLineField(4));
			break;
		}
		}
		// wait until the spawn time of this line is reached, not counting paused time
		if (started) try {
			int next = Integer.parseInt(currentLine.split(",", 2)[0]);
			// Example: last spawn at 1000 and this line at 1500 gives 500, that is five 100 ms
			// waits, counted only while not paused; it ends early once the player ship is gone or
			// the level is stopped.
			int wait = next - lastSpawnTime;
			while (wait > 0 && ! stopped && Game.getSpriteManager().contains(Game.getInstance().playerShip)) {
			wait(100);
			if (!paused) {
				wait -= 100;
			}}
			lastSpawnTime = next;
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Game.getSpriteManager().add(currentSprite, sprType);
	}
	
	private int readLineField(int index) {
		
		// The line is split again on each call; too few fields throw
		// ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
		return Integer.parseInt(currentLine.split(",")[index]);
	}
	
	/**
	 * Set through setPaused and cleared by resumeLevel or endLevel; the spawn loop waits on the
	 * monitor while it is true.
	 */
	boolean paused = false;
	
	public final synchronized void pause() {
		if (paused || ! started || stopped) return;
		showPauseButton(false);
		// paused is set later by ResetTask, not here, so a second pause before then also gets past
		// the first check.
		new ResetTask(this, GameThread.targetFrameMs * 2, true);
	}
	
	/**
	 * With playing true the pause button is enabled and the play button disabled; with false it is
	 * the other way round.
	 */
	private void showPauseButton(boolean playing) {
		GameContext gameContext = GameView.getGameContext();
		if (playing) {
			pauseButton.enable();
			if (playButton != null) {
				playButton.disable();
				gameContext.getTouchDispatcher().linkTouchListeners(pauseButton.getTouchListener(), playButton.getTouchListener());
			}
		} else {
			playButton.enable();
			if (pauseButton != null) {
				pauseButton.disable();
				gameContext.getTouchDispatcher().linkTouchListeners(playButton.getTouchListener(), pauseButton.getTouchListener());
			}
		}
	}
	
	public final void startLevel(int i) {
		// The notify wakes run from its idle half-second wait so it takes the request at once.
		startRequested = true;
		synchronized (this) {
		level = i;
		notify();
		}
	}
	
	/** The stage's tick: the run loop looks at its level now rather than at its next poll. */
	public final synchronized void update() {
		notify();
	}
	
	public final void saveState(Bundle bundle) {
		synchronized (this) {
		// Nothing is saved once the player ship is gone, so a lost level cannot be restored.
		if (Game.getSpriteManager() == null || ! Game.getSpriteManager().hasSprites(SpriteType.PLAYER_SHIP)) return;
		GameView.getGameContext().saveState(bundle);
		// si is the index of the last processed line, st the time stamp of the last spawn and igl
		// the level; restoreState reads them back.
		bundle.putInt("si", lineIndex);
		bundle.putInt("st", lastSpawnTime);
		bundle.putInt("igl", level);
		}
	}
	
	public final synchronized void resumeLevel() {
		// Only a paused level is resumed: view and sound restart, the buttons swap back and notify
		// wakes the spawn loop from its wait().
		if (paused) {
			 GameView.getGameContext().resume();
			 MSHelper.getInstance();
			 SoundManager.getInstance().resume();
			 paused = false;
			 showPauseButton(true);
			 notify();
		}
	}
	
	public final void restoreState(Bundle bundle) throws GameException {
		// run reads these values when the level is next started, and then skips lineIndex + 1
		// lines instead of starting anew.
		restored = true;
		level = bundle.getInt("igl");
		lineIndex = bundle.getInt("si");
		lastSpawnTime = bundle.getInt("st");
		loadLevel(bundle.getInt("igl"));
		GameView.getGameContext().setSpriteList(new SpriteManager());
		GameView.getGameContext().restoreState(bundle);
		resetSession();
		// hideHud forgets the old buttons so that showHud, which only builds missing ones, creates
		// fresh ones.
		hideHud();
		showHud();
		showPauseButton(true);
	}

	public final boolean isPaused() {
		return paused;
	}

	/** ResetTask marks the level paused once the view has stopped. */
	static void setPaused(LevelRunner runner, boolean paused) {
		runner.paused = paused;
	}

	/** ResumeRunnable tells loadLevel that the GL thread has run. */
	static void setGlReady(LevelRunner runner, boolean ready) {
		runner.glReady = ready;
	}
	
	/**
	 * Holding the monitor keeps stopped from changing during a turn of the spawn loop, which runs
	 * under the same lock.
	 */
	private synchronized void requestStopInternal() {
		stopped = true;
		MSHelper.getInstance();
		MSHelper.release();
	}
	
	// reads and decrypts blocks until the given number of lines has been passed
	private int skipLines(int lines) {
		byte[] dataRead = new byte[128];
		int res = 1;
		String data = "";
		int i = 0;
		try {
			// lineIndex counts from zero, so lines + 1 newlines are passed: with lineIndex 4 the
			// first five level lines were spawned and five newlines are skipped; with -1 nothing
			// is read.
			while (i < lines + 1 && res != -1) {
				res = levelStream.read(dataRead);
				
				// At the end of the stream read returns -1 and the old text is kept, so the inner
				// loop runs out of newlines and the outer loop ends.
				if (res >= 0) data = new String(LevelCrypto.decrypt(dataRead, rsaKey), "UTF8");
				while (true) {
					int pos = data.indexOf('\n');
					if (pos < 0 || i >= lines + 1) break;
					i++;
					if (pos < data.length() - 1) {
					data = data.substring(pos + 1);
					}
					else data = "";
				}
			}
			// The text after the last skipped newline becomes the start of the spawn loop's
			// buffer.
			pendingText = data;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// -1 tells run that the stream ended before all lines were passed, and then no spawning is
		// done.
		return res;
	}
	
	public final synchronized void endLevel() {
		// paused is cleared and the spawn loop woken, so it does not wait() again before it sees
		// stopped and breaks.
		this.requestStopInternal();
		paused = false;
		notify();
	}
	
	public final synchronized void destroy() {
		endLevel();
		// run leaves its outer loop at its next check, after the current level loop has ended.
		destroyed = true;
	}
	
	public final boolean isInLevel() {
		return inLevel;
	}

	public final boolean isStarted() {
		return started;
	}
	
	@Override
	public final void finalize() {
		if (levelStream != null) try {
			levelStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final int getLevel() {
		return level;
	}
	
	/**
	 * A win shows the next-level menu up to level 5 and the quit menu from level 6 on, so winning
	 * level 6 shows the quit menu; a loss shows the game-over menu.
	 */
	private void showEndScreen(boolean success) {
		try {
			GameContext gameContext = GameView.getGameContext();
			gameContext.addSprite(success
					? level < 6 ? new NextLevelMenu(new HudFonts()) : new QuitMenu(new HudFonts())
					: new GameOverMenu(new HudFonts()));
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
	
	public final void showSuccessScreen() {
		showEndScreen(true);
		
	}
	public final void showFailScreen() {
		showEndScreen(false);
	}
	
	private void openLevel(int level) { try {
		// Raw resource ids are taken as consecutive from lvl1, so level 3 opens lvl1 + 2; level
		// must be at least 1.
		levelStream = new DataInputStream(context.getResources().openRawResource(R.raw.lvl1 + level - 1));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		// The key text is parsed on each open, and the key is used by LevelCrypto.decrypt for
		// every block.
		rsaKey = LevelCrypto.loadPrivateKey(rsaKeyText);
		cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
	} catch (NoSuchAlgorithmException e) {
		e.printStackTrace();
	} catch (NoSuchPaddingException e) {
		e.printStackTrace();
	} catch (Exception e) {
		e.printStackTrace();
	}}
	
	/**
	 * First pass over the level: it decrypts the whole file and calls loadTexture for every
	 * sprite type used. The stream is closed here, and run opens it again for spawning.
	 */
	private void loadLevel(int level) { synchronized (this) {
		GameContext gameContext = GameView.getGameContext();
		
		// The label is centred across the view and sits 40 units below the middle; it is removed
		// once the GL thread has run.
		loadingScreen = new TextLabel(new HudFonts());
		loadingScreen.setSize(20);
		loadingScreen.setAlphaValue(100);
		loadingScreen.setText(gameContext.getContext().getResources().getString(R.string.loading) + "...");
		loadingScreen.setX((gameContext.getLogicalWidth() - loadingScreen.getWidth()) / 2.0F);
		loadingScreen.setY((gameContext.getLogicalHeight() / 2.0F) + 40.0F);
		try {
			gameContext.addSprite(loadingScreen);
		} catch (GameException e) {
			e.printStackTrace();
		}
		
		glReady = false;
		
		byte[] dataRead = new byte[128];
		pendingText = "";
		openLevel(level);
		int res = 1;
		try { byte[] dec;
			// The whole level is decrypted into one string first; a stop request ends the read
			// early.
			while (res >= 0 && ! stopped) {
				res = levelStream.read(dataRead);
				if (res >= 0) {
				dec = LevelCrypto.decrypt(dataRead, rsaKey);
				pendingText = pendingText + new String(dec, "UTF8");
				}
			}
			levelStream.close();
			// Only text followed by a newline becomes a line, so a final line without one is not
			// read; lines of one character or fewer are skipped.
			while (pendingText != null && pendingText.contains("\n") && ! stopped
			)
			synchronized(this) {
				String[] split = pendingText.split("\n", 2);
				currentLine = split[0];
				pendingText = split[1];
				if (currentLine.length() > 1) {
					SpriteType sprType = SpriteType.values()[readLineField(1)];
					TextureCache tc = TextureCache.getInstance();
					// Only the types listed here load textures; others, such as NEON_BARRIER, load
					// none in this pass.
					switch (sprType) {
					case ASTEROID:
						tc.loadTexture(R.drawable.tiny_asteroids, 7);
						tc.loadTexture(R.drawable.big_asteroids, 5);
						break;
					case BLACK_HOLE:
						tc.loadTexture(R.drawable.blackhole, 1);
						break;
					case ENEMY_SPACESHIP:
						tc.loadTexture(R.drawable.enemy_ship_1_type_1, 2);
						tc.loadTexture(R.drawable.enemy_ship_1_type_1_boom, 3);
						tc.loadTexture(R.drawable.enemy_ship_1_type_2, 2);
						tc.loadTexture(R.drawable.enemy_ship_1_type_2_boom, 3);
						tc.loadTexture(R.drawable.enemy_ship_2_type_1, 2);
						tc.loadTexture(R.drawable.enemy_ship_2_type_1_boom, 3);
						tc.loadTexture(R.drawable.enemy_ship_2_type_2, 2);
						tc.loadTexture(R.drawable.enemy_ship_2_type_2_boom, 3);
						break;
					case TURRET:
						tc.loadTexture(R.drawable.turret_1c, 1);
						tc.loadTexture(R.drawable.turret_2c, 1);
						tc.loadTexture(R.drawable.turret_3c, 1);
						break;
					case QUICK_BALL_SHIP:
						tc.loadTexture(R.drawable.quickball, 1);
						break;
					case WALL_CANNON:
						tc.loadTexture(R.drawable.wall_cannon, 1);
						break;
					case POISONOUS_MUSHROOM:
						tc.loadTexture(R.drawable.poisonous_mushroom, 1);
						break;
					case KILLER_TURTLE:
						tc.loadTexture(R.drawable.killer_turtle, 5);
						break;
					case MECHA_DRAGONFLY:
						tc.loadTexture(R.drawable.mechadragonfly, 2);
						break;
					case BOSS1_SPHERE:
					case BOSS1_PLASMA:
					case BOSS1:
						tc.loadTexture(R.drawable.boss1_darksphere, 20);
						break;
					case BOSS2:
						tc.loadTexture(R.drawable.boss2, 1);
						tc.loadTexture(R.drawable.mine, 1);
						break;
					case ITEM_MISSILE:
						tc.loadTexture(R.drawable.missile_item, 2);
						tc.loadTexture(R.drawable.missile, 1);
						break;
					case ITEM_MISSILE_ENHANCED:
						tc.loadTexture(R.drawable.missile_enhanced_item, 2);
						tc.loadTexture(R.drawable.missile, 1);
						break;
					case ITEM_SHIELD:
						tc.loadTexture(R.drawable.shield_item, 2);
						break;
					case ITEM_BIG_SHOT:
						tc.loadTexture(R.drawable.big_shot_item, 2);
						break;
					case ITEM_TABULA_RASA:
						tc.loadTexture(R.drawable.tabrasa_item, 2);
						break;
					case ITEM_LASER:
						tc.loadTexture(R.drawable.laser_item, 2);
						break;
					case ITEM_LOADABLE_SHOT:
						tc.loadTexture(R.drawable.loadable_shot_item, 2);
						break;
					}
				}
			}
			TextureCache.getInstance().loadTexture(R.drawable.neon_frame, 1);
			TextureCache.getInstance().loadTexture(R.drawable.neon_button, 2);
			TextureCache.getInstance().loadTexture(R.drawable.pause_bt, 2);
			TextureCache.getInstance().loadTexture(R.drawable.play_bt, 2);
			// ResumeRunnable runs on the GL thread and sets glReady; wait(100) releases the lock
			// while polling, so other calls can get in.
			GameViewGLES2.getInstance().queueEvent(new ResumeRunnable(this));
			while (! glReady) {synchronized(this) { wait(100); }}
			GameView.getGameContext().removeSprite(loadingScreen);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the stream also when a block failed.
			finalize();
		}
	}}
	
	private void showLevelTitle() {
		GameContext gameContext = GameView.getGameContext();
		HudFonts fonts = new HudFonts();
		levelTitle = new TextLabel(fonts);
		levelTitle.setSize(40);
		levelTitle.setAlphaValue(100);
		// The level number is appended to the localized word with no space added.
		levelTitle.setText(gameContext.getContext().getResources().getString(R.string.LEVEL) + level);
		levelTitle.setY((gameContext.getLogicalHeight() - levelTitle.getHeight()) / 2.0F);
		levelTitle.setX((gameContext.getLogicalWidth() - levelTitle.getWidth()) / 2.0F);
		levelTitle.setDepth(Game.getDepth(SpriteType.HUD_ELEMENT));
		try {
			gameContext.addSprite(levelTitle);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
	
	final void hideLevelTitle() {
		GameView.getGameContext().removeSprite(levelTitle);
	}
	
	private void showHud() {
		try {
			GameContext gameContext = GameView.getGameContext();
			// Buttons are only created when missing, so a second call adds no second pair; the
			// play button starts disabled because the level starts running.
			if (pauseButton == null) {
				new HudFonts();
				pauseButton = new PauseButton();
				pauseButton.setDepth(Game.getDepth(SpriteType.HUD_ELEMENT));
				gameContext.addSprite(pauseButton);
			}
			if (playButton == null) {
				new HudFonts();
				playButton = new PlayButton();
				playButton.setDepth(Game.getDepth(SpriteType.HUD_ELEMENT));
				gameContext.addSprite(playButton);
				playButton.disable();
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
	
	private void hideHud() {
		if (pauseButton != null) {
			// Touch is unregistered and the buttons are forgotten so that showHud builds new ones.
			pauseButton.unregisterTouch();
			pauseButton = null;
		}
		if (playButton != null) {
			playButton.unregisterTouch();
			playButton = null;
		}
	}
	
	private static void resetSession() throws GameException {
		// A new scrolling GameStage is built and started for each new or restored level.
		GameStage stage = new GameStage(true);
		stage.setScrolling(true);
		stage.start();
	}
	
	@Override
	public final void run() {
		try {
		byte[] dataRead;
		int res;
		// Idles in half-second waits until startLevel sets startRequested; destroy ends this loop
		// once a level loop finishes.
		while (! destroyed) {
			if (! destroyed && startRequested) {
				inLevel = true;
				started = true;
				startRequested = false;
				MSHelper.getInstance().prepare();
				if (! restored ) {
					showLevelTitle();
				}
				loadLevel(level);
				// Music and sound must be ready before the level music is chosen; both are polled
				// every 100 ms.
				while (! MSHelper.getInstance().loaded) try {
					synchronized(this) { wait(100); }
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				MSHelper helper = MSHelper.getInstance();
				int saveLevel = level;
				try {
					
					SoundManager sounds;
					while ((sounds = SoundManager.getInstance()) == null)
						try {
							synchronized(helper) { helper.wait(100); }
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					// Every third level, such as 3 and 6, plays the boss music.
					if (saveLevel % 3 == 0) {
						sounds.playMusic(MSHelper.MusicType.BOSS_MUSIC);
					} else {
						sounds.playMusic(MSHelper.MusicType.LEVEL_MUSIC);
					}
				} catch (SoundException e) {
					e.printStackTrace();
				}
				// A fresh start resets the line counter and the spawn clock; a restored level
				// keeps the values from restoreState.
				if (! restored) {
					hideLevelTitle();
					lineIndex = -1;
					lastSpawnTime = 0;
					currentLine = null;
					GameView.getGameContext().start();
				}
				res = 1;
				pendingText = "";
				// The stream is opened again because loadLevel read it to the end and closed it.
				openLevel(level);
				try {
					if (! restored) {
					if (! started) {
						res = 1;
					} else {
					try {
					PlayerShip ps = Game.getInstance().playerShip;
					GameContext gameContext = GameView.getGameContext();
					lastSpawnTime = 0;
					SpriteManager sm = Game.getSpriteManager();
					// The sprite list, game state and touch handling are cleared, and the render
					// thread is awaited, before the new player ship is added, so no sprite of the
					// last level remains.
					if (sm == null) {
						gameContext.setSpriteList(new SpriteManager());
					}
					else {
						sm.clear();
					}
					gameContext.clear();
					GameViewGLES2 r = GameViewGLES2.getInstance();
					r.waitForRenderThread();
					GameView.getGameContext().getTouchDispatcher().reset();
					Game.getInstance().reset();
					ps = new PlayerShip();
					Game.getSpriteManager().add(ps, SpriteType.PLAYER_SHIP);
					resetSession();
					showLevelTitle();
					gameContext.setViewFadeIn(2000);
					gameContext.start();
					// A 3000 ms countdown is handed to the render thread.
					r.getRenderThread().add(new CountdownListener(this, 3000));
					hideHud();
					showHud();
					showPauseButton(true);
					res = 1;
					} catch (GameException ge) {
						ge.printStackTrace();
						res = 1;
					}}
				} else {
					// A restored level skips the lines spawned before saving; a -1 result skips
					// the spawn loop.
					res = skipLines(lineIndex);
				}
				// inLevel is true only during setup, from taking the request up to here.
				inLevel = false;
				if (res >= 0)
				try {
					dataRead = new byte[128];
					String[] split;
					res = 1;
					byte[] dec;
					// Each turn either reads and decrypts one more block, when no full line is
					// buffered, or spawns one line; the loop ends at the end of the stream, when
					// the player ship is gone, or when stopped is set.
					while (res >= 0 && Game.getSpriteManager().contains(Game.getInstance().playerShip))
					{
						synchronized(this) {
						if (! pendingText.contains("\n")) {
							res = levelStream.read(dataRead);
							if (res >= 0) {
							dec = LevelCrypto.decrypt(dataRead, rsaKey);
							pendingText = pendingText + new String(dec, "UTF8");
							}
						} else {
						split = pendingText.split("\n", 2);
						currentLine = split[0];
						pendingText = split[1];
						if (currentLine.length() > 1) {
						spawnNextSprite(true);
						}
						// Blank lines are counted too, so lineIndex matches what skipLines passes
						// over on restore.
						lineIndex++;
						}
						if (!stopped) {
							// wait() has no timeout: only a notify from resumeLevel, endLevel or
							// update wakes it.
							if (paused) wait();
						} else {
							break;
						}}
					}
					levelStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Closes the stream also when a line or a block failed.
					finalize();
				}
				// After the last spawn the level goes on while goal sprites remain and the player
				// ship lives.
				while (! this.stopped && Game.getSpriteManager() != null && Game.getSpriteManager().hasSprites(Game.getInstance().levelGoal) && Game.getSpriteManager().contains(Game.getInstance().playerShip)) {
					Thread.sleep(100);
				}
				if (! stopped)
					if (! Game.getSpriteManager().contains(Game.getInstance().playerShip)) {
						Game.getInstance().finishLevel(false);
					} else {
						Game.getInstance().finishLevel(true);
					}
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The flags are cleared so that the next start request begins a new level.
				started = false;
				stopped = false;
				restored = false;
			} else {
				synchronized(this) { wait(500); }
			}
		}
		
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
