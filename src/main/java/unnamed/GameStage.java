/*
 * Sets up the level backdrop. The constructor creates a star field, one particle field and two
 * dust layers. start() registers them: the stars go through the shared StarField batch and the
 * other layers through the game context. setScrolling() either sets per-layer star speeds or stops
 * the stars, and toggles dust movement.
 */
package unnamed;

import obterix.spritelib.GameView;

// this class paints the scene backgrounds

public final class GameStage {

	private StarField starField;
	private ParticleField[] particleFields = new ParticleField[1];
	private DustParticle dustParticles[] = new DustParticle[2]; 


	public GameStage(boolean spaceBattle) {
		// create star field
		starField = new StarField(spaceBattle);

		// initialize backgrounds
		particleFields[0] = new ParticleField(0.25f, 3000);

		dustParticles[0] = new DustParticle(100, 150, 80, 1);
		dustParticles[1] = new DustParticle(400, 300, 150, 2, 20, 15);
	}

	/**
	 * Must follow the constructor, since it registers the layers built there.
	 */
	public final void start() throws GameException {

		GameContext context = GameView.getGameContext();

		StarField.cachedGles.addBatch(StarField.sharedBatch);
		StarField.cachedGles.addAnimated(starField);

		for(int i = 0; i < particleFields.length; i++)
			context.addSprite(particleFields[i]);

		for(int i = 0; i < dustParticles.length; i++)
			context.addSprite(dustParticles[i]);
	}

	public final void setScrolling(boolean scrolling) {
		// Speeds rise with star size: 0.25 for small stars, 0.4 for medium and 0.5 for large.
		for(StarSprite star : starField.smallStars)
			if(scrolling)
				star.setScrollSpeed(0.25f);
			else
				star.stopScrolling();

		for(StarSprite star : starField.mediumStars)
			if(scrolling)
				star.setScrollSpeed(0.4f);
			else
				star.stopScrolling();

		for(StarSprite star : starField.largeStars)
			if(scrolling)
				star.setScrollSpeed(0.5f);
			else
				star.stopScrolling();

		for(int i = 0; i < dustParticles.length; i++)
			dustParticles[i].setMoving(scrolling);
	}
}
