/*
 * Applies a returned region list to the fragment view model's filters, replacing either the pickup
 * regions or the drop-off regions and reapplying the filters.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.data.delivery.Region as DeliveryRegion
import androidx.activity.result.ActivityResultCallback
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class RegionResultCallback(private val fragment: DeliveryPickOrderFragment, private val kind: Int) :
    ActivityResultCallback<List<DeliveryRegion>> {

    override fun onActivityResult(result: List<DeliveryRegion>) {
        // kind 0 replaces pickupRegions, and every other value, not only 1, replaces
        // dropOffRegions. Each branch copies the current filters, so the other filter fields are
        // kept, and passes true to applyFilters.
        when (kind) {
            0 -> result.let { regions ->
                fragment.viewModel.let { viewModel ->
                    viewModel.applyFilters(
                        viewModel.filters.copy(pickupRegions = regions),
                        true
                    )
                }
            }

            else -> result.let { regions ->
                fragment.viewModel.let { viewModel ->
                    viewModel.applyFilters(
                        viewModel.filters.copy(dropOffRegions = regions),
                        true
                    )
                }

            }
        }
    }
}
