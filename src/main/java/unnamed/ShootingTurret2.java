package unnamed;

import obterix.shmupu.BallShot;
import obterix.shmupu.Game;
import obterix.shmupu.Turret;
import obterix.spritelib.GameViewGLES2;

public final class ShootingTurret2 extends Turret {
	/**
	 * Maps each TurretState ordinal to the case numbers used in advance's switch; built on first use.
	 */
	private static int[] stateOrdinals;

	/** The turret that GameThread.restoreState makes; restoreState gives it its level. */
	public ShootingTurret2() {
		this(0, 0, 1);
	}

	public ShootingTurret2(int posX, int posY, int level) {
		super(posX, posY, level);
	}

    /**
     * Runs turret logic.
     * @param dt	time since last frame/tick
     */
	 @Override
	 public final void advance(int dt) throws GameException
	 {
		 super.advance(dt);
		 // Case 2 is targeting and case 3 is shooting. Other states do nothing beyond super.advance.
		 switch (getStateOrdinals()[((Turret.TurretState) getCurrentState()).ordinal()]) {
		 case 2:
			 // A negative targetAngle means no aim is chosen yet. The angle is computed once and
			 // kept until the burst ends.
			 if (targetAngle < 0.0F) {
				 int distX = getCenterX() - Game.getInstance().playerShip.getCenterX();
				 int distY = getCenterY() - Game.getInstance().playerShip.getCenterY();
				 int distance = (int) Math.sqrt((distX * distX + distY * distY));
				 if (distance == 0) {
					 targetAngle = 0.0F;
				 }
				 else {
					 // The angle from the vertical axis, in whole degrees, is mapped per quadrant.
					 // For example, distX 0 and distY -50 give angle 0 and a target of 90.
					 float angle = Math.round(Math.toDegrees(Math.acos((float)Math.abs(distY)
										 / distance)));
					 if ((distX < 0) && (distY >= 0)) targetAngle = (270.0F + angle);
					 else if ((distX < 0) && (distY < 0)) targetAngle = (90.0F - angle);
					 else if ((distX >= 0) && (distY >= 0)) {
						 targetAngle = (270.0F - angle);
					 } else if ((distX >= 0) && (distY < 0)) {
						 targetAngle = (90.0F + angle);
					 }
					 targetAngle = normalizeAngle(targetAngle);
				 }
			 }
			 // Turns 22.5 degrees per tick; once rotation equals the target, the turret switches
			 // to shooting.
			 if (getRotation() > targetAngle) {
				 setRotation(getRotation() - 22.5F);
				 break;
			 }
			 if (getRotation() < targetAngle) {
				 setRotation(getRotation() + 22.5F);
				 break;
			 }
			 setState(Turret.TurretState.SHOOTING);
			 break;
		 case 3:
			 // Fires one BallShot per tick until burstSize shots. It then spends cooldown, resets
			 // it to 1000 and sets targetAngle to -1 to force a new aim.
			 if (shotsFired < burstSize) {
				 GameViewGLES2.getInstance().addSprite(new BallShot(getRotation(), getCenterX(),
							 getCenterY(), 22));
				 shotsFired += 1;
				 break;
			 }
			 cooldown -= dt;
			 if (cooldown <= 0) {
				 cooldown = 1000;
				 setState(Turret.TurretState.TARGETING);
				 targetAngle = -1.0F;
				 shotsFired = 0;
			 }
			 break;
		 default:
			 break;
		 }
	 }

	/** Maps turret states to the case labels used in advance(). */
	private static int[] getStateOrdinals()
	 {
     // Constants missing at run time are skipped via NoSuchFieldError. Unlisted states stay 0 and
     // fall to default.
     int[] ordinals = stateOrdinals;

		 if (ordinals == null) {
			 ordinals = new int[Turret.TurretState.values().length];
			 try {
				 ordinals[Turret.TurretState.ENTERING_SCREEN.ordinal()] = 1;

			 }
			 catch (NoSuchFieldError e)
			 {
			 }
			 try {
				 ordinals[Turret.TurretState.EXPLODING.ordinal()] = 4;
			 } catch (NoSuchFieldError e) {
			 }
			 try {
				 ordinals[Turret.TurretState.SHOOTING.ordinal()] = 3;

			 }
			 catch (NoSuchFieldError e)
			 {
			 }
			 try {
				 ordinals[Turret.TurretState.TARGETING.ordinal()] = 2;
			 } catch (NoSuchFieldError e) {
			 }
			 stateOrdinals = ordinals;
		 }
		 return ordinals;
	 }
}
