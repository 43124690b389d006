/*
 * Supplies the enemy ship batch for the EnemyShipType given at construction. createBatch turns
 * that type into a drawable, then calls createSpriteBatch with QUAD, ENEMY_SPACESHIP, 50, the
 * drawable and 2.
 */
package unnamed;

import static obterix.shmupu.Game.SpriteType.ENEMY_SPACESHIP;
import static obterix.shmupu.SpriteBatchFactory.SpriteBatchType.QUAD;

import obterix.shmupu.EnemyShip.EnemyShipType;
import obterix.shmupu.R;
import obterix.shmupu.SpriteBatchFactory;
import obterix.spritelib.GameViewGLES2;

public final class EnemyShipBatchFactory extends SpriteBatchFactory {
	private EnemyShipType shipType;
	private static int[] ordinalCache;
	/**
	 * Builds a static table from enum ordinal to switch case 1 to 4, once, on first use. A
	 * constant missing at run time raises NoSuchFieldError, which is caught, so its slot stays 0
	 * and matches no case.
	 */
	private static int[] ordinalMap() {
		int[] s = ordinalCache;
		if (s != null)
			return s;
		s  = new int[EnemyShipType.values().length];
		try {
			s[EnemyShipType.R1_EXPLICIT_TARGETING.ordinal()] = 1;
		} catch (final NoSuchFieldError ignored) { }
	
		try {
			s[EnemyShipType.R1_IMPLICIT_TARGETING.ordinal()] = 2;
		} catch (final NoSuchFieldError ignored) { }

		try {
			s[EnemyShipType.R2_EXPLICIT_TARGETING.ordinal()] = 3;
		} catch (final NoSuchFieldError ignored) { }

		try {
			s[EnemyShipType.R2_IMPLICIT_TARGETING.ordinal()] = 4;
		} catch (final NoSuchFieldError ignored) { }

		ordinalCache = s;
		return s;
	}

	public EnemyShipBatchFactory(GameViewGLES2 gles, EnemyShipType shipType) {
		super(gles);
		this.shipType = shipType;
	}

	@Override
	public final Batch createBatch() { 
		// A type with no entry keeps -1, and that value is passed to createSpriteBatch.
		int resourceId = -1;
		
		/* Select the proper image. */
		switch(ordinalMap()[shipType.ordinal()]) {
		// For example, R2_IMPLICIT_TARGETING maps to 4 and so to enemy_ship_1_type_1.
		case 1:
			resourceId = R.drawable.enemy_ship_2_type_2;
			break;
		case 2:
			resourceId = R.drawable.enemy_ship_1_type_2;
			break;
		case 3:
			resourceId = R.drawable.enemy_ship_2_type_1;
			break;
		case 4:
			resourceId = R.drawable.enemy_ship_1_type_1;
			break;
		}
		
		return createSpriteBatch(QUAD, ENEMY_SPACESHIP, 50, resourceId, 2);

	}
}
