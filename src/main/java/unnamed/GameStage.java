package unnamed;

import obterix.spritelib.GameView;

// this class paints the scene backgrounds

public final class GameStage {

	private StarField resources;
	private ParticleField[] particleFields = new ParticleField[1];
	private DustParticle hudItems[] = new DustParticle[2]; 


	public GameStage(boolean spaceBattle) {
		// create star field
		resources = new StarField(spaceBattle);

		// initialize backgrounds
		particleFields[0] = new ParticleField(0.25f, 3000);

		hudItems[0] = new DustParticle(100, 150, 80, 1);
		hudItems[1] = new DustParticle(400, 300, 150, 2, 20, 15);
	}

	public final void start() throws GameException {

		GameContext context = GameView.getGameContext();

		StarField.cachedGles.addBatch(StarField.sharedBatch);
		StarField.cachedGles.addAnimated(resources);

		for(int i = 0; i < particleFields.length; i++)
			context.addSprite(particleFields[i]);

		for(int i = 0; i < hudItems.length; i++)
			context.addSprite(hudItems[i]);
	}

	public final void setDimmed(boolean paused) {
		for(StarSprite star : resources.smallStars)
			if(paused)
				star.setHaloRate(0.25f);
			else
				star.stopHalo();

		for(StarSprite star : resources.mediumStars)
			if(paused)
				star.setHaloRate(0.4f);
			else
				star.stopHalo();

		for(StarSprite star : resources.largeStars)
			if(paused)
				star.setHaloRate(0.5f);
			else
				star.stopHalo();

		for(int i = 0; i < hudItems.length; i++)
			hudItems[i].setFading(paused);
	}
}
