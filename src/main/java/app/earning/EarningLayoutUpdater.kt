/*
 * Draws each emitted earnings list into the layout. For each event from the view model, it takes
 * the layout child at the event's interval index, gathers that row's TextView2 children in order,
 * and binds the i-th earning to the i-th view.
 */
package app.earning

import android.widget.LinearLayout
import hk.zenrotec.gogodriver.landing.dashboard.earning.v1.EarningV1Fragment

class EarningLayoutUpdater(
    private val fragment: EarningV1Fragment,
    private val layout: LinearLayout
) {
    /**
     * The shared flow's collect never ends by itself, so this suspends until its coroutine is
     * cancelled; a new collector first gets the last event again.
     */
    suspend operator fun invoke() {
        fragment.viewModel
            .events
            .collect { (intervalIdx, values) ->
                val intervalLayout = layout.getChildAt(intervalIdx) as LinearLayout
                val amountViewList = ArrayList<TextView2>().apply {
                    (0 until intervalLayout.childCount).forEach {
                        val view =  intervalLayout.getChildAt(it)
                        if (view is TextView2) {
                            add(view)
                        }
                    }
                }

                // Each earning needs a TextView2 at the same index; a list longer than the row's
                // TextView2 count throws IndexOutOfBoundsException.
                values.forEachIndexed { index, cellViewModel ->
                    val view = amountViewList[index]
                    view.textViewModel = cellViewModel
                }
            }
    }
}
