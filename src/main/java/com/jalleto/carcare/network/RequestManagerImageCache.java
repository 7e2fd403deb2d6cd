/*
 * Maps image URLs to decoded bitmaps in an LruCache that evicts the least recently used entries
 * once their byte total passes the limit.
 */
package com.jalleto.carcare.network;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * In-memory bitmap cache of the shared ImageLoader, bounded to an eighth of the heap.
 */
class RequestManagerImageCache implements ImageLoader.ImageCache {
    final RequestManager requestManager;
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Counted in bytes so it matches the limit, e.g. a 100×100 ARGB_8888 bitmap is
                    // 400 × 100 = 40000.
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
            };

    RequestManagerImageCache(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
