/*
 * Screen for uploading a sticker photo, built on the shared image preview and upload flow with the
 * preview step skipped and no default reticle. It hands the parent an activity-scoped
 * StickerViewModel as its upload model. In onCreateView it copies tracing, performance, settings
 * and reporting objects from the host activity's app component into the parent's fields. onResume
 * and onPause switch the view model's active flag on and off, and onResume also refreshes the
 * toolbar, the input prompt and the menu.
 */
package hk.zenrotec.gogodriver.elnero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import camera.capture.BaseUploadViewModel
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.imageupload.PreviewImageFragment
import elnero.sticker.StickerViewModel
import dagger.internal.Preconditions
import app.core3.AppComponent

class StickerUploadFragment : PreviewImageFragment() {

    /**
     * Scoped to the activity, so the fragment and StickerActivity share one instance across view
     * recreation; it is created lazily on first access, so it must not be read before the fragment
     * is attached.
     */
    private val stickerViewModel: StickerViewModel by lazy {
        ViewModelProvider(requireActivity())[StickerViewModel::class.java]
    }
    override fun isReticleDefault(): Boolean = false
    override fun isPreviewSkipped(): Boolean = true

    override fun previewViewModel(): BaseUploadViewModel {
        return stickerViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent view is built first, and the injected fields are set afterwards; any parent
        // code that reads them during super.onCreateView will not see these values.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        (activity as? StickerActivity)?.let { stickerActivity ->
            // Fill the preview dependencies from the app component behind the reward plan component
            val appComponent = stickerActivity.elneRoComponent.component as AppComponent
            val traceConnector = appComponent.performanceTrace
            // Each checkNotNullFromComponent call throws a NullPointerException if the component
            // returned null, so a missing binding fails here.
            Preconditions.checkNotNullFromComponent(traceConnector)
            firebasePerformanceTraceConnector = traceConnector
            val manager = appComponent.performanceManager
            Preconditions.checkNotNullFromComponent(manager)
            performanceManager = manager
            val config = appComponent.appSettings
            Preconditions.checkNotNullFromComponent(config)
            appConfig = config
            val tracker = appComponent.preferenceStore
            Preconditions.checkNotNullFromComponent(tracker)
            crashReporter = tracker
        }
        return result
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the parent tears down the view, so no callback reaches
        // views that are being destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause and set again at the end of onResume, so the view model is active only
        // while the fragment is resumed.
        stickerViewModel.isActive = false
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setTitle(R.string.title_activity_sticker)
            it.setHomeAsUpIndicator(R.drawable.nav_ic_back)
        }
        stickerViewModel.inputText.set(getString(R.string.sticker_additional_info_title))
        (activity as StickerActivity).optionsMenu?.let {
            it.findItem(R.id.action_skip)?.isVisible = false
        }
        stickerViewModel.isActive = true
    }
}
