/*
 * Turns one (Any?) -> Any? function object into many separate callbacks for order lists, wallet
 * screens, tooltips, delivery tabs and contact actions. Each instance holds a fixed target and an
 * integer kind. Every invoke call casts the target and its argument to the types that kind
 * expects, then runs that branch. Many branches hand work to the target view model's
 * viewModelScope, so it runs as a coroutine tied to that view model; others act on views or
 * activities directly. The kind value is the only routing key, so a caller must pair it with a
 * target of the matching type.
 */
package app.order.history

import app.ui.dispatch.SwitchedFunction0
import app.dialog.AlertBuilder
import app.order.amendment.AdditionalHoursItemViewModel
import app.order.amendment.CountReemitter
import app.order.amendment.NumberListAmendmentViewModel
import analytics.IconType
import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import analytics.WaypointType
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.driver.TransactionItemViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import login.ApplicationExitAction
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import app.delivery.DeliveryFilterViewModel
import app.delivery.DeliveryOrderActionViewModel
import app.delivery.DeliveryOrderViewModel
import app.delivery.EmitWaypointTab
import app.delivery.PickOrderFilters
import java.util.concurrent.Callable
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.SpeedMapItem
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.databinding.FragmentPartnerWalletBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.CreditBreakdownFragment
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity
import hk.zenrotec.gogovanchat.ChatButtonView
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import app.order.ui.AnimatorEmitter
import app.order.ui.OrderDetailsClickListener
import app.order.ui.RegionSearchViewModel
import app.order.ui.OrderViewModel2
import app.order.ui.OrderRequestViewModel2
import app.driver.coroutines.OrderListViewModel
import app.driver.coroutines.orderRequestFilter
import app.snackbar.SnackbarBuilder
import coroutines.CoroutineLauncher
import tooltip.TooltipBuilder
import tooltip.TooltipLayoutListener
import landing.wallet.topup.TopUpPackagesViewModel
import landing.wallet.topup.TopUpStatusEmitter
import app.driver.TransactionHistoryAdapter

/**
 * Runs one of several callbacks on [target]; [kind] selects which one.
 */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Wraps a no-argument function under kind 27. Invoke then ignores its argument and returns
     * whatever the function returns.
     */
    constructor(function: () -> Any?) : this(function, 27)

    /**
     * Each kind expects its own target and argument types; a mismatched pair throws
     * ClassCastException; a kind without a branch throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?): Any? {
        // Results differ by kind. Kind 2 gives a Boolean, and kinds 4 and 14 give a String. Kinds
        // 18, 24 and 27 pass back what the called method returns, and all other kinds give Unit.
        // Callers that use the result must know which kind they built.
        return when (kind) {
            // Switching tabs first resets paging, cancels any running load so its results cannot
            // land in the new tab's list, and always clears the shown list. Tab values other
            // than 0, 1 or 2 stop after that.
            0 -> {
                val viewModel = target as OrderHistoryViewModel
                val tab = p1 as Int
                val pageTracker = viewModel.pagingHelper
                val tabState = viewModel.selectedTabState
                val refreshing = viewModel.orderLoading
                pageTracker.reset()
                // The previous job is cancelled before a new one is stored in loadJob at 108, 117
                // or 126. The stored job is the one the next tab switch cancels here.
                viewModel.loadJob?.cancel(null)
                viewModel.orderItems.clear()
                // This runs separately from the clear above, so the shown items are gone at once
                // while the coroutine's own clean-up runs later.
                viewModel.viewModelScope.launch { ClearOrderListCoroutine(viewModel)() }
                // When the delivery filter is on, this branch starts the loads itself. Otherwise
                // switchStatus at 134 to 136 receives the chosen status and handles the rest.
                if (viewModel.isDeliveryFilterEnabled.get()) {
                    when (tab) {
                        0 -> {
                            // The loading flag is set before the launch, so the screen reports
                            // loading until the loader changes it.
                            refreshing.set(true)
                            pageTracker.reset()
                            // A fresh list replaces the cleared one, so the loader fills an empty
                            // list.
                            viewModel.orderItems = ArrayList()
                            // No load starts when there is no current driver, but the status,
                            // rating visibility and tab state below still change.
                            viewModel.loadJob = viewModel.viewModelScope.launch { CurrentDriver.driver?.let { InProgressOrdersLoader(viewModel, it).run() } }
                            viewModel.updateStatus(OrderStatus.ACTIVE)
                            viewModel.setRatingVisible(false)
                            // Tabs 0, 1 and 2 map to tab states 4, 5 and 6 in that order.
                            tabState.set(4)
                        }
                        1 -> {
                            refreshing.set(true)
                            pageTracker.reset()
                            viewModel.orderItems = ArrayList()
                            // Completed earnings are fetched starting at page 1 and, as for tab 0,
                            // only when a current driver exists.
                            viewModel.loadJob = viewModel.viewModelScope.launch { CurrentDriver.driver?.let { CompletedEarningsLoader(viewModel, it, 1).run() } }
                            viewModel.updateStatus(OrderStatus.COMPLETED)
                            // Only the completed tab shows rating controls.
                            viewModel.setRatingVisible(true)
                            tabState.set(5)
                        }
                        2 -> {
                            refreshing.set(true)
                            pageTracker.reset()
                            viewModel.orderItems = ArrayList()
                            // Unlike tabs 0 and 1, cancelled orders load without a current driver,
                            // so this launch always happens.
                            viewModel.loadJob = viewModel.viewModelScope.launch { CancelledOrdersLoader(viewModel, 1).run() }
                            viewModel.updateStatus(OrderStatus.CANCELLED)
                            viewModel.setRatingVisible(false)
                            tabState.set(6)
                        }
                    }
                } else {
                    when (tab) {
                        0 -> viewModel.switchStatus(OrderStatus.ACTIVE)
                        1 -> viewModel.switchStatus(OrderStatus.COMPLETED)
                        2 -> viewModel.switchStatus(OrderStatus.CANCELLED)
                    }
                }
                Unit
            }
            2 -> {
                val bundleRef = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                val key = p1 as String
                // Returns true when there is no bundle yet or the key is missing. For example, a
                // bundle holding only "a" gives false for "a" and true for "b".
                val source = bundleRef.element
                if (source != null) {
                    val bundle = (source as Bundle)
                    !bundle.containsKey(key)
                } else {
                    true
                }
            }
            // Looks up the string for the resource id passed as the argument.
            4 -> (target as Resources).getString(p1 as Int)
            5 -> {
                val viewModel = target as OrderListViewModel
                val request = p1 as OrderRequest
                // The filter runs as a coroutine in the list view model's scope, so the callback
                // returns before filtering ends.
                viewModel.viewModelScope.launch { viewModel.orderRequestFilter(request) }
                Unit
            }
            7 -> {
                val fragment = target as CreditBreakdownFragment
                // Navigation happens only when the fragment's host is a LandingActivity with a
                // deep link handler. In any other case the call does nothing.
                val landingActivity = fragment.activity as? LandingActivity
                if (landingActivity != null) {
                    val navigator = landingActivity.deepLinkHandler
                    if (navigator != null) {
                        val historyFragment = TransactionHistoryFragment()
                        val arguments = Bundle()
                        // History type 3 is passed through the fragment arguments for
                        // TransactionHistoryFragment to read.
                        arguments.putInt("arg_history_type", 3)
                        historyFragment.arguments = arguments
                        val supportFragmentManager = navigator.activity.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.landingFrame, historyFragment)
                        // Adding to the back stack lets the back button restore what landingFrame
                        // showed before.
                        transaction.addToBackStack(null)
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state. In that case the transaction may not survive a later state
                        // restore.
                        transaction.commitAllowingStateLoss()
                    }
                }
                Unit
            }
            8 -> {
                val binding = target as FragmentPartnerWalletBinding
                val items = p1 as List<*>
                val recyclerView = binding.layoutWalletHistory.recyclerView
                @Suppress("UNCHECKED_CAST")
                val historyItems = items as ArrayList<TransactionItemViewModel>
                // Every call sets a new adapter, replacing the previous one rather than updating
                // it.
                recyclerView.adapter = TransactionHistoryAdapter(historyItems)
                Unit
            }
            10 -> {
                val viewModel = target as TopUpPackagesViewModel
                // A null status is passed on unchanged to TopUpStatusEmitter.
                val status = p1 as Status?
                viewModel.viewModelScope.launch(block = TopUpStatusEmitter(status, viewModel, null))
                Unit
            }
            11 -> {
                (target as SnackbarBuilder).listener.onAction(3)
                Unit
            }
            12 -> {
                val viewModel = target as OrderViewModel2
                val animator = p1 as ObjectAnimator
                // The animator is passed to AnimatorEmitter inside the view model's scope; this
                // branch does not use it directly.
                viewModel.viewModelScope.launch { AnimatorEmitter(viewModel, animator).run() }
                Unit
            }
            13 -> {
                val activity = target as OrderDetailsActivity
                // One zero offset serves as all four margins of the single tooltip entry.
                val offset = 0.0f
                val chatButton = activity.findViewById<ChatButtonView>(R.id.order_status_button_chat)
                // Shows a tooltip anchored to the chat button while it is visible.
                if (chatButton != null && chatButton.visibility == 0) {
                    // The empty collections are attached before any entry is added. Because the
                    // lists are shared with the builder, the adds further down fill the tooltip's
                    // own lists.
                    val tooltip = TooltipBuilder(activity)
                    val contentViews = ArrayList<View>()
                    tooltip.contentViews = contentViews
                    val leftMargins = ArrayList<Float>()
                    tooltip.leftMargins = leftMargins
                    val topMargins = ArrayList<Float>()
                    tooltip.topMargins = topMargins
                    val rightMargins = ArrayList<Float>()
                    tooltip.rightMargins = rightMargins
                    val bottomMargins = ArrayList<Float>()
                    tooltip.bottomMargins = bottomMargins
                    val gravities = ArrayList<Int>()
                    tooltip.gravities = gravities
                    tooltip.shape = 2
                    tooltip.viewPositions = HashMap()
                    tooltip.viewSizes = HashMap()
                    tooltip.cornerRadius = 10.0f
                    tooltip.maxWidth = 170.0f
                    tooltip.activity = activity
                    tooltip.isClickable = true
                    tooltip.anchorView = chatButton
                    tooltip.tooltipColor = activity.getColor(R.color.color_red)
                    tooltip.shape = 3
                    tooltip.arrowPosition = 4
                    // Inflating with a null parent means the layout gets no parent layout params
                    // until it is added to the container.
                    val content = LayoutInflater.from(tooltip.activity).inflate(R.layout.layout_tooltip_view, null)
                    val hostActivity = tooltip.activity
                    val container = LinearLayout(hostActivity)
                    container.addView(content)
                    container.gravity = 17
                    // The container is measured against the full display size, so its measured
                    // size is known before the tooltip draws it.
                    val metrics = DisplayMetrics()
                    tooltip.activity.windowManager.defaultDisplay.getMetrics(metrics)
                    val bounds = Rect()
                    bounds.set(0, 0, metrics.widthPixels, metrics.heightPixels)
                    container.measure(
                        View.MeasureSpec.makeMeasureSpec(bounds.width(), 1073741824),
                        View.MeasureSpec.makeMeasureSpec(bounds.height(), 1073741824)
                    )
                    // One entry goes into each parallel list, keeping index 0 of the content,
                    // gravity and every margin list in step.
                    contentViews.add(container)
                    gravities.add(80)
                    leftMargins.add(offset)
                    topMargins.add(offset)
                    rightMargins.add(offset)
                    bottomMargins.add(offset)
                    tooltip.isClickable = true
                    // Clicks on the tooltip go to OrderDetailsClickListener, built with kind 2.
                    tooltip.setOnClickListener(OrderDetailsClickListener(activity, 2))
                    tooltip.fillPaint = Paint()
                    tooltip.strokePaint = Paint()
                    tooltip.overlayPaint = Paint()
                    val anchor = tooltip.anchorView
                    if (anchor != null) {
                        // An anchor with zero width or height has not been laid out yet, so
                        // attaching waits for a global layout pass through TooltipLayoutListener.
                        // Otherwise the tooltip is redrawn and added to the decor view at once.
                        if (anchor.width != 0 && anchor.height != 0) {
                            tooltip.invalidate()
                            (tooltip.activity.window.decorView as ViewGroup).addView(tooltip)
                        } else {
                            anchor.viewTreeObserver.addOnGlobalLayoutListener(TooltipLayoutListener(tooltip, 0))
                        }
                    }
                    // The tooltip receives its own touch events.
                    tooltip.setOnTouchListener(tooltip)
                    activity.tutorialView = tooltip
                }
                Unit
            }
            14 -> {
                val viewModel = target as OrderRequestViewModel2
                val item = p1 as SpeedMapItem?
                val roadName = item?.roadName
                val speed = item?.speed
                val unit = viewModel.title
                "$roadName: $speed$unit\n"
            }
            15 -> {
                val fragment = target as OrderRateFragment
                val rating = p1 as Int
                val activity = fragment.activity
                if (activity != null) {
                    val builder = AlertBuilder(fragment.getString(R.string.error_title_1))
                    // Only a rating of 1 shows the thumbs-up icon and thanks. Every other value,
                    // including 0, takes the thumbs-down path.
                    if (rating == 1) {
                        builder.iconRes = R.drawable.ic_thumb_up
                        builder.setDescription(fragment.getString(R.string.review_thanks_1))
                    } else {
                        builder.iconRes = R.drawable.ic_thumb_down
                        builder.setDescription(fragment.getString(R.string.review_thanks_0))
                    }
                    // When the screen was opened from the order list, the dialog has no OK button
                    // and is left only through its cancel action.
                    if (!activity.intent.getBooleanExtra("rating_from_order_list", false)) {
                        builder.setPositiveButton(
                            fragment.getString(R.string.generic_ok)
                        ) { SwitchedFunction0(16, activity, fragment).invoke() }
                    }
                    // The cancel action is set in every case, so cancelling always runs
                    // ApplicationExitAction for this activity.
                    builder.cancelAction = { ApplicationExitAction(activity, 4).invoke() }
                    // The dialog appears only while the fragment has an activity. A detached
                    // fragment makes this branch return Unit without showing anything.
                    builder.build().showDialog(activity.supportFragmentManager)
                }
                Unit
            }
            16 -> {
                val viewModel = target as RegionSearchViewModel
                // 0 expands and 1 collapses; any other value leaves isExpanded as it is.
                when (p1 as Int) {
                    0 -> viewModel.isExpanded.set(true)
                    1 -> viewModel.isExpanded.set(false)
                }
                Unit
            }
            17 -> {
                val viewModel = target as AdditionalHoursItemViewModel
                val hours = p1 as Int
                // The count is stored first so the re-emit coroutine reads the new value.
                viewModel.count.set(hours)
                viewModel.viewModelScope.launch { CountReemitter(viewModel).emitCount() }
                Unit
            }
            // Returns whatever refreshTunnelSelected returns; the argument is ignored.
            18 -> (target as NumberListAmendmentViewModel).refreshTunnelSelected()
            19 -> {
                val activity = target as ContractedOrderActivity
                val order = p1 as ContractOrder
                val driver = CurrentDriver.driver
                // With no current driver, the nickname is passed as null and the id becomes the
                // text "null" through toString.
                val message = activity.getString(
                    R.string.contracted_order_contact_message,
                    driver?.nickname,
                    (driver?.id).toString(),
                    order.id
                )
                val intents = ArrayList<Intent>()
                // Each of the three base intents is expanded into one copy per app that can handle
                // it. Each copy is pinned to that app's component and package.
                val dialIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + order.phoneNumber))
                val dialers = activity.packageManager.queryIntentActivities(dialIntent, 0)
                for (info in dialers) {
                    val packageName = info.activityInfo.packageName
                    val intent = Intent(dialIntent)
                    val name = info.activityInfo.name
                    intent.setComponent(ComponentName(packageName, name))
                    intent.setPackage(packageName)
                    intents.add(intent)
                }
                val smsIntent = Intent("android.intent.action.VIEW", Uri.parse("sms:" + order.phoneNumber))
                // The body extra is set on the base intent, and each copy below sets it again.
                smsIntent.putExtra("sms_body", message)
                val messengers = activity.packageManager.queryIntentActivities(smsIntent, 0)
                for (info in messengers) {
                    val packageName = info.activityInfo.packageName
                    val intent = Intent(smsIntent)
                    val name = info.activityInfo.name
                    intent.setComponent(ComponentName(packageName, name))
                    intent.setPackage(packageName)
                    intent.putExtra("sms_body", message)
                    intents.add(intent)
                }
                val phoneNumber = order.phoneNumber
                // The message is URL-encoded as UTF-8 so spaces and symbols survive in the query
                // string.
                val whatsAppIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(
                        "https://api.whatsapp.com/send?phone=852" + phoneNumber + "&text=" +
                            URLEncoder.encode(message, "UTF-8")
                    )
                )
                val whatsAppApps = activity.packageManager.queryIntentActivities(whatsAppIntent, 0)
                for (info in whatsAppApps) {
                    val packageName = info.activityInfo.packageName
                    val intent = Intent(whatsAppIntent)
                    val name = info.activityInfo.name
                    intent.setComponent(ComponentName(packageName, name))
                    intent.setPackage(packageName)
                    intents.add(intent)
                }
                // When no app resolves any of the three intents, nothing is opened. The first collected
                // intent becomes the chooser's main target and the rest are offered as extra
                // initial entries.
                if (intents.isEmpty()) return Unit
                // Example: two dialers, one SMS app and one app for the third intent give four
                // intents. The first dialer becomes the chooser's target and the other three are
                // added as initial intents.
                val chooser = Intent.createChooser(intents.removeAt(0), activity.getString(R.string.contact_client_chooser))
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", intents.toTypedArray())
                activity.startActivity(chooser)
                Unit
            }
            20 -> {
                val activity = target as DeliveryAdditionalFilterActivity
                val filters = p1 as PickOrderFilters?
                val data = Intent()
                // The filters and the filter view model's state travel back to the caller through
                // the result intent.
                data.putExtra("RESULT_FILTERS", filters)
                data.putExtra(
                    "EXTRA_PICK_ORDER_FILTERS_TRACKING",
                    (activity.filterViewModelLazy.value as DeliveryFilterViewModel).filterState
                )
                // The result is set before finish, so the calling activity receives RESULT_OK with
                // this data.
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
                Unit
            }
            21 -> {
                val viewModel = target as DeliveryOrderViewModel
                val tab = p1 as Int
                // The tab is emitted in a coroutine, while the tracking below runs at once on the
                // calling thread.
                viewModel.viewModelScope.launch(block = EmitWaypointTab(viewModel, tab, null))
                val tracker = viewModel.dataAnalyticsConnector
                // Tab 1 is tracked as pickup and tab 2 as dropoff; other tabs are emitted but not
                // tracked. The connector must be an AnalyticsTracker or the cast throws.
                if (tab == 1) {
                    (tracker as AnalyticsTracker).trackOrderAcceptedDetails(IconType.TAB, WaypointType.PICKUP)
                } else if (tab == 2) {
                    (tracker as AnalyticsTracker).trackOrderAcceptedDetails(IconType.TAB, WaypointType.DROPOFF)
                }
                Unit
            }
            22 -> {
                val map = target as GoogleMap
                // When the result has no last location, the camera stays where it is.
                val location = (p1 as LocationResult).lastLocation as Location?
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    // newLatLng moves the camera centre to the point with an animation and keeps
                    // the current zoom.
                    map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
                }
                Unit
            }
            23 -> {
                val viewModel = target as DeliveryOrderActionViewModel
                val tab = p1 as Int
                // The observable field is updated before the subject emits, so subscribers reading
                // selectedTab see the new value.
                viewModel.selectedTab.set(tab)
                viewModel.selectedTabSubject.onNext(tab)
                Unit
            }
            // Runs the Callable and returns its result. The argument is ignored, and any exception
            // from call propagates to the caller.
            24 -> (target as Callable<*>).call()
            // Kind 27 comes from the secondary constructor, and the function's result is returned
            // unchanged.
            27 -> (target as () -> Any?).invoke()
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}
