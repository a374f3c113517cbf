package hk.zenrotec.gogodriver.elnero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import dagger.internal.Preconditions
import elnero.sticker.StickerFragmentCollector
import elnero.sticker.StickerViewModel
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentStickerBinding
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The sticker page: the photos of the van's two sides, the last submission date and the submit
 * button (FragmentStickerBinding drives them through the shared view model).
 */
class StickerFragment : TracedFragment() {

    /** The activity's view model; reading it needs the fragment attached to a StickerActivity. */
    val viewModel: StickerViewModel by lazy { (activity as StickerActivity).elneRoViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val stickerActivity = activity as StickerActivity
        val appComponent = stickerActivity.elneRoComponent.component as AppComponent
        firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(appComponent.performanceTrace)
        performanceManager = Preconditions.checkNotNullFromComponent(appComponent.performanceManager)

        val binding = FragmentStickerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        CurrentDriver.getDriver()?.sticker?.lastUploadedAt?.let {
            viewModel.previousSubmission.set(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it))
        }
        // "Later" leaves for the landing screen (see StickerFragmentCollector).
        viewLifecycleOwner.lifecycleScope.launch { StickerFragmentCollector(this@StickerFragment) }
        return binding.root
    }
}
