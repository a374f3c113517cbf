/*
 * The preview page for the reticle camera screen. It takes its view model from the host activity.
 * After the base class inflates and binds the layout, it injects four dependencies when the host
 * is a ReticleCameraActivity. It shows the support action bar on every resume.
 */
package hk.zenrotec.gogodriver.imageupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dagger.internal.Preconditions
import app.core3.AppComponent

class ReticleCameraPreviewFragment : PreviewImageFragment() {

    /**
     * The base onCreateView calls previewViewModel(), so this hard cast runs there and needs a
     * ReticleCameraActivity host, whatever the later safe cast allows.
     */
    private val reticleViewModel = lazy { (activity as ReticleCameraActivity).reticleViewModel.value }

    override fun previewViewModel() = reticleViewModel.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call inflates the layout, binds the view model and sets the submit button
        // description before injection happens.
        val binding = super.onCreateView(inflater, container, savedInstanceState)

        // Inject the fragment's dependencies when hosted by the reticle camera screen
        (activity as? ReticleCameraActivity)?.let { reticleCameraActivity ->
            val appComponent = reticleCameraActivity.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            appConfig = appComponent.appSettings.also { Preconditions.checkNotNullFromComponent(it) }
            crashReporter = appComponent.preferenceStore.also { Preconditions.checkNotNullFromComponent(it) }
        }

        return binding
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.show()
    }
}
