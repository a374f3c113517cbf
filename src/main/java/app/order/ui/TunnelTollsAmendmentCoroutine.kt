/*
 * Shows the tunnel tolls amendment list: loads the toll options, hands them with the title, type
 * and current count to a fragment, and puts it in the order frame.
 */
package app.order.ui

import android.os.Bundle
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment

suspend fun OrderDetailsActivity.loadTunnelTollsAmendment() {
    try {
        val amendmentItems = OrderDetailsActivity.loadTollOptions(this, orderRequestRepository2)
        val fragment = OrderPriceAmendmentNumberListFragment()
        val arguments = Bundle()
        arguments.putParcelableArrayList("items_config", ArrayList(amendmentItems))
        arguments.putString("amendment_title", getString(R.string.tunnel_tolls_amendment_title))
        arguments.putSerializable("amendment_type", AmendmentType.TUNNEL_TOLLS)
        arguments.putParcelable("amendment_init_value", orderPriceAmendmentViewModel.amendment.tunnelTollsCount)
        fragment.setArguments(arguments)
        // On the back stack, so back returns to the prior frame; allowing state loss keeps a
        // commit after the state is saved from throwing.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.order_frame, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    } catch (e: Exception) {
        // Any failure goes to the exception handler instead of propagating.
        exceptionHandler.handleException(e)
    }
}
