package unnamed;

public abstract class SpriteBase extends GatedSprite {

    public SpriteBase(final Enum<?> key) {
        super(key);
    }

    public SpriteBase(final Class<?> key) {
        super(key);
    }

}
