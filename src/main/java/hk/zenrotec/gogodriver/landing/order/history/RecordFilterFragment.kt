/*
 * Shows the filter for the order and record lists, backed by a CalendarViewModel scoped to this
 * fragment. onViewCreated injects dependencies, binds the view, makes each label clickable and
 * seeds the view model from the filter and tab type that RecordFilterActivity passes in. It then
 * registers callbacks on the four date-preset flags, which onDestroyView removes. The options menu
 * handles the back arrow and a reset to today.
 */
package hk.zenrotec.gogodriver.landing.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import app.settings.AppConfig
import app.util4.MiscUtils
import app.order.history.CalendarViewModel
import app.order.history.DatePresetChangeCallback
import app.order.history.CpfFlagCoroutine
import app.order.history.RecordFilter
import app.order.history.RecordFilterDateInitLauncher
import app.order.history.RecordFilterFlowLauncher
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBinding
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import dagger.internal.Preconditions
import app.core3.AppComponent

class RecordFilterFragment : TracedFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var settings: AppConfig

    /**
     * Scoped to this fragment. The factory lambda is read on first access, so viewModelFactory has
     * to be injected first, as happens in onViewCreated before the binding line.
     */
    val viewModel: CalendarViewModel by viewModels { viewModelFactory }

    /**
     * Keeps each field with its own callback so that exactly that callback is removed from that
     * field.
     */
    private val presetCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    override fun onDestroyView() {
        presetCallbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        presetCallbacks.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_record_filter, container, false) as ViewGroup

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            activity?.finish()
            true
        }
        // Resets the filter to today and re-checks the order type filters
        R.id.action_reset_filter -> {
            with(viewModel) {
                todaySelected.set(true)
                startCalendar = MiscUtils.currentCalendar()
                endCalendar = MiscUtils.currentCalendar()
                // The fixed pattern with Locale.US keeps the digits ASCII whatever the device
                // locale is. Start and end each get their own currentCalendar call.
                startDateText.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(MiscUtils.currentCalendar().time))
                endDateText.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(MiscUtils.currentCalendar().time))
                showAll.set(true)
                showActive.set(true)
                showCompleted.set(true)
                showCancelled.set(true)
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection happens here rather than earlier because the view model is first read a few
        // lines below.
        with(
            (requireActivity().application as ZenroTecDriverApplication).applicationComponent as AppComponent
        ) {
            firebasePerformanceTraceConnector = performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterFragment.performanceManager = performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterFragment.viewModelFactory = viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
            settings = appSettings.also { Preconditions.checkNotNullFromComponent(it) }
        }

        FragmentRecordFilterBinding.bind(view).viewModel = viewModel
        // A tap on a date preset's, an order type's or a record type's label taps its radio or check, as a tap on it does.
        DataBindingUtil.getBinding<FragmentRecordFilterBinding>(view)!!.run {
            listOf(tvToday to rbToday, tvThisWeek to rbThisWeek, tvThisMonth to rbThisMonth, tvDateRange to rbDateRange,
                layoutOrderType.tvAsap to layoutOrderType.cbAsap, layoutOrderType.tvBooking to layoutOrderType.cbBooking,
                layoutOrderType.tv4hrs to layoutOrderType.cb4hrs, layoutOrderType.tvSameDay to layoutOrderType.cbSameDay,
                layoutFilterIncludedTypes.tvOrderTransaction to layoutFilterIncludedTypes.cbOrderTransaction,
                layoutFilterIncludedTypes.tvWalletRequests to layoutFilterIncludedTypes.cbWalletRequests,
                layoutFilterIncludedTypes.tvCpfContribution to layoutFilterIncludedTypes.cbCpfContribution)
                .forEach { (label, choice) -> label.setOnClickListener { choice.performClick() } }
        }

        with(viewModel) {
            val filter = arguments?.getParcelable<RecordFilter>("RECORD_FILTER")
            // Defaults to 0 when there are no arguments.
            val tabType = arguments?.getInt("RECORD_FILTER_TYPE") ?: 0

            viewModelScope.launch { CpfFlagCoroutine(tabType, this@with).execute() }
            filterType.set(tabType)
            // Without a filter argument the view model's fields keep their current values.
            filter?.let { recordFilter ->
                val dateType = recordFilter.dateType
                // dateType 0 to 3 selects one preset; any other value leaves all four flags false.
                todaySelected.set(dateType == 0)
                thisWeekSelected.set(dateType == 1)
                thisMonthSelected.set(dateType == 2)
                dateRangeSelected.set(dateType == 3)

                startCalendar = recordFilter.dateStart
                endCalendar = recordFilter.dateEnd
                startDateText.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(recordFilter.dateStart.time))
                endDateText.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(recordFilter.dateEnd.time))
                // The tab type picks which codes are read. For example, tab 2 with orderTypes [1,
                // 4] sets showAll true, showCompleted false and showCancelled true. Tab 3 reads
                // includedTypes instead, and other tab types, 0 included, change no flags.
                when (tabType) {
                    1 -> {
                        showAll.set(recordFilter.orderTypes.contains(1))
                        showActive.set(recordFilter.orderTypes.contains(2))
                    }
                    2 -> {
                        showAll.set(recordFilter.orderTypes.contains(1))
                        showCompleted.set(recordFilter.orderTypes.contains(3))
                        showCancelled.set(recordFilter.orderTypes.contains(4))
                    }
                    3 -> {
                        showPending.set(recordFilter.includedTypes.contains(5))
                        showCompleted.set(recordFilter.includedTypes.contains(6))
                        showCancelled.set(recordFilter.includedTypes.contains(7))
                    }
                }
            }
            // Added after seeding, so the preset sets above do not reach these callbacks; only
            // later changes, such as a reset, do.
            presetCallbacks += todaySelected to DatePresetChangeCallback(this, 0)
            presetCallbacks += thisWeekSelected to DatePresetChangeCallback(this, 1)
            presetCallbacks += thisMonthSelected to DatePresetChangeCallback(this, 2)
            presetCallbacks += dateRangeSelected to DatePresetChangeCallback(this, 3)
            presetCallbacks.forEach { (field, callback) -> field.addOnPropertyChangedCallback(callback) }
        }
        // This one is cancelled at onDestroyView. The next one uses the fragment's scope, which
        // lasts until onDestroy, so each new view launches another alongside any still running.
        viewLifecycleOwner.lifecycleScope.launch { RecordFilterDateInitLauncher(this@RecordFilterFragment).run() }
        lifecycleScope.launch { RecordFilterFlowLauncher(this@RecordFilterFragment).run() }

        // Needed for onOptionsItemSelected to receive the home and reset items.
        setHasOptionsMenu(true)
    }

}
