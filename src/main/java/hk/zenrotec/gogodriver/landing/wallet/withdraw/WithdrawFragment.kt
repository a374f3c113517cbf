/*
 * Shows the cash and GoCoins withdraw screen. onCreateView inflates the layout and, only when
 * hosted by a LandingActivity, injects the factory, scheduler and flag fields. It starts a
 * partner-wallet check, binds the fragment-scoped view model, and starts three launchers or checks
 * tied to the view lifecycle. Outside a LandingActivity, viewModelFactory is never assigned, so
 * the first read of viewModel throws UninitializedPropertyAccessException. onResume sets the
 * toolbar title.
 */
package hk.zenrotec.gogodriver.landing.wallet.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentWithdrawBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import featureflag.FeatureFlagManager
import app.util4.dpToPx
import app.wallet.withdraw.WithdrawCashCoinsViewModel
import app.wallet.withdraw.WithdrawCoinsLauncher
import app.wallet.withdraw.WithdrawCpfFlagCheck
import app.wallet.withdraw.WithdrawGoCoinsLauncher
import app.wallet.withdraw.WithdrawPartnerWalletCheck
import dagger.internal.Preconditions
import app.core3.AppComponent

class WithdrawFragment : TracedFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var featureFlagManager: FeatureFlagManager

    private val disposables = CompositeDisposable()
    /**
     * Scoped to this fragment alone, so it is recreated with the fragment and not shared with the
     * activity. The factory lambda runs on the first read through viewModel.
     */
    val viewModelLazy = viewModels<WithdrawCashCoinsViewModel> { viewModelFactory }

    val viewModel: WithdrawCashCoinsViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding =
                FragmentWithdrawBinding.bind(inflater.inflate(R.layout.fragment_withdraw, container, false))
        // The safe cast yields null for any other host, so injection is skipped instead of
        // throwing.
        val landingComponent = (activity as? LandingActivity)?.landingComponent
        if (landingComponent != null) {
            // Inject dependencies from the landing component
            val component = landingComponent.appComponent as AppComponent
            firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }

            performanceManager = component.getPerformanceManager().also { Preconditions.checkNotNullFromComponent(it) }

            viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
            // The result is only checked for null and is not stored.
            Preconditions.checkNotNullFromComponent(component.featureFlagManager())
            schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
            featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        }
        // lifecycleScope dispatches on Main.immediate, so on the main thread this check runs at
        // once up to its first suspension, before the view model is bound. It lives until the
        // fragment is destroyed.
        lifecycleScope.launch(){ WithdrawPartnerWalletCheck(this@WithdrawFragment).run() }
        binding.viewmodel = viewModel
        // These three use the view lifecycle scope and are cancelled in onDestroyView. A recreated
        // view starts fresh copies.
        viewLifecycleOwner.lifecycleScope.launch(){ WithdrawCoinsLauncher(this@WithdrawFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch(){ WithdrawGoCoinsLauncher(this@WithdrawFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch(){ WithdrawCpfFlagCheck(this@WithdrawFragment).run() }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? LandingActivity)?.apply {
            applyToolbarConfig(
                    null,
                    R.string.cash_and_gocoins_home_title,
                    false,
                    dpToPx(4f)
            )
        }
    }
}
