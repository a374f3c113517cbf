/*
 * Runs one of many unrelated callbacks from a single function object: push-notification dialogs,
 * RxJava error routing, document-upload results, page and tab switches with analytics,
 * order-filter tracking, camera autofocus and order selection. The tag passed at construction
 * picks a branch in invoke. The captured target is the object that branch acts on, and the invoke
 * argument carries the event data, such as a RemoteMessage, a Throwable or a selected tab index.
 * Instances share no state; branches change only their target and global objects such as the
 * application's current activity or CurrentDriver. Several branches launch coroutines in the
 * target's lifecycle or view-model scope, so that work finishes after invoke returns.
 */
package app.core3

import app.ui.dispatch.SwitchedFunction0
import analytics.AnalyticsTracker
import analytics.Page
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import camera.capture.AutoFocusListener
import camera.capture.CameraHolder
import com.google.firebase.messaging.RemoteMessage
import contentpage.ContentPageViewModel
import contentpage.fetchByAccountType
import coroutines.CoroutineLauncher
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.delivery.SavedStateParcel as FilterPageTracking
import app.delivery.PickOrderFilters
import app.delivery.SortOption
import app.dialog.AlertBuilder
import documents.ReloadProfileCoroutine
import app.earning.EarningV1ViewModel
import app.earning.EarningsLoader
import earnings.EarningsLoader as EarningV2Loader
import earnings.EarningV2ViewModel
import epod.selectOrder
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.SettingActivity
import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.databinding.bindPair
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import hk.zenrotec.gogovanchat.ChatActivity
import io.reactivex.exceptions.UndeliverableException
import actions.DialogClickAction as DialogDismissListener
import app.landing.Destination
import app.landing.EndpointButtonController
import org.json.JSONObject
import processing.ProcessingSource
import processing.ProcessingSubject
import driver.pusher.PusherConnector2
import app.rating.AwaitDriverStatusTransition
import app.rating.collectTripStatusUpdate
import app.rating.RatingViewModel
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.MiscUtils
import app.util4.findContentView
import app.util4.hideKeyboard
import java.io.IOException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Each instance runs one fixed behaviour chosen by tag and casts the captured target to the type
 * that branch expects. A target of the wrong type throws ClassCastException. Any tag without a
 * branch here falls to the last branch, which expects an EpodSubmissionFragment.
 */
class TaggedLambda(
    val target: Any?,
    val tag: Int
) : (Any?) -> Any? {

    /**
     * Ignores source and fixes the tag at 15, so invoking the result completes the given subject
     * with null.
     */
    constructor(target: ProcessingSubject, source: ProcessingSource) : this(target, 15)

    /**
     * Most branches return Unit. Tags 6 and 7 return whatever bindPair or
     * ChatActivity.onBooleanResult return, and tags 11 and 12 return the string form of one
     * collection element or map entry.
     */
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        return when (tag) {
            0 -> {
                val activity = target as BaseActivity
                // The argument is the push message. Its data map supplies the instruction key and
                // extra fields, and the notification body becomes the dialog message, or an empty
                // string when there is no body.
                val remoteMessage = arg as RemoteMessage?
                val data = remoteMessage?.data
                val notification = remoteMessage!!.notification
                val message: String = notification?.body ?: ""
                val type = data?.get("instruction")
                // An instruction with no matching case does nothing. Each case that shows UI first
                // checks that the application's current activity exists and is not finishing, so
                // no dialog is attached to a screen that is going away.
                when (type) {
                    "NOTIFY_ORDER_REQUEST_CANCELLED" -> {
                        val title = activity.getString(R.string.dialog_title_order_cancelled_full)
                        val currentActivity =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        // The current activity is only checked here, but it is also the activity
                        // the confirm dialog is shown over; the target activity only supplies the
                        // strings.
                        if (currentActivity != null && !currentActivity.isFinishing) {
                            activity.showConfirmDialog(currentActivity, title, message)
                        }
                    }
                    "NOTIFY_ORDER_REQUEST_RELEASED" -> {
                        val title = activity.getString(R.string.dialog_title_order_released_full)
                        val currentActivity =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        if (currentActivity != null && !currentActivity.isFinishing) {
                            activity.showConfirmDialog(currentActivity, title, message)
                        }
                    }
                    "NOTIFY_BOOKING_ORDER_REMINDER" -> {
                        // A reminder without a title still shows a dialog, with an empty title.
                        var title = data!!["title"]
                        if (title == null) {
                            title = ""
                        }
                        val cur =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        if (cur != null && !cur.isFinishing) {
                            val orderRequestId = data["order_request_id"]
                            // The OK button runs this dispatcher with the target activity and the
                            // order request id from the message data; that id may be null if the
                            // key is absent.
                            val onClick = SwitchedFunction0(26, activity, orderRequestId)
                            val builder = AlertBuilder(title)
                            builder.description = message
                            builder.setPositiveButton(activity.getString(R.string.common_ok)) { onClick.invoke() }
                            val dialog = builder.build()
                            // The dialog goes on the target activity's fragment manager, not on
                            // the current activity that passed the check above.
                            dialog.showDialog(activity.supportFragmentManager)
                        }
                    }
                    "NOTIFY_SUBSCRIPTION_PAYMENT_FAILED" -> {
                        val cur =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        if (cur != null && !cur.isFinishing) {
                            activity.showPaymentFailedDialog(cur)
                        }
                    }
                    "NOTIFY_ORDER_MISSED" -> {
                        // The missed-order analytics event is sent before the activity check, so
                        // it is tracked even when no dialog can be shown. For example, if pusher
                        // reports offline and the data has no uuid, the metadata is
                        // {"order_request_uuid": "", "pusher_status": "offline"}.
                        val connector = activity.dataAnalyticsConnector
                        val orderUuid = data?.get("order_request_uuid") ?: ""
                        val pusherStatus =
                            if ((activity.pusher as PusherConnector2).isOnline) "online" else "offline"
                        val analyticsTracker = connector as AnalyticsTracker
                        analyticsTracker.registerSuperProperties()
                        val metadata = JSONObject()
                        metadata.put("order_request_uuid", orderUuid)
                        metadata.put("pusher_status", pusherStatus)
                        analyticsTracker.dataAnalytics.trackEvent("oa_notify_order_missed", metadata)
                        val title = data!!["title"]
                        val cur =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        if (cur != null && !cur.isFinishing) {
                            val builder = AlertBuilder(title ?: "")
                            builder.description = message
                            builder.setPositiveButton(activity.getString(R.string.ok), DialogDismissListener(26))
                            val dialog = builder.build()
                            dialog.showDialog(activity.supportFragmentManager)
                        }
                    }
                    "NOTIFY_SUBSCRIPTION_GOCOINS_INSUFFICIENT_BEFORE_END" -> {
                        val cur =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        // The three GoCoins cases act only when the visible activity is a
                        // LandingActivity; on any other screen the notification is dropped without
                        // a dialog.
                        val instance = if (cur != null && !cur.isFinishing) cur else null
                        val landingActivity = instance as? LandingActivity
                        if (landingActivity != null) {
                            landingActivity.showInsufficientBeforeEndDialog(landingActivity.deepLinkHandler)
                        }
                    }
                    "NOTIFY_SUBSCRIPTION_GOCOINS_INSUFFICIENT" -> {
                        val cur =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        val instance = if (cur != null && !cur.isFinishing) cur else null
                        val landingActivity = instance as? LandingActivity
                        if (landingActivity != null) {
                            landingActivity.showGracePeriodDialog(landingActivity.deepLinkHandler)
                        }
                    }
                    "NOTIFY_SUBSCRIPTION_GOCOINS_INSUFFICIENT_AFTER_EXPIRING" -> {
                        val cur =
                            (activity.application as ZenroTecDriverApplication).currentActivity
                        val instance = if (cur != null && !cur.isFinishing) cur else null
                        val landingActivity = instance as? LandingActivity
                        if (landingActivity != null) {
                            landingActivity.showTierChangedDialog(
                                CurrentDriver.driver?.subscription?.previousTier ?: ""
                            )
                        }
                    }
                }
                Unit
            }

            1 -> {
                val application = target as ZenroTecDriverApplication
                // Errors reaching this handler may be wrapped in UndeliverableException, so the
                // cause is examined instead of the wrapper before choosing what to do.
                var unwrappedException: Throwable? = arg as Throwable?
                if (unwrappedException is UndeliverableException) {
                    unwrappedException = unwrappedException.cause
                }
                // I/O and interruption errors are ignored
                if (unwrappedException !is IOException && unwrappedException !is SocketException && unwrappedException !is InterruptedException) {
                    // Null-pointer, illegal-argument and illegal-state errors go to the current
                    // thread's uncaught-exception handler; if the thread has none, the error is
                    // dropped without a report.
                    if (unwrappedException is NullPointerException || unwrappedException is IllegalArgumentException) {
                        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                            Thread.currentThread(),
                            unwrappedException
                        )
                    } else if (unwrappedException is IllegalStateException) {
                        Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                            Thread.currentThread(),
                            unwrappedException
                        )
                    } else {
                        // Every other error is recorded through the application's session tracker
                        // instead of being rethrown.
                        val crashReporter = application.sessionTracker
                        crashReporter.recordException(unwrappedException!!)
                    }
                }
                Unit
            }
            2 -> {
                // The builders (androidx.lifecycle.i_2) hand in the callback to run once the location
                // workers have stopped, or a LocationWorkerStarter.
                val action = target as () -> Unit
                // The callback's result is discarded, and this branch always returns Unit.
                action.invoke()
                Unit
            }
            3 -> {
                val activity = target as SettingActivity
                activity.finish()
                Unit
            }
            4 -> {
                val activity = target as UploadDocumentActivity
                // A message id of 0 means the upload succeeded; any other value is used as a
                // string resource id for the error snackbar.
                val messageId = arg as Int
                if (messageId == 0) {
                    // -1 is Activity.RESULT_OK, so the caller sees the upload as successful.
                    activity.setResult(-1)
                    // A navigation extra of 1 closes the whole activity. A missing extra reads as
                    // -1, so only the top fragment is popped.
                    if (activity.getIntent().getIntExtra("navigation", -1) == 1) {
                        activity.finish()
                    } else {
                        activity.getSupportFragmentManager().popBackStack()
                    }

                    // The profile reload runs in the activity's lifecycle scope, so it is
                    // cancelled if the activity is destroyed before it completes.
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        null,
                        null,
                        ReloadProfileCoroutine(activity, null),
                        3
                    )
                    val view = findContentView(activity)
                    if (view != null) {
                        val text = activity.getString(R.string.msg_upload_success)
                        SnackbarBuilder(SnackbarType.NEUTRAL, view, text).show(activity)
                        // The keyboard is hidden only on success; the error path leaves it as it
                        // is.
                        view.hideKeyboard()
                    }
                } else {
                    val view = findContentView(activity)
                    if (view != null) {
                        val text = activity.getString(messageId)
                        SnackbarBuilder(SnackbarType.ERROR, view, text).show(activity)
                    }
                }
                Unit
            }
            5 -> {
                val listener = target as InverseBindingListener
                // The cast only checks that the new value is a String; the value itself is not
                // used, and the listener just reports a change.
                arg as String
                listener.onChange()
                Unit
            }
            6 -> {
                bindPair(target as Boolean, arg as Pair<*, *>)
            }
            7 -> {
                ChatActivity.onBooleanResult(target as ChatActivity, arg as Boolean)
            }
            10 -> {
                val viewModel = target as ContentPageViewModel
                // The argument is a position in pageIds. With no page list loaded, nothing
                // changes. An index outside the list throws before any fetch starts.
                val index = arg as Int
                val pages = viewModel.pageIds
                if (pages != null) {
                    // The index is stored before the fetch is launched, so the view model already
                    // reports the new page while its content loads.
                    viewModel.pageIndex = index
                    val pageId = pages[index]
                    viewModel.viewModelScope.launch { fetchByAccountType(viewModel, pageId) }
                }
                Unit
            }
            // Mirrors the self-reference guard of collection toString: an element that is the
            // collection itself prints as a placeholder instead of recursing forever.
            11 -> if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            12 -> {
                val map = target as AbstractMap<*, *>
                val entry = arg as Map.Entry<*, *>
                buildString {
                    // Key and value are checked separately, so an entry whose value is the map
                    // prints as, for example, "k=(this Map)".
                    append(if (entry.key === map) "(this Map)" else entry.key)
                    append('=')
                    append(if (entry.value === map) "(this Map)" else entry.value)
                }
            }
            15 -> {
                val subject = target as ProcessingSubject
                subject.complete(null)
                Unit
            }
            16 -> {
                val ch = target as CameraHolder
                try {
                    // Autofocus is requested only while the holder is open. Any exception from the
                    // camera is swallowed, so a failed focus request never reaches the caller.
                    if (!ch.closed) { ch.camera.autoFocus(AutoFocusListener(ch)) }
                } catch (e: Exception) { /* swallow */ }
                Unit
            }
            17 -> {
                val data = target as Intent
                val fragment = arg as DeliveryPickOrderFragment
                // The filter result is required and throws if absent; the tracking extra is
                // optional and, when missing, all analytics below are skipped.
                val filters = data.getParcelableExtra<PickOrderFilters?>("RESULT_FILTERS")!!
                val filterTracking = data.getParcelableExtra<FilterPageTracking?>(
                    "EXTRA_PICK_ORDER_FILTERS_TRACKING"
                )
                val dest = fragment.viewModel
                // The filters are applied before any tracking, so the pick-order list updates even
                // if analytics fail afterwards.
                dest.applyFilters(filters, true)
                if (filterTracking != null) {
                    val trackerFilter = fragment.dataAnalyticsConnector as AnalyticsTracker
                    trackerFilter.registerSuperProperties()
                    val propertiesFilter = JSONObject()
                    propertiesFilter.put("reset", filterTracking.selected)
                    propertiesFilter.put("instant", filters.showInstantOrder)
                    propertiesFilter.put("size", filters.size.toString())
                    propertiesFilter.put("weight", filters.weight.toString())
                    trackerFilter.dataAnalytics.trackEvent("set_order_filter", propertiesFilter)
                    val trackerRoute = fragment.dataAnalyticsConnector as AnalyticsTracker
                    trackerRoute.registerSuperProperties()

                    // Export filters to JSONArray for analytics tracking
                    val appliedFilters = ArrayList<CharSequence?>().apply {
                        if (filters.pickupRegions != DeliveryRegions.allRegions) add(
                            "pickup"
                        )
                        if (filters.dropOffRegions != DeliveryRegions.allRegions) add(
                            "dropoff"
                        )
                        if (filters.sort != SortOption.DROP_OFF_TIME) add("sort by")
                    }
                    trackerRoute.dataAnalytics.trackEvent(
                        "set_route_filter",
                        JSONObject().apply {
                            put("reset", filterTracking.selected)
                            put("filters_applied", with(AnalyticsTracker) { appliedFilters.toJsonArray() })
                            // The page name comes from the saved tracking state and is null when
                            // that state is null.
                            put("apply_page", filterTracking.state?.pageName)
                        }
                    )
                }
                Unit
            }
            18 -> {
                val view = target as TextView
                view.visibility = View.GONE
                Unit
            }
            19 -> {
                val controller = target as EndpointButtonController
                val type = arg as String?
                if (type == "NOTIFY_TOPUP_REQUEST" || type == "NOTIFY_WITHDRAWAL_REQUEST") {
                    // The earnings button is flagged only when a top-up or withdrawal notification
                    // arrives while the wallet is not the current destination; any other type, or
                    // a null type, is ignored.
                    val latest = controller.endpointSubject.value
                    if (latest !== Destination.WALLET) {
                        controller.buttonStateSubject
                            .onNext(Pair(R.id.earnings_button, true))
                    }
                }
                Unit
            }
            21 -> {
                val viewModel = target as EarningV1ViewModel
                val index = arg as Int
                // Shared offset table from the companion object: the entry for the chosen tab is
                // taken as days, weeks or months, depending on the tab.
                val days = EarningV1ViewModel.dayOffsets
                viewModel.selectedIndex = index
                val analyticsConnector = viewModel.dataAnalyticsConnector
                val intervalType = viewModel.intervalType
                viewModel.isLoading.set(true)
                val calendar = MiscUtils.newCalendar()
                // The range ends at tomorrow, so today's earnings are included.
                calendar.add(Calendar.DATE, 1)
                // A clone is needed because calendar is moved back next; without it the end date
                // would move with the start date.
                val endDate = calendar.clone() as Calendar
                when (index) {
                    0 -> {
                        // With an offset of 7, the start would be tomorrow minus 7 days, giving a
                        // seven-day range ending today.
                        calendar.add(Calendar.DATE, -days[0])
                        intervalType.set(DriverRepository2.EarningIntervalType.DAILY)
                        val eventName = Page.EARNINGS_PAGE_DAILY
                        (analyticsConnector as AnalyticsTracker).trackPage(eventName)
                    }

                    1 -> {
                        calendar.add(Calendar.WEEK_OF_MONTH, -days[1])
                        intervalType.set(DriverRepository2.EarningIntervalType.WEEKLY)
                        val eventName = Page.EARNINGS_PAGE_WEEKLY
                        (analyticsConnector as AnalyticsTracker).trackPage(eventName)
                    }

                    2 -> {
                        calendar.add(Calendar.MONTH, -days[2])
                        intervalType.set(DriverRepository2.EarningIntervalType.MONTHLY)
                        val eventName = Page.EARNINGS_PAGE_MONTHLY
                        (analyticsConnector as AnalyticsTracker).trackPage(eventName)
                    }

                    else -> {
                        // Any index other than 0, 1 or 2 selects the overview. Its start has
                        // Calendar year 2000, zero-based month index 1 and day 1, and keeps the
                        // current time of day.
                        calendar.set(2000, 1, 1)
                        intervalType.set(DriverRepository2.EarningIntervalType.ALL)
                        val eventName = Page.EARNINGS_PAGE_OVERVIEW
                        (analyticsConnector as AnalyticsTracker).trackPage(eventName)
                    }
                }
                // The pre/post tab stays visible on every tab except index 3.
                viewModel.isPrePostTabVisible.set(index != 3)
                viewModel.viewModelScope.launch {
                    // Loading starts only after the selected index, interval type, loading flag
                    // and page analytics are set, so the loader sees the new tab's state.
                    EarningsLoader(viewModel, calendar, endDate, index).load()
                }
                Unit
            }
            23 -> {
                val viewModel = target as EarningV2ViewModel
                val index = arg as Int
                // The second earnings screen repeats the same range rules with its own offset
                // table. It sets showPreviousItems instead of a loading flag and does not change
                // tab visibility.
                val days = EarningV2ViewModel.DAYS
                viewModel.selectedTab = index
                val eventsConnector = viewModel.dataAnalyticsConnector
                val intervalType = viewModel.intervalType
                viewModel.showPreviousItems.set(true)
                val calendar = MiscUtils.newCalendar()
                calendar.add(Calendar.DATE, 1)
                val endDate = calendar.clone() as Calendar
                when (index) {
                    0 -> {
                        calendar.add(Calendar.DATE, -days[0])
                        intervalType.set(DriverRepository2.EarningIntervalType.DAILY)
                        val eventName = Page.EARNINGS_PAGE_DAILY
                        (eventsConnector as AnalyticsTracker).trackPage(eventName)
                    }

                    1 -> {
                        calendar.add(Calendar.WEEK_OF_MONTH, -days[1])
                        intervalType.set(DriverRepository2.EarningIntervalType.WEEKLY)
                        val eventName = Page.EARNINGS_PAGE_WEEKLY
                        (eventsConnector as AnalyticsTracker).trackPage(eventName)
                    }

                    2 -> {
                        calendar.add(Calendar.MONTH, -days[2])
                        intervalType.set(DriverRepository2.EarningIntervalType.MONTHLY)
                        val eventName = Page.EARNINGS_PAGE_MONTHLY
                        (eventsConnector as AnalyticsTracker).trackPage(eventName)
                    }

                    else -> {
                        calendar.set(2000, 1, 1)
                        intervalType.set(DriverRepository2.EarningIntervalType.ALL)
                        val eventName = Page.EARNINGS_PAGE_OVERVIEW
                        (eventsConnector as AnalyticsTracker).trackPage(eventName)
                    }
                }
                // The loader object is invoked directly, with the same start, end and index as the
                // first earnings screen.
                viewModel.viewModelScope.launch { EarningV2Loader(viewModel, calendar, endDate, index)() }
                Unit
            }
            24 -> {
                val viewModel = target as RatingViewModel
                val index = arg as Int
                // The tab is stored and the weekly selector shown before either loader is
                // launched, so the view switches right away.
                viewModel.currentRatingTab.set(index)
                viewModel.isShowWeeklySelector.set(true)
                val now = Calendar.getInstance()
                if (index == 0) {
                    val start = Calendar.getInstance()
                    // Sets year, month, day 1, hour 0, minute 0 and second 0, so the start is
                    // midnight on the first day of this month; milliseconds are not cleared.
                    start[now[Calendar.YEAR], now[Calendar.MONTH], 1, 0, 0] = 0
                    // The month start is shown in yyyy/MM/dd form with US locale digits, for
                    // example 2024/05/01.
                    viewModel.ratingDateStartString.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US)
                            .format(start.getTime())
                    )
                    viewModel.viewModelScope.launch { viewModel.collectTripStatusUpdate(start, now) }
                } else {
                    // Any tab other than 0 hides the all-rides toggle and waits for a driver
                    // status change from the current time, instead of loading month-to-date
                    // ratings.
                    viewModel.isShowAllRidesToggle.set(false)
                    viewModel.viewModelScope.launch { viewModel.AwaitDriverStatusTransition(now) }
                }
                Unit
            }
            else -> {
                // Tags with no branch of their own end here. The order is selected in the
                // fragment's lifecycle scope, so the selection is cancelled if the fragment's
                // lifecycle ends first.
                val fragment = target as EpodSubmissionFragment
                val order = arg as BaseOrder
                fragment.lifecycleScope.launch { fragment.selectOrder(order) }
                Unit
            }
        }
    }
}
