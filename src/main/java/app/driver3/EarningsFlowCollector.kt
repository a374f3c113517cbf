// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver3

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.MultiLambda
import contentpage.AnnouncementAdapter
import contentpage.fetchContent
import app.dashboard.DashboardViewModel2
import app.binding2.DateHelpers
import app.earning.EarningV1ViewModel
import epod.CountdownObserver
import epod.EpodSubmissionUiModel
import epod.EpodSubmitStatus
import epod.ProgressObserver
import epod.StatusObserver
import epod.SubmissionBanner
import epod.SubmissionViewUpdater
import featureflag.FeatureFlag
import app.core3.TaggedLambda
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageFragment
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.DriverFavouritedBy
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.databinding.ItemDashboardBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardBreakdownFragment
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment
import hk.zenrotec.gogodriver.landing.dashboard.earning.v1.EarningV1Fragment
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment
import hk.zenrotec.gogodriver.landing.order.delivery.epod.EpodSubmissionFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import lists.ListItemAdapter
import app.order.item.OrderRequestItemViewModel
import app.util4.getPrimaryLocale
import app.util4.getStringByKey
import app.util4.MiscUtils

// Collector whose behaviour is chosen by mode; source and target depend on the mode
class EarningsFlowCollector(
    mode: Int,
    val source: Any,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * Selects which branch of emit runs; each mode expects source, target and the emitted values
     * to have particular types, and the casts fail otherwise.
     */
    val mode: Int = mode

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 keeps the first value the predicate accepts: it is stored in the Ref, and
                // the abort exception, tagged with this collector, stops upstream collection so no
                // later value is checked.
                val predicate = source as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // Mode 1 turns a stream of counts into a single START command, as emitStartOnce shows.
            1 -> emitStartOnce(value as Int)
            2 -> {
                val position = value as Int
                val viewModel = (source as ContentPageFragment).viewModel
                // Adapter items are pairs whose first element is the content id; the emitted value
                // is a position into that list, so a position out of range throws.
                val contentId = ((target as AnnouncementAdapter).items[position] as Pair<*, *>).first as String
                // Launched in viewModelScope, so the fetch keeps running if this collection is
                // cancelled, until the view model is cleared.
                viewModel.viewModelScope.launch { fetchContent(viewModel, contentId) }
            }
            3 -> {
                val pair = value as Pair<*, *>
                val metrics = source as TextView
                val context = (target as DashboardStatisticsFragment).context
                // A detached fragment has no context, and the metrics text is then cleared to
                // null; otherwise the nullable Double is truncated to Int, e.g. 12.7 becomes 12,
                // and passed as the argument for the string looked up by key.
                val text = if (context == null) {
                    null
                } else {
                    context.getStringByKey(pair.first as String, (pair.second as Double?)?.toInt())
                }
                metrics.text = text
            }
            4 -> {
                val items = value as List<*>
                val recyclerView = source as RecyclerView
                // Each emission installs a fresh adapter and a vertical, non-reversed layout
                // manager, replacing whatever list was shown before.
                recyclerView.adapter = ListItemAdapter(2, items)
                recyclerView.layoutManager = LinearLayoutManager((target as DashboardStatisticsSelectedWeekFragment).context, 1, false)
            }
            6 -> renderEarningBars(value as Pair<Int, List<DriverEarning>>)
            7 -> {
                val fragment = source as EarningV2Fragment
                // Navigation happens only when the fragment is hosted by LandingActivity and it
                // has a deep-link handler; otherwise the click is dropped without any message.
                val landingActivity = fragment.activity as? LandingActivity
                if (landingActivity != null) {
                    val navigator = landingActivity.deepLinkHandler
                    if (navigator != null) {
                        val driverEarning = target as DriverEarning
                        val breakdownViewModel = fragment.viewModel.earningsViewModel
                        val dashboardBreakdownFragment = DashboardBreakdownFragment()
                        // The breakdown fragment reuses the earnings screen's view model instead
                        // of creating its own, and gets the earning as a Parcelable under the key
                        // item.
                        dashboardBreakdownFragment.viewModel = breakdownViewModel
                        val bundle = Bundle()
                        bundle.putParcelable("item", driverEarning)
                        dashboardBreakdownFragment.arguments = bundle
                        val transaction = navigator.activity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.landingFrame, dashboardBreakdownFragment)
                        // Added to the back stack so Back returns to the earnings screen;
                        // commitAllowingStateLoss lets the commit run even after the activity
                        // saved its state, at the cost of the change being lost if that state is
                        // restored.
                        transaction.addToBackStack(null)
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            8 -> {
                val favouritedBy = value as DriverFavouritedBy
                val isFavouriteDriver = (source as OrderRequestItemViewModel).isFavouriteDriver
                val business = favouritedBy.business
                val order = target as OrderRequest
                // The driver counts as favourite when the order's organization is in the business
                // list or the ordering user is in the user list.
                isFavouriteDriver.set(business.contains(order.organizationId) || favouritedBy.user.contains(order.userId))
            }
            else -> {
                // Every mode not listed above treats values as lists of submission models shown as
                // banners in the container.
                val submissions = value as List<EpodSubmissionUiModel>
                val fragment = target as EpodSubmissionFragment
                val container = source as LinearLayout
                // The banners are rebuilt only when at least one submission is not yet SUBMITTED;
                // an empty list counts as all submitted and leaves the container as it is.
                var allSubmitted = true
                val it = submissions.iterator()
                while (it.hasNext()) {
                    if (it.next().stateStream.value != EpodSubmitStatus.SUBMITTED) {
                        allSubmitted = false
                        break
                    }
                }
                if (!allSubmitted) {
                    // Old banners are removed before new ones are added, so repeated emissions
                    // don't stack duplicates.
                    container.removeAllViews()
                    val it2 = submissions.iterator()
                    while (it2.hasNext()) {
                        val submission = it2.next()
                        val context = fragment.requireContext()
                        val banner = SubmissionBanner(context, 0)
                        banner.setOnViewEarningClicked { TaggedLambda(fragment, 29)(it) }
                        banner.setOnSubmitted { MultiLambda(20, banner, container)(it) }
                        container.addView(banner)
                        val binding = banner.binding
                        binding.idTextView.text = submission.submission.orderTID
                        if (submission.submission.transport == true) {
                            binding.viewEarningsTextView.setText(R.string.view_transport_earnings)
                        }
                        // The four observers run in the banner's own scope, so they live as long
                        // as that scope rather than this collector.
                        val coroutineScope = banner.scope
                        coroutineScope.launch { StatusObserver.observeStatus(submission, banner) }
                        coroutineScope.launch { CountdownObserver.observeCountdown(submission, banner) }
                        coroutineScope.launch { ProgressObserver.observeProgress(submission, banner) }
                        coroutineScope.launch { submission.orderStream.collect(SubmissionViewUpdater(banner, 3)) }
                    }
                }
            }
        }
    }

    suspend fun emitStartOnce(part: Int) {
        // Counts of zero or below are ignored; the BooleanRef then makes sure START goes
        // downstream just once, on the first positive count.
        if (part <= 0) {
            return
        }

        val started = source as Ref.BooleanRef
        if (!started.element) {
            started.element = true
            (target as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }

    suspend fun renderEarningBars(state: Pair<Int, List<DriverEarning>>) {
        val fragment = source as EarningV1Fragment
        val featureFlagManager = fragment.featureFlagManager
        val flag = featureFlagManager.getFlag(FeatureFlag.DASHBOARD_V2)
        // A missing flag counts as off; it is read once per emission and given to every row.
        val isFlagOn = flag?.isOn() == true

        val container = target as LinearLayout
        val (intervalIndex, earnings) = state
        // The container is cleared first, so each state fully replaces the previous rows.
        container.removeAllViews()
        val calendar = MiscUtils.currentCalendar()
        // Cursor start: for index 1 the day of week is set to Monday, for index 2 the day of month
        // is set to 1, and for any other index today is kept.
        if (intervalIndex != 1) {
            if (intervalIndex == 2) {
                calendar[5] = 1
            }
        } else {
            calendar[7] = 2
        }

        // The loop runs from i = 1 to count; a count below 1 renders nothing.
        val count = EarningV1ViewModel.dayOffsets[intervalIndex]
        var i = 1
        if (i <= count) {
            while (true) {
                // The cursor steps back one unit before matching, so the first row is the previous
                // day, week or month: with index 0 and count 3 on day 10, rows are looked up for
                // days 9, 8 and 7.
                when (intervalIndex) {
                    0 -> calendar.add(5, -1)
                    1 -> calendar.add(4, -1)
                    2 -> calendar.add(2, -1)
                }

                // Only the first earning falling on the cursor's day is used; if none does, or the
                // fragment has no context, the row is skipped, so fewer rows than count may
                // appear.
                val match = earnings.firstOrNull { item ->
                    val date = item.date
                    date != null && DateHelpers.isSameDay(date, calendar.time)
                }

                val context = fragment.context
                if (context != null && match != null) {
                    val row = LayoutInflater.from(context)
                        .inflate(R.layout.item_dashboard, container, false)

                    // The label format follows the view model's interval type, not intervalIndex;
                    // any other type gets an empty label.
                    val label = when (fragment.viewModel.intervalType.get()) {
                        DriverRepository2.EarningIntervalType.DAILY -> {
                            val locale = getPrimaryLocale(context.resources.configuration)
                            SimpleDateFormat("yyyy/MM/dd EE", locale).format(calendar.time)
                        }

                        DriverRepository2.EarningIntervalType.WEEKLY -> {
                            // The week label spans the cursor date to six days later, e.g. day 3
                            // to day 9, and both ends are formatted with Locale.US whatever the
                            // user's locale is.
                            val weekEnd = calendar.clone() as Calendar
                            weekEnd.add(5, 6)

                            val start = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(calendar.time)
                            val end = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(weekEnd.time)
                            fragment.getString(R.string.week_interval, start, end)
                        }

                        DriverRepository2.EarningIntervalType.MONTHLY -> {
                            val locale = getPrimaryLocale(context.resources.configuration)
                            SimpleDateFormat("yyyy MMMM", locale).format(calendar.time)
                        }

                        else -> ""
                    }

                    // Each row gets its own DashboardViewModel2 bound to the matched earning and
                    // label and is then appended, so rows run from the most recent period
                    // backwards.
                    val rowBinding = ItemDashboardBinding.bind(row)
                    val rowViewModel = DashboardViewModel2(isFlagOn)
                    rowViewModel.bindItem(match, label)
                    rowBinding.setViewModel(rowViewModel)
                    container.addView(row)
                }

                if (i == count) {
                    return
                }
                i += 1
            }
        }
    }
}
