/*
 * Runs gameplay tests in a Robolectric activity. Before each test a GL view is set up with a 1000
 * by 1600 surface over a 500 by 800 logical area, and the game's sprite manager gets a player
 * ship. Each test spawns enemies, barriers or bosses into that manager. Some then drive whole
 * frames on the view's GL thread until a condition holds; others call update directly with chosen
 * milliseconds. Together they check movement, shooting, damage, scoring, removal, turret and mine
 * timing, and saving and restoring state.
 */
package obterix.shmupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import obterix.shmupu.Game.SpriteType;
import obterix.shmupu.Turret.TurretState;
import obterix.spritelib.GameViewGLES2;
import obterix.spritelib.trajectory.CardinalLineTrajectory.Dir;
import unnamed.BlackHole;
import unnamed.BulletPattern;
import unnamed.DestructibleSprite;
import unnamed.DirectedShip;
import unnamed.GameException;
import unnamed.MineTimer;
import unnamed.NeonBarrier;
import unnamed.NorthPattern;
import unnamed.PlayerStaticShot;
import unnamed.Sprite;
import unnamed.SpriteManager;
import unnamed.TextureCache;
import unnamed.TrajectoryShip;

/**
 * The sprites that a level spawns, each made and added to the sprite manager under its type as
 * LevelRunner does, in a view that draws frames as the host does.
 */
@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {
    private GameViewGLES2 view;
    private SpriteManager sprites;
    /**
     * Built fresh before each test; the ship is in the manager so enemies and barriers have
     * something to aim at, push or swallow.
     */
    private PlayerShip player;

    /** A level's sprite manager and the player's ship at the bottom left. */
    @Before
    public void startLevel() throws Exception {
        // setup() takes the activity through its lifecycle so the view can be set as its content.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new GameViewGLES2(activity);
        activity.setContentView(view);
        // The GL callbacks are called by hand with null GL objects; 1000 by 1600 is exactly twice
        // 500 by 800, so keeping the aspect ratio leaves no margin.
        view.onSurfaceCreated(null, null);
        view.onSurfaceChanged(null, 1000, 1600);
        view.setLogicalSize(500, 800, true);
        view.setSleepingTime(5);
        // What a device's GL reports as its largest texture; Robolectric's GL answers 0.
        final Field maxSize = TextureCache.class.getDeclaredField("maxSize");
        maxSize.setAccessible(true);
        maxSize.setInt(TextureCache.getInstance(), 2048);
        view.setSpriteList(new SpriteManager());
        // The Game is built here; the manager the tests use is the one Game.getSpriteManager
        // returns afterwards.
        new Game();
        sprites = Game.getSpriteManager();
        player = new PlayerShip();
        player.setPosition(20, 700);
        sprites.add(player, SpriteType.PLAYER_SHIP);
    }

    @After
    public void stop() {
        // Stops the view that until() started and destroys the game's levels before the next test
        // builds a new Game.
        view.stop();
        Game.getInstance().levels.destroy();
    }

    /** Draws frames on the view's GL thread until the condition holds. */
    private void until(final String what, final BooleanSupplier condition) throws Exception {
        view.start();
        // At most 6000 frames, each awaited for up to 5 seconds, before the test fails with the
        // condition's name.
        for (int i = 0; i < 6000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Each frame is queued on the GL thread and awaited, so the condition is only checked
            // between whole frames; a timed-out await fails the test at once.
            final CountDownLatch done = new CountDownLatch(1);
            view.queueEvent(() -> {
                view.onDrawFrame(null);
                done.countDown();
            });
            assertTrue(done.await(5, TimeUnit.SECONDS));
            Thread.sleep(2);
        }
        throw new AssertionError("never came: " + what);
    }

    /**
     * Adds the sprite under its type and returns it with its own type, so arrays and fields can be
     * filled in one expression.
     */
    private <T extends DestructibleSprite> T spawn(final T sprite, final SpriteType type)
            throws GameException {
        sprites.add(sprite, type);
        return sprite;
    }

    /**
     * The player's current health, read from its health bar.
     */
    private float health() {
        return player.getHealthBar().getValue();
    }

    @Test
    public void eachKindMovesDownAndLeavesTheSpriteManagerOffScreen() throws Exception {
        final DestructibleSprite[] kinds = {
            spawn(Asteroid.create(1, 90, 200, 740), SpriteType.ASTEROID),
            spawn(Turret.create(1, 0, 300, 760), SpriteType.TURRET),
            spawn(QuickBallShip.create(300, 740, 20, 40), SpriteType.QUICK_BALL_SHIP),
            spawn(WallCannon.create(440, 780), SpriteType.WALL_CANNON),
            spawn(PoisonousMushroom.create(400, 760), SpriteType.POISONOUS_MUSHROOM),
            spawn(KillerTurtle.create(300, 760), SpriteType.KILLER_TURTLE),
            spawn(EnemyShip.create(1, 3, 400, 300, 300), SpriteType.ENEMY_SPACESHIP),
            spawn(MechaDragonfly.create(100, 700, 40), SpriteType.MECHA_DRAGONFLY),
        };
        // Here y grows downward, so a kind has moved down once its y is above where it started.
        // All eight must have moved before the second wait looks for them to leave.
        final float[] startY = new float[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            startY[i] = kinds[i].getY();
        }
        until("every kind moved down", () -> {
            for (int i = 0; i < kinds.length; i++) {
                if (kinds[i].getY() <= startY[i]) {
                    return false;
                }
            }
            return true;
        });
        // Off-screen removal shows as the sprite leaving the manager; every one of the eight must
        // be gone.
        until("every kind gone off screen", () -> {
            for (DestructibleSprite kind : kinds) {
                if (sprites.contains(kind)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void armedKindsShootThePlayer() throws Exception {
        // The ship is placed below the five shooters, which all stand at y 480.
        player.setPosition(200, 600);
        final DestructibleSprite[] shooters = {
            spawn(EnemyShip.create(0, 1, 200, 480, 200), SpriteType.ENEMY_SPACESHIP),
            spawn(QuickBallShip.create(100, 480, 0, 0), SpriteType.QUICK_BALL_SHIP),
            spawn(KillerTurtle.create(300, 480), SpriteType.KILLER_TURTLE),
            spawn(MechaDragonfly.create(400, 480, 0), SpriteType.MECHA_DRAGONFLY),
            spawn(PoisonousMushroom.create(200, 480), SpriteType.POISONOUS_MUSHROOM),
        };
        // Any drop in health ends the wait; which shooter hit is not checked.
        final float full = health();
        until("the player hurt", () -> health() < full);
    }

    @Test
    public void thePlayersShotsWearAnEnemyDownUntilItExplodesForTheScore() throws Exception {
        final Asteroid rock = spawn(Asteroid.create(1, -90, 200, 400), SpriteType.ASTEROID);
        // Four northbound shots in a column at x 232, at y 560, 600, 640 and 680, below the
        // asteroid at y 400.
        for (int i = 0; i < 4; i++) {
            sprites.add(new PlayerStaticShot(232, 560 + 40 * i, Dir.NORTH),
                    SpriteType.PSHIP_STATIC_SHOT);
        }
        until("the asteroid gone", () -> !sprites.contains(rock));
        assertTrue(rock.isDead());
        assertEquals(4, Game.getInstance().levelScores[0]);
    }

    @Test
    public void eachBossKeepsTheLevelGoingWhileItLives() throws Exception {
        final Boss1 sphere = spawn(Boss1.create(), SpriteType.BOSS1);
        final Boss2 boss2 = Boss2.create();
        boss2.setPosition(20, 40);
        spawn(boss2, SpriteType.BOSS2);
        // Boss2's mines go in under its own type, so more than one BOSS2 sprite means a mine is
        // out; Boss1 must still be in the manager by then.
        until("a mine dropped", () -> sprites.getSprites(SpriteType.BOSS2).size() > 1);
        assertTrue(sprites.hasSprites(SpriteType.BOSS1));
        // 1000 damage is dealt to each boss, then frames run until both have left; no BOSS1 sprite
        // may remain.
        sphere.takeDamage(1000);
        boss2.takeDamage(1000);
        until("both bosses destroyed", () -> !sprites.contains(sphere) && !sprites.contains(boss2));
        assertFalse(sprites.hasSprites(SpriteType.BOSS1));
    }

    @Test
    public void aBlackHoleDriftsDownAndSwallowsTheShipThatComesClose() throws Exception {
        // Frames run first until the ship has a state, because the fall is detected by that state
        // becoming BLACK_HOLE_FALL.
        player.setPosition(200, 0);
        until("the ship in play", () -> player.getCurrentState() != null);
        final BlackHole hole = BlackHole.createBlackHole(2);
        sprites.add(hole, SpriteType.BLACK_HOLE);
        // The hole's starting y, checked at the end to show it drifted down (larger y) while
        // pulling the ship in.
        final float top = hole.getY();
        until("the ship falling in",
                () -> player.getCurrentState() == PlayerShip.PlayerShipState.BLACK_HOLE_FALL);
        assertTrue(hole.getY() > top);
    }

    @Test
    public void aNeonBarrierPushesTheShipAwayAndHurtsIt() throws Exception {
        final TrajectoryShip barrier = TrajectoryShip.createShip(50, 1);
        sprites.add(barrier, SpriteType.NEON_BARRIER);
        player.setPosition(300, 10);
        final float full = health();
        until("the ship pushed", () -> health() < full);
        // The wait ends at the first drop, so this checks that the first contact cost exactly 5
        // and left the ship below the barrier.
        assertEquals(full - 5, health(), 0);
        assertTrue(player.getY() > barrier.getY());
    }

    /** A barrier made with its length, or a neon barrier with its width and x, spans only that. */
    @Test
    public void aBarrierMadeWithASizeSpansOnlyThatSize() throws Exception {
        player.setPosition(180, 10);
        final float full = health();
        // Both barriers start at y -40 and are run one at a time until past y 60. Health must stay
        // full after each, so neither may reach the ship at x 180.
        final Sprite[] barriers = { new TrajectoryShip(0, 100), new NeonBarrier(100, 300) };
        for (final Sprite barrier : barriers) {
            barrier.setY(-40);
            sprites.add(barrier, SpriteType.NEON_BARRIER);
            until("the barrier past the ship", () -> barrier.getY() > 60);
            assertEquals(full, health(), 0);
        }
    }

    @Test
    public void movingBarriersScatterAfterTheirTimeAndLeaveTheSpriteManager() throws Exception {
        // Both moving barriers must leave the manager by themselves within until's frame limit.
        final TrajectoryShip edge = DirectedShip.createDirected(4, 100);
        final BulletPattern pattern = BulletPattern.create(12, 2, 100);
        sprites.add(edge, SpriteType.MV_NEON_BARRIER);
        sprites.add(pattern, SpriteType.MV_MULTI_NEON_BARRIER);
        until("both gone", () -> !sprites.contains(edge) && !sprites.contains(pattern));
    }

    @Test
    public void aTurretTakesAimThenFiresOneVolleyPerCannon() throws GameException {
        // Driven by hand with no frames; each number passed to update is the milliseconds of that
        // step.
        final Turret turret = spawn(Turret.create(2, 0, 200, 100), SpriteType.TURRET);
        turret.update(16);
        turret.update(16);
        assertEquals(TurretState.TARGETING, turret.getCurrentState());
        // A 1000 ms step must end with the rotation exactly 22.5; the next 16 ms step starts
        // shooting with one shot fired.
        turret.update(1000);
        assertEquals(22.5f, turret.getRotation(), 0);
        turret.update(16);
        assertEquals(TurretState.SHOOTING, turret.getCurrentState());
        assertEquals(1, turret.shotsFired);
        // 400 ms more fires nothing new; 100 ms and one 16 ms step bring it back to targeting,
        // with the shot count reset to 0.
        turret.update(400);
        assertEquals(1, turret.shotsFired);
        turret.update(100);
        turret.update(16);
        assertEquals(TurretState.TARGETING, turret.getCurrentState());
        assertEquals(0, turret.shotsFired);
    }

    @Test
    public void anAimingTurretTurnsToThePlayerFiresABurstAndCoolsDown() throws GameException {
        player.setPosition(200, 600);
        // The player is straight below the turret at the same x of 200, and four 16 ms steps must
        // bring the rotation to 90.
        final Turret turret = spawn(Turret.create(1, 1, 200, 100), SpriteType.TURRET);
        turret.update(16);
        for (int i = 0; i < 4; i++) {
            turret.update(16);
        }
        assertEquals(90f, turret.getRotation(), 0);
        turret.update(16);
        // One 16 ms step per shot fires the whole burst while the turret stays shooting.
        for (int i = 0; i < turret.burstSize; i++) {
            turret.update(16);
        }
        assertEquals(TurretState.SHOOTING, turret.getCurrentState());
        assertEquals(turret.burstSize, turret.shotsFired);
        // Two 500 ms steps fire no more shots and leave targetAngle at -1; one more step returns
        // the turret to targeting.
        turret.update(500);
        assertEquals(turret.burstSize, turret.shotsFired);
        turret.update(500);
        assertEquals(-1f, turret.targetAngle, 0);
        turret.update(16);
        assertEquals(TurretState.TARGETING, turret.getCurrentState());
    }

    @Test
    public void aSavedEnemyOrBarrierComesBackWhereItWasWithItsKindHealthAndCourse()
            throws GameException {
        final Turret turret = spawn(Turret.create(3, 1, 200, 100), SpriteType.TURRET);
        turret.takeDamage(2);
        final Asteroid rock = spawn(Asteroid.create(1, 90, 100, 300), SpriteType.ASTEROID);
        // One update before saving; after restore, one more 16 ms update must put the copy at the
        // original's x and 2 below its saved y.
        rock.update(16);
        final Bundle saved = new Bundle();
        turret.saveState(saved);
        rock.saveState(saved);
        final TrajectoryShip barrier = TrajectoryShip.createShip(50, 1);
        sprites.add(barrier, SpriteType.NEON_BARRIER);
        barrier.update(16);
        barrier.saveState(saved);
        final BulletPattern pattern = BulletPattern.create(Dir.NORTH.ordinal(), 2, 100);
        sprites.add(pattern, SpriteType.MV_MULTI_NEON_BARRIER);
        pattern.saveState(saved);
        // With no zigzag a quick ball ship stands still: its course has no direction.
        spawn(QuickBallShip.create(300, 300, 0, 0), SpriteType.QUICK_BALL_SHIP).saveState(saved);
        // A fresh manager is set before restoreState, so every sprite checked afterwards came from
        // the bundle.
        final SpriteManager after = new SpriteManager();
        view.setSpriteList(after);
        view.restoreState(saved);

        final Turret turretBack = (Turret) after.getSprites(SpriteType.TURRET).get(0);
        assertEquals(turret.getClass(), turretBack.getClass());
        assertEquals(5, turretBack.burstSize);
        assertEquals(200f, turretBack.getX(), 0);
        // The turret was saved after 2 damage; the restored one survives 6 more and dies on the
        // seventh, so its health came back with it.
        turretBack.takeDamage(6);
        assertFalse(turretBack.isDead());
        turretBack.takeDamage(1);
        assertTrue(turretBack.isDead());
        final Asteroid rockBack = (Asteroid) after.getSprites(SpriteType.ASTEROID).get(0);
        assertEquals(64, rockBack.getWidth());
        rockBack.update(16);
        assertEquals(rock.getX(), rockBack.getX(), 0);
        assertEquals(rock.getY() + 2, rockBack.getY(), 0);
        final Sprite barrierBack = (Sprite) after.getSprites(SpriteType.NEON_BARRIER).get(0);
        assertEquals(250, barrierBack.getWidth());
        assertEquals(barrier.getX(), barrierBack.getX(), 0);
        assertEquals(barrier.getY(), barrierBack.getY(), 0);
        // The pattern was made with NORTH's ordinal, so restore must rebuild it as a NorthPattern.
        assertEquals(NorthPattern.class,
                after.getSprites(SpriteType.MV_MULTI_NEON_BARRIER).get(0).getClass());
        // The quick ball ship, saved while standing still, must still come back as exactly one
        // sprite.
        assertEquals(1, after.getSprites(SpriteType.QUICK_BALL_SHIP).size());
    }

    @Test
    public void aMineGoesOffASecondAfterItIsDropped() throws GameException {
        // The mine goes in under BOSS2, the type Boss2's mines take, and its MineTimer is driven
        // by hand.
        final Mine mine = spawn(new Mine(200, 200), SpriteType.BOSS2);
        final MineTimer timer = new MineTimer(mine);
        // After 999 ms the mine is still armed; 1 ms more makes a full second, and two mine
        // updates later it has left the manager.
        timer.update(999);
        mine.update(16);
        assertEquals(Mine.MineState.ARMED, mine.getCurrentState());
        timer.update(1);
        mine.update(16);
        mine.update(16);
        assertFalse(sprites.contains(mine));
    }

    @Test
    public void onlyWhatHasBeenOnScreenLeavesTheManagerOffScreen() throws GameException {
        // An asteroid starting above the screen at y -100 stays after an update, since it has
        // never been on screen. The one created at y 0 stays after one update but is gone after
        // twelve more.
        final Asteroid above = spawn(Asteroid.create(0, 90, 200, -100), SpriteType.ASTEROID);
        above.update(16);
        assertTrue(sprites.contains(above));
        final Asteroid leaving = spawn(Asteroid.create(0, -90, 200, 0), SpriteType.ASTEROID);
        leaving.update(16);
        assertTrue(sprites.contains(leaving));
        for (int i = 0; i < 12; i++) {
            leaving.update(16);
        }
        assertFalse(sprites.contains(leaving));
    }
}
