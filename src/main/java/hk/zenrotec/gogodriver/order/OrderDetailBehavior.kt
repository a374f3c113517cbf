package hk.zenrotec.gogodriver.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import hk.zenrotec.gogodriver.R
import app.util4.dpToPx
import app.util4.findRequiredViewById
/**
 * Drives the order detail layout from nested scrolls of its NestedScrollView child, swapping the
 * expanded route header and the footer for the collapsed header.
 */
class OrderDetailBehavior(context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<View>() {

    private var expandedHeader: View? = null
    private var collapsedHeader: View? = null
    private var stickyFooter: View? = null
    private var scrollView: NestedScrollView? = null

    private var expandedHeight: Int = 0
    private var collapsedHeight: Int = 0
    private var footerHeight: Int = 0
    private var collapsedInitialized: Boolean = false

    /**
     * Whether nested scrolling collapses and expands the headers.
     */
    private var autoCollapse: Boolean = true

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Throws ClassCastException if this behavior is attached to anything other than a
        // NestedScrollView.
        scrollView = child as NestedScrollView
        expandedHeader = findRequiredViewById(R.id.ll_route, parent)
        collapsedHeader = findRequiredViewById(R.id.ll_route_small, parent)
        stickyFooter = findRequiredViewById(R.id.vAgreement, parent)

        expandedHeight = expandedHeader?.height ?: 0
        collapsedHeight = collapsedHeader?.height ?: 0
        footerHeight = stickyFooter?.height ?: 0

        // Hiding the collapsed header before it has a non-zero height would leave collapsedHeight
        // at 0. The flag stops later layouts from hiding it again after a scroll has shown it.
        if (collapsedHeight > 0 && !collapsedInitialized) {
            // Hide the collapsed header once, after it has been measured.
            collapsedHeader?.visibility = View.GONE
            collapsedInitialized = true
        }

        // Returning false leaves the child to CoordinatorLayout's default layout.
        return false
    }

    /**
     * Accepts every nested scroll so that onNestedScroll is always delivered.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        child as NestedScrollView
        return true
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        child as NestedScrollView

        if (!autoCollapse) {
            // Auto collapse has been disabled.
            return
        }

        // Height of the content below the expanded header.
        val scrollSpace = child.getChildAt(0).height - expandedHeight;

        // For example, with heights of 300 (expanded), 60 (footer) and 80 (collapsed), collapsing
        // starts once scrollY exceeds 280 and the content minus 300 is taller than the viewport.
        if (dyConsumed > 0
                && child.scrollY > expandedHeight + footerHeight - collapsedHeight
                && scrollSpace > child.height) {
            // 1. The user is scrolling down past the headers.
            // 2. There is enough content to fill the scroll view.
            if (collapsedHeader?.visibility == View.GONE) {
                // Reset the scroll position and move the scroll view below the collapsed header.
                child.scrollY = 0
                child.y = collapsedHeight.toFloat()
            }
            // Swap the expanded header and the footer for the collapsed header.
            expandedHeader?.visibility = View.GONE
            stickyFooter?.visibility = View.GONE
            // Visibility changes come after the GONE check, so the scroll reset runs once per
            // collapse rather than on every later scroll event.
            collapsedHeader?.visibility = View.VISIBLE
        } else if (dyConsumed < 0 || dyUnconsumed < 0) {
            // Scrolling up mid-content keeps the collapsed state. Expanding only happens at the
            // top.
            if (child.scrollY <= 0) {
                // The user has scrolled to the top.
                if (collapsedHeader?.visibility == View.VISIBLE) {
                    child.y = 0f
                    expandedHeader?.visibility = View.VISIBLE
                    stickyFooter?.visibility = View.VISIBLE
                    collapsedHeader?.visibility = View.GONE

                    val content = child.getChildAt(0)
                    val params = content.layoutParams

                    // Temporarily enlarge the bottom margin while the scroll position is restored.
                    val mgParam = params as? ViewGroup.MarginLayoutParams
                    mgParam?.let {
                        // The large margin widens the scroll range so the scrollY set below is not
                        // clamped by short content.
                        it.bottomMargin = 9999
                    }
                    content.layoutParams = mgParam

                    // This is the same threshold the collapse test uses.
                    child.scrollY = expandedHeight + footerHeight - collapsedHeight
                    // Restore the bottom margin.
                    mgParam?.let {
                        it.bottomMargin = 0
                    }
                    content.layoutParams = mgParam
                } else {
                    expandedHeader?.visibility = View.VISIBLE
                    stickyFooter?.visibility = View.VISIBLE
                    collapsedHeader?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Turns auto collapse off for the rest of this behavior's life. Nothing in this class sets it
     * back to true.
     */
    fun resetHeaderState(autoCollapse: Boolean) {
        this.autoCollapse = false
        expandedHeader?.visibility = View.VISIBLE
        stickyFooter?.visibility = View.VISIBLE
        collapsedHeader?.visibility = View.GONE
        scrollView?.y = 0f

        // Resume to the default layout.
        scrollView?.let { scroll ->
            val restView: View? = findRequiredViewById(R.id.ll_rest, scroll)
            restView?.let {
                val params = it.layoutParams
                params?.height = 64.dpToPx()
                it.setLayoutParams(params)
            }
        }
    }
}
