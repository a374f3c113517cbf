package app.order.history

import android.view.LayoutInflater
import app.dispatch.AmendmentItemViews
import app.order.amendment.AmendmentItemOption
import app.util4.MiscUtils
import app.util4.getStringByKey
import androidx.fragment.app.Fragment
import app.dashboard.DashboardViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import hk.zenrotec.gogodriver.data.net.models.DriverEarningsDetailedItem
import hk.zenrotec.gogodriver.databinding.FragmentDashboardBreakdownBottomSheetBinding
import hk.zenrotec.gogodriver.databinding.LayoutDashboardBreakdownBottomSheetItemBinding
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.ArIcons
import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentBinding
import hk.zenrotec.gogodriver.databinding.ItemOrderPriceAmendmentBinding
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector by kind; first, second and third must be the types cast for that kind.
 * Kind 9 (repeatSetupCoroutine): the amendment screen's detailed miscellaneous entries
 * (OrderAmendmentViewModel.cartEvents) drawn as rows into the screen's misc section.
 * Kind 16 (earnings.EarningDetailCollector): an earnings breakdown row's expand tap
 * (DashboardViewModel.selectionEvents, EmitBreakdownItems) shows that row's item's detailed
 * breakdown in a bottom sheet (fragment_dashboard_breakdown_bottom_sheet).
 */
class SuspendingBlock(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> {
                val binding = first as FragmentOrderPriceAmendmentBinding
                val inflater = second as LayoutInflater
                val fragment = third as OrderPriceAmendmentFragment
                @Suppress("UNCHECKED_CAST")
                val entries = value as List<KeyValuePair>
                val container = binding.llMiscItems
                // Redrawn whole on every list: a row's index is its entry's place in the list,
                // which the row's edit and remove taps use.
                container.removeAllViews()
                entries.forEachIndexed { index, entry ->
                    val view = inflater.inflate(R.layout.item_order_price_amendment, container, false)
                    val state = fragment.amendmentViewModel.itemFor(
                        index,
                        AmendmentItemOption(
                            type = AmendmentType.DETAILED_MISCELLANEOUS,
                            canEdit = true,
                            icon = ArIcons.OTHER_FEE.iconResId,
                            label = entry.key,
                            lastItem = index == entries.lastIndex,
                            options = emptyList<Any>()
                        )
                    )
                    // A cached row state keeps its first label; the entry at this index may have changed.
                    state.labelText.set(entry.key)
                    state.selected.set(index == entries.lastIndex)
                    state.valueText.set(MiscUtils.formatNumber(entry.value.toDouble(), 0, 0))
                    AmendmentItemViews.bindItem(ItemOrderPriceAmendmentBinding.bind(view), state, container, view, 0)
                }
            }
            16 -> showDetailedBreakdown(
                first as Fragment,
                second as DashboardViewModel,
                third as DriverEarningsDetailedItem
            )
        }
    }

    /**
     * Kind 16: one layout_dashboard_breakdown_bottom_sheet_item per entry of [item]'s breakdown
     * (its name, the string its key names, else the key; its amount), in a bottom sheet. A
     * detached fragment shows nothing.
     */
    private fun showDetailedBreakdown(
        fragment: Fragment,
        rowModel: DashboardViewModel,
        item: DriverEarningsDetailedItem,
    ) {
        val context = fragment.context ?: return
        val inflater = LayoutInflater.from(context)
        val sheetBinding = FragmentDashboardBreakdownBottomSheetBinding.inflate(inflater)
        sheetBinding.viewModel = rowModel
        item.breakdown?.forEach { entry ->
            val row = LayoutDashboardBreakdownBottomSheetItemBinding.inflate(inflater, sheetBinding.llDetailedBreakdown, true)
            row.name.text = context.getStringByKey(entry.titleKey) ?: entry.titleKey
            row.amount.text = entry.amount.toPlainString()
        }
        BottomSheetDialog(context).apply {
            setContentView(sheetBinding.root)
            show()
        }
    }
}
