package obterix.spritelib;

import unnamed.Sprite;
import unnamed.SpriteGroup;

/** A group whose children are stacked one after the other, in a column or in a row. */
public class CompositeStackSprite extends SpriteGroup {
	public enum StackOrientation { HORIZONTAL, VERTICAL }

	private final StackOrientation orientation;

	public CompositeStackSprite() {
		this(StackOrientation.VERTICAL);
	}

	public CompositeStackSprite(StackOrientation orientation) {
		this.orientation = orientation;
	}

	/** A plain stack is the ship's HUD, which the ship builds again; its kinds are saved. */
	@Override
	public boolean isPersistent() {
		return getClass() != CompositeStackSprite.class;
	}

	/** Adds the sprite after the last child. */
	public final void add(Sprite sprite) {
		addChild(sprite, 0, 0);
		arrange();
	}

	/** Places the children again, e.g. after their sizes changed, and fits the group to them. */
	public final void arrange() {
		boolean row = orientation == StackOrientation.HORIZONTAL;
		int along = 0, across = 0;
		synchronized (children) {
			for (Object o : children) {
				Sprite child = (Sprite) o;
				placeChild(child, row ? along : 0, row ? 0 : along);
				along += row ? child.getWidth() : child.getHeight();
				across = Math.max(across, row ? child.getHeight() : child.getWidth());
			}
		}
		setWidth(row ? along : across);
		setHeight(row ? across : along);
	}
}
