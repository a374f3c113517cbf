/*
 * Records a region source together with the bounds it reports, which are read before prepare() is
 * called on it.
 */
package layout;

import android.graphics.Rect;

import regions.RegionSource;

public final class BoundsSnapshot {
    public final RegionSource source;
    public final Rect bounds;

    public BoundsSnapshot(RegionSource region) {
        source = region;
        bounds = region.getBounds();
        region.prepare();
    }
}
