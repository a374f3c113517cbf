/*
 * Handles the events of the delivery order details screen, one collector per event stream, with
 * the constructor's eventType fixing which branch of emit runs for every value it receives. Each
 * branch casts the value to the type it expects and then changes the owning activity: it swaps
 * fragments in R.id.order_frame, shows dialogs and snackbars, selects waypoint tabs or calls the
 * activity's view models and repository. The branches share the activity's state. A waiting dialog
 * stored in secondaryDialog by types 2 and 17 is dismissed by types 3, 4 and 18, and the
 * "signature" back stack entry added by type 16 is popped by types 1 and 18.
 */
package app.delivery

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.androidadvance.topsnackbar.TSnackbar
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.databinding.DeliveryWaypointTabBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment
import kotlinx.coroutines.flow.FlowCollector
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.dialPhone
import app.util4.findContentView
import app.util4.findRequiredViewById
import app.util4.getCachedDrawable
import app.util4.showWaitingDialog
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity.Companion.showConfirmDeliveryFragment

// Collects the events of the delivery order details screen; eventType selects
// which handler runs for each emitted value.
class DeliveryOrderDetailsCollector(
    private val activity: DeliveryOrderDetailsActivity,
    private val eventType: Int,
) : FlowCollector<Any?> {

    /**
     * The cast at the top of each branch throws if the value is null or of another type, so each
     * stream must emit only the type its eventType expects. Any eventType outside 0 to 18,
     * including a negative one, falls through to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (eventType) {
            0 -> {
                val unit = value as Unit
                
                        showConfirmDeliveryFragment(activity)
                
            }

            1 -> {
                val bitmap = value as Bitmap
                
                
                        // POP_BACK_STACK_INCLUSIVE removes the "signature" entry that type 16
                        // pushes, and every entry above it, before the bitmap is passed on to the
                        // delivery view model.
                        activity.supportFragmentManager.popBackStack("signature", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        activity.deliveryViewModel.emitBitmap(bitmap)
                    
            }

            2 -> {
                val data = value as CompleteOrderRequestData
                
                
                
                        // The waiting dialog is kept in secondaryDialog so that the type 3 or type
                        // 4 handler can dismiss it later, whichever runs.
                        val loadingMsg = activity.getString(R.string.charge_fare_loading)
                        activity.secondaryDialog = showWaitingDialog(activity, loadingMsg)
                        activity.activeOrderStatusViewModel.completeOrder(data)
                    
            }

            3 -> {
                val order = value as DeliveryOrder
                
                        // Steps run in this order: dismiss the waiting dialog, refresh the status
                        // icons, pop back to below "confirm_delivery", start background work and
                        // then show the completed dialog.
                        activity.secondaryDialog?.dismiss()
                        activity.deliveryViewModel.updateStatusIcons()
                        activity.supportFragmentManager.popBackStack("confirm_delivery", FragmentManager.POP_BACK_STACK_INCLUSIVE)

                        activity.launchBackgroundWork()
                        activity.showDeliveryCompletedDialog()
                    
            }

            4 -> {
                val e = value as Throwable
                
                        // Only the waiting dialog is closed here; the Throwable is not shown or
                        // logged.
                        activity.secondaryDialog?.dismiss()
                    
            }

            5 -> {
                val s = value as String
                
                        // Types 5 and 6 behave the same, and both dial the number in the emitted
                        // string.
                        dialPhone(activity, s)
                    
            }

            6 -> {
                val s = value as String
                
                        dialPhone(activity, s)
                    
            }

            7 -> {
                val booleanValue = value as Boolean
                
                        // A false value does nothing, and only true shows the report action alert.
                        if (booleanValue) {
                            AlertDialog.Builder(activity)
                                .setTitle(R.string.msg_details_report_action_title)
                                .setMessage(R.string.msg_details_report_action_detail)
                                .setPositiveButton(R.string.button_title_ok, null)
                                .create()
                                .show()
                        }
                    
            }

            8 -> {
                val booleanValue = value as Boolean
                
                        // Opens the map without the drop-off location. hideActionBar takes the
                        // emitted flag, so true hides the action bar and also skips the tab
                        // selection below.
                        val arguments = Bundle()
                        arguments.putBoolean("showDropOffLocation", false)
                        arguments.putBoolean("hideActionBar", booleanValue)
                        val fragment = DeliveryOrderMapFragment().apply { this.arguments = arguments }
                        // allowStateLoss = true commits even after the activity has saved its
                        // state, which avoids an exception but can lose the transaction if that
                        // state is restored. addToBackStack(null) lets Back return to the previous
                        // fragment.
                        activity.supportFragmentManager.commit(allowStateLoss = true) {
                            replace(R.id.order_frame, fragment)
                            addToBackStack(null)
                        }
                        // Tab 1 matches the map without drop-off, the same view that type 11 shows
                        // for index 1.
                        if (!booleanValue) {
                            activity.binding.tabWaypoints.getTabAt(1)?.select()
                        }
                    
            }

            9 -> {
                val booleanValue = value as Boolean
                
                        // Same as type 8 but with showDropOffLocation true and tab 2 selected,
                        // matching index 2 in type 11.
                        val arguments = Bundle()
                        arguments.putBoolean("showDropOffLocation", true)
                        arguments.putBoolean("hideActionBar", booleanValue)
                        val fragment = DeliveryOrderMapFragment().apply { this.arguments = arguments }
                        activity.supportFragmentManager.commit(allowStateLoss = true) {
                            replace(R.id.order_frame, fragment)
                            addToBackStack(null)
                        }
                        if (!booleanValue) {
                            activity.binding.tabWaypoints.getTabAt(2)?.select()
                        }
                    
            }

            10 -> {
                val unit = value as Unit
                
                        // Only starts the activity's background work; the Unit value carries no
                        // data.
                        activity.launchBackgroundWork()
                    
            }

            11 -> {
                // Any Number is accepted and truncated by toInt, so 2.7 becomes 2 and opens the
                // drop-off map. Values other than 0, 1 and 2 change nothing.
                val intValue = (value as Number).toInt()
                
                            // Unlike types 8 and 9, these replacements add no back stack entry, so
                            // switching tabs does not build up Back history.
                            when (intValue) {
                                0 -> {
                                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                                        replace(R.id.order_frame, DeliveryOrderDetailsFragment())
                                    }
                                }

                                1, 2 -> {
                                    val arguments = Bundle()
                                    // Index 1 gives showDropOffLocation false and index 2 gives
                                    // true, and the action bar always stays visible.
                                    arguments.putBoolean("showDropOffLocation", intValue == 2)
                                    arguments.putBoolean("hideActionBar", false)
                                    val fragment = DeliveryOrderMapFragment().apply { this.arguments = arguments }
                                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                                        replace(R.id.order_frame, fragment)
                                    }
                                }
                            }
                        
            }

            12 -> {
                val unit = value as Unit
                
                        // Menu items are found through the nullable menu, so if the menu has not
                        // been created yet they stay hidden while the alert still shows.
                        activity.menu?.findItem(R.id.action_cancel_order)?.isVisible = true
                        activity.menu?.findItem(R.id.action_message_support)?.isVisible = true
                        val builder = AlertBuilder(activity.getString(R.string.delivery_order_issue_title))
                        builder.iconRes = R.drawable.ic_delivery_alert
                        builder.setDescription(activity.getString(R.string.delivery_order_issue_message))
                        builder.style = 3
                        // cancelable = true lets the user dismiss the issue alert without choosing
                        // an action.
                        builder.cancelable = true
                        builder.build().showDialog(activity.supportFragmentManager)
                    
            }

            13 -> {
                val order = value as DeliveryOrder
                
                        // The five format arguments are passed in this order: displayed id,
                        // shipper region, recipient region, shipper address and drop-off time.
                        // R.string.navigation_no_return must use them in that order.
                        val mapMessage = activity.getString(
                            R.string.navigation_no_return,
                            order.displayedId,
                            order.shipper.region,
                            order.recipient.region,
                            order.shipper.address,
                            order.dropOffAt
                        )

                        // LENGTH_INDEFINITE keeps the red snackbar on screen until it is
                        // dismissed, and the click listener below is the only place here that
                        // dismisses it.
                        val snackbar = TSnackbar.make(activity.binding.orderFrame, mapMessage, TSnackbar.LENGTH_INDEFINITE)
                        val snackbarView = snackbar.view
                        snackbarView.setBackgroundColor(activity.getColor(R.color.red))
                        // The result is null-checked, so the white text color is applied only when
                        // the snackbar text view is found.
                        val textView = findRequiredViewById(R.id.snackbar_text, snackbarView) as TextView?
                        textView?.setTextColor(activity.getColor(R.color.white))
                        snackbarView.setOnClickListener { snackbar.dismiss() }
                        snackbar.show()
                    
            }

            14 -> {
                val unit = value as Unit
                
                        // ContentPageActivity gets one header plus one-element arrays for the tab
                        // name and content type, so it opens a single return instructions tab.
                        val intent = Intent(activity, ContentPageActivity::class.java)
                        intent.putExtra("announcement_header_key", activity.getString(R.string.return_instructions))
                        intent.putExtra("announcement_tabs_name_key", arrayOf(activity.getString(R.string.return_instructions)))
                        intent.putExtra("announcement_tabs_contentful_type_key", arrayOf("returnInstructions"))
                        activity.startActivity(intent)
                    
            }

            15 -> {
                val booleanValue = value as Boolean
                
                        // The primary dialog is dismissed whether the action succeeded or failed.
                        // Only success refreshes the icons and pops back to below
                        // "reference_code".
                        activity.primaryDialog?.dismiss()
                        if (booleanValue) {
                            activity.deliveryViewModel.updateStatusIcons()
                            activity.supportFragmentManager.popBackStack("reference_code", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            val selectedOrder = activity.deliveryOrderRepository.selectedOrder.value
                            // With no selected order, or no formatted arrival time, the pickup
                            // line is blank, so the message ends in a newline and nothing follows
                            // it.
                            val scheduledPickUpTime = selectedOrder?.shipper?.formattedArrivalTime() ?: ""
                            // The drop-off code lookup decides both the snackbar text and whether
                            // delivery confirmation starts.
                            val hasDropOffCode = activity.deliveryOrderRepository.getOrderDropOffCode(selectedOrder?.uuid ?: "") != null
                            // Orders with a drop-off code go on to delivery confirmation: the
                            // confirm-delivery screen or the signature pad, by the EPOD photo flag
                            if (hasDropOffCode) epodPhotoCheckCoroutine(activity.activeOrderStatusViewModel)
                            // The success snackbar is shown only when a content view is found,
                            // while the failure snackbar is attached to orderFrame.
                            activity.findContentView()?.let {
                                val message = if (hasDropOffCode) {
                                    activity.getString(R.string.drop_off_code_verified)
                                } else {
                                    activity.getString(R.string.msg_job_mark_ready) + "\n" + scheduledPickUpTime
                                }
                                SnackbarBuilder(SnackbarType.NEUTRAL, it, message).show(activity)
                            }
                        } else {
                            SnackbarBuilder(
                                SnackbarType.ERROR, activity.binding.orderFrame, activity.getString(R.string.main_order_action_failed)
                            ).show(activity)
                        }
                    
            }

            16 -> {
                val unit = value as Unit
                
                        // The fragment is pushed under the name "signature" so that types 1 and 18
                        // can pop exactly this entry and anything above it.
                        val fragment = DeliveryOrderSignatureFragment()
                        activity.supportFragmentManager.commit(allowStateLoss = true) {
                            replace(R.id.order_frame, fragment)
                            addToBackStack("signature")
                        }
                    
            }

            17 -> {
                val bitmap = value as Bitmap
                
                        // Same waiting dialog pattern as type 2, but the signature bitmap is
                        // submitted instead of completion data.
                        val loadingMsg = activity.getString(R.string.charge_fare_loading)
                        activity.secondaryDialog = showWaitingDialog(activity, loadingMsg)
                        activity.activeOrderStatusViewModel.submitSignature(bitmap)
                    
            }

            18 -> {
                val booleanValue = value as Boolean
                
                        // arrivalTime stays empty when no order is selected, so the completed
                        // message then ends in a bare newline.
                        var arrivalTime = ""
                        // The waiting dialog from type 17 is dismissed before the result is
                        // checked; a false value leaves the screen as it was, with no message.
                        activity.secondaryDialog?.dismiss()
                        if (booleanValue) {
                            activity.deliveryViewModel.updateStatusIcons()
                            activity.supportFragmentManager.popBackStack("signature", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            activity.launchBackgroundWork()
                            activity.deliveryOrderRepository.selectedOrder.value?.let {
                                arrivalTime = it.shipper.formattedArrivalTime() ?: ""
                            }
                            activity.findContentView()?.let {
                                val message =
                                    "${activity.getString(R.string.message_completed_order)}\n${arrivalTime}"
                                SnackbarBuilder(SnackbarType.NEUTRAL, it, message).show(activity)
                            }
                            // Selecting tab 0 returns the user to the order details tab after the
                            // signature screen is popped.
                            activity.binding.tabWaypoints.getTabAt(0)?.select()
                            // If showDeliveryCompletedDialog fails here, the failure is reported to
                            // exceptionHandler instead of propagating out of emit.
                            runCatching { activity.showDeliveryCompletedDialog() }.onFailure { activity.exceptionHandler.handleException(it) }
                        }
                    
            }

            else -> {
                // Redraws the two waypoint tabs from the order: tab 1 is the shipper and tab 2 the
                // recipient. If a tab has no custom view its binding is null, so its label is
                // still set but its icon is left unchanged.
                val order = value as DeliveryOrder
                
                        activity.binding.tabWaypoints.apply {
                            val shipper = getTabAt(1)
                            val recipient = getTabAt(2)
                            val shipperBinding = shipper?.customView?.let { view ->
                                DeliveryWaypointTabBinding.bind(view)
                            }
                            val recipientBinding = recipient?.customView?.let { view ->
                                DeliveryWaypointTabBinding.bind(view)
                            }
                            shipper?.setText(order.shipper.region)
                            // The shipper dot turns grey once the order is PICKED_UP, DELIVERED,
                            // COMPLETED or RETURNED, and it stays the plain dot in any other
                            // status.
                            if (order.status in arrayOf(DeliveryOrderStatus.PICKED_UP, DeliveryOrderStatus.DELIVERED, DeliveryOrderStatus.COMPLETED, DeliveryOrderStatus.RETURNED)) {
                                shipperBinding?.ivIcon?.setImageDrawable(
                                    activity.resources?.getCachedDrawable(R.drawable.icn_big_dot_grey)
                                )
                            } else {
                                shipperBinding?.ivIcon?.setImageDrawable(
                                    activity.resources?.getCachedDrawable(R.drawable.icn_big_dot)
                                )
                            }
                            // For a RETURNED order the recipient tab is relabelled with the
                            // shipper's region and given the transparent dot. For example, a
                            // returned order shows the shipper region on both tabs.
                            if (order.status == DeliveryOrderStatus.RETURNED) {
                                recipient?.setText(order.shipper.region)
                                recipientBinding?.ivIcon?.setImageDrawable(
                                    activity.resources?.getCachedDrawable(R.drawable.icn_big_dot_transparent)
                                )
                            } else {
                                recipient?.setText(order.recipient.region)
                                // COMPLETED gives the recipient a grey dot, and every other status
                                // gives the transparent grey dot. For example, PICKED_UP gives a
                                // grey shipper dot and a transparent grey recipient dot.
                                if (order.status == DeliveryOrderStatus.COMPLETED) {
                                    recipientBinding?.ivIcon?.setImageDrawable(
                                        activity.resources?.getCachedDrawable(R.drawable.icn_big_dot_grey)
                                    )
                                } else {
                                    recipientBinding?.ivIcon?.setImageDrawable(
                                        activity.resources?.getCachedDrawable(R.drawable.icn_big_dot_transparent_grey)
                                    )
                                }
                            }
                        }
                    
            }

        }
    }
}
