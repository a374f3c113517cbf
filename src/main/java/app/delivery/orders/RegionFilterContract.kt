/*
 * Defines an Activity Result contract that opens DeliveryRegionFilterActivity with the current
 * region selection and the isPickup flag, then reads the chosen regions back from the same extra
 * key.
 */
package app.delivery.orders

import android.content.Context
import android.content.Intent
import hk.zenrotec.gogodriver.data.delivery.Region as DeliveryRegion
import androidx.activity.result.contract.ActivityResultContract
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity

class RegionFilterContract(private val isPickup: Boolean) :
    ActivityResultContract<List<DeliveryRegion?>, List<DeliveryRegion>>() {

    override fun createIntent(context: Context, input: List<DeliveryRegion?>) =
        Intent(context, DeliveryRegionFilterActivity::class.java).apply {
            putExtra("EXTRA_IS_PICKUP", isPickup)
            // The input is copied into an ArrayList because this extra takes one; null entries in
            // the input are passed along as they are.
            putParcelableArrayListExtra(
                "EXTRA_SELECTED_REGIONS",
                ArrayList(input)
            )
        }

    /**
     * resultCode is ignored, so a result with no intent or no EXTRA_SELECTED_REGIONS list throws
     * IllegalStateException rather than giving an empty list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        intent?.getParcelableArrayListExtra<DeliveryRegion>("EXTRA_SELECTED_REGIONS")
            ?: throw IllegalStateException("Must return a list of regions with extra key EXTRA_SELECTED_REGIONS")
}
