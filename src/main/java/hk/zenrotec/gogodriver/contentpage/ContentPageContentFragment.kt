/*
 * Shows one content page bound to the activity's shared ContentPageViewModel, after taking its
 * performance trace services from the application component.
 */
package hk.zenrotec.gogodriver.contentpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentContentPageContentBinding
import dagger.internal.Preconditions
import app.core3.AppComponent
import contentpage.ContentPageViewModel

class ContentPageContentFragment : TracedFragment() {

    /**
     * Lazy, so the activity cast happens on first use in onCreateView; the host must implement
     * PickupDropoffEvent or the cast throws.
     */
    private val viewModel: ContentPageViewModel by lazy { (requireActivity() as PickupDropoffEvent).viewModel }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_content_page_content, container, false)
        with(context?.applicationContext as ZenroTecDriverApplication) {
            (applicationComponent as AppComponent).let {
                this@ContentPageContentFragment.firebasePerformanceTraceConnector = it.performanceTrace.also { trace -> Preconditions.checkNotNull(trace) }
                this@ContentPageContentFragment.performanceManager = it.performanceManager.also { manager -> Preconditions.checkNotNull(manager) }
            }
        }
        val binding = FragmentContentPageContentBinding.bind(root)

        binding.viewModel = viewModel
        // Clears the tab state that ContentPageFragment stores on the shared view model, leaving
        // pageIds null and pageIndex 0 once this view is created.
        viewModel.apply {
            this.pageIds = null
            this.pageIndex = 0
        }

        return binding.root
    }
}
