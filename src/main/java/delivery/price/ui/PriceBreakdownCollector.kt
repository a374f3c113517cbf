/*
 * Collects a flow on behalf of the price breakdown fragment, with index choosing the role. Indexes
 * 0, 1 and 2 forward each Unit to the fragment's navigation, dialog or refresh flows. Any other
 * index treats each value as a list of breakdown items. It rebuilds the amendment rows inside
 * orderInstructionContainer and sums their costs. It then writes the adjusted totals back to the
 * fragment's total view and to the breakdown view model.
 */
package delivery.price.ui

import android.view.View
import android.view.ViewGroup
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem
import hk.zenrotec.gogodriver.databinding.LayoutOrderPriceBreakdownUnifiedItemBinding
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import kotlinx.coroutines.flow.FlowCollector

class PriceBreakdownCollector(
    val fragment: OrderPriceBreakdownUnifiedFragment,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // The cast throws if a non-Unit value arrives. The value itself is not passed on.
                val event = value as Unit
                val navigationEvents = fragment.navigationEvents
                navigationEvents.emit(Unit)
            }

            1 -> {
                val event = value as Unit
                val dialogEvents = fragment.dialogEvents
                dialogEvents.emit(Unit)
            }

            2 -> {
                val event = value as Unit
                val refreshEvents = fragment.refreshEvents
                refreshEvents.emit(Unit)
            }

            else -> {
                // Unchecked cast: every index other than 0 to 2 must be given a list of
                // PriceBreakdownDisplayItem.
                val priceBreakdowns = value as List<PriceBreakdownDisplayItem>
                val binding = fragment.binding
                val container = binding.llPriceBreakdown
                val context = fragment.context

                val tipsItem =
                    container.findViewById<ViewGroup?>(R.id.orderInstructionContainer)

                // Nothing is drawn or totalled when the container is absent or the fragment has no
                // context.
                if (tipsItem != null && context != null) {
                    // Clears earlier rows so that a repeated emission replaces them rather than
                    // appending.
                    tipsItem.removeAllViews()
                    var addCommission = false
                    var totalAmendmentsCost = 0.0

                    // Only items whose amendment is 1 become rows or enter the sum.
                    var amendments =
                        priceBreakdowns.filter { it.amendment == 1 }

                    // A commission item sets addCommission, but its cost still enters the sum like
                    // any other amendment.
                    amendments.forEach { breakDownDisplayItem ->
                        if (breakDownDisplayItem.nameKey == R.string.rent_cart_2_0_commisssion) {
                            addCommission = true
                        }
                        val itemName = breakDownDisplayItem.getNameText(context)
                        // A null cost is shown as "0.0" and adds nothing to the total.
                        val itemTextString =
                            breakDownDisplayItem.cost?.let { MiscUtils.formatNumber(it, 1, 1) } ?: "0.0"
                        totalAmendmentsCost += breakDownDisplayItem.cost?.toDouble() ?: 0.0

                        // Inflated against llPriceBreakdown without attaching, so it gets layout
                        // params, then added to tipsItem.
                        val itemView = fragment.layoutInflater.inflate(
                            R.layout.layout_order_price_breakdown_unified_item,
                            binding.llPriceBreakdown,
                            false
                        )
                        val itemViewBinding =
                            LayoutOrderPriceBreakdownUnifiedItemBinding.bind(itemView)
                        itemViewBinding.tvTitle.text = itemName
                        itemViewBinding.tvTotal.text = fragment.formatSignedAmount(itemViewBinding.tvTotal.context, itemTextString)
                        tipsItem.addView(itemView)
                    }

                    // The rent cart row is hidden and its number is subtracted only when that view
                    // exists. For example, amendments of 30 and 20 with rentCartVarNumber 20 leave
                    // 30.
                    if (addCommission) {
                        val rentCartVarNumberView = fragment.rentCartVarNumberView

                        if (rentCartVarNumberView != null) {
                            rentCartVarNumberView.visibility = View.GONE
                            totalAmendmentsCost -= fragment.rentCartVarNumber
                        }
                    }

                    // Skipped when totalView is null. A null totalAmount counts as zero, so only
                    // the amendments sum is shown.
                    fragment.totalView?.let { totalView ->
                        val totalAdjustment =
                            totalAmendmentsCost + (fragment.totalAmount?.toDouble() ?: 0.0)
                        // Uses formatNumber as the rows do, for example "120.0".
                        totalView.text =
                            fragment.formatSignedAmount(totalView.context,
                                MiscUtils.formatNumber(totalAdjustment, 1, 1)
                            )
                    }

                    // The total row (totalEarnings) gets the fragment's totalEarnings plus the adjusted amendments sum; a null
                    // totalEarnings counts as zero.
                    fragment.breakdownViewModel.totalEarnings.set(
                        MiscUtils.formatNumber((fragment.totalEarnings?.toDouble() ?: 0.0)
                                + totalAmendmentsCost, 1, 1)
                    )
                }
            }
        }
    }
}
