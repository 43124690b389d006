/*
 * Uploads bitmaps as GL textures and keeps, per resource, VertexData frames keyed "resId_index",
 * each with a texture handle and UV coordinates. loadTexture only queues a load task for the
 * rendering thread, and getFrame returns null for keys not yet uploaded. An upload either shares
 * one texture across horizontal UV bands or gives each slice its own texture. Bitmaps pass through
 * prepareBitmap, which may resample them to powers of two.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.LinkedHashMap;
import java.util.Set;

import obterix.spritelib.GameViewGLES2;

public final class TextureCache 
{
	private static TextureCache instance;

	/**
	 * Caps resampled sides and is where highestPowerOfTwoBit starts its scan, so it is expected to
	 * be a power of two.
	 */
	int maxSize;
	LinkedHashMap textures;
	
	/**
	 * Full-texture quad as two triangles, top-left/top-right/bottom-right then
	 * top-left/bottom-right/bottom-left; each split slice uses it whole.
	 */
	float [] uvCoords = 
	{
		0f, 0f, // Top left
		1f, 0f, // Top right
		1f, 1f, // Bottom right
		0f, 0f,
		1f, 1f,
		0f, 1f
	};
	
	// Resize policy for uploaded bitmaps
	private boolean allowDownscale = true;
	private boolean allowUpscale = true;
	
	public TextureCache()
	{		
		// getInstance builds the cache on its first call, so that call must come after the GLES2
		// view exists.
		if (GameViewGLES2.getInstance() == null)
		{
			throw new EngineException("GV renderer doesn't exist yet.");
		} 
		else {
			// Initialize texture container
			this.textures = new LinkedHashMap();
		}
	}
		
	private int highestPowerOfTwoBit(int x)
	{
		// Halves from maxSize downward and returns the first bit of x it meets, stopping above 1:
		// with maxSize 1024, x 300 gives 256, and x below 2 gives -1.
		for(int i = this.maxSize; i > 1; i >>= 1)
	    {
	        if(((x & i) > 0)) 
	        {
	        	return (x & i);
	        }
	    }
		return -1;
	}

	
	private Bitmap resizeBitmap(Bitmap orig, int maxSize)
	{
		Bitmap ret = null;

		int bm_width = orig.getWidth();
		int bm_height = orig.getHeight();

		int pWidth = this.highestPowerOfTwoBit(bm_width);
		int pHeight = this.highestPowerOfTwoBit(bm_height);
		
		int nWidth = pWidth << 1;
		int nHeight = pHeight << 1;
		
		// Each side goes to the nearer power of two, with ties going down, and is then capped at
		// maxSize. Width 300 lies 44 above 256 and 212 below 512, so it becomes 256; width 500
		// becomes 512.
		if (!sameSize(bm_width, pWidth))
		{
			int bot = (nWidth - bm_width);
			int top = (bm_width - pWidth);

			if (bot < top) 
			{
				bm_width = nWidth;
			} else {
				bm_width = pWidth;
			}
			if (bm_width > maxSize) 
			{
				bm_width = maxSize;
			}
		}
			
		if (!sameSize(bm_height, pHeight))
		{	
			int bot = (nHeight - bm_height);
			int top = (bm_height - pHeight);

			if (bot < top) 
			{
				bm_height = nHeight;
			} else {
				bm_height = pHeight;
			}
			if (bm_height > maxSize) 
			{
				bm_height = maxSize;
			}
		}
		
		ret = Bitmap.createScaledBitmap(orig, bm_width, bm_height, false);
		
		return ret;
	}
	
	private Bitmap prepareBitmap(Bitmap orig, String name)
	{
		Bitmap ret = null;
		if (this.allowDownscale)
		{
			ret = this.resizeBitmap(orig, this.maxSize);
		} 
		else if (this.allowUpscale)
		{
			if (this.allowDownscale)
			{
				ret = this.resizeBitmap(orig, this.maxSize);
			} 
			else {
				int height = orig.getHeight();
				int width = orig.getWidth();
				if (!((height <= this.maxSize) && (width <= this.maxSize)))
				{
					if (height > width) 
					{
						width = (int) (((float)height / (float)this.maxSize) * width);
						height = this.maxSize;
					} 
					else 
					{
						height = (int) (((float)width / (float)this.maxSize) * height);
						width = this.maxSize;
					}
					ret = Bitmap.createScaledBitmap(orig, width, height, false);
				} else {
					ret = orig;
				}
			}
		}
	
		// Only a new bitmap replaces the original. The original is recycled, the new one is stored
		// in BitmapCache when a name is given, and the new one is returned.
		if (ret != null && orig != ret)
		{
			orig.recycle();
			if (name != null)
			{
				BitmapCache.getInstance().put(name, ret);
			}
			orig = ret;
		}
		
		return orig;
	}
	
	private void uploadTexture(String resId, Bitmap source, int frameCount)
	{
		int [] textureId = new int [1];
		GLES20.glGenTextures(1, textureId, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);

		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, prepareBitmap(source, resId), 0);
	
		// All frames share this texture and each takes a horizontal band of it: frameCount 4 gives
		// V ranges 0 to 0.25, 0.25 to 0.5, and so on.
		for (int i = 0; i < frameCount; i++)
		{
			VertexData vd = new VertexData(this);		
			final float splitUV = (1.0f / frameCount);			
			final float low = (i * splitUV);
			final float high = low + splitUV;
			final float [] uvDat =
			{
				0f, low, // Top left
				1f, low, // Top right
				1f, high, // Bottom right
				0f, low,
				1f, high,
				0f, high
			};
						
			vd.setData(uvDat);
			
			vd.handle = textureId[0];
			
			synchronized (this) {
				this.textures.put(resId + "_" + i, vd);
			}
		}
	}
	
	static void uploadSingleTexture(TextureCache cache, String resId, Bitmap source)
	{
		cache.uploadTexture(resId, source, 1);
	}
	
	/**
	 * Cuts the bitmap into horizontal slices and uploads each one as its own texture.
	 */
	static void uploadSplitTextures(TextureCache cache, String resId, Bitmap source, int count)
	{
		int [] textureIds = new int [count];
		GLES20.glGenTextures(count, textureIds, 0);
		// The integer division runs before Math.round, so height 100 with count 3 gives 33-row
		// slices starting at rows 0, 33 and 66.
		int sliceHeight = Math.round(source.getHeight() / count);
		for (int i = 0; i < count; i++)
		{
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			
			// A slice passes a null name, so a resized slice is not put in BitmapCache.
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0,
					cache.prepareBitmap(Bitmap.createBitmap(source, 0, Math.round(source.getHeight() * i / count),
					source.getWidth(), sliceHeight), null), 0);
			
			VertexData vd = new VertexData(cache);
			vd.setData(vd.cache.uvCoords);
			vd.handle = textureIds[i];
			synchronized (cache) {
				cache.textures.put(resId + "_" + i, vd);
			}
		}
	}
	
	public static TextureCache getInstance()
	{	
		return instance != null ? instance : (instance = new TextureCache());
	}
	
	static void uploadFrameTextures(TextureCache cache, String resId, Bitmap source, int frameCount)
	{
		cache.uploadTexture(resId, source, frameCount);
	}
	
	private static boolean sameSize(int a, int b)
	{
		return a == b;
	}
	
	public final synchronized void clear()
	{
		// Frames of one upload share a handle, so ids can repeat. Deletion is queued for the
		// rendering thread while the map is replaced at once, so lookups miss immediately. The
		// lock keeps an upload on the rendering thread from adding to the map while it is read.
		final Set keys = this.textures.keySet();
		final int [] ids = new int [this.textures.size()];
		int c = 0;
		for (final Object key : keys)
		{
			ids[c] = ((VertexData)this.textures.get(key)).handle;
			c++;
		}
		
		GameViewGLES2.getInstance().queueEvent(new TextureDeleteTask(this, ids));
		this.textures = new LinkedHashMap();
	}
	
	/**
	 * Queues a {@link BitmapTextureLoadTask} for the resource on the rendering thread.
	 * @param resId
	 * @param frameCount
	 */
	public final void loadTexture(int resId, int frameCount)
	{
		// Returns before anything is uploaded.
		GameViewGLES2.getInstance().queueEvent(new BitmapTextureLoadTask(this, resId, frameCount));
	}
	
	
	/**
	 * Get a texture set from the cache.
	 * 
	 * @param resId
	 * @param beginAt
	 * @param frameCount
	 */
	public final VertexData [] getFrames(int resId, int beginAt, int frameCount)
	{
		// A key that isn't present leaves null in its slot; the reads take no lock.
		final VertexData [] ret = new VertexData[frameCount];
		for (int i = 0; i < ret.length; i++)
		{
			ret[i] = (VertexData) this.textures.get(resId+"_"+(i+beginAt));
		}

		return ret;
	}
	
	/**
	 * Get a frame in a texture set
	 * @param resId
	 * @param frame
	 */
	public final VertexData getFrame(int resId, int frame)
	{
		return (VertexData) this.textures.get(resId+"_"+(frame));
	}
}
