/*
 * Hosts the partner wallet screen, backed by an activity-scoped WalletViewModel. onViewCreated
 * does the setup in order. It fills the injected fields from the landing component, acts once on a
 * navigation instruction in the arguments, and binds the layout. It then loads subscription info
 * and subscribes to the view model's streams, both to refresh the binding and to dispatch to
 * PartnerWalletEventHandler. Rx subscriptions go into disposables, which onDestroyView clears.
 * Coroutine jobs run in the view lifecycle scope and end with the view. onResume restyles the
 * shared toolbar.
 */
package hk.zenrotec.gogodriver.landing.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.AppConfig
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentPartnerWalletBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.addTo
import app.util4.dpToPx
import app.wallet.WalletViewModel
import app.wallet.PartnerWalletEventHandler
import app.wallet.ResumedAdvertisementJob
import app.wallet.ResumedLaunchJob
import app.wallet.launchPartnerWalletState
import app.wallet.resumedAutoScrollLauncher
import app.wallet.resumedCashCreditLauncher
import app.wallet.resumedUsableCreditLauncher
import app.wallet.transactionFlowCollector
import dagger.internal.Preconditions
import app.core3.AppComponent

class PartnerWalletFragment : TracedFragment() {


    /**
     * Scoped to the activity, so other fragments there see the same instance and it outlives this
     * fragment's views. The factory must be assigned before the first read, which onViewCreated
     * does after injection.
     */
    val viewModel: WalletViewModel by activityViewModels { viewModelFactory }
    lateinit var binding: FragmentPartnerWalletBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var settings: AppConfig

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * A single container for the fragment's whole life; onDestroyView clears it rather than
     * disposing it, so a recreated view can add to it again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_partner_wallet, container, false)
    }

    /**
     * The cast throws ClassCastException on first use if the host is any other activity.
     */
    val landingActivity by lazy { requireActivity() as LandingActivity }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        landingActivity.applyToolbarConfig(
            null,
            title = R.string.drawer_menu_gogowallet,
            drawerIsEnable = true,
            appbarElevation = dpToPx(4f)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Field injection from the landing activity's component
        (landingActivity.landingComponent.appComponent as AppComponent).let { component ->
            firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNull(it) }
            performanceManager = component.performanceManager.also { Preconditions.checkNotNull(it) }
            viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNull(it) }
            settings = component.appSettings.also { Preconditions.checkNotNull(it) }
            schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNull(it) }
            // The repository is only checked for presence; it is not stored.
            Preconditions.checkNotNull(component.driverRepository)
        }

        // Handle the navigation instruction passed in the arguments, then reset it
        val navigationInstruction = arguments?.get("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction")
        // A value of 6 shows the transaction history through the deep-link handler and 12 calls
        // refreshData; any other value does nothing.
        if (navigationInstruction == 6) {
            (activity as? LandingActivity)?.deepLinkHandler?.showTransactionHistory()
        }
        else if (navigationInstruction == 12) {
            (activity as? LandingActivity)?.refreshData()
        }
        // Reset to 0 so a recreated view built from the same arguments does not repeat the
        // instruction.
        arguments?.putInt("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 0)

        binding = FragmentPartnerWalletBinding.bind(
            view
        )
        binding.viewmodel = viewModel

        // Runs again on each refreshEvents emission, through the subscription below.
        viewModel.loadSubscriptionInfo()

        binding.layoutWalletHistory.recyclerView.isNestedScrollingEnabled = false

        binding.layoutWalletHistory.recyclerView.layoutManager = LinearLayoutManager(context)

        // Each driver, top-up or message event forces the binding to re-read every bound value.
        viewModel.driverEvents
            .subscribe { binding.invalidateAll() }
            .addTo(disposables)

        // launchWhenStarted suspends the collector while the view is stopped and cancels it when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            transactionFlowCollector()
        }

        viewModel.refreshEvents
            .subscribe { viewModel.loadSubscriptionInfo() }.addTo(disposables)

        viewModel.topUpEvents
            .subscribe { binding.invalidateAll() }.addTo(disposables)

        with(binding) {
            viewModel.messageEvents
                .subscribe { invalidateAll() }.addTo(disposables)
        }
        // The buttons' events (FragmentPartnerWalletBindingImpl): top-up, withdraw (has bank account), record.
        viewModel.driverEvents.subscribe { PartnerWalletEventHandler(this, 2)(it) }.addTo(disposables)
        // Each of these streams also has a second subscriber that builds a new
        // PartnerWalletEventHandler per emission, with a different integer for each stream.
        viewModel.refreshEvents.subscribe { PartnerWalletEventHandler(this, 0)(it) }.addTo(disposables)
        viewModel.topUpEvents.subscribe { PartnerWalletEventHandler(this, 1)(it) }.addTo(disposables)

        val walletViewModel = viewModel
        // The bottom navigation height, or 0 when it is missing. For example, a 56 px bar plus a
        // 16 px normal margin gives the advertisement a 72 px bottom margin.
        val fabBottomOffset = (requireActivity() as? LandingActivity)?.binding?.landingNavigation?.height ?: 0
        (binding.viewAdvertisement.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin =
                fabBottomOffset + (context?.resources?.getDimension(R.dimen.app_normal_margin)?.toInt() ?: 0)
        }.also {
            // The layoutParams are assigned back so the new margin is applied to the view.
            binding.viewAdvertisement.layoutParams = it
        }

        // All six jobs run in the view lifecycle scope, so they are cancelled together when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ResumedLaunchJob(walletViewModel, this@PartnerWalletFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ResumedAdvertisementJob(walletViewModel, this@PartnerWalletFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { launchPartnerWalletState() }
        viewLifecycleOwner.lifecycleScope.launch { resumedUsableCreditLauncher(walletViewModel) }
        viewLifecycleOwner.lifecycleScope.launch { resumedCashCreditLauncher(walletViewModel) }
        viewLifecycleOwner.lifecycleScope.launch { resumedAutoScrollLauncher() }
    }

    /** The NavController of the host that shows this fragment (app.wallet.transactionFlowCollector navigates with it). */
    val navController: androidx.navigation.NavController
        get() = androidx.navigation.fragment.NavHostFragment.findNavController(this)
}
