/*
 * Handles values from the region filter flows, with kind deciding how value is read. Kind 0 builds
 * and shows a bottom sheet listing a region map. Kind 1 selects a pinned route. Any other kind
 * sends a region list into the fragment's channel and then dismisses the sheet if one was made.
 */
package app.order.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import hk.zenrotec.gogodriver.databinding.DialogSaveFilterDetailBinding
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import kotlinx.coroutines.flow.FlowCollector

class RegionFilterCollector(
    private val fragment: RegionFilterSelectionFragment,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // The dialog is stored on the fragment so RegionFilterCallback kinds 0 and 1 can
                // dismiss it; a second kind-0 value replaces the earlier dialog.
                fragment.mBottomSheetDialog = BottomSheetDialog(fragment.context as Context)
                val bottomBinding =
                    DialogSaveFilterDetailBinding.inflate(fragment.layoutInflater)
                val recyclerView = bottomBinding.recyclerView
                val adapter = RegionAndStatisticsAdapter()
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                with(bottomBinding) {
                    tvDelete.setOnClickListener(RegionFilterClickListener(fragment, 1))
                    btnApply.setOnClickListener(RegionFilterClickListener(fragment, 2))
                    ivDismiss.setOnClickListener(RegionFilterClickListener(fragment, 3))
                    // The title is null when no pinned route is selected.
                    tvSaveFilterTitle.text =
                        (fragment.filterViewModel.selectedPinnedRoute.value as PinnedRoutePreference?)?.pinName
                    // The value must be a Map or the cast throws; the key and set element types
                    // are not checked at runtime.
                    adapter.regionMapOrListener = value as Map<String, Set<String>>
                    // The whole list is redrawn because the adapter gets a new map at once.
                    adapter.notifyDataSetChanged()
                }
                (fragment.mBottomSheetDialog
                    ?: throw UninitializedPropertyAccessException("lateinit property mBottomSheetDialog has not been initialized"))
                    .setContentView(bottomBinding.root)
                (fragment.mBottomSheetDialog
                    ?: throw UninitializedPropertyAccessException("lateinit property mBottomSheetDialog has not been initialized"))
                    .show()
            }
            // The value must be a PinnedRoutePreference here, or the cast throws.
            1 -> fragment.filterViewModel.selectPinnedRoute(value as PinnedRoutePreference)
            else -> fragment.channel.emit(value as List<Region>).also { fragment.dismissSheetIfMade() }
        }
    }
}
