/*
 * Shader sprite that draws the charging big shot for a LoadableShot at the BIG_SHOT depth. It
 * declares no attributes and two uniforms, "center" and "ball_width", whose values
 * BigShotUniformSetter supplies at bind time.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.LoadableShot;
import obterix.shmupu.R;

public final class BigShotSprite extends ShaderSprite {
    public final LoadableShot shot;

    public BigShotSprite(LoadableShot shot) {
        super(R.raw.fbigshot_charging);
        this.shot = shot;
        this.setDepth(Game.getDepth(Game.SpriteType.BIG_SHOT));
        this.setAttributeNames((String[])null);
        this.setUniformNames(new String[]{"center", "ball_width"});
        uniformSetter = new BigShotUniformSetter(this);
    }

    @Override
    public final void update() {
        super.update();
    }

    @Override
    public final void update(int ms) throws GameException {
        super.update(ms);
    }
}
