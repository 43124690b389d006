package unnamed;

/** The render state that the view holds and hands out through getRenderState(). */
public final class RenderState {
}
