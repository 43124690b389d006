package unnamed;

/**
 * A thin base that passes either kind of key to TimedSprite.
 */
public abstract class SpriteBase extends TimedSprite {

    public SpriteBase(final Enum<?> key) {
        super(key);
    }

    public SpriteBase(final Class<?> key) {
        super(key);
    }

}
