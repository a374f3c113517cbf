/*
 * Shows the GoCoins top-up screen. onCreateView inflates the layout and assigns the
 * traced-fragment fields and the view-model factory from the LandingActivity component. It then
 * starts a list collector and an event collector, binds the view model to the layout, and starts a
 * loader on the view model. The view model is shared at activity scope, so the factory must be set
 * before viewModelLazy.value is first read. onResume sets the toolbar title.
 */
package hk.zenrotec.gogodriver.landing.wallet.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentTopUpBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.topup.TopUpEventCollector
import app.topup.TopUpFragmentViewModel
import app.topup.TopUpListCollector
import app.topup.TopUpLoader
import app.util4.dpToPx
import dagger.internal.Preconditions
import app.core3.AppComponent
class TopUpFragment : TracedFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val disposables = CompositeDisposable()

    /**
     * Created lazily on first read of value, and only then does the lambda read viewModelFactory.
     * An earlier read throws UninitializedPropertyAccessException. Because it is activity-scoped,
     * other fragments of the same activity get the same instance.
     */
    val viewModelLazy = activityViewModels<TopUpFragmentViewModel> { viewModelFactory }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTopUpBinding.bind(inflater.inflate(R.layout.fragment_top_up, container, false))
        val recyclerView = binding.recyclerView

        // Inject dependencies from the landing component
        val landingComponent = (activity as LandingActivity).landingComponent
        // Hard casts: outside a LandingActivity whose component is an AppComponent, creating the
        // view throws instead of skipping injection.
        val component = landingComponent.appComponent as AppComponent
        // Dagger's checkNotNullFromComponent throws a NullPointerException when a component method
        // returns null. Each injected value is therefore non-null when it is stored.
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }

        performanceManager = component.getPerformanceManager().also { Preconditions.checkNotNullFromComponent(it) }

        // This must stay above the first viewModelLazy.value read below, or the view model is
        // created with no factory set.
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        Preconditions.checkNotNullFromComponent(component.appSettings)

        // Both collectors use the fragment's lifecycleScope rather than viewLifecycleOwner. They
        // are cancelled when the fragment is destroyed, not when its view is.
        lifecycleScope.launchWhenCreated { TopUpListCollector(this@TopUpFragment, recyclerView)() }

        lifecycleScope.launchWhenCreated { TopUpEventCollector(this@TopUpFragment)() }

        binding.viewmodel = viewModelLazy.value

        val viewModel = viewModelLazy.value
        // The loader runs in viewModelScope, so it lives as long as the activity-scoped view model
        // and survives this fragment's view.
        viewModel.viewModelScope.launch { TopUpLoader(viewModel)() }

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
                    R.string.landing_top_up_gocoins,
                    false,
                    dpToPx(4f)
            )
        }
    }
}
