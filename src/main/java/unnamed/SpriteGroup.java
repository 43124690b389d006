/*
 * Groups sprites under a parent sprite. Each child's offset from the group is kept in
 * childPositions, and moving the group with setX, setY or setPosition moves every child to the
 * group position plus its offset. placeChild grows the group's width and height to cover each
 * child, and onUpdateFrame recomputes them from all children. Enable, disable, activate, detach
 * and both update methods are passed on to the children, and loops over the child list lock on
 * that list.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import obterix.spritelib.GameView;

public class SpriteGroup extends Sprite {
	protected ArrayList children;
	/**
	 * Maps each child to its PointF offset from the group's x and y. Every child added through
	 * addChild has an entry, and setX, setY and setPosition unbox it without a null check, so a
	 * child without one throws NullPointerException.
	 */
	private HashMap childPositions;
	
	public SpriteGroup() {
		this(GameView.getGameContext().getContext());
	}
	
	public SpriteGroup(Context context) {
		super(context);
		this.children = new ArrayList();
		childPositions = new HashMap();
        this.state = new ObjectState();
	}

    /**
     * Finds the sprite with indexOf, which uses equals(), then removes it by index so
     * removeChildAt's resize and detach steps run; returns false if the sprite is not a child.
     */
    public final boolean removeChild(Sprite sprite) {
        boolean isRemoved = false;
        synchronized (children) {
            int l_index = children.indexOf(sprite);

            if (l_index >= 0) {
                isRemoved = removeChildAt(l_index);
            }
        }
        return isRemoved;
    }

    /**
     * Children are updated only when this group's needsUpdate flag is set, and only those that are
     * active and whose isInGroup() is false; the inherited update runs in every case.
     */
    public void update() {
        if (state.needsUpdate) {
            synchronized (children) {
                for (Iterator iterator = children.iterator(); iterator.hasNext();) {
                    Sprite child = (Sprite)iterator.next();

                    if (child != null) {
                        if (!child.isInGroup() && (child.isActive())) {
                            child.update();
                        }
                    }
                }
            }
        }
        super.update();
    }

    /**
     * Only x follows the group; each child's y is left as it is.
     */
    public final void setX(float posX) {
        super.setX(posX);
        synchronized (children) {
            for (Iterator i = children.iterator(); i.hasNext();) {
                Sprite sprite = (Sprite)i.next();

                if (null != sprite) {
                    sprite.setX(
                        ((PointF)childPositions.get(sprite)).x +
                        posX
                    );
                }
            }
        }
    }

    /**
     * Each dirty child marks the group dirty and is placed again if its offset from the group's
     * rounded origin no longer matches the stored one. E.g. offset x 10, group at 100, child at
     * 115 gives 15, so the child is moved back to 110. Every child then gets update(dt), and the
     * group's own update comes last.
     */
    public void update(int dt) throws GameException {
        Sprite sprite;

        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                sprite = (Sprite)it.next();

                if (null != sprite) {
                    if (sprite.dirty) {
                        dirty = true;
                        PointF p = (PointF)childPositions.get(sprite);

                        if (sprite.x - getRoundedX() != p.x || sprite.y - getRoundedY() != p.y)																
                            placeChild(sprite, p.x, p.y);
                    }
                    sprite.update(dt);
                }
            }
        }
        super.update(dt);
    }

    /**
     * A sprite that is already a child is ignored and keeps its first offset; a child added to a
     * disabled group is disabled first.
     */
    public final void addChild(Sprite sprite, float posX, float posY) {
        synchronized (children) {
            if (!children.contains(sprite)) {
                if (!this.enabled) {
                    sprite.disable();
                }
                children.add(sprite);
                placeChild(sprite, posX, posY);
                return;
            }
            return;
        }
    }

    /**
     * Puts sprite1 at sprite2's offset and then removes sprite2, so this replaces sprite2 rather
     * than inserting before it. Nothing happens if sprite2 has no stored offset. If sprite1 is
     * already a child it keeps its old offset, but sprite2 is still removed.
     */
    public final void addChildBefore(Sprite sprite1, Sprite sprite2) {
        PointF position = (PointF)childPositions.get(sprite2);

        if (null != position) {
            addChild(sprite1, position.x, position.y);
            removeChild(sprite2);
        }
    }

    /**
     * The inherited setPosition runs first; then each child is moved to the new group position
     * plus its stored offset.
     */
    public final void setPosition(float posX, float posY) {
        super.setPosition(posX, posY);
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite)it.next();

                if (sprite != null) {
                    PointF pf = (PointF)childPositions.get(sprite);
                    sprite.setPosition(pf.x + posX, pf.y + posY);
                }
            }
        }
    }

    /**
     * Only y follows the group; each child's x is left as it is.
     */
    public final void setY(float posY) {
        super.setY(posY);
        synchronized (children) {
            for (Iterator iterator = children.iterator(); iterator.hasNext();) {
                Sprite sprite = (Sprite)iterator.next();
                if (null != sprite) {
                    sprite.setY(
                        ((PointF)childPositions.get(sprite)).y +
                        posY
                    );
                }
            }
        }
    }

    /**
     * Negative offsets are clamped to 0, and any old entry is replaced. The group only grows here:
     * e.g. a group at x 0 with width 50 and a child at offset 40 with width 30 gives a right edge
     * of 70, so width becomes 70.
     */
    public final void placeChild(Sprite sprite, float posX, float posY) {
        posX = Math.max(0.0F, posX);
        posY = Math.max(0.0F, posY);

        PointF point = new PointF(posX, posY);
        childPositions.remove(sprite);
        childPositions.put(sprite, point);
        sprite.setPosition(x + point.x, y + point.y);

        float groupRight = getX() + width;
        float groupBottom = getY() + height;
        float newRight = sprite.getRoundedX() + sprite.width;
        float newBottom = sprite.getRoundedY() + sprite.height;

        if (newRight > groupRight)
            setWidth(Math.round(newRight - getX()));

        if (newBottom > groupBottom)
            setHeight(Math.round(newBottom - getY()));
    }

    /**
     * -1 means not a child; a stored offset is never negative because placeChild clamps it to 0.
     */
    public final float getChildX(Sprite sprite) {
        if (this.hasChild(sprite)) {
            return ((PointF)childPositions.get(sprite)).x;
        }

        return -1.0F;
    }

    public final float getChildY(Sprite sprite) {
        if (this.hasChild(sprite)) {
            return ((PointF)childPositions.get(sprite)).y;
        }
        return -1.0F;
    }

    public final boolean hasChild(Sprite sprite) {
        synchronized (children) {
            return children.contains(sprite);
        }
    }

    /**
     * A bad index makes ArrayList.remove throw IndexOutOfBoundsException. If the removed child
     * reached the group's right or bottom edge, the size is recomputed from the remaining
     * children, which can shrink the group. Returns true only if an offset had been stored for the
     * child.
     */
    public final boolean removeChildAt(int index) {		
		boolean flag = false;
		synchronized (children) {
			Sprite sprite = (Sprite)children.remove(index);

            if (null != sprite) {
                if (x + width == sprite.getX() + sprite.width ||
                    y + height == sprite.getY() + sprite.height) {
                    onUpdateFrame();
                }
                sprite.detach();
                flag = (childPositions.remove(sprite) != null);
            } else {
                flag = sprite != null;
            }
        }
		return flag;
	}

    /**
     * Starts from the group's own origin, so with no children width and height become 0; otherwise
     * they reach the farthest right and bottom edges of the children. Unlike placeChild, this can
     * shrink the group.
     */
    public final void onUpdateFrame() {
        float right = getX();
        float bottom = getY();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite)it.next();

                if (null != sprite) {
                    float childRight = sprite.getRoundedX() + sprite.width;
                    float childBottom = sprite.getRoundedY() + sprite.height;

                    if (childRight > right)
                        right = childRight;

                    if (childBottom > bottom)
                        bottom = childBottom;
                }
            }
        }
        width = Math.round(right - getX());
        height = Math.round(bottom - getY());
    }

    /**
     * The group is enabled first, then each non-null child.
     */
    public void enable() {
        super.enable();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite)it.next();

                if (sprite != null) {
                    sprite.enable();
                }
            }
        }
    }

    /**
     * detach() runs before the list is cleared so every current child is detached; onUpdateFrame
     * then sets the size to 0 by 0.
     */
    public final void clearChildren() {
        synchronized (children) {
            dirty = true;
            detach();
            children.clear();
            childPositions.clear();
            onUpdateFrame();
        }
    }

    /**
     * The group is disabled first, then each non-null child.
     */
    public void disable() {
        super.disable();
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite)it.next();

                if (sprite != null) {
                    sprite.disable();
                }
            }
        }
    }

    /**
     * Detaches each child; there is no call to the inherited detach.
     */
    public final void detach() {
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite)it.next();

                if (sprite != null) {
                    sprite.detach();
                }
            }
            return;
        }
    }

    /**
     * All children are activated before the inherited activate runs for the group itself.
     */
    public void activate() {        
        synchronized (children) {
            for (Iterator it = children.iterator(); it.hasNext();) {
                Sprite sprite = (Sprite)it.next();

                if (sprite != null) {
                    sprite.activate();
                }
            }
		}		
		super.activate();
    }
}
