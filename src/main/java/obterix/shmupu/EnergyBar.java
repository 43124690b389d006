package obterix.shmupu;

import android.graphics.Rect;

import obterix.spritelib.GameViewGLES2;
import unnamed.Sprite;

/**
 * A HUD bar that shows an amount of energy (health, shield, laser, charge) as a coloured rectangle
 * filled in proportion to value / maxValue, optionally cut into equal segments.
 */
public class EnergyBar extends Sprite {
	/** The side from which the bar fills. */
	public enum BarAlign { LEFT }

	public static final int WIDTH = 150;
	public static final int HEIGHT = 12;

	public float value;
	public float maxValue;
	private final BarAlign align;
	private final float[] color = { 1f, 1f, 1f, 1f };
	private String label = "";
	private int segments = 1;

	public EnergyBar(BarAlign align, float maxValue, float value) {
		super(GameViewGLES2.getInstance().getContext(), WIDTH, HEIGHT);
		this.align = align;
		this.maxValue = maxValue;
		this.value = value;
		visible = true;
	}

	public final void setColor(float r, float g, float b, float a) {
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setSegments(int segments) {
		this.segments = segments;
	}

	public final float getValue() {
		return value;
	}

	/** Sets the value, kept within 0..maxValue. */
	public final void setValue(float value) {
		this.value = Math.max(0f, Math.min(maxValue, value));
		dirty = true;
	}

	/**
	 * Takes amount from the bar if it holds that much.
	 *
	 * @return false, leaving the value as it is, when the bar holds less than amount
	 */
	public final boolean consume(int amount) {
		if (value < amount) {
			return false;
		}
		setValue(value - amount);
		return true;
	}

	@Override
	public void update() {
	}

	@Override
	public void onUpdateFrame() {
	}

	/** Draws the background, the filled part and the segment gaps. */
	public final void draw() {
		if (!visible) {
			return;
		}
		final GameViewGLES2 view = GameViewGLES2.getInstance();
		final int left = getRoundedX();
		final int top = getRoundedY();
		view.drawRectColor(new Rect(left, top, left + width, top + height),
				new float[] { color[0] * 0.3f, color[1] * 0.3f, color[2] * 0.3f, color[3] });
		final int filled = maxValue > 0 ? (int) (width * value / maxValue) : 0;
		if (filled > 0 && align == BarAlign.LEFT) {
			view.drawRectColor(new Rect(left, top, left + filled, top + height), color);
		}
		for (int i = 1; i < segments; i++) {
			final int gap = left + width * i / segments;
			view.drawRectColor(new Rect(gap, top, gap + 1, top + height), new float[] { 0f, 0f, 0f, 1f });
		}
	}
}
