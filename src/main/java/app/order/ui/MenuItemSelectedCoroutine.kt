/*
 * Sends an options-menu item to its action by comparing the item id against a fixed set of ids; an
 * id that matches none of them does nothing. The server config is fetched first and read by the
 * release and cancel branches. Confirmations are built with AlertBuilder and run
 * OrderDetailsAction codes. The home button checks the order lock and the fragment in order_frame
 * before it leaves the screen or unclaims the order.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import listener.NoOpAction
import app.dialog.AlertBuilder
import app.order.history.DialogClickHandler as NegativeClickHandler
import androidx.appcompat.app.AlertDialog
import app.util4.dialPhone
import app.wallet.DialogClickHandler
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderSignatureFragment
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import kotlinx.coroutines.launch

// Coroutine: handle overflow menu item selection.
@Suppress("LocalVariableName")
internal suspend fun OrderDetailsActivity.menuItemSelected(item: MenuItem) {
    // Read once before the id is checked; only the release and cancel branches use it.
    val config = serverConfigConnector.get()
    val id = item.itemId
    if (id == R.id.action_release_order) {
        // The release dialog runs in a new lifecycleScope coroutine, so this function returns
        // without waiting for it.
        lifecycleScope.launch() {
            showReleaseOrderDialog(config, this@menuItemSelected)
        }
    } else if (id == R.id.action_cancel_order) {
        // When cancel reasons are enabled, the reason picker is shown under the tag cancel_order;
        // otherwise a yes/later confirmation is built.
        if (config.cancelReasons.enabled) {
            CancelReasonDialogFragment().show(this@menuItemSelected.supportFragmentManager, "cancel_order")
        } else {
            val text = this@menuItemSelected.getString(R.string.cancel_order_call_title)
            val alertBuilder = AlertBuilder(text)
            val posText = this@menuItemSelected.getString(R.string.btn_title_yes)
            // The yes button runs OrderDetailsAction with code 20 on this activity.
            alertBuilder.setPositiveButton(posText, { OrderDetailsAction(this@menuItemSelected, 20).invoke() })
            val negText = this@menuItemSelected.getString(R.string.later)
            alertBuilder.setNegativeButton(negText, NoOpAction(11))
            val alert = alertBuilder.build()
            alert.showDialog(this@menuItemSelected.supportFragmentManager)
        }
    } else if (id == R.id.action_blacklist_client) {
        val text = this@menuItemSelected.getString(R.string.block_client_title)
        val alertBuilder = AlertBuilder(text)
        val desc = this@menuItemSelected.getString(R.string.block_client_message)
        alertBuilder.setDescription(desc)
        val yes = this@menuItemSelected.getString(R.string.block_client_confirm)
        // Confirming the block runs OrderDetailsAction with code 21.
        alertBuilder.setPositiveButton(yes, { OrderDetailsAction(this@menuItemSelected, 21).invoke() })
        val no = this@menuItemSelected.getString(R.string.btn_cancel)
        alertBuilder.setNegativeButton(no, NoOpAction(12))
        val alert = alertBuilder.build()
        alert.showDialog(this@menuItemSelected.supportFragmentManager)
    } else if (id == R.id.action_message_support) {
        val intercom = this@menuItemSelected.intercomConnector
        // Any of these may be null when there is no current driver or selected order, and the null
        // is passed into the format string as it is.
        val name = CurrentDriver.driver?.nickname
        val driverId = CurrentDriver.driver?.id
        val selectedOrder = this@menuItemSelected.orderRequestRepository2.selectedOrder
        val displayedId = selectedOrder?.displayedId
        val text = this@menuItemSelected.getString(R.string.intercom_order_help_message, name, driverId, displayedId)
        intercom.displayMessage(text)
    } else if (id == R.id.action_call_support) {
        val phone = this@menuItemSelected.settings.getSupportPhone()
        dialPhone(this@menuItemSelected, phone)
    } else if (id == R.id.action_payment_info) {
        val intent = Intent(this@menuItemSelected, ContentPageActivity::class.java)
        val titleText = this@menuItemSelected.getString(R.string.payment_info_title)
        intent.putExtra("announcement_header_key", titleText)
        // The content page receives its header title and a one-element array naming the payment
        // content type.
        intent.putExtra("announcement_tabs_contentful_type_key", arrayOf("payment"))
        this@menuItemSelected.startActivity(intent)
    } else if (id == android.R.id.home) {
        // When the order is locked, back navigation depends on the fragment in order_frame; when
        // it is unlocked, the home button unclaims the order instead of leaving.
        val value = this@menuItemSelected.activeOrderStatusViewModel.isOrderLocked.get()
        if (value) {
            val fragment = this@menuItemSelected.supportFragmentManager.findFragmentById(R.id.order_frame)
            // Only a signature fragment with a blank pad asks before leaving; a signature fragment
            // whose pad is not blank falls through to the plain back press.
            if (fragment is OrderSignatureFragment && fragment.paintView.isBlank) {
                val activity = this@menuItemSelected
                val dialog = AlertDialog.Builder(activity)
                dialog.setTitle(R.string.signature_leave_title)
                dialog.setPositiveButton(R.string.btn_leave, DialogClickHandler(activity, 3))
                dialog.setNegativeButton(R.string.btn_stay, NegativeClickHandler(9))
                dialog.show()
            } else if (fragment is TransportOrderConfirmDeliveryFragment) {
                // The confirm-delivery fragment gets its own back handling instead of
                // onBackPressed.
                onConfirmDeliveryBackPressed(fragment)
            } else {
                this@menuItemSelected.onBackPressed()
            }
        } else {
            val origin = "OrderDetailsActivity onHomeButtonClicked"
            this@menuItemSelected.activeOrderStatusViewModel.unclaimOrder(origin)
        }
    }
}
