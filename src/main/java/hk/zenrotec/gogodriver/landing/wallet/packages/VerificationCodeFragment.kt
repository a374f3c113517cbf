/*
 * Screen where the user types a verification code for a top-up method passed in the fragment
 * arguments. onCreateView takes the trace, performance and view-model-factory dependencies from
 * the LandingActivity's app component. It binds the layout to a fragment-scoped
 * TopUpMethodViewModel and hands it the top-up method. Two collectors run while the fragment is
 * started: error messages become toasts, and VerificationCodeStateCollector handles the remaining
 * states. The code field accepts at most 16 characters.
 */
package hk.zenrotec.gogodriver.landing.wallet.packages

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.databinding.FragmentTopUpVerificationCodeBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import landing.wallet.topup.TopUpMethodViewModel
import landing.wallet.topup.VerificationCodeStateCollector
import app.util4.dpToPx
import dagger.internal.Preconditions
import app.core3.AppComponent
class VerificationCodeFragment : TracedFragment() {

    /**
     * Read lazily by the viewModels delegate, so it must be set before binding.viewmodel below
     * reads viewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<TopUpMethodViewModel> { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_top_up_verification_code, container, false)

        // Takes the dependencies from the landing activity's component
        (activity as? LandingActivity)?.let { landingActivity ->
            val appComponent = landingActivity.landingComponent.appComponent as AppComponent
            firebasePerformanceTraceConnector =
                Preconditions.checkNotNullFromComponent(appComponent.performanceTrace)
            performanceManager = Preconditions.checkNotNullFromComponent(appComponent.performanceManager)
            viewModelFactory = Preconditions.checkNotNullFromComponent(appComponent.viewModelStore)
        }

        val binding = FragmentTopUpVerificationCodeBinding.bind(v)
        binding.viewmodel = viewModel
        // Set after the binding gets the view model but before either collector can run. A missing
        // argument makes the non-null cast throw.
        viewModel.topUpMethod = arguments?.getSerializable("verification_code_topup_method") as TopUpMethod

        // Uses the fragment's lifecycle, not the view's: collection pauses below STARTED and ends
        // only when the fragment is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.errorMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        // A code accepted (the view model's eventChannel): the banner, then back to the wallet.
        lifecycleScope.launchWhenStarted { VerificationCodeStateCollector(this@VerificationCodeFragment).collect() }

        // Replaces any filters already on the field and caps input at 16 characters. The !! throws
        // if the text field has no EditText.
        binding.codeTextField.editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Reapplies the toolbar on each resume, using the add-new-card title.
     */
    override fun onResume() {
        super.onResume()
        (activity as? LandingActivity)?.applyToolbarConfig(
            null,
            R.string.txt_title_add_new_card,
            false,
            dpToPx(4f)
        )
    }

}
