package orderitems

import android.view.View
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import hk.zenrotec.gogodriver.R

/**
 * The last row of the order history list (MyOrderFragment), appended to every non-empty page set:
 * the loading card (item_my_order_loading) shown below the orders while the next page loads. It
 * has no data, so all footers are equal.
 */
class OrderHistoryFooterItem : AbstractFlexibleItem<FlexibleViewHolder>() {

    init {
        isSelectable = false
        isEnabled = false
    }

    override fun equals(other: Any?): Boolean = other is OrderHistoryFooterItem

    override fun hashCode(): Int = javaClass.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_my_order_loading

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): FlexibleViewHolder =
        FooterViewHolder(view, adapter)

    /** The footer's holder: the inflated card, nothing to look up. */
    class FooterViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?) : FlexibleViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: FlexibleViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Nothing to bind: the card is static.
    }
}
