/*
 * A single process-wide, in-memory LRU bitmap cache keyed by string, reached through getInstance.
 * Capacity and entry weights are both measured in kilobytes.
 */
package org.branelio.filepicker;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class ImageCache {
	
	private final LruCache<String, Bitmap> mMemoryCache;
	private static ImageCache instance;
	
	private ImageCache() {
		
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory()/1024);
		// One eighth of the max heap; for example, a 256 MB heap gives 262144 KB, so 32768 KB.
		final int cacheSize = maxMemory/8;

		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {

			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Pixel bytes in KB, using integer division: a 100x100 ARGB_8888 bitmap gives
				// 400*100/1024 = 39.
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}
		};
	}
	
	public static ImageCache getInstance() {
		if(instance==null) 
			 instance = new ImageCache();
		return instance;
	}
	
	public void put(String key, Bitmap bitmap) {
		// Keeps the first bitmap stored for a key, so later puts with that key are ignored.
		if(get(key)==null) {
			 mMemoryCache.put(key, bitmap);
		}
	}
	
	public Bitmap get(String key) {
		return mMemoryCache.get(key);
	}
	
	public void remove(String key) {
		mMemoryCache.remove(key);
	}
	
	public synchronized void clear() {
		mMemoryCache.evictAll();
	}
	
}
