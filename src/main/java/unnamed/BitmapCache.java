package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;

import obterix.spritelib.GameView;

/**
 * Manage loading and storing program bitmaps.
 * <br />
 * Contents are stored in an access-ordered LinkedHashMap.
 * 
 *
 */
public final class BitmapCache {
	private static BitmapCache instance;
	private final int maxKb;
	private final int sizeLimit;
	private Context context;
	private int usedKb;
	private LinkedHashMap cache;

	public BitmapCache() {
		// maxMemory is in bytes and maxKb is in kB. For example, a 256 MB heap gives 262144 kB,
		// and a quarter of that is 65536 kB.
		maxKb = (int)(Runtime.getRuntime().maxMemory() / 1024);
		// use a quarter of the available memory for bitmaps
		sizeLimit = maxKb >> 2;
		
		// accessOrder is true, so iteration starts at the least recently used key and every get
		// refreshes an entry. The load factor of 10 keeps resizes rare.
		cache = new LinkedHashMap(30, 10, true);
		instance = this;
	}

	private BitmapCache(Context c) {
		this();
		context = c;
	}
	
	private boolean contains(String name) {
		return cache != null && cache.containsKey(name);
	}
	
	/**
	 * Return current singleton instance
	 * 
	 * @return static instance
	 */
	public static BitmapCache getInstance() {
		Context ctx = GameView.getGameContext().getContext();
		if (instance != null) {
			return instance;
		} else {
			instance = new BitmapCache(ctx);
			return instance;
		}
	}
	
	/**
	 * Evict the least recently used bitmap when over the size limit
	 */
	private synchronized void trimToSize() {
		// At most one bitmap is evicted per put, so usage can stay above the limit after a large
		// insert.
		if (usedKb > sizeLimit) {
			Iterator i = cache.keySet().iterator();
			if (i.hasNext()) {
				Bitmap bmp = (Bitmap)cache.remove(i.next());
				usedKb -= bitmapKb(bmp);
			}
		}
	}

	/**
	 * Fetch bitmap from in-memory cache if possible
	 * 
	 * @param reso bitmap resource ID
	 * @return bitmap image, or null if it could not be decoded
	 */
	public final Bitmap getBitmap(int reso) {
		String key = String.valueOf(reso);
		Bitmap bitmap = (Bitmap)cache.get(key);
		if (bitmap == null) {
			// The string key is parsed back to the original resource ID.
			int id = Integer.parseInt(key);
			bitmap = BitmapFactory.decodeResource(context.getResources(), id);
			// The put is skipped if the key is already present, so usedKb is not counted twice.
			if (bitmap != null && !contains(key)) {
				put(key, bitmap);
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Clear in-memory cache data
	 */
	public final synchronized void clear() {
		cache.clear();
		usedKb = 0;
	}

	/**
	 * Add an image to the map.
	 * 
	 * @param bmid bitmap resource ID string
	 * @param bitmap image data
	 */
	protected final void put(String bmid, Bitmap bitmap) {
		// Trimming happens before the insert, so the new bitmap is not counted until afterwards.
		trimToSize();
		cache.put(bmid, bitmap);
		usedKb += bitmapKb((Bitmap)cache.get(bmid));
	}
	
	/**
	 * How much memory is used by a single bitmap.
	 * 
	 * @param bmp bitmap
	 * @return size in kb
	 */
	private int bitmapKb(Bitmap bmp) {
		// Assumes 4 bytes per pixel, with integer division rounding down. For example, 256×256
		// gives 256 kB.
		return bmp != null ? 4 * bmp.getWidth() * bmp.getHeight() / 1024 : 0;
	}
}
