package app.order.ui

import android.view.Menu
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

suspend fun OrderDetailsActivity.updateMenuVisibility(
    showReleaseOrder: Boolean,
    menu: Menu,
    countryIsVn: Boolean,
  ) {
    val config = serverConfigConnector.get()
    // Release and cancel are offered only before photos are submitted and while showReleaseOrder
    // holds.
    val isOrderLoaded = !activeOrderStatusViewModel.photosSubmitted.get() && showReleaseOrder
    menu.findItem(R.id.action_release_order)?.isVisible =
      isOrderLoaded && config.releaseReasons.enabled
    // Both country checks must point to VN to hide cancel.
    menu.findItem(R.id.action_cancel_order)?.isVisible =
      isOrderLoaded && config.cancelReasons.enabled &&
              (orderDetailsViewModel.countryCode != "VN" || !countryIsVn) //will not display cancel order menu related to order from VN if country is VN
  }
