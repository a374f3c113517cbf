/*
 * Turns values from the activity's flows into UI actions: showing the top-up fragment, calling the
 * result launcher, opening a content page, viewing a URL, or showing a delivery-order dialog. Each
 * collect function in this package builds a fresh EventCollector with a fixed type. The emit
 * method switches on that type to decide how to cast the value and what to do with it. For orders
 * that are not pending, the order branch shows a two-button dialog and then an error snackbar.
 */
package app.core3

import android.content.Intent
import android.net.Uri
import app.dialog.InfoDialogFragment
import app.dialog.AlertBuilder
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.ui.dispatch.SwitchedFunction0
import app.util4.findContentView
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Handles the activity's flow events; [collectorType] selects which kind of event is expected.
 */
internal class EventCollector(
    private val activity: BaseActivity,
    private val collectorType: Int
) : FlowCollector<Any?> {
    /**
     * The type never changes after construction, so each value must match what its branch casts
     * to. A mismatched value throws ClassCastException out of collect, which ends that collection.
     */
    override suspend fun emit(value: Any?): Unit {
        when (collectorType) {
            0 -> {
                // The value carries no data. The cast only checks that the flow sent Unit.
                val unit = value as Unit
                val topUpFragment = TopUpFragment()
                val fragmentManager = activity.supportFragmentManager

                val transaction = fragmentManager.beginTransaction()
                // The landing's page frame (landingFrame), where its wallet pages stand.
                transaction.replace(R.id.landingFrame, topUpFragment)
                // Adding the transaction to the back stack lets the back button remove the top-up
                // page and show the previous one.
                transaction.addToBackStack(null)
                // This commits even after the activity has saved its state, so the change can be
                // lost if the activity is later restored.
                transaction.commitAllowingStateLoss()
            }

            1 -> {
                // A null path is allowed here and simply does nothing.
                val deepLink = value as String?

                if (deepLink != null) {
                    activity.activityResultLauncher.launch(deepLink)
                }
            }

            2 -> {
                // Unlike type 1, this cast is non-null, so a null id throws.
                val announcementId = value as String
                val context = activity.baseContext
                val intent = Intent(context, ContentPageActivity::class.java)
                // The two extras together ask ContentPageActivity to open the page with this id
                // directly.
                intent.putExtra("announcement_directly_show_content_page_key", true)
                intent.putExtra(
                    "announcement_directly_show_content_page_key_id",
                    announcementId
                )

                activity.startActivity(intent)
            }

            3 -> {
                val downloadUrl = value as String
                activity.settings

                // The string is parsed as given and opened with ACTION_VIEW by whatever app
                // handles that URI.
                val uri = Uri.parse(downloadUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)

                activity.startActivity(intent)
            }

            else -> {
                // Every type other than 0 to 3 lands here and expects a DeliveryOrder.
                val order = value as DeliveryOrder
                val alert: InfoDialogFragment

                // Pending orders get a single-button dialog with no description and no snackbar.
                if (order.status == DeliveryOrderStatus.PENDING) {
                    alert = AlertBuilder(activity.getString(R.string.no_selection_label)).run {
                        setPositiveButton(
                            activity.getString(R.string.confirmation_notice_label),
                            BaseActivityAction(activity, 2)::invoke
                        )

                        build()
                    }

                    alert.showDialog(activity.supportFragmentManager)
                } else {
                    val title: String
                    val message: String
                    val alertMessage: String

                    // Returned orders get the printed-notification texts. Every other non-pending
                    // status gets the reconfirm texts.
                    if (order.status == DeliveryOrderStatus.RETURNED) {
                        title = activity.getString(
                            R.string.single_order_printed_notification_title_body,
                            order.displayedId,
                            order.shipper.region,
                            order.recipient.region,
                        )

                        // The drop-off time is formatted with a fixed pattern in the US locale, so
                        // the result does not change with the device language.
                        message = activity.getString(
                            R.string.single_order_printed_notification_title,
                            order.shipper.region,
                            SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss",
                                Locale.US,
                            ).format(order.dropOffAt),
                        )

                        alertMessage = activity.getString(
                            R.string.single_order_printed_notification_message,
                            order.displayedId,
                            order.shipper.region,
                            order.recipient.region,
                            order.dropOffAt,
                        )
                    } else {
                        title = activity.getString(
                            R.string.deliver_order_inform_reconfirm_title_body,
                            order.displayedId,
                            order.shipper.region,
                            order.recipient.region
                        )

                        message = activity.getString(
                            R.string.deliver_order_inform_reconfirm_description_body
                        )

                        alertMessage = activity.getString(
                            R.string.deliver_order_inform_reconfirm_description,
                            order.displayedId,
                            order.shipper.region,
                            order.recipient.region,
                        )
                    }

                    // Both non-pending cases share this dialog; only the title, description and
                    // snackbar text differ.
                    alert = AlertBuilder(title).run {
                        setDescription(message)
                        setPositiveButton(
                            activity.getString(R.string.successful_delivery_label),
                            BaseActivityAction(activity, 1)::invoke,
                        )
                        setNegativeButton(
                            activity.getString(R.string.no_label),
                            SwitchedFunction0(25, activity, order)::invoke
                        )

                        build()
                    }

                    alert.showDialog(activity.supportFragmentManager)

                    // The snackbar is shown only when a content view is found. Otherwise only the
                    // dialog appears.
                    findContentView(activity)?.let { view ->
                        SnackbarBuilder(
                            SnackbarType.ERROR,
                            view,
                            alertMessage
                        ).show(activity)
                    }
                }
            }
        }
    }
}
