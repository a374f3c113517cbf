/*
 * Lists top-up packages for the selected top-up method and reacts to the outcome of a package
 * payment. onCreateView builds a TopUpPackagesViewModel by hand from the LandingActivity's
 * components. It then starts four collectors on the view lifecycle: package lists go to the
 * RecyclerView through DispatchingCollector, error messages become toasts, failures raise the view
 * model's error flag, and success leaves the screen through the activity's back handling. onResume
 * fetches packages each time the screen resumes. When no top-up is selected, it instead hands
 * instruction 0 to the activity's deep link handler.
 */
package hk.zenrotec.gogodriver.landing.wallet.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import hk.zenrotec.gogodriver.databinding.FragmentTopUpPackagesBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import landing.wallet.topup.TopUpPackagesViewModel
import app.util4.dpToPx
import dagger.internal.Preconditions
import app.core3.AppComponent
class TopUpPackagesFragment : TracedFragment() {

    /**
     * Constructed directly rather than through a ViewModelProvider. Each onCreateView therefore
     * makes a new instance, and none is kept across configuration changes.
     */
    lateinit var viewModel: TopUpPackagesViewModel

    /**
     * Read in onResume for the selected top-up. It is assigned only when the host is a
     * LandingActivity, so onResume relies on that host.
     */
    lateinit var topUpRepository2: TopUpRepository2

    private lateinit var binding : FragmentTopUpPackagesBinding

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_top_up_packages, container, false)

        binding = FragmentTopUpPackagesBinding.bind(v)

        // Takes the dependencies from the landing activity's component
        (activity as? LandingActivity)?.let { landingActivity ->
            val landingComponent = landingActivity.landingComponent
            val appComponent = landingComponent.appComponent as AppComponent
            firebasePerformanceTraceConnector =
                Preconditions.checkNotNullFromComponent(appComponent.performanceTrace)
            performanceManager = Preconditions.checkNotNullFromComponent(appComponent.performanceManager)
            val repository = Preconditions.checkNotNullFromComponent(appComponent.topUpRepository2Provider.get())
            val schedulerProvider = Preconditions.checkNotNullFromComponent(appComponent.schedulerProvider)
            val topUpController = landingComponent.topUpControllerProvider.get()
            val walletManager = Preconditions.checkNotNullFromComponent(appComponent.exceptionHandler)
            viewModel = TopUpPackagesViewModel(repository, schedulerProvider, topUpController, walletManager)
            // Fetched here for onResume, which runs after onCreateView.
            topUpRepository2 = Preconditions.checkNotNullFromComponent(appComponent.topUpRepository2Provider.get())
        }

        // Collected on the view's lifecycle: suspended while the view is below STARTED and
        // cancelled when the view is destroyed, so a recreated view starts fresh collectors.
        binding.recyclerView.let { recyclerView ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each emitted package list gets a new DispatchingCollector, built with 7, the
                // RecyclerView and this fragment, which then receives that list.
                viewModel.packageEvents.collect { packages ->
                    DispatchingCollector(7, recyclerView, this@TopUpPackagesFragment).emit(packages)
                }
            }
        }

        // Bound after the collectors are launched. Their bodies only run once the view is started,
        // and by then the binding is set.
        binding.viewmodel = viewModel

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each message shows as a short toast.
            viewModel.errorMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A payment that failed or was cancelled (its request cancelled) shows the packages'
            // error line.
            viewModel.failureEvents.collect { viewModel.showErrorMessage.set(true) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A success pops this screen through the activity's back handling, the same path as
            // pressing Back.
            viewModel.successEvents.collect {
                requireActivity().onBackPressed()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? LandingActivity)?.applyToolbarConfig(
            null,
            R.string.txt_title_top_up_packages,
            false,
            dpToPx(4f)
        )
        // Runs on every resume, so returning to this screen fetches the packages again.
        val topup = topUpRepository2.selectedTopUp
        // With no selected top-up there is no method to fetch for, so the deep link handler gets
        // instruction 0 instead.
        if (topup == null) {
            (activity as? LandingActivity)?.deepLinkHandler?.dispatchInstruction(0)
        } else {
            // Launched in the view model's own scope rather than the view's, with the activity
            // passed along. Skipped if the fragment has no activity.
            activity?.let { activity ->
                viewModel.viewModelScope.launch {
                    viewModel.fetchPackagesInBackground(topup.topUpMethod, activity)
                }
            }
        }

    }


}
