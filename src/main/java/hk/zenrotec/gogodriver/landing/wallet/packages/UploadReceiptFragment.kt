/*
 * Screen for photographing and submitting a top-up receipt, built on BaseImageUploadFragment,
 * whose viewModel and onImageCaptured it overrides. onCreateView fills the base class's trace,
 * performance, appConfig and crashReporter fields and the view-model factory from the
 * LandingActivity's app component. It then binds the layout to a fragment-scoped
 * UploadReceiptViewModel and starts two collectors. One turns error messages into toasts, and
 * UploadReceiptStateCollector handles the rest.
 */
package hk.zenrotec.gogodriver.landing.wallet.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent as AppComponentImpl
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadReceiptBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import landing.wallet.topup.UploadReceiptStateCollector
import landing.wallet.topup.UploadReceiptViewModel
import camera.capture.BaseViewModel
import app.util4.dpToPx
import dagger.internal.Preconditions
import app.core3.AppComponent
class UploadReceiptFragment : BaseImageUploadFragment() {

    /**
     * Must be set before viewModel is first read, since the viewModels delegate reads it lazily.
     * The binding.viewmodel assignment below is that first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it lives and dies with the fragment rather than the activity.
     */
    override val viewModel: UploadReceiptViewModel by viewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_upload_receipt, container, false)

        // Takes the dependencies from the landing activity's component
        (activity as? LandingActivity)?.let { landingActivity ->
            val appComponent = landingActivity.landingComponent.appComponent as AppComponent
            firebasePerformanceTraceConnector =
                Preconditions.checkNotNullFromComponent(appComponent.performanceTrace)
            performanceManager = Preconditions.checkNotNullFromComponent(appComponent.performanceManager)
            appConfig = Preconditions.checkNotNullFromComponent(appComponent.appSettings)
            crashReporter = Preconditions.checkNotNullFromComponent(appComponent.preferenceStore)
            viewModelFactory = Preconditions.checkNotNullFromComponent(appComponent.viewModelStore)
        }

        val binding = FragmentUploadReceiptBinding.bind(v)
        binding.viewmodel = viewModel
        val receiptFrame = binding.receiptFrame

        // Launched in the fragment's lifecycleScope, not the view's, and without waiting for
        // STARTED. Collection therefore starts at once and lasts until the fragment is destroyed.
        lifecycleScope.launch {
            viewModel.errorMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        // A receipt uploaded (the view model's errorEvents): the banner, then back to the wallet.
        lifecycleScope.launch { UploadReceiptStateCollector(this@UploadReceiptFragment).collect() }

        return binding.root
    }

    /** The receipt's photo is taken: Retake and Submit stand in the place of the take-a-photo button. */
    override fun onImageCaptured(path: String) {
        viewModel.photoTaken.set(true)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Reapplies the upload-receipt title on each resume, with 4 dp converted to pixels.
     */
    override fun onResume() {
        super.onResume()
        (activity as? LandingActivity)?.applyToolbarConfig(
            null,
            R.string.title_top_up_upload_receipt,
            false,
            dpToPx(4f)
        )
    }

}
