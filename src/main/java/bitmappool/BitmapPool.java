/*
 * Tracks how many bitmaps are registered and their total byte size, under a count limit and a size
 * limit fixed at construction. unregister() removes one bitmap's share from both totals. Both
 * methods lock the pool, so count and size change together. The two-argument constructor rejects a
 * limit of zero or below with IllegalArgumentException. The no-argument constructor leaves both
 * limits at 0 and uses a ConcurrentHashMap as registry.
 */
package bitmappool;

import android.graphics.Bitmap;

import callbacks.FirstDrawCallback;

import checks.Conditions;

import imaging.BitmapSizes;

import java.util.concurrent.ConcurrentHashMap;

public final class BitmapPool {
    public int maxSize;
    public int count;
    public int maxCount;
    public long size;
    public final Object registry;

    public BitmapPool() {
        this.registry = new ConcurrentHashMap();
    }

    public BitmapPool(int maxSize, int maxCount) {
        boolean valid = maxSize > 0;
        if(!valid) {
            throw new IllegalArgumentException();
        } else {
            valid = maxCount > 0;
            if(!valid) {
                throw new IllegalArgumentException();
            } else {
                this.maxSize = maxSize;
                this.maxCount = maxCount;
                this.registry = new FirstDrawCallback(this, 9);
            }
        }
    }

    public synchronized void unregister(Bitmap bitmap) {
        boolean withinSize = false;
        // The byte size comes from BitmapSizes.sizeOf and is widened to long before it is compared
        // with the running total.
        int bitmapSize = BitmapSizes.sizeOf(bitmap);
        Conditions.verify("No bitmaps registered.", this.count > 0);
        long bitmapSizeLong = (long)bitmapSize;
        if(bitmapSizeLong <= this.size) {
            withinSize = true;
        }

        Conditions.verifyFormatted(withinSize, "Bitmap size bigger than the total registered size: %d, %d", Integer.valueOf(bitmapSize), Long.valueOf(this.size));
        // Example: a total of 1000 bytes over 3 bitmaps, minus a 400-byte bitmap, leaves 600 bytes
        // over 2.
        this.size -= bitmapSizeLong;
        --this.count;
    }

    public synchronized int getMaxCount() {
        return this.maxCount;
    }
}
