package advertisement.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b0_2
import androidx.recyclerview.widget.e0_2

class HorizontalSnapHelper : e0_2() {

    private var helper: b0_2? = null

    /**
     * Only the horizontal distance is returned; the vertical one is always 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Built from the first layout manager seen and reused on later calls.
        val helper = helper ?: b0_2(layoutManager, 0).also { helper = it }

        val targetScrollPos = helper.e(targetView)
        val currentScrollPos = helper.a.paddingLeft

        return intArrayOf(targetScrollPos - currentScrollPos, 0)
    }
}
