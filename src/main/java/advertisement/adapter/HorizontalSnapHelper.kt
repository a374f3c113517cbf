/*
 * Snaps a horizontal list so the target view's decorated start edge lines up with the start of the
 * padded area, instead of the centre alignment used by LinearSnapHelper.
 */
package advertisement.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

class HorizontalSnapHelper : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // The orientation helper is created on first use and reused after that.
        val helper = helper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

        val targetScrollPos = helper.getDecoratedStart(targetView)
        val currentScrollPos = helper.startAfterPadding

        // For example, a card starting at 340 with padding 16 scrolls 324 along x and nothing
        // along y.
        return intArrayOf(targetScrollPos - currentScrollPos, 0)
    }
}
