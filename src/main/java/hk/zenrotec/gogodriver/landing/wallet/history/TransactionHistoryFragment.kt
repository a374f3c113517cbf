/*
 * Shows one of four wallet transaction histories in a paged RecyclerView, picked by the integer
 * history type argument. onCreateView pulls dependencies from the LandingActivity's app component
 * and tells the activity-scoped view model which tab is selected. It also starts the driver and
 * date filter loaders and loads page 1 through fetchHistory, which picks a view model loader and a
 * row flag by type. updateAdapter wraps the results in TransactionItemViewModel rows and appends
 * them, or replaces the list when asked to. A pending top-up signal or a new filter from the
 * filter screen reloads page 1 from scratch. onResume and fetchHistory throw for any type other
 * than 1 to 4, so historyType must be set in onCreateView before they run.
 */
package hk.zenrotec.gogodriver.landing.wallet.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.AppConfig
import app.core3.AppComponent
import app.core3.TracedFragment
import featureflag.FeatureFlagManager
import app.driver.TransactionHistoryAdapter as TransactionHistoryListAdapter
import app.driver.TransactionHistoryViewModel
import app.driver.TransactionItemViewModel
import app.driver.dateFilterLoader
import app.driver.driverFilterLoader
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.databinding.FragmentTransactionHistoryBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.dialog2.ChatErrorHandler
import app.order.history.LoadMoreScrollListener
import app.order.history.RecordFilterContract
import app.util4.dpToPx
import app.util4.asFlow
import androidx.lifecycle.ViewModelProvider
class TransactionHistoryFragment : TracedFragment() {

    // Taken from the "arg_history_type" argument; 1 to 4 are known types.
    private var historyType: Int = 0
    /**
     * Rebuilt on every onCreateView, which first disposes the one from the previous view, and
     * cleared in onDestroyView.
     */
    lateinit var disposable: CompositeDisposable
    /**
     * Null outside the view's lifetime; the collectors use safe calls, but updateAdapter uses !!,
     * so it may only run while a view exists.
     */
    private var binding: FragmentTransactionHistoryBinding? = null

    /**
     * These are set only when the host is a LandingActivity; in any other host they stay
     * uninitialized and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var exceptionHandler: ChatErrorHandler
    lateinit var settings: AppConfig
    lateinit var serverConfigConnector: ServerConfigConnector2
    lateinit var orderRequestRepository: OrderRequestRepository2
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Scoped to the activity, so selectedTab, filter and hasFilter are shared with other fragments
     * of the same activity.
     */
    val viewModel: TransactionHistoryViewModel by activityViewModels { viewModelFactory }
    /**
     * With no replay, a one-slot buffer and DROP_OLDEST, tryEmit never suspends or fails; if two
     * taps arrive before the collector reads, only the newer one is kept.
     */
    private val eventChannel = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_currency_exchange, menu)
        // Currency exchange is shown only for type 3; filter only for types 2 or 4 while hasFilter
        // is true, so type 2 with hasFilter false shows neither.
        menu.findItem(R.id.menu_currency_exchange)?.let { it.isVisible = historyType == 3 }
        menu.findItem(R.id.menu_filter)?.let { it.isVisible = (historyType == 2 || historyType == 4) && viewModel.hasFilter.get() }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransactionHistoryBinding.bind(inflater.inflate(R.layout.fragment_transaction_history, container, false))

        (activity as? LandingActivity)?.let { landingActivity ->
            val component = landingActivity.landingComponent.appComponent as AppComponent
            firebasePerformanceTraceConnector = component.performanceTrace
            performanceManager = component.performanceManager
            viewModelFactory = component.viewModelStore
            exceptionHandler = component.exceptionHandler
            settings = component.appSettings
            serverConfigConnector = component.serverConfigConnector
            orderRequestRepository = component.orderRequestRepository
            schedulerProvider = component.schedulerProvider
            featureFlagManager = component.userSession
        }

        // When the view is rebuilt, for example after a back-stack return, the old composite is
        // disposed before it is replaced.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        disposable = CompositeDisposable()
        // A missing argument gives 0, which makes onResume throw.
        historyType = arguments?.getInt("arg_history_type") ?: 0

        viewModel.selectedTab.set(historyType)
        val driver = CurrentDriver.driver
        // Launched in the view model's scope, so these loaders outlive this view.
        viewModel.viewModelScope.launch {
            viewModel.driverFilterLoader(driver)
        }
        // The date loader runs only when a filter has already been chosen.
        viewModel.filter.get()?.let { result ->
            viewModel.viewModelScope.launch {
                viewModel.dateFilterLoader(result)
            }
        }

        binding!!.viewmodel = viewModel

        lifecycleScope.launch {
            // The empty title shows only when the list is empty and the first tab is not still
            // loading; collectLatest drops older values that have not been handled yet.
            viewModel.isEmpty.asFlow().collectLatest {
                binding?.tvTransactionEmptyTitle?.isVisible = it && !viewModel.loadingFirstTab.get()
            }
        }

        lifecycleScope.launchWhenStarted {
            // Each pending top-up value reloads page 1 and replaces the whole list.
            exceptionHandler.getTopUpPending().collect {
                val (areTopUp, orderHistories) = fetchHistory(1)
                updateAdapter(orderHistories, areTopUp, true)
            }
        }

        binding!!.recyclerView.let {
            // updateAdapter casts the adapter to this type, so the adapter must stay a
            // TransactionHistoryListAdapter.
            it.adapter = TransactionHistoryListAdapter(arrayListOf())
            it.layoutManager = LinearLayoutManager(context)
            it.addOnScrollListener(scrollListener)
        }

        // The first page load; launchWhenStarted holds it until the fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            val (areTopUp, orderHistories) = fetchHistory(1)
            updateAdapter(orderHistories, areTopUp, true)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // clear keeps the composite usable; the next onCreateView disposes it anyway.
        disposable.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. A null result is ignored; a new filter is stored, the
     * adapter is swapped for an empty one, and page 1 is reloaded.
     */
    val activityResultLauncher = registerForActivityResult(RecordFilterContract(this, 1)) {
        it?.let {
            viewModel.filter.set(it)
            binding?.recyclerView?.let { recyclerView ->
                recyclerView.adapter = TransactionHistoryListAdapter(arrayListOf())
                lifecycleScope.launch {
                    val (areTopUp, orderHistories) = fetchHistory(1)
                    updateAdapter(orderHistories, areTopUp, true)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_currency_exchange -> {
            startActivity(
                Intent(
                    context,
                    ContentPageActivity::class.java
                ).apply {
                    // These extras make the content page open one page directly by its id, with
                    // the menu acting as close.
                    putExtra("announcement_directly_show_content_page_key", true)
                    putExtra(
                        "announcement_directly_show_content_page_key_id",
                        "7JgtDYDELWYFISDne5sEJ9"
                    )
                    putExtra("menu_as_close", true)
                }
            )
            true
        }
        R.id.menu_filter -> {
            // The filter screen gets the current filter, which may be null, as its input.
            activityResultLauncher.launch(viewModel.filter.get())
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title follows the same four types as fetchHistory.
        val titleRes = when (historyType) {
            1 -> R.string.title_cash_credit_history
            2 -> R.string.title_go_coin_history
            3 -> R.string.title_pending_transaction
            4 -> R.string.title_partner_wallet_history
            else -> throw IllegalArgumentException("Unrecognized history type $historyType")
        }

        (activity as? LandingActivity)?.applyToolbarConfig(null, titleRes, false, dpToPx(4f))
    }

    /**
     * Returns the flag for the rows together with the loaded page. For example, type 3 with mode 2
     * returns true and an empty list without calling the view model.
     */
    suspend fun fetchHistory(mode: Int): Pair<Boolean, List<RequestStatus>> {
        val isNotTopUp: Boolean
        val orderHistories: List<RequestStatus> =
            when (historyType) {
                1 -> {
                    isNotTopUp = false
                    viewModel.loadCashCreditHistory(mode)
                }
                2 -> {
                    isNotTopUp = true
                    viewModel.loadGoCoinsHistory(mode)
                }
                3 -> {
                    isNotTopUp = true
                    // Pending transactions are only loaded for mode 1.
                    when (mode) {
                        1 -> viewModel.loadPendingTransactions(mode)
                        else -> emptyList()
                    }
                }
                4 -> {
                    isNotTopUp = false
                    viewModel.loadPartnerWalletHistory(mode)
                }
                else -> throw IllegalArgumentException("Unrecognized history type $historyType")
            }

        return isNotTopUp to orderHistories
    }

    /**
     * Deduplication works only within the new page, not against rows already held. For example,
     * ids 5, 0, 5, 0 become 5, 0, 0, and a 5 already in history would stay twice.
     */
    fun updateAdapter(orderHistories: List<RequestStatus>, isNotTopUp: Boolean, isInit: Boolean = false) {
        val list = orderHistories.map {
            TransactionItemViewModel(it, settings, eventChannel, isNotTopUp, featureFlagManager)
        }

        with(binding!!.recyclerView.adapter as TransactionHistoryListAdapter) {
            // Items with id 0 are never treated as duplicates of each other.
            val distinctList = list.distinctBy { vm -> if (vm.status.id == 0) vm else vm.status.id }

            if (isInit) {
                // isInit replaces the held list, so a reload does not append to stale rows.
                history = arrayListOf()
            }

            history.addAll(distinctList)
            // The whole list is rebound, since rows may be replaced or appended.
            notifyDataSetChanged()
        }
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreateView attaches it.
     */
    val scrollListener = LoadMoreScrollListener(this, 1)

    /** The rows' taps: each tapped row's RequestStatus (the item view models' onItemClick), read by app.driver's fetchServerConfigCoroutine. */
    val statusFlow: kotlinx.coroutines.flow.SharedFlow<Any> get() = eventChannel

    // While the screen is started, app.driver's collectors answer the rows' taps (statusFlow, with
    // the server config fetched once: tax invoice, pending delivery or status dialog) and the view
    // model's events (the filter screen).
    init {
        // repeatOnLifecycle starts both collectors each time the fragment reaches STARTED and
        // cancels them when it drops below STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                launch { app.driver.fetchServerConfigCoroutine(this@TransactionHistoryFragment) }
                launch { app.driver.observeLifecycleCoroutine(this@TransactionHistoryFragment) }
            }
        }
    }
}
