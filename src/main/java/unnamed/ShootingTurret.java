/*
 * Turret that alternates between aiming and firing. While targeting, it waits out targetTimer,
 * turns 22.5 degrees and switches to shooting. While shooting, it fires a volley every 500 time
 * units until it has fired level volleys, then aims again.
 */
package unnamed;

import obterix.shmupu.BallShot;
import obterix.shmupu.Turret;
import obterix.spritelib.GameViewGLES2;

/** 弾を発射する砲台 */
public final class ShootingTurret extends Turret {

    /** The turret that GameThread.restoreState makes; restoreState gives it its level. */
    public ShootingTurret() {
        this(0, 0, 1);
    }

    /** コンストラクタ */
    public ShootingTurret(int x, int y, int level){
        super(x, y, level);
    }

    /** 状態をアップデートする */
    @Override
    public final void advance(int dt) throws GameException{
        super.advance(dt);

        switch((TurretState) getCurrentState()){
            // 照準中
            case TARGETING:
                targetTimer -= dt;
                if(targetTimer <= 0){
                    setRotation(getRotation() + 22.5f);    // 回転して、
                    targetTimer = 1000;
                    setState(TurretState.SHOOTING);         // targetingが終わったので状態を遷移
                }
                break;
            // 弾を発射する
            case SHOOTING:
                shotTimer -= dt;
                if(shotTimer <= 0){
                    shotTimer = 500;
                    GameViewGLES2 game = GameViewGLES2.getInstance();
                    // Level 1 fires forward only; level 2 adds a shot at -180 degrees, and level 3
                    // or more also adds one at +90 degrees. Each shot is built with 22 as its last
                    // argument.
                    game.addSprite(new BallShot(getRotation(), getCenterX(), getCenterY(), 22));
                    if(level >= 2) {
                        game.addSprite(new BallShot(getRotation() - 180, getCenterX(), getCenterY(), 22));
                        if (level >= 3) {
                            game.addSprite(new BallShot(getRotation() + 90, getCenterX(), getCenterY(), 22));
                        }
                    }
                    shotsFired++;
                }
                // At level 3, three volleys of three shots go out, 500 units apart, before the
                // turret returns to targeting. The check runs on every tick, not only after a
                // shot.
                if(shotsFired >= level){
                    setState(TurretState.TARGETING); // targetingになる
                    shotsFired = 0;
                }
        }
    }
}
