/*
 * Pushes a DustParticle's fields and model-matrix values into the bound shader program as uniforms
 * before drawing; unbind does nothing.
 */
package unnamed;

import android.opengl.GLES20;

/** ちり用ユニフォーム設定用class */
final class DustUniformSetter implements UniformSetter {
    private DustParticle dust;
    DustUniformSetter(DustParticle d){
        dust = d;
    }

    /** ユニフォームの値をだす */
    @Override
    public final void bind(ShaderProgram program){
        // Indices 12 and 13 are the translation entries of the column-major model matrix, and they
        // are read below as the center.
        float[] vData = dust.getModelMatrix();

        // サイズタイプの渡し
        int loc = program.getUniformLocation("size_type");
        GLES20.glUniform1i(loc, dust.sizeType);
        // ちりの幅の渡し
        loc = program.getUniformLocation("dust_width");
        GLES20.glUniform1f(loc, dust.dustWidth);
        // 色渡し
        loc = program.getUniformLocation("color");
        // The color goes out as four components, with a fixed alpha of 0.08 appended to the three
        // stored RGB values.
        GLES20.glUniform4f(loc, dust.color[0], dust.color[1], dust.color[2], 0.08f);
        // vData[0]とvData[5]で縦横の大きさ
        loc = program.getUniformLocation("dims");
        GLES20.glUniform2f(loc, vData[0], vData[5]);
        // 中心の渡し
        loc = program.getUniformLocation("center");
        GLES20.glUniform2f(loc, vData[12], vData[13]);

        // 正弦波サイズ渡し
        loc = program.getUniformLocation("sin_period_ampli");
        GLES20.glUniform2f(loc, dust.sinPeriod, dust.amplitude);
        // quadのY位置
        loc = program.getUniformLocation("quad_pos_y");
        GLES20.glUniform1f(loc, dust.getY());
    }

    /** release */
    @Override
    public final void unbind(ShaderProgram program){}
}
