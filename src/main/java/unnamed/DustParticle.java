/*
 * Builds a full-width dust band drawn by a shader. The band drifts down a quarter unit per update
 * and wraps to just above the screen once it passes the bottom. Its fields feed the shader
 * uniforms through DustUniformSetter, and the public constructors pick one of two fixed size
 * presets.
 */
package unnamed;

import obterix.shmupu.Game;
import obterix.shmupu.R;
import obterix.spritelib.GameViewGLES2;

/** ちり */
public final class DustParticle extends ShaderSprite {
    // シェーダに渡すパーティクルの色
    float[] color = new float[3];

    // ちりの幅
    int dustWidth = 30;

    // 正弦波のサイズ
    int sinPeriod = 10;
    int amplitude = 5;

    // ちりを動かすかどうか
    private boolean moving = true;

    // パーティクルのサイズを決めるパラメータ
    int sizeType;

    /** コンストラクタ */
    private DustParticle(int y, int height){
        super(R.raw.fdust);

        active2 = false;
        setDepth(Game.getDepth(Game.SpriteType.DUST));

        // 横幅は画面に収める
        setWidth((int)GameViewGLES2.getInstance().getLogicalWidth());
        setHeight(height);
        setPosition(0.0f, y);

        // ちりの色
        color[0] = 0;
        color[1] = 0;
        color[2] = 1f;

        // The seven uniform names match the seven that DustUniformSetter.bind sets.
        setAttributeNames((String[])null);
        // 送るもの一覧
        setUniformNames(new String[]{"quad_pos_y", "sin_period_ampli", "size_type", "dust_width", "color", "dims", "center"});     // 送るパラメータを指定
        uniformSetter = new DustUniformSetter(this);
    }

    /** コンストラクタ */
    private DustParticle(int y, int height, int width){
        this(y, height);

        // ちりの幅を設定する
        dustWidth = width;
        // Height grows only when height < width. For example, height 50 and width 80 give 130, while
        // height 150 and width 80 keep 150.
        if(height < width) setHeight(height + width);
    }

    /** サイズタイプ1のちり。引数は使われず固定値で作る */
    public DustParticle(int y, int height, int width, int sizeType){
        // Type 1 preset: y 100, height 150 and width 80, so height stays 150 because it is not
        // below the width.
        this(100, 150, 80);
        this.sizeType = 1;
    }

    /** サイズタイプ2のちり。引数は使われず固定値で作る */
    public DustParticle(int y, int height, int width, int sizeType, int sinAmplitude, int sinPeriod){
        // Type 2 preset: y 400, height 300 and width 150, so height stays 300; the wave is widened
        // to amplitude 15 and period 20.
        this(400, 300, 150);
        this.sizeType = 2;
        amplitude = 15;
        this.sinPeriod = 20;
    }

    /** 一定時間ごとにアップデート */
    @Override
    public final void update(int dt) throws GameException {
        super.update(dt);

        // 一定の流れでパーティクルが流れて行く
        if(moving) moveY(0.25f);

        // 画面下より下にきたら上に戻す
        if(getY() > GameViewGLES2.getInstance().getLogicalHeight()){
            // Setting y to minus the height puts the band fully above the top edge, so it
            // re-enters from above; for example, height 150 restarts at y -150.
            setY(-getHeight());
        }
    }

    /** ちりを動かすかどうか */
    public final void setMoving(boolean moving){
        this.moving = moving;
    }

    /** Not saved: the level's stage builds it again. */
    @Override
    public boolean isPersistent() {
        return false;
    }
}
