/*
 * Renders a 2D sprite game through OpenGL ES 2.0 on a GLSurfaceView, serving both as the view's
 * renderer and as the game context that sprites, batches, particle systems and animations register
 * with. Registered objects go to an ActorScheduler, whose updateAll runs in onDrawFrame and whose
 * runLoop runs in tick, and most also go to a GameThread. Each draw helper binds a cached shader
 * program through useShader, which also uploads the shared MVP matrix, then points attributes at a
 * client-side FloatBuffer and issues a draw call. onSurfaceChanged builds pixel-space matrices and
 * fits any logical size, and onDrawFrame steps fades and paints black bars around the logical
 * area. The GLES calls need the GL thread with its context current.
 */
package obterix.spritelib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.Actor;
import unnamed.ActorScheduler;
import unnamed.Animated;
import unnamed.AlphaProgram;
import unnamed.Batch;
import unnamed.BitmapCache;
import unnamed.ColorProgram;
import unnamed.GameContext;
import unnamed.GameException;
import unnamed.GameThread;
import unnamed.FrameSpec;
import unnamed.GenericProgram;
import unnamed.GLProgram;
import unnamed.LinesProgram;
import unnamed.LogicalSizeTask;
import unnamed.PointsColorProgram;
import unnamed.PointsSpriteProgram;
import unnamed.PointsTexColProgram;
import unnamed.QuadSpriteProgram;
import unnamed.RenderState;
import unnamed.ShaderProgram;
import unnamed.ShaderSource;
import unnamed.Sprite;
import unnamed.SpriteManager;
import unnamed.TexColorProgram;
import unnamed.TextureCache;
import unnamed.TextureProgram;
import unnamed.TouchDispatcher;
import unnamed.VertexBuffer;

public class GameViewGLES2 extends GLSurfaceView implements GLSurfaceView.Renderer, GameContext {
	/**
	 * Basic vertex shader with Texture Coordinates and color attributes 
	 */
	public static final ShaderSource colorShader = new ShaderSource(R.raw.vtex, R.raw.fcol);
	/**
	 * Basic vertex shader with Texture Coordinates
	 */
	private static ShaderSource textureShader = new ShaderSource(R.raw.vtex, R.raw.ftex);
	public static final ShaderSource alphaShader = new ShaderSource(R.raw.vtex, R.raw.ftex_alpha);
	public static final ShaderSource texColorShader = new ShaderSource(R.raw.vtex, R.raw.ftex_col);
	/**
	 * The points sources share a vertex shader, as the sprite-frame sources do below; useShader
	 * tells sources apart by equals, so each pair still maps to its own program.
	 */
	private static ShaderSource pointsColorShader = new ShaderSource(R.raw.vpoints_texcol, R.raw.fpoints_col);
	private static ShaderSource pointsTexColShader = new ShaderSource(R.raw.vpoints_texcol, R.raw.fpoints_texcol);
	private static ShaderSource pointsSpriteShader = new ShaderSource(R.raw.vpoints_sprite, R.raw.fpoints_sprite);
	private static ShaderSource quadsSpriteShader = new ShaderSource(R.raw.vquads_sprite, R.raw.fquads_sprite);
	private static ShaderSource linesShader = new ShaderSource(R.raw.vlines_ucol, R.raw.flines_ucol);
	
	/**
	 * Set by every constructor, so getInstance returns the most recently built view.
	 */
	private static GameViewGLES2 sInstance;
	
	/** Horizontal offset of the logical area on the surface */
	public float offsetX;
	/** Vertical offset of the logical area on the surface */
	public float offsetY;
	/** Horizontal scale from logical to surface coordinates */
	public float scaleX;
	/** Vertical scale from logical to surface coordinates */
	public float scaleY;
	
	/**
	 * Surface size in pixels, written only by onSurfaceChanged; both start at 0, so the first
	 * surface always counts as a new size there.
	 */
	private int surfaceWidth, surfaceHeight;
	/** Logical screen width */
	private float logicalWidth;
	/** Logical screen height */
	private float logicalHeight;
	
	private SpriteManager spriteList;
	/**
	 * Receives every registered sprite, batch and particle system; onDrawFrame calls its updateAll
	 * and tick calls its runLoop.
	 */
	private ActorScheduler spriteRenderer = new ActorScheduler();
	private GameThread renderThread = new GameThread();
	/**
	 * Set once onSurfaceCreated has enabled blending and bound a first program; isReady reports
	 * it.
	 */
	private boolean surfaceCreated;
	
	private boolean running, paused;
	private boolean started;
	
	/**
	 * Keyed by ShaderSource, so equals on ShaderSource decides when a program is reused; the raw
	 * Map type is why useShader casts its results.
	 */
	@SuppressLint("UseSparseArrays")
	private Map shaderCache = new HashMap<ShaderSource, ShaderProgram>();
	
	/**
	 * Holds spriteVertices: six vertices of x, y, u, v, a 16-byte stride. drawQuadArray reads
	 * positions from float 0 and drawTintedQuad reads texture coordinates from float 2 of the same
	 * buffer.
	 */
	private FloatBuffer quadBuffer;
	
	/**
	 * While fading, fadeAlpha (0 to 1) is the opacity of the black overlay, and exactly one of
	 * fadeInStep or fadeOutStep is nonzero, as the two setViewFade methods set them.
	 */
	private boolean fading;
	private float fadeInStep;
	private float fadeOutStep;
	private float fadeAlpha = 0;
	
	private boolean initialized = false;
	
	private final float[] texQuadVertices = {
		-0.5f, -0.5f, 		0, 0,
		0.5f, -0.5f, 		1, -0f,
		0.5f, 0.5f,			1, 1
	};
	
	/**
	 * Two triangles forming a unit square centred on the origin with side 1, so a model matrix
	 * scale of w by h gives a quad of exactly that size around its translation.
	 */
	private final float[] spriteVertices = {
		-0.5f, -0.5f, 		-0f, 0,
		0.5f, -0.5f, 		1, -0f,
		0.5f, 0.5f,			1, 1,
		
		-0.5f, -0.5f, 		-0f, 0,
		0.5f, 0.5f,			1, 1,
		-0.5f, 0.5f,		0, 1
	};
	
	/**
	 * The same six corners without texture coordinates: 12 floats, uploaded as a uniform array by
	 * drawQuads and drawWithAttributes.
	 */
	private final float[] quadCorners = {
		-0.5f, -0.5f,
		0.5f, -0.5f,
		0.5f, 0.5f,
		
		-0.5f, -0.5f,
		0.5f, 0.5f,
		-0.5f, 0.5f
	};
	
	private final float[] pointCoords = {
		0, 0, 
		0.5f, 0.5f
	};
	
	/**
	 * mvpMatrix is projection times view, all filled in onSurfaceChanged; the static getters hand
	 * out these arrays themselves, so a caller that writes into them changes what useShader
	 * uploads next.
	 */
	private float[] projectionMatrix=new float[16], viewMatrix=new float[16],
			mvpMatrix=new float[16];
	
	private RenderState renderState;
	private TouchDispatcher touchDispatcher = new TouchDispatcher(this);
	
	/**
	 * Requests an ES 2.0 context with 8-bit RGBA and a 16-bit depth buffer. setRenderer must come
	 * before initResources, because GLSurfaceView creates its render thread in setRenderer and
	 * setRenderMode there needs that thread.
	 */
	public GameViewGLES2(Context context) {
		super(context);
		GameView.renderer = GameView.Renderer.GLES2;
		sInstance = this;
		renderState = new RenderState();
		
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		// Set the renderer for drawing on the GLSurfaceView
		setRenderer(this);
		initResources();
	}
	
	/**
	 * Same setup as the single-argument constructor, for inflation from layout XML.
	 */
	public GameViewGLES2(Context context, AttributeSet attrs) {
		super(context, attrs);
		GameView.renderer = GameView.Renderer.GLES2;
		sInstance = this;
		renderState = new RenderState();
		
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		setRenderer(this);
		initResources();
	}
	
	public static int getSurfaceWidth(GameViewGLES2 view) {
		return view.surfaceWidth;
	}
	
	public static int getSurfaceHeight(GameViewGLES2 view) {
		return view.surfaceHeight;
	}
	
	/** Util method to check GL error */
    public static void checkGlError(String glLabel)
    {
        // The loop throws on the first pending error, so only that error is reported in the
        // message.
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
        {
            throw new RuntimeException(glLabel + ": GLES20 error : " + error);
        }
    }

	
	/** 
	 * Draws the unit quad with texture coordinates read from data at the
	 * given offset and byte stride.
	 */
	private void drawTexturedQuad(FloatBuffer data, int offset, int stride, 
			TextureProgram program) {
		// Positions always come from quadBuffer; texture coordinates come from data starting at
		// offset floats with the given byte stride. Six vertices are drawn, so data needs six u, v
		// pairs at that layout.
		int positionLoc = program.getPositionLocation(), texCoordsLoc = program.getTexCoordsLocation();
		quadBuffer.position(0);
		GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 4 * 4, 
				quadBuffer);
        checkGlError("glVertexAttribPointer pos");
        GLES20.glEnableVertexAttribArray(positionLoc);
        checkGlError("glEnableVertexAttribArray posLoc");
        // The buffer's position, counted in floats, is where glVertexAttribPointer starts reading.
        data.position(offset);
        GLES20.glVertexAttribPointer(texCoordsLoc, 2, GLES20.GL_FLOAT, false, stride, 
        		data);
        checkGlError("glVertexAttribPointer texCoordsLoc");

        GLES20.glEnableVertexAttribArray(texCoordsLoc);
        checkGlError("glEnableVertexAttribArray texCoordsLoc");

        // Draw the square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
        checkGlError("glDrawArrays");
	}
	
	/**
	 * Each particle occupies FLOATS_PER_PARTICLE floats: x, y at float 0, RGBA at floats 2 to 5
	 * and point size at float 6. The texColor flag only picks which shader source is bound.
	 */
	private void drawPoints(FloatBuffer ptBuffer, boolean texColor) {
		PointsColorProgram program;
		// The cast holds for both sources only because useShader builds a PointsTexColProgram for
		// the second one, which must therefore be a PointsColorProgram.
		if (texColor) program = (PointsColorProgram) useShader(pointsTexColShader);
		else program = (PointsColorProgram) useShader(pointsColorShader);
		int pointPositionLoc = program.getPositionLocation();
		ptBuffer.position(0);
		GLES20.glEnableVertexAttribArray(pointPositionLoc);
		GLES20.glVertexAttribPointer(pointPositionLoc, 2, GLES20.GL_FLOAT, false, ParticleSys.FLOATS_PER_PARTICLE * 4, 
				ptBuffer);	
        checkGlError("glVertexAttribPointer pos");
        GLES20.glEnableVertexAttribArray(pointPositionLoc);
        checkGlError("glEnableVertexAttribArray posLoc");
        int pointColorLoc = program.colorLoc;
        ptBuffer.position(2);
        GLES20.glEnableVertexAttribArray(pointColorLoc);
        GLES20.glVertexAttribPointer(pointColorLoc, 4, GLES20.GL_FLOAT, false, ParticleSys.FLOATS_PER_PARTICLE * 4, 
        		ptBuffer);
        checkGlError("glVertexAttribPointer color");
        GLES20.glEnableVertexAttribArray(pointColorLoc);
        checkGlError("glEnableVertexAttribArray colLoc");
        
        int pointSizeLoc = program.pointSizeLoc;
        ptBuffer.position(6);
        GLES20.glEnableVertexAttribArray(pointSizeLoc);
        GLES20.glVertexAttribPointer(pointSizeLoc, 1, GLES20.GL_FLOAT, false, ParticleSys.FLOATS_PER_PARTICLE * 4, 
        		ptBuffer);
        checkGlError("glVertexAttribPointer ptSize");
        GLES20.glEnableVertexAttribArray(pointSizeLoc);
        checkGlError("glEnableVertexAttribArray ptSzLoc");

        // The point count comes from capacity, not limit or remaining, so the buffer must be sized
        // exactly to the particles it holds.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, ptBuffer.capacity()/ParticleSys.FLOATS_PER_PARTICLE);
        checkGlError("glDrawArrays");
	}
	
	/**
	 * Creates a direct float buffer in native byte order holding the given values.
	 */
	private static FloatBuffer toFloatBuffer(float[] data) {
		// Four bytes per float; a direct buffer in native order is what GL reads client-side
		// vertex data from.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * 4);
		// use the device hardware's native byte order
        byteBuffer.order(ByteOrder.nativeOrder());
        // create a floating point buffer from the ByteBuffer
        FloatBuffer textureBuffer = byteBuffer.asFloatBuffer();
        // Resetting the position after put makes readers start at the first value.
        textureBuffer.put(data).position(0);
        return textureBuffer;
	}
	
	/** 
	 * Draws the unit quad in a flat color. 
	 * @param color
	 */
	private void drawColorQuad(float[] color) {
		// The model matrix is not set here; callers upload it into this program beforehand, as
		// drawRectColor and onDrawFrame do.
		ColorProgram program = (ColorProgram) useShader(colorShader);
        GLES20.glUniform4f(program.colorLoc, color[0], color[1], color[2], 
        		color[3]);
        // Draw the square.
     	drawQuadArray(program);
	}

	public static float[] getViewMatrix(GameViewGLES2 view) {
		return view.viewMatrix;
	}
	
	public static float[] getMvpMatrix(GameViewGLES2 view) {
		return view.mvpMatrix;
	}
	
	public static float[] getProjectionMatrix(GameViewGLES2 view) {
		return view.projectionMatrix;
	}
	
	public static ShaderProgram getCurrentShader(GameViewGLES2 view) {
		return view.currentShader;
	}
	
	public static GameViewGLES2 getInstance() {
		return sInstance;
	}
	
	/**
	 * Only the sprite-vertex buffer is kept. The texture cache is cleared on each construction,
	 * and WHEN_DIRTY means frames are drawn only after requestRender, which start and tick call.
	 */
	private void initResources() {
		toFloatBuffer(texQuadVertices);
		toFloatBuffer(pointCoords);
		quadBuffer = toFloatBuffer(spriteVertices);
		TextureCache.getInstance().clear();
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}
	
	/**
	 * A logical size counts only when both sides are positive; until then the toLogical methods
	 * return their input and getLogicalWidth and getLogicalHeight fall back to the view's size.
	 */
	private boolean hasSurfaceSize() {
		return logicalWidth > 0 && logicalHeight > 0;
	}
	
	private ShaderProgram currentShader;
	
	public final float toLogicalX(float x) {
		// For example, offsetX 40 and scaleX 2 map surface x 240 to logical (240 - 40) / 2 = 100.
		return hasSurfaceSize() ? (x - offsetX) / scaleX : x;
	}
	
	public final float toLogicalY(float y) {
		return hasSurfaceSize() ? (y - offsetY) / scaleY : y;
	}
	
	/**
	 * Creates a program the first time a source is seen, choosing the class by comparing against
	 * the known sources; a vquads_shader vertex shader gets a GLProgram built from the fragment id
	 * alone, and any other source gets a GenericProgram. Every call binds the program, uploads the
	 * MVP and records it as currentShader.
	 */
	public final ShaderProgram useShader(ShaderSource source) {
		ShaderProgram program = (ShaderProgram) shaderCache.get(source);
		if (program == null) {
			shaderCache.put(source, 
					source.equals(textureShader) ? new TextureProgram(this) 
					: source.equals(alphaShader) ? new AlphaProgram(this)
					: source.equals(texColorShader) ? new TexColorProgram(this)
					: source.equals(colorShader) ? new ColorProgram(this)
					: source.equals(pointsColorShader) ? new PointsColorProgram(this)
					: source.equals(pointsTexColShader) ? new PointsTexColProgram(this)
					: source.equals(pointsSpriteShader) ? new PointsSpriteProgram(this)
					: source.equals(quadsSpriteShader) ? 
							new QuadSpriteProgram(this)
							: source.equals(linesShader) ? new LinesProgram(this) 
							: source.vertexShaderId == R.raw.vquads_shader
								? new GLProgram(source.fragmentShaderId)
								: new GenericProgram(this, source.vertexShaderId, 
										source.fragmentShaderId));
			program = (ShaderProgram) shaderCache.get(source);
		}
		GLES20.glUseProgram(program.getProgramHandle());
		checkGlError("glUseProgram");
		
		// Uniforms belong to each program, so the MVP is uploaded on every bind to keep each
		// program in step after onSurfaceChanged rebuilds the matrix.
		GLES20.glUniformMatrix4fv(program.getMvpMatrixLocation(), 1, false, mvpMatrix, 0);
		currentShader = program;
		
		return program;
	}
	
	/**
	 * Sets the logical screen size; the arguments are ignored and a fixed
	 * 500x800 size with kept aspect ratio is used.
	 */
	public final void setLogicalSize(float logicalWidth, float logicalHeight, 
			boolean keepAspectRatio) {
		// The task runs on the renderer thread through queueEvent, while the fields below change
		// at once on the calling thread, so hasSurfaceSize turns true before the task has run.
		this.queueEvent(new LogicalSizeTask(this, 500, 800, true));
		this.logicalWidth = 500f;
		this.logicalHeight = 800f;
	}
	
	public final void drawRectColor(Rect rect, float[] color) {
		// Builds a model matrix that moves the unit quad to the rect's centre and scales it to the
		// rect's size. For example, Rect(10, 20, 110, 70) gives centre (60, 45) and scale 100 by
		// 50, so the quad spans 10 to 110 and 20 to 70. The halves use integer division, so odd
		// sizes round the centre down.
		float[] matrix=new float[16];
		Matrix.setIdentityM(matrix, 0);
		Matrix.translateM(matrix, 0, rect.left + rect.width()/2, 
				rect.top + rect.height()/2, 0);
		Matrix.scaleM(matrix, 0, rect.width(), rect.height(),
				0);
		// getShaderHandle binds the color program before this upload runs, so the model matrix
		// goes into that program. drawColorQuad binds it again and uploads only the MVP, so the
		// model matrix stays in place.
		GLES20.glUniformMatrix4fv(getShaderHandle(colorShader), 1, false, matrix, 0);
		drawColorQuad(color);
	}
	
	@Override
	public final void saveState(Bundle bundle) {
		renderThread.saveState(bundle);
	}
	
	public final void drawTexturedBuffer(FloatBuffer data) {
		drawPoints(data, true);
	}
	
	public final void drawAlphaBuffer(FloatBuffer data, int alpha) {
		AlphaProgram program = (AlphaProgram) useShader(alphaShader);
		// For example, alpha 128 gives about 0.502.
		GLES20.glUniform1f(program.alphaLoc, (float) alpha / 255);
		
		// Texture coordinates here are tightly packed u, v pairs with an 8-byte stride, starting
		// at float 0.
		drawTexturedQuad(data, 0, 8, program);
	}
	
	/**
	 * Each point is five floats: four data values at float 0 and a frame vertex index at float 4,
	 * a 20-byte stride. Without indexList, capacity / 5 points are drawn; with it, every index in
	 * its capacity is drawn as an unsigned short, so indices stay within 0 to 65535.
	 */
	public final void drawSpriteFrames(FloatBuffer data, int u, int v, 
			ShortBuffer indexList) {
		PointsSpriteProgram program = 
			(PointsSpriteProgram) useShader(pointsSpriteShader);
		GLES20.glUniform1f(program.uLoc, u);
		GLES20.glUniform1f(program.vLoc, v);
		
		int frameVertIndexLoc = program.frameVertIndexLoc;
		data.position(4);
		GLES20.glEnableVertexAttribArray(frameVertIndexLoc);
		checkGlError("glEnableVertexAttribArray frameVertIndexLoc");
		GLES20.glVertexAttribPointer(frameVertIndexLoc, 1, GLES20.GL_FLOAT, 
				false, 5 * 4, data);
		checkGlError("glVertexAttribPointer frameVertIndex");
		
		data.position(0);
		GLES20.glEnableVertexAttribArray(program.dataLoc);
		checkGlError("glEnableVertexAttribArray dataLoc");
		GLES20.glVertexAttribPointer(program.dataLoc, 4, GLES20.GL_FLOAT, 
				false, 5 * 4, data);
		checkGlError("glVertexAttribPointer dataLoc");
		
		if (indexList == null) {
			GLES20.glDrawArrays(GLES20.GL_POINTS, 0, data.capacity()/5);
			checkGlError("glDrawArrays");
		} else {
			indexList.position(0);
			GLES20.glDrawElements(GLES20.GL_POINTS, indexList.capacity(), GLES20.GL_UNSIGNED_SHORT, 
					indexList);
			checkGlError("glDrawElements");
		}
	}
	
	/**
	 * Each vertex is five vec4s, 20 floats: data at float 0 and model matrix columns at floats 4,
	 * 8 and 16 for i = 0, 1 and 3, since i = 2 is skipped. Without indices, capacity / 20 vertices
	 * are drawn as triangles.
	 */
	public final void drawQuads(FloatBuffer data, ShortBuffer indices) {
		QuadSpriteProgram program = (QuadSpriteProgram) useShader(quadsSpriteShader);
		
		
		// Twelve floats are the six x, y pairs of quadCorners.
		GLES20.glUniform1fv(program.quadVerticesLoc, 12, quadCorners, 0);
        checkGlError("glUniform quadVerticesData");
        
        int vec4Bytes = 4*4, columnOffset;
        for (int i = 0; i < 4; i++) {

            if (i == 2) continue;
            columnOffset = i * 4 + 4;
            data.position(columnOffset);
            GLES20.glEnableVertexAttribArray(program.modelMatrixLocs[i]);
            checkGlError("glEnableVertexAttribArray modelMatrixLoc+" +i);
            GLES20.glVertexAttribPointer(program.modelMatrixLocs[i], 4, GLES20.GL_FLOAT, false, 
					5 * vec4Bytes, data);
            checkGlError("glVertexAttribPointer modelMatrix["+i+"]");
        }
		
		int dataLoc = program.dataLoc;
		data.position(0);
		GLES20.glEnableVertexAttribArray(dataLoc);
		checkGlError("glEnableVertexAttribArray dataLoc");
		GLES20.glVertexAttribPointer(dataLoc, 4, GLES20.GL_FLOAT, 
				false, vec4Bytes * 5, data);
		checkGlError("glVertexAttribPointer data");
		
		if (indices == null) {
			GLES20.glDrawArrays(GLES20.GL_TRIANGLES,  0, data.capacity()/20);
			checkGlError("glDrawArrays");
		} else {
			indices.position(0);
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.capacity(),
					GLES20.GL_UNSIGNED_SHORT, indices);
			checkGlError("glDrawElements");
		}
	}
	
	public final void addParticleSys(ParticleSys sys) {
		spriteRenderer.register(sys);
		renderThread.add(sys);
	}
	
	/**
	 * The buffer holds x, y pairs drawn as GL_LINES, so each two vertices form one segment; for
	 * example, 8 floats give 4 vertices and 2 segments.
	 */
	public final void drawPolygon(VertexBuffer vb, float[] uniformColor) {
		FloatBuffer data = vb.buffer;
		LinesProgram program = (LinesProgram) useShader(linesShader);
		GLES20.glUniform4fv(program.colorLoc, 1, uniformColor, 0);
		int linePosition = program.getPositionLocation();
		data.position(0);
		GLES20.glEnableVertexAttribArray(linePosition);
		GLES20.glVertexAttribPointer(linePosition, 2, GLES20.GL_FLOAT, false, 2 * 4, 
				data);	
        checkGlError("glVertexAttribPointer pos");
        GLES20.glEnableVertexAttribArray(linePosition);
        checkGlError("glEnableVertexAttribArray posLoc");
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, data.capacity() / 2);
        checkGlError("glDrawArrays");
		
	}
	
	/**
	 * Feeds only the position attribute from quadBuffer and draws its six vertices; the caller
	 * must already have bound program with useShader and set its uniforms.
	 */
	public final void drawQuadArray(GenericProgram program) {
		int attrHandle = program.getPositionLocation();
        quadBuffer.position(0);
        GLES20.glVertexAttribPointer(attrHandle, 2, GLES20.GL_FLOAT, false, 4 * 4, 
        		quadBuffer);
        checkGlError("glVertexAttribPointer pos");

        GLES20.glEnableVertexAttribArray(attrHandle);
        checkGlError("glEnableVertexAttribArray posLoc");

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
        checkGlError("glDrawArrays");
	}
	
	/**
	 * frameSpec describes an interleaved layout: for each attribute, its name, its float offset
	 * and its component count, plus the shared byte stride totalBytes and totalWidth floats per
	 * vertex.
	 */
	public final void drawWithAttributes(ShaderSource shader , 
			FloatBuffer data, ShortBuffer indices, FrameSpec frameSpec) {

		GLProgram program = (GLProgram) useShader(shader);
		
		
		GLES20.glUniform1fv(program.quadVerticesLoc, 12, quadCorners, 0);
        checkGlError("glUniform quadVerticesData");
        
        for (int i = 0; i < frameSpec.frameCount; i++) {
        	int xywidth = frameSpec.frameWidths[i];
			String attributeName = frameSpec.names[i];
			int attrLoc;
			
			data.position(frameSpec.frameOffsets[i]);
			attrLoc = program.getAttribLocation(attributeName);
			// A negative location means the shader has no attribute of that name.
			if (attrLoc < 0) {
				// fall back to the a_-prefixed attribute name
				attrLoc = program.getAttribLocation("a_"+attributeName);
			}
    		GLES20.glEnableVertexAttribArray(attrLoc);
    		checkGlError("glEnableVertexAttribArray a_"+attributeName);
    		if (xywidth > 4) continue;
    		GLES20.glVertexAttribPointer(attrLoc, xywidth, 
    				GLES20.GL_FLOAT, 
    				false, 
    				frameSpec.totalBytes, data);
    		
    		checkGlError("glVertexAttribPointer a_"+attributeName);
		}
		
		if (indices == null) {
			// For example, totalWidth 6 with a capacity of 36 floats gives 6 vertices, two
			// triangles.
			GLES20.glDrawArrays(GLES20.GL_TRIANGLES,  0, data.capacity()/frameSpec.totalWidth);
			checkGlError("glDrawArrays");
		} else {
			indices.position(0);
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.capacity(),
					GLES20.GL_UNSIGNED_SHORT, indices);
			checkGlError("glDrawElements");
		}
	}
	
	@Override
	public final void addSprite(Sprite sprt) throws GameException {
		// An Actor with neither an initial nor a current state is rejected before anything is
		// registered.
		if (sprt instanceof Actor 
				&& ((Actor) sprt).getInitialState() == null
				&& ((Actor) sprt).getCurrentState() == null) {
			throw new GameException("Initial Sprite State not set.");
		}
		
		// A grouped sprite goes only into its group and is not registered with the scheduler or
		// thread itself.
		if (sprt.isInGroup()) {
			sprt.group.add(sprt);
			return;
		}
		spriteRenderer.register(sprt);
		renderThread.add(sprt);
	}
	
	public final void addBatch(Batch batch) {
		spriteRenderer.register(batch);
		renderThread.add(batch);
	}
	
	@Override
	public final void addAnimated(Animated animated) {
		// Animations go only to the game thread, not to the scheduler that onDrawFrame updates.
		renderThread.add(animated);
	}
	
	public final void drawTintedQuad(float[] color) {
		TexColorProgram program = (TexColorProgram) useShader(texColorShader);
		GLES20.glUniform4f(program.colorLoc, color[0], color[1], color[2], 
        		color[3]);
        // Offset 2 and stride 16 point the texture coordinates at quadBuffer's own u, v values.
        drawTexturedQuad(quadBuffer, 2, 16, program);
	}
	
	public final void drawFadeColor(float[] color, float alpha) {
		ColorProgram program = (ColorProgram) useShader(colorShader);
        // The alpha argument replaces the colour's fourth component.
        GLES20.glUniform4f(program.colorLoc, color[0], color[1], color[2], 
        		alpha);
        // Draw the square.
     	drawQuadArray(program);
	}
	
	/**
	 * Binding the program is a needed side effect: the caller's following glUniformMatrix4fv goes
	 * to the program bound here, at its model matrix location.
	 */
	public final int getShaderHandle(ShaderSource shader) {
		return ((GenericProgram) useShader(shader)).getModelMatrixLocation();
	}
	
	@Override
	public final View asView() {
		return this;
	}
	
	public final boolean isReady() {
		return surfaceCreated;
	}
	
	@Override
	public final void restoreState(Bundle bundle) throws GameException {
		renderThread.restoreState(bundle);
	}
	
	public final void drawColorPoints(FloatBuffer data) {
		drawPoints(data, false);
	}
	
	public final void removeParticleSys(ParticleSys sys) {
		spriteRenderer.unregister(sys);
		renderThread.remove(sys);
	}
	
	@Override
	public final void removeSprite(Sprite sprt) {
		// The sprite is detached first, then dropped from the thread and the scheduler.
		sprt.detach();
		renderThread.remove(sprt);
		spriteRenderer.unregister(sprt);
	}
	
	public final void removeBatch(Batch batch) {
		spriteRenderer.unregister(batch);
		renderThread.remove(batch);
	}
	
	@Override
	public final void removeAnimated(Animated animated) {
		renderThread.remove(animated);
	}
	
	@Override
	public final SpriteManager getSpriteList() {
		return spriteList;
	}
	
	@Override
	public final void pause() {
		// Only tick checks paused; onDrawFrame keeps drawing while paused.
		paused = true;
		renderThread.pause();
	}
	
	@Override
	public final void resume() {
		paused = false;
		renderThread.resumeGame();
	}
	
	@Override
	public final void stop() {
		// With running false, onDrawFrame returns at once, so nothing more is drawn until start.
		running = false;
		TextureCache.getInstance().clear();
		BitmapCache.getInstance().clear();
		renderThread.requestStop();
	}
	
	@Override
	public final void start() {
		// The flags are only ever set here, so repeated calls are harmless; the thread is started
		// only while it is not alive, and a first frame is requested.
		if (!running) {
			running = true;
		}
		if (!started) {
			started = true;
		}
		paused = false;
		if (!renderThread.isAlive()) {
			renderThread.start();
		}
		requestRender();
	}
	
	@Override
	public final void tick() {
		// Each tick advances the scheduler and asks for one frame, so the frame rate follows the
		// tick rate in WHEN_DIRTY mode.
		if (paused) return;
		spriteRenderer.runLoop();
		
		requestRender();
	}

	@Override
	public final float getLogicalWidth() {
		return hasSurfaceSize() ? logicalWidth : getWidth();
	}

	@Override
	public final float getLogicalHeight() {
		return hasSurfaceSize() ? logicalHeight : getHeight();
	}
	
	@Override
	public final RenderState getRenderState() {
		return renderState;
	}
	
	public final float[] getMvpMatrixRef() {
		return mvpMatrix;
	}
	
	public final GameThread getRenderThread() {
		return renderThread;
	}
	
	@Override
	public final void clear() {
		// Marks deferred work on the scheduler and flags the thread dirty; waitForRenderThread
		// waits for that flag to clear.
		spriteRenderer.hasDeferred = true;
		renderThread.markDirty();
	}
	
	@Override
	public final TouchDispatcher getTouchDispatcher() {
		return touchDispatcher;
	}
	
	public final void waitForRenderThread() {
		clear();
		
		// Polls under the thread's lock in 100 ms waits until the dirty flag clears; an interrupt
		// is printed and the loop keeps waiting.
		while (renderThread.isDirty()) {
			synchronized (renderThread) {
				try {
					renderThread.wait(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
    public void onDrawFrame(GL10 gl) {
		// Per frame: step the fade, clear to black, update all scheduled objects, lay the fade
		// overlay on top, then draw the bars.
		if (!running) return;
		
		if (fading) {
			// Fade in lowers alpha each frame and ends when it reaches 0; for example, a step of
			// 0.1 from 1 ends after 10 frames. Fade out rises to 1 and then stays fading, so the
			// overlay remains fully black.
			if (fadeInStep > 0) {
				fadeAlpha -= fadeInStep;
				if (fadeAlpha <= 0) {
					fadeInStep = fadeAlpha = 0;
					fading = false;
				}
			} else if (fadeOutStep > 0) {
				fadeAlpha += fadeOutStep;
				if (fadeAlpha >= 1) {
					fadeAlpha = 1;
					fadeOutStep = 0;
				}
			}
		}

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		spriteRenderer.updateAll();
		if (fading) {
			// The overlay covers the logical area, drawn with drawRectColor's model-matrix path.
			drawRectColor(new Rect(0, 0, (int) logicalWidth, (int) logicalHeight), 
					new float[]{0,0,0,fadeAlpha});
		}
		
		// The bars need scale and offset values, which exist only once a logical size is set.
		if (!hasSurfaceSize())
			return;
		
		// black bars outside the logical area
		if (offsetY == 0) {
		
			float[] matrix=new float[16];
			// Twice the logical surface height is used so the bars reach past the top and bottom
			// edges.
			float leftOffset = offsetX / scaleX, surfaceHeight = this.surfaceHeight / scaleY;
			Matrix.setIdentityM(matrix, 0);
			Matrix.translateM(matrix, 0, -leftOffset / 2, 0, 0);
			Matrix.scaleM(matrix, 0, leftOffset, surfaceHeight * 2, 0);
			GLES20.glUniformMatrix4fv(getShaderHandle(colorShader), 1, false, matrix, 0);
			drawColorQuad(new float[]{0,0,0,1});
			
			Matrix.setIdentityM(matrix, 0);
			Matrix.translateM(matrix, 0, -leftOffset / 2 + logicalWidth + leftOffset, 0, 0);
			Matrix.scaleM(matrix, 0, leftOffset, surfaceHeight * 2, 0);
			GLES20.glUniformMatrix4fv(getShaderHandle(colorShader), 1, false, matrix, 0);
			drawColorQuad(new float[]{0,0,0,1});
		} else {
			float[] matrix=new float[16];
			float topOffset = offsetY / scaleY, surfaceWidth = this.surfaceWidth / scaleX;
			Matrix.setIdentityM(matrix, 0);
			Matrix.translateM(matrix, 0, 0, -topOffset / 2, 0);
			Matrix.scaleM(matrix, 0, surfaceWidth * 2, topOffset, 0);
			GLES20.glUniformMatrix4fv(getShaderHandle(colorShader), 1, false, matrix, 0);
			drawColorQuad(new float[]{0,0,0,1});
			
			Matrix.setIdentityM(matrix, 0);
			Matrix.translateM(matrix, 0, 0, -topOffset / 2 + logicalHeight + topOffset, 0);
			Matrix.scaleM(matrix, 0, surfaceWidth * 2, topOffset, 0);
			GLES20.glUniformMatrix4fv(getShaderHandle(colorShader), 1, false, matrix, 0);
			drawColorQuad(new float[]{0,0,0,1});
		} 
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The first call, while surfaceWidth is still 0, and each call with a new size set the
		// viewport and build all three matrices.
		if (width != surfaceWidth || height != surfaceHeight) {
			surfaceWidth = width;
			surfaceHeight = height;
			
			GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

			// The eye at z = -1 with up (0, -1, 0) flips y, and the ortho range -height to 0 turns
			// that back into pixel space with y pointing down: world (0, 0) maps to the top-left
			// corner and (width, height) to the bottom-right.
			Matrix.setLookAtM(viewMatrix, 0, 
					0, 0, -1, 
					0f, 0f, 0f,
					0f, -1f, 0f);
			
			Matrix.orthoM(projectionMatrix, 0, 
					0, surfaceWidth, 
					-surfaceHeight, 0, -1f, 1f);
			
			Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
			// A logical size set before there was a surface is fitted on it now.
			if (logicalWidth > 0) new LogicalSizeTask(this, logicalWidth, logicalHeight, true).run();
		}
		
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// alpha blending
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending: the source is weighted by its alpha and the destination by one
        // minus it.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Binds a first program so one is current before the first frame.
        useShader(texColorShader);
        surfaceCreated = true;
	}
	
	@Deprecated
	public void setHeightScreenRatio(float screenRatio) {
		// Ratios above 1 or below 0 become 1; for example, 0.5 sets the view's height to half the
		// display height.
		float ratio = screenRatio > 1 ? 1 : 
			(screenRatio < 0 ? 1 : screenRatio);
		getLayoutParams().height = Math.round(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() * ratio);
	}
	
	@Deprecated
	public void setSleepingTime(int sleepTimeMs) {
		// This global frame time also sets the per-frame fade steps.
		GameThread.targetFrameMs = sleepTimeMs;
	}
	
	@Override
	public void setSpriteList(SpriteManager spriteList) throws GameException {
		// The new list's sprites are registered under its lock before it becomes current, then the
		// old list's sprites are removed under the old lock. A null argument leaves everything
		// unchanged.
		SpriteManager oldList = this.spriteList;
		if (spriteList != null) {
			synchronized (spriteList) {
				ArrayList list = spriteList.getAllSprites();
				if (list != null) {
					for (Sprite image : (ArrayList<Sprite>) list) {
						addSprite(image);
					} 
				}
				this.spriteList = spriteList;
			}
			
			if (oldList != null) {
				synchronized (oldList) {
					ArrayList old = oldList.getAllSprites();
					if (old != null) {
						for (Sprite image : (ArrayList<Sprite>) old) {
							removeSprite(image);
						} 
					}	
				}
			}
		}
	}
	
	@Override
	public void setViewFadeIn(int fadeDurationMs) {
		fadeAlpha = 1f;
		fadeOutStep = 0;
		// The step is one over the number of frames in the duration; for example, 1000 ms at 50 ms
		// per frame gives 20 frames and a step of 0.05.
		fadeInStep = 1f / (fadeDurationMs / GameThread.targetFrameMs); 
		
		fading = true;
	}
	
	@Override
	public void setViewFadeOut(int fadeDurationMs) {
		// Fade out starts from a clear view and darkens to full black, which onDrawFrame keeps
		// until another fade is set.
		fadeAlpha = 0;
		fadeInStep = 0;
		fadeOutStep = 1f / (fadeDurationMs / GameThread.targetFrameMs);
		fading = true;
	}
}
