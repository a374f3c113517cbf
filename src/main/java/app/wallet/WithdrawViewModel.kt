/*
 * Holds the withdraw screen's state: Rx subjects for refresh, submit, cancel, retry and dialog
 * events, shared flows, and observable fields for data binding. The first init reads the server
 * config to set processingFlag. The second init keeps the latest transaction rows from retryEvents
 * so that refresh can show them. updateCredits turns a CreditBreakdownResponse into display texts
 * and submitFlag. bindBalancesFlow runs the credit load and reports its outcome on refreshEvents.
 */
package app.wallet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import app.settings.AppConfig
import app.tagged.TaggedHolder
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.CreditBreakdownResponse
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WithdrawViewModel(
    val driverRepository: DriverRepository2,
    val topUpRepository: TopUpRepository2,
    val schedulerProvider: SchedulerProvider,
    serverConfigConnector2: ServerConfigConnector2,
    val settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {

    /**
     * Null until it is assigned from outside, because no code in this class sets it.
     */
    var topUpChannel: MutableSharedFlow<Any>? = null

    @Volatile
    var bankVerified: Boolean = false

    val refreshEvents: PublishSubject<Any> = PublishSubject.create()

    val submitEvents: PublishSubject<Any> = PublishSubject.create()

    val cancelEvents: PublishSubject<Any> = PublishSubject.create()

    val creditsField = ObservableField<Float>()

    val loadingFlag = ObservableBoolean(true)

    // True while the recent-transactions list loads (the credit load starts it, RecentTransactionsLoader2 ends it).
    @JvmField val historyLoading = ObservableBoolean(true)

    val retryEvents: PublishSubject<Any> = PublishSubject.create()

    val withdrawChannel = MutableSharedFlow<Any>()

    val statusChannel = MutableSharedFlow<Any>()

    val errorChannel = MutableSharedFlow<Any>()

    // Cleared when the recent-transactions list comes back empty.
    @JvmField val hasHistory = ObservableBoolean(true)

    val debounceHelper = TaggedHolder(24)

    /**
     * Starts true. loadWithdrawStatus clears it once the status check ends, whether the check
     * succeeded or failed.
     */
    val confirmFlag = ObservableBoolean(true)

    val submitFlag = ObservableBoolean()

    val amountText = ObservableField("")

    val pendingText = ObservableField("")

    val canWithdrawFlag = ObservableBoolean(true)

    val processingFlag = ObservableBoolean()

    val dialogEvents: PublishSubject<Any> = PublishSubject.create()

    /**
     * Recomputed on every read: true unless the current driver is courier-only.
     */
    @JvmField val isGoCreditWalletVisible = DriverFlagObservable(1)

    fun updateCredits(amount: CreditBreakdownResponse) {
        val usableCredits = amount.usableCredits
        val pendingCredits = amount.pendingCredits

        // Both credit values must be present and offline mode must be on. Otherwise only
        // submitFlag is cleared, and the texts keep their previous values.
        if (usableCredits != null && pendingCredits != null && settings.isOfflineMode) {

            amountText.set(MiscUtils.formatNumber(usableCredits, 1, 0))
            val pending = abs(pendingCredits.toDouble())
            val pendingCPF = amount.pendingCPF
            // The pending text sums magnitudes, so pendingCredits -30 and pendingCPF 5 give 35. A
            // null pendingCPF adds 0.
            val pendingC = pending + abs(pendingCPF?.toDouble() ?: 0.0)

            pendingText.set(
                MiscUtils.formatNumber(pendingC, 1, 0)
            )

            submitFlag.set(true)
            return
        }

        submitFlag.set(false)
    }

    init {
        // Set when any wallet offers top-up options, otherwise when a client id is configured
        viewModelScope.launch {
            // The launch suspends here, and until it resumes processingFlag keeps its initial
            // false.
            val serverConfig: ServerConfig = serverConfigConnector2.get()
            val wallets = serverConfig.wallets
            if (wallets == null || wallets.isEmpty())
                processingFlag.set(settings.getClientId() != null)
            else {
                val iterator = wallets.iterator()

                // The loop stops at the first wallet with a non-empty topup list, and
                // return@launch skips the client-id fallback.
                while (iterator.hasNext()) {
                    val topup = iterator.next().topup
                    if (topup != null && !topup.isEmpty()) {
                        processingFlag.set(true)
                    } else {
                        continue
                    }

                    return@launch
                }

                // This is reached only when no wallet has top-up entries.
                processingFlag.set(settings.getClientId() != null)
            }
        }
    }

    /** The transaction rows' click channel (TransactionItemViewModel); WalletFragment collects it. */
    lateinit var onTransactionItemClicked: MutableSharedFlow<Any>

    /** Takes WalletFragment's click channel and forwards what its subject emits into it. */
    fun observeTopUpChannel(subject: PublishSubject<Any>, clicks: MutableSharedFlow<Any>) {
        // This must run before anything reads onTransactionItemClicked, because a lateinit read
        // throws until it is assigned.
        onTransactionItemClicked = clicks
        // tryEmit drops an item when clicks cannot take it without suspending. The subscription is
        // kept in disposables.
        disposables.add(subject.subscribe { clicks.tryEmit(it) })
    }

    /** Loads the balances (CreditLoadCoroutine) and reports on refreshEvents whether they failed. */
    suspend fun bindBalancesFlow(fragment: hk.zenrotec.gogodriver.landing.wallet.WalletFragment) {
        CreditLoadCoroutine(fragment).load()
        // load() clears loadingFlag only when the balances came back.
        refreshEvents.onNext(WalletRefresh(WalletRefreshState(loadingFlag.get())))
    }

    /** A balance tap (dialogEvents) opens the credit breakdown (WalletCallback kind 0). */
    fun handleShowDialog(
        fragment: hk.zenrotec.gogodriver.landing.wallet.WalletFragment,
        activity: hk.zenrotec.gogodriver.BaseActivity?,
        binding: hk.zenrotec.gogodriver.databinding.FragmentWalletSingleBinding
    ) {
        // Without an activity the tap is ignored.
        if (activity == null) return
        WalletCallback(fragment, 0).invoke(Unit)
    }

    /** The rows RecentTransactionsLoader2 published last on retryEvents; refresh shows them. */
    private var recentTransactions: List<app.driver.TransactionItemViewModel> = emptyList()

    init {
        // Emissions that are not lists are ignored. Each list replaces the stored rows, keeping
        // only its TransactionItemViewModel elements.
        disposables.add(retryEvents.subscribe { rows ->
            if (rows is List<*>) recentTransactions = rows.filterIsInstance<app.driver.TransactionItemViewModel>()
        })
    }

    /** Shows the recent transactions in the wallet history list, as MultiLambda kind 4 lays it out. */
    fun refresh(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            recyclerView.context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false
        )
        // The adapter gets a copy of the current rows, so a later retryEvents list appears only
        // after refresh runs again.
        recyclerView.adapter = app.driver.TransactionHistoryAdapter(ArrayList(recentTransactions))
    }
    /**
     * Starts false, and no code in this class sets it.
     */
    @JvmField val showGoCoinsIcon = ObservableBoolean(false)
}
