/*
 * Shows the address-proof capture screen hosted by UploadDocumentActivity. It inflates its layout
 * and, when that activity is its host, copies its services from the activity's component. It then
 * binds the activity-scoped AddressProofViewModel to the layout and gives the layout's image view
 * to the base upload fragment. On each resume it puts the back arrow and its title on the
 * activity's toolbar, which the document list sets back to its own when it is shown again.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent as AppComponentImpl
import app.driver.ui.AddressProofViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentAddressProofBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import camera.capture.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import dagger.internal.Preconditions
import app.core3.AppComponent

class UploadAddressProofFragment : BaseImageUploadFragment() {

    override fun isReticleShown(): Boolean = true

    val disposables: CompositeDisposable = CompositeDisposable()

    override val viewModel: AddressProofViewModel by lazy {
        // The activity's onCreate has already created this class in its ViewModelStore through its
        // factory (addressViewModel), so this lookup returns that same instance. lazy keeps
        // requireActivity from running before the fragment is attached.
        ViewModelProvider(requireActivity())[AddressProofViewModel::class.java]
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_address_proof, container, false)

        (activity as? UploadDocumentActivity)?.let { uploadActivity ->
            val appComponent = uploadActivity.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            appConfig = appComponent.settings().also { Preconditions.checkNotNullFromComponent(it) }
            crashReporter = appComponent.crashReporter().also { Preconditions.checkNotNullFromComponent(it) }
        }

        val rawDataBinding = FragmentAddressProofBinding.bind(view)

        with (rawDataBinding) {
            viewModel = this@UploadAddressProofFragment.viewModel
            this@UploadAddressProofFragment.imageView = image
        }

        return rawDataBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        with (activity as AppCompatActivity) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            supportActionBar?.setTitle(R.string.driver_account_address_proof_title)
        }
    }

}
