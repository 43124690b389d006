package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

/**
 * An anchored bounding box that moves with a host {@link Sprite}.
 *
 */
public class AnchoredBox implements Boundable {
    protected Sprite host;

    public Rect bounds;

    private float scaleX;

    private float scaleY;

    /**
     * Constructs a new {@link AnchoredBox} using previously saved state metadata.
     *
     * @param host the sprite to attach to
     * @param state the state bundle created by calling {@link #saveState(Bundle)}
     */
    public AnchoredBox(Sprite host, Bundle state) {
        this.host = host;
        // The key is the host key plus this class's canonical name, and must match the one built
        // in saveState.
        int[] saveData = state.getIntArray(this.host.getKey() + "." + this.getClass().getCanonicalName());
        // Layout is [left, top, right, bottom, scaleX*100, scaleY*100]. The scales are whole
        // hundredths, so 0.857 is saved as 85 and restored as 0.85.
        this.bounds = new Rect(saveData[0], saveData[1], saveData[2], saveData[3]);
        this.scaleX = (float)saveData[4] / 100.0F;
        this.scaleY = (float)saveData[5] / 100.0F;
    }

    /**
     * Constructs a new {@link AnchoredBox}.
     *
     * @param host the host sprite on which to anchor
     * @param scale the scale at which dimensions are multiplied for the bounds
     */
    public AnchoredBox(Sprite host, float scale) {
        this(host, scale, scale);
    }

    /**
     * Constructs a new {@link AnchoredBox}.
     *
     * @param host the host sprite on which to anchor
     * @param scaleX the width scale at which dimensions are multiplied for the bounds
     * @param scaleY the height scale at which dimensions are multiplied for the bounds
     */
    public AnchoredBox(Sprite host, float scaleX, float scaleY) {
        this.host = host;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Recomputes the box's bounds from the host and the scales.
     */
    public final void updateBounds() {
        // Bounds are relative to the host. getBounds adds the host position on every call.
        this.bounds = BoundsUtil.scaledBounds(this.host, this.scaleX, this.scaleY, true);
    }

    /**
     * Saves the internal state of this {@link AnchoredBox} to a state {@link Bundle} for persistence.
     * <p>
     * The state can be passed to the {@link Bundle} constructor to restore the object.
     *
     * @param state the state bundle to save the object's metadata to
     */
    public final void saveState(Bundle state) {
        if (this.bounds == null) {
            this.updateBounds();
        }
        // Casting to int truncates the scales to hundredths.
        int[] saveData = new int[]{this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, (int)(this.scaleX * 100.0F), (int)(this.scaleY * 100.0F)};
        state.putIntArray(this.host.getKey() + "." + this.getClass().getCanonicalName(), saveData);
    }

    @Override
    public final Rect getBounds() {
        // Bounds are computed on first use only. After that they change only through updateBounds
        // or a restore.
        if (this.bounds == null) {
            this.updateBounds();
        }

        // The copy is offset, so the cached relative bounds are left unchanged.
        Rect out = new Rect(this.bounds);
        out.offset(this.host.getRoundedX(), this.host.getRoundedY());
        return out;
    }
}
