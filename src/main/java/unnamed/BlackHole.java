package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.PlayerShip;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameView;
import obterix.spritelib.GameViewGLES2;

public final class BlackHole extends SpriteView {

	private static SpriteBatchFactory spriteFactory;
	private static Batch sharedBatch;

	private boolean active = true;
	private float pullStrength = 0.5f;
	private PlayerShip target;

	public BlackHole() {
		super(GameView.getGameContext().getContext(), initSharedBatch());

		setDepth(Game.getDepth(Game.SpriteType.BLACK_HOLE));
		setWidth(200);
		setHeight(200);
	}


	// the batch is shared by all black holes and rebuilt when it was lost
	private static Batch initSharedBatch() {
		if(spriteFactory == null ||
				!spriteFactory.isValid()) {

			spriteFactory = new BlackHoleBatchFactory(
					GameViewGLES2.getInstance());

			sharedBatch = spriteFactory.createBatch();
			sharedBatch.visible = true;
		}

		return sharedBatch;
	}

	private BlackHole(int tile) {
		this();
		moveToEdgeTile(0, tile);
	}

	public static BlackHole createBlackHole(int tile) {
		return new BlackHole(tile);
	}

	@Override
	public final void update(int elapsedMillis) throws GameException {
		super.update(elapsedMillis);

		setRotation(getRotation() - 1.0f);

		target = Game.getInstance().playerShip;

		// stop whacking player when it is already falling in singularity
		if(((PlayerShip.PlayerShipState) target.getCurrentState()).ordinal()
				< PlayerShip.PlayerShipState.BLACK_HOLE_FALL.ordinal()) {

		// once the ship comes close enough to the center, it eats it
		if(Collisions.intersects(this, target)) {


			float dist = Collisions.distance(getCenterX(), getCenterY(),
					target.getCenterX(), target.getCenterY());


			if(dist < width * 0.6f) {
				target.fallInto(this);
				active = false;
			}
		}

		}

		if(active) {
			moveY(pullStrength);
			// remove it once it has left the screen at the bottom
			if(y > GameView.getGameContext().getLogicalHeight())
				Game.getSpriteManager().remove(this);
		}
	}

}
