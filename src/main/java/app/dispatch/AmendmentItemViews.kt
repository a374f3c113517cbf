package app.dispatch

import android.view.View
import android.widget.LinearLayout
import app.order.amendment.MiscItemState
import hk.zenrotec.gogodriver.databinding.ItemOrderPriceAmendmentBinding

/**
 * One row of the price amendment screen: binds the row's state to its inflated view and puts the
 * view into its section, the way OrderPriceAmendmentFragment adds its rows inline.
 */
object AmendmentItemViews {
    /**
     * [view] was inflated against [container] but not attached; it is added at the end, and the
     * section takes [visibility] (View.VISIBLE, 0, once it holds a row).
     */
    @JvmStatic
    fun bindItem(
        binding: ItemOrderPriceAmendmentBinding,
        state: MiscItemState,
        container: LinearLayout,
        view: View,
        visibility: Int,
    ) {
        binding.viewModel = state
        container.addView(view)
        container.visibility = visibility
    }
}
