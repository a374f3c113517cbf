/*
 * Reacts to each Unit event by replacing the standard mover fee screen with the misc amendment
 * screen in the hosting OrderDetailsActivity. It passes a flag and the door-to-door charge as
 * string arguments and records the swap on the back stack.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.R
import android.os.Bundle
import hk.zenrotec.gogodriver.data.net.models.moveDoorToDoorCharge
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMiscFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlinx.coroutines.flow.FlowCollector

class AmendmentFlowCollector(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The cast throws if the fragment is detached or hosted by another activity.
        val transaction = (fragment.activity as OrderDetailsActivity).supportFragmentManager.beginTransaction()
        val miscFragment = OrderPriceAmendmentMiscFragment().apply {
            arguments = Bundle().apply {
                putBoolean("from_standard_mover_fee", true)
                putString("standard_mover_fee_price", moveDoorToDoorCharge(
                    fragment.viewModel.serverConfig, fragment.viewModel.moveDoorToDoorType
                ).toString())
            }
        }
        // container view id
        transaction.replace(R.id.order_frame, miscFragment)
        transaction.setReorderingAllowed(true)
        // Back navigation pops this entry and returns to the standard mover fee screen.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
}
