/*
 * Decides which dialog the release action opens. When release reasons are disabled in server
 * config, it offers to call the client instead. When the booking revamp flag is on and the
 * selected order is a booking, it shows a warning built from the driver's release count and
 * limits, and confirming that warning opens the release-reason sheet. Otherwise the sheet opens
 * directly.
 */
package app.order.ui

import featureflag.FeatureFlag
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig

suspend fun showReleaseOrderDialog(config: ServerConfig, activity: OrderDetailsActivity) {
    // With releasing disabled, the only path offered is calling the client; the early return keeps
    // the reason sheet from opening.
    if (!config.releaseReasons.enabled) {
        val dialog = AlertBuilder(activity.getString(R.string.release_order_bottom_sheet_view_contact_client_help)).apply {
            setPositiveButton(activity.getString(R.string.general_call)) {
                activity.callSelectedClient()
            }
            setNegativeButton(activity.getString(R.string.general_close)) {}
        }.build()
        dialog.showDialog(activity.supportFragmentManager)
        return
    }
    // The cast throws if the selected order is not an OrderRequest; it is evaluated only when the
    // flag is on, since && short-circuits.
    if (activity.featureFlagManager.getFlag(FeatureFlag.BOOKING_ORDER_DETAIL_REVAMP)?.isOn() == true
        && (activity.orderRequestRepository2.selectedOrder as OrderRequest).immediacyType == ImmediacyType.BOOKING) {
        val driver = CurrentDriver.driver
        // Missing driver or constraint data falls back to zero releases and limits of 3 releases,
        // 7 days and 7 blocked days.
        val driverReleaseCount = driver?.releaseCount?:0
        val bookingOrderReleaseConstraint = driver?.bookingOrderReleaseConstraint
        val limitCount = bookingOrderReleaseConstraint?.limitCount?:3
        val limitDays = bookingOrderReleaseConstraint?.limitDays?:7
        val blockDays = bookingOrderReleaseConstraint?.blockDays?:7
        var title: String
        var content: String
        val iconRes: Int
        // Example with the defaults: a count of 2 is the last allowed release (3 - 1), a count of
        // 3 or more shows the blocked warning, and 0 or 1 shows the release-doesn't-count message.
        if (driverReleaseCount == limitCount - 1) {
            title = activity.getString(R.string.order_actions_booking_order_last_chance)
            content = activity.getString(
                R.string.order_actions_booking_order_release_doesnt_change_reputation,
                blockDays,
                limitCount,
                limitDays
            )
            iconRes = R.drawable.ic_danger_conversion
        } else if (driverReleaseCount >= limitCount){
            title = activity.getString(R.string.order_actions_booking_order_your_booking_order_release_was_blocked, blockDays.toString())
            content = activity.getString(R.string.order_actions_booking_order_too_many_releases_content, limitCount, limitDays)
            iconRes = R.drawable.ic_danger_conversion
        } else {
            title = activity.getString(R.string.order_actions_booking_order_booking_order_release_doesnt_count)
            content = activity.getString(R.string.order_actions_booking_order_release_doesnt_change_reputation, blockDays, limitCount, limitDays)
            iconRes = R.drawable.ic_warning_conversion
        }
        AlertBuilder(title).apply {
            this.iconRes = iconRes
            setDescription(content)
            positiveText = activity.getString(R.string.order_release_order)
            // Confirming the warning opens the same release-reason sheet as the direct path, under
            // the tag release_order.
            positiveAction = {
                ReleaseReasonDialogFragment().show(activity.supportFragmentManager, "release_order")
            }
            isPositiveButtonVisible = true
            positiveClickable = true
            setNegativeButton(activity.getString(R.string.order_actions_cancel)) {}
        }
            .build()
            .showDialog(activity.supportFragmentManager)
    } else {
        ReleaseReasonDialogFragment().show(activity.supportFragmentManager, "release_order")
    }
}

/** The call-client dialog's "Call": dial the selected order's client (PriceViewModel.callClient). */
internal fun OrderDetailsActivity.callSelectedClient() {
    orderDetailsViewModel.callClient(orderDetailsViewModel.clientPhone.get())
}
