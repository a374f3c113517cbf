/*
 * Shows the list of documents to upload, the first screen UploadDocumentActivity puts in its
 * container. It takes two services from the activity's component and binds the activity-scoped
 * DriverProfileViewModel2 to its layout. Row clicks go to that view model's tap flows, which the
 * activity collects to open each form.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import app.driver.ui.DriverProfileViewModel2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadDocumentBinding
import io.reactivex.disposables.CompositeDisposable
import dagger.internal.Preconditions
import app.core3.AppComponent

class UploadDocumentFragment : TracedFragment() {

    val disposables: CompositeDisposable = CompositeDisposable()

    private val viewModel: DriverProfileViewModel2 by lazy {
        // This is the activity's documentViewModel, already created with its factory in onCreate,
        // so the layout and the activity's tap collectors share one instance.
        ViewModelProvider(requireActivity())[DriverProfileViewModel2::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upload_document, container, false)

        (activity as? UploadDocumentActivity)?.let { uploadActivity ->
            val appComponent = uploadActivity.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        }

        val rawDataBinding = FragmentUploadDocumentBinding.bind(view)

        with (rawDataBinding) {
            viewModel = this@UploadDocumentFragment.viewModel
        }

        return rawDataBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // This runs again when a form is popped and this view returns, restoring the close icon
        // and the list title that the forms replaced with the back arrow.
        with (activity as AppCompatActivity) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
            supportActionBar?.setTitle(R.string.driver_account_upload_document_title)
        }
    }

}
