/*
 * Holds a section header row's binding and driving mode, which a kind-0 BindingDispatcher reads to
 * show the driving mode card only while its flag is set and the mode is 100.
 */
package app.binding

import androidx.compose.ui.platform.ViewCompositionStrategy
import driving.DrivingModeState
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import hk.zenrotec.gogodriver.databinding.ItemBookingOrderSectionHeaderBinding

class SectionHeaderViewHolder(
    val owner: DrivingModeItemViewModel?,
    val item: DrivingModeState?,
    val drivingMode: Int,
    val binding: ItemBookingOrderSectionHeaderBinding,
    adapter: FlexibleAdapter<*>?,
) : FlexibleViewHolder(binding.clBookingSectionHeader, adapter, true) {
    /**
     * Stays null until a caller assigns it; this class never registers or removes it.
     */
    var bindingCallback: BindingDispatcher? = null

    init {
        binding.itemDrivingModeCard.setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }
}
