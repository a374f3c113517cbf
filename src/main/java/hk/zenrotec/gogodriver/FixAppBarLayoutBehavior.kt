package hk.zenrotec.gogodriver

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout

/**
 * This file is used for fixing nested scroll view and appbarLayout.
 * After target scrollable view (e.g. NestedScroll or RecyclerView) finished to scroll, stop nested scroll and disable AppBarLayout behavior.
 *
 * Please add behavior attribute in your appbarLayout, like below:
 * app:layout_behavior=".FixAppBarLayoutBehavior"
 */
class FixAppBarLayoutBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.Behavior(context, attrs) {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Checked after super so the offset already includes this scroll step.
        stopNestedScrollIfAtEdge(dy = dy, child = child, target = target, type = type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed
        )
        // Only the unconsumed distance shows that the target has run past its own edge.
        stopNestedScrollIfAtEdge(dy = dyUnconsumed, child = child, target = target, type = type)
    }

    /**
     * Touch events are never intercepted, so the AppBarLayout itself cannot be dragged.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return false
    }

    // Stops a non-touch (fling) nested scroll once the app bar is fully expanded or collapsed
    private fun stopNestedScrollIfAtEdge(dy: Int, child: AppBarLayout, target: View, type: Int) {
        // Touch scrolls are left alone, and only the fling is cut off.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val curOffset = getTopAndBottomOffset()
            // The offset runs from 0 when fully expanded to -totalScrollRange when fully
            // collapsed. Example: with a range of 200, an offset of -200 and dy 10 stops the
            // fling.
            if ((dy < 0 && curOffset == 0) || (dy > 0 && curOffset == -child.totalScrollRange)) {
                // Ends the fling so the target stops sending nested scrolls to a bar that cannot
                // move further.
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }
}
