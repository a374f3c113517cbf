/*
 * Turns each value from one of DeliveryPickOrderFragment's event flows into a UI action, and the
 * kind fixed at construction picks the action. The reload, navigation, scroll and delivery-event
 * collectors create it with kinds 0 to 3. Kinds 4 to 11 handle segment taps, unavailable orders,
 * the account and document screens, driver-type changes, pick results, replayed pick messages and
 * list updates. Each branch reads the fragment's activity, resources and view models when the
 * value arrives.
 */
package app.delivery.orders

import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.order.history.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import app.binding.DeliveryOrderAdapter as OrderAdapter
import app.binding.OrderFlexibleItem
import app.binding.OrderPickedMessage
import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.segment.SegmentViewHolder
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl
import app.util4.findRequiredViewById
import performance.monitor.AppPerformanceMonitor
import java.text.SimpleDateFormat
import java.util.Locale

// Handles the event flows of DeliveryPickOrderFragment; kind selects which flow the events come from.
class PickOrderEventCollector(
    private val fragment: DeliveryPickOrderFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kinds 0 to 3, 5 to 7 and any kind above 11 ignore the value, and a kind above 11 only resets
     * the navigation callback. Kinds 4 and 8 to 11 cast the value with as, so a value of another
     * type throws ClassCastException into the collecting flow.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Nothing opens when the fragment is not hosted by LandingActivity or that
                // activity has no deep-link handler.
                val landing = fragment.activity as? LandingActivity ?: return
                val dh = landing.deepLinkHandler ?: return
                val host = dh.activity
                val intent = Intent(host, DeliveryAdditionalFilterActivity::class.java)
                // The list's own filters (its view model is the fragment's, not the landing's), so
                // the screen opens with the regions and options the list asks with.
                intent.putExtra(
                    "EXTRA_FILTERS",
                    fragment.viewModel.filters.copy()
                )
                // The deep-link handler's activity starts the filter screen, so the result returns
                // to that activity under request code 9386, not to this fragment.
                host.startActivityForResult(intent, 9386)
            }

            // Kinds 1 and 2 hand the current pickup regions or drop-off regions to separate
            // launchers, and they do not read the emitted value.
            1 -> fragment.permissionLauncher.launch(fragment.viewModel.filters.pickupRegions)
            2 -> fragment.secondPermissionLauncher.launch(fragment.viewModel.filters.dropOffRegions)

            3 -> {
                // This saves the filter option that the repository's state flow holds right now,
                // not the emitted value, so each event saves the latest option.
                fragment.filterOptionPersister.saveFilterOption(fragment.driverRepository2.filterOptionFlow.value)
            }

            4 -> {
                // Segments are told apart by comparing their label text with localized string
                // resources, and a label that matches neither the bid nor the pick string does
                // nothing.
                val item = (value as SegmentViewHolder).item.text
                if (item == fragment.resources.getString(R.string.segment_bid)) {
                    val containerViewModel = fragment.pickOrderContainerViewModel
                    // Transport mode is enabled only when stateFlag is not already 1. The call
                    // runs in the container view model's scope, so it outlives this emit and is
                    // cancelled when that view model is cleared.
                    if (containerViewModel.stateFlag.get() != 1) {
                        containerViewModel.viewModelScope.launch {
                            containerViewModel.enableTransportMode()
                        }
                    }
                } else if (item == fragment.resources.getString(R.string.segment_pick)) {
                    fragment.pickOrderContainerViewModel.refreshDriverMode()
                }
            }

            5 -> {
                // The driver mode is refreshed before the dialog is shown, and the dialog's only
                // button passes its click to DialogClickHandler(24).
                fragment.pickOrderContainerViewModel.refreshDriverMode()
                AlertDialog.Builder(fragment.context)
                    .setMessage("This order is no longer available")
                    .setPositiveButton(R.string.ok, DialogClickHandler(24))
                    .show()
            }

            6 -> {
                val lh = fragment.activity as? LandingActivity ?: return
                // Kinds 6 and 7 do nothing when the host is not LandingActivity or has no
                // deep-link handler.
                lh.deepLinkHandler?.openAccount()
            }

            7 -> {
                val lh = fragment.activity as? LandingActivity ?: return
                lh.deepLinkHandler?.openUploadDocument()
            }

            8 -> {
                val driver = value as Driver
                when {
                    // With isDriver false and isCourier true the title is the bid title. With
                    // isDriver true it is the pick title whatever isCourier is. With both false
                    // the title is cleared.
                    driver.isDriver.not() && driver.isCourier -> {
                        (fragment.activity as AppCompatActivity).supportActionBar
                            ?.title = fragment.context?.getString(R.string.main_title_bid)
                    }

                    driver.isDriver -> {
                        (fragment.activity as AppCompatActivity).supportActionBar
                            ?.title = fragment.context?.getString(R.string.main_title_pick)
                    }

                    else -> {
                        (fragment.activity as AppCompatActivity).supportActionBar
                            ?.title = ""
                    }
                }
                // The segmented control is set up before it is looked up, so the preselection
                // below acts on the configured control; segment stays null when the fragment has
                // no activity.
                fragment.setupSegmentedControl()
                val segment = fragment.activity?.let {
                    findRequiredViewById(R.id.segmented_control, it) as SegmentedControl
                }
                // Segment 1 is preselected only when both segments (pick and van) are enabled.
                if ((fragment.pickOrderContainerViewModel.isPickEnabled.get() &&
                            fragment.pickOrderContainerViewModel.isVanEnabled.get())
                ) {
                    segment?.setSelectedSegment(1)
                }
            }

            9 -> {
                val msg = value as OrderPickedMessage
                (fragment.firebasePerformanceTraceConnector as AppPerformanceMonitor).stopTrace("pick_order")
                val order = msg.order
                // Only successful picks navigate. An OrderRequest opens order details with an
                // empty bundle, and a DeliveryOrder opens delivery order details with the list
                // filters under pick_order_filters.
                if (msg.success && order is OrderRequest) {
                    (fragment.activity as? LandingActivity)?.deepLinkHandler?.openOrderDetails(Bundle.EMPTY)
                } else if (msg.success && order is DeliveryOrder) {
                    val bundle = Bundle()
                    bundle.putParcelable("pick_order_filters", fragment.viewModel.filters)
                    (fragment.activity as? LandingActivity)?.deepLinkHandler?.openDeliveryOrderDetails(bundle)
                }
                // Analytics are sent for every DeliveryOrder pick, failed ones included, while
                // picks of other order types send nothing.
                if (order is DeliveryOrder) {
                    // Report the picked order together with the filters in use
                    val viewModel = fragment.viewModel
                    val filters = viewModel.filters
                    val connector = viewModel.dataAnalyticsConnector as AnalyticsTracker
                    connector.registerSuperProperties()
                    val properties = JSONObject()
                    properties.put("order_request_id", order.id)
                    properties.put("result", if (msg.success) "success" else "fail")
                    properties.put("reason", msg.errorMessage)
                    // Locale.ROOT keeps the lowercasing independent of the device language, so an
                    // order type of VAN is sent as van.
                    properties.put("order_type", order.orderType.lowercase(Locale.ROOT))
                    properties.put("total_fee", order.priceValue)
                    properties.put("pickup_region", order.shipper.region)
                    properties.put("drop_off_region", order.recipient.region)
                    properties.put(
                        "pickup_before",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(order.pickupTime)
                    )
                    properties.put(
                        "drop_off_before",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(order.dropOffAt)
                    )
                    properties.put("instant", filters.showInstantOrder)
                    properties.put("size", filters.size.toString())
                    properties.put("weight", filters.weight.toString())
                    properties.put("pickup_location", AnalyticsTracker.regionIdsJson(filters, true))
                    properties.put("dropoff_location", AnalyticsTracker.regionIdsJson(filters, false))
                    properties.put("sort", AnalyticsTracker.sortLabel(filters.sort.key))
                    connector.dataAnalytics.trackEvent("order_picked", properties)
                }
            }

            10 -> {
                val msg = value as OrderPickedMessage
                // Only a successful DeliveryOrder opens details, flagged as coming from a push
                // notification.
                if (msg.success && msg.order is DeliveryOrder) {
                    val bundle = bundleOf("EXTRA_FROM_PUSH_NOTIFICATION" to true)
                    (fragment.activity as? LandingActivity)?.deepLinkHandler?.openDeliveryOrderDetails(bundle)
                }
                // The replayed message is consumed whether or not the pick succeeded or opened
                // details, so a later collector does not open it again.
                fragment.viewModel.pagerEvents.resetReplayCache()
            }

            11 -> {
                val items = value as List<OrderFlexibleItem>
                // The existing order items are disposed before the new list replaces the adapter's
                // data set, and the cast expects the recycler view's adapter to be a
                // DeliveryOrderAdapter.
                fragment.disposeOrderItems()
                val adapter = (fragment.binding.recyclerView.adapter as OrderAdapter)
                adapter.updateDataSet(items, false)
            }

            else -> fragment.navigationCallback.reset()
        }
    }
}
