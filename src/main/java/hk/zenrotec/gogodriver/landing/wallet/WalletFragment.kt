/*
 * Hosts the wallet screen inside LandingActivity. onCreateView takes dependencies from the
 * activity's component, acts once on any navigation instruction in the arguments, and binds
 * WithdrawViewModel to the layout. It then wires the view model's Rx event streams to UI actions
 * through one CompositeDisposable, while Kotlin-flow collectors run in coroutines. Rx
 * subscriptions are cleared in onDestroyView; collectors on the view lifecycle scope stop with the
 * view, and those on the fragment scope stop with the fragment. Injection must finish before the
 * lazily created view model is first read, which happens when the binding receives it.
 */
package hk.zenrotec.gogodriver.landing.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentWalletSingleBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.settings.AppConfig
import io.reactivex.rxkotlin.addTo
import app.util4.dpToPx
import app.wallet.WalletRefresh
import app.wallet.WalletCallback
import app.wallet.WithdrawViewModel
import app.wallet.advertisementStartCollector
import app.wallet.collectWalletFlow
import app.wallet.startAdvertisementScroll
import app.wallet.startWalletEventCollector
import app.wallet.startWalletStateCollector
import app.wallet.walletLifecycleCollector
import app.wallet.walletResumedCollector
import dagger.internal.Preconditions
import app.core3.AppComponent

class WalletFragment : TracedFragment() {

    /**
     * Created lazily on first read through viewModelFactory, so that field must be injected before
     * the binding is given the view model.
     */
    val viewModel by viewModels<WithdrawViewModel> { viewModelFactory }
    lateinit var disposable: CompositeDisposable
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var settings: AppConfig
    private lateinit var schedulerProvider: SchedulerProvider
    lateinit var binding: FragmentWalletSingleBinding
    /**
     * A PublishSubject delivers only items emitted after a subscriber attaches; nothing is
     * replayed.
     */
    private val onTransactionItemClickedSubject = PublishSubject.create<Any>()
    /**
     * Replay 0 with a one-slot buffer and DROP_OLDEST means tryEmit never fails: a slow collector
     * sees only the latest click, and clicks with no collector are lost.
     */
    val onTransactionItemClicked = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val landingActivity = activity as? LandingActivity
        if (landingActivity != null) {
            // Field injection from the landing activity's component
            val component = landingActivity.landingComponent.appComponent as AppComponent
            val traceConnector = component.performanceTrace
            Preconditions.checkNotNullFromComponent(traceConnector)
            firebasePerformanceTraceConnector = traceConnector
            val manager = component.performanceManager
            Preconditions.checkNotNullFromComponent(manager)
            performanceManager = manager
            val factory = component.viewModelStore
            Preconditions.checkNotNullFromComponent(factory)
            viewModelFactory = factory
            val appSettings = component.appSettings
            Preconditions.checkNotNullFromComponent(appSettings)
            settings = appSettings
            val provider = component.schedulerProvider
            Preconditions.checkNotNullFromComponent(provider)
            schedulerProvider = provider
            Preconditions.checkNotNullFromComponent(component.analyticsTracker)
            Preconditions.checkNotNullFromComponent(component.remoteConfig)
            Preconditions.checkNotNullFromComponent(component.userSession)
        }
        // The view may be recreated while the fragment lives on, so the previous composite is
        // disposed before being replaced.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        disposable = CompositeDisposable()

        // Navigation instruction handed over by LandingActivity; reset once handled
        val navInstruction = arguments?.get("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction")
        // arguments.get returns a boxed value, so only an Int 6 or 12 matches; anything else,
        // including null, does nothing.
        when (navInstruction) {
            6 -> {
                (activity as? LandingActivity)?.deepLinkHandler?.showTransactionHistory()
            }
            12 -> {
                (activity as? LandingActivity)?.refreshData()
            }
        }
        // Writing 0 back stops the same instruction from running again when the view is recreated.
        arguments?.putInt("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 0)

        val root = inflater.inflate(R.layout.fragment_wallet_single, container, false)
        binding = FragmentWalletSingleBinding.bind(root)
        binding.viewmodel = viewModel
        viewModel.observeTopUpChannel(onTransactionItemClickedSubject, onTransactionItemClicked)

        // Launched on the fragment's scope, so it is suspended while the fragment is below CREATED
        // and cancelled only when the fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.bindBalancesFlow(this@WalletFragment)
        }
        // The top-up button emits 0 on refreshEvents; the record buttons a WalletHistoryType on submitEvents.
        viewModel.refreshEvents.ofType(Int::class.javaObjectType).subscribe {
            val activity = activity as? LandingActivity
            activity?.deepLinkHandler?.let { lifecycleScope.launch { it.openTopUp() } }
        }.addTo(disposable)
        viewModel.submitEvents.subscribe { WalletCallback(this, 3)(it) }.addTo(disposable)
        // The same isWalletOnlyError result decides both the error view's visibility and the
        // refresh status passed to the wallet layout.
        viewModel.refreshEvents.ofType(WalletRefresh::class.java).subscribe {
            it.status.run {
                binding.eWalletError.visibility = if (isWalletOnlyError()) View.VISIBLE else View.GONE
                binding.lWallet.status = getWalletRefreshStatus(isWalletOnlyError())
            }
        }.addTo(disposable)
        // The payload is cast to Boolean; the dialog is skipped when the fragment has no context.
        viewModel.cancelEvents.subscribe {
            context?.let { context ->
                RequestPriceDialog(context, it as Boolean).show()
            }
        }.addTo(disposable)

        val walletViewModel = viewModel
        // Example: a 168 px navigation bar plus a 16 px default margin gives a 184 px bottom
        // margin, keeping the advertisement above the navigation; an unmeasured bar counts as 0.
        val advertisingMarginBottom = run {
            val navigationHeight = (requireActivity() as? LandingActivity)?.binding?.landingNavigation?.height ?: 0
            val advertisingMargin = context?.resources?.getDimension(R.dimen.default_margin)?.toInt() ?: 0
            navigationHeight + advertisingMargin
        }
        (binding.viewAdvertisement.layoutParams as ViewGroup.MarginLayoutParams)
            .apply { bottomMargin = advertisingMarginBottom }
            .also { binding.viewAdvertisement.layoutParams = it }
        // These collectors run on the view lifecycle scope, so they are cancelled in onDestroyView
        // and a recreated view starts new ones without duplicates.
        viewLifecycleOwner.lifecycleScope.launch {
            walletResumedCollector(this@WalletFragment, walletViewModel)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            advertisementStartCollector(this@WalletFragment, walletViewModel)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            startAdvertisementScroll()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            startWalletStateCollector(walletViewModel)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            startWalletEventCollector(walletViewModel)
        }
        // The event payload is ignored; the handler gets the current binding, and the activity is
        // null when it is not a BaseActivity.
        viewModel.dialogEvents.subscribe {
            viewModel.handleShowDialog(this, activity as? BaseActivity, binding)
        }.addTo(disposable)
        binding.lWalletHistory.recyclerView.let { recyclerView ->
            viewModel.retryEvents.subscribe {
                // The error view is hidden before the reload starts, and the history list is then
                // marked as loading.
                binding.eWalletError.visibility = View.GONE
                viewModel.refresh(recyclerView)
                binding.lWalletHistory.isLoading = true
            }.addTo(disposable)
        }
        // Suspended while the fragment is below STARTED, and resumed when it starts again.
        lifecycleScope.launchWhenStarted {
            collectWalletFlow()
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // The lifecycle collector starts only when the host is a BaseActivity.
        if (activity is BaseActivity) {
            lifecycleScope.launch {
                walletLifecycleCollector(activity, this@WalletFragment)
            }
        }
    }

    override fun onDestroyView() {
        // Only the Rx subscriptions stop here; coroutine collectors follow their own scopes.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? LandingActivity
        // Reapplies the wallet title on every resume so that the toolbar is right after returning
        // from another screen.
        activity?.applyToolbarConfig(null, R.string.screen_title_wallet, true, dpToPx(4f))
    }
}
