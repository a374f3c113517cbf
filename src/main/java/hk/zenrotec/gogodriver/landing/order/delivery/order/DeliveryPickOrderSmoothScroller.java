/*
 * Smoothly scrolls the delivery order list to a target position. The owning layout manager decides
 * which direction that position lies in, travel runs at a fixed time per inch, and the scroll ends
 * with the target's top at the list's top.
 */
package hk.zenrotec.gogodriver.landing.order.delivery.order;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DeliveryPickOrderSmoothScroller extends LinearSmoothScroller {
    public final DeliveryPickOrderFragment.SmoothScrollLayoutManager delegate;

    public DeliveryPickOrderSmoothScroller(DeliveryPickOrderFragment.SmoothScrollLayoutManager deliveryPickOrderFragment$SmoothScrollLayoutManager, Context context) {
        super(context);
        this.delegate = deliveryPickOrderFragment$SmoothScrollLayoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int n) {
        return this.delegate.computeScrollVectorForPosition(n);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel: at 320 dpi, 25 / 320 = 0.078125 ms, so an inch of travel
        // takes 25 ms; null metrics fall back to 320.
        return 25.0f / (displayMetrics != null ? displayMetrics.densityDpi : 320.0f);
    }

    @Override
    public final int getVerticalSnapPreference() {
        // The target's top aligns with the list's top.
        return SNAP_TO_START;
    }
}
