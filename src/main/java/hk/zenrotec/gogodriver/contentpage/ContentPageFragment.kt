/*
 * Shows the tabbed announcement list. onCreateView reads the tab names, content type ids and
 * landing index from its arguments, and stores the ids and index on the activity's shared
 * ContentPageViewModel. It then starts a fetch for the landing tab and builds the tabs and a
 * RecyclerView with an AnnouncementAdapter. onViewCreated starts two coroutines tied to the view's
 * lifecycle that use that adapter, and onResume restores the toolbar title and an elevation that
 * depends on whether the tabs are shown.
 */
package hk.zenrotec.gogodriver.contentpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core3.TracedFragment
import app.util4.dpToPx
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentContentPageBinding
import kotlinx.coroutines.launch
import dagger.internal.Preconditions
import app.core3.AppComponent
import contentpage.AnnouncementAdapter
import contentpage.ContentPageViewModel
import contentpage.collectFragmentState
import contentpage.fetchByAccountType
import contentpage.repeatOnResumed

class ContentPageFragment : TracedFragment() {

    lateinit var binding: FragmentContentPageBinding
    val viewModel: ContentPageViewModel by lazy { (requireActivity() as PickupDropoffEvent).viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_content_page, container, false)
        with(context?.applicationContext as ZenroTecDriverApplication) {
            (applicationComponent as AppComponent).let {
                this@ContentPageFragment.firebasePerformanceTraceConnector = it.performanceTrace.also { trace -> Preconditions.checkNotNull(trace) }
                this@ContentPageFragment.performanceManager = it.performanceManager.also { manager -> Preconditions.checkNotNull(manager) }
            }
        }
        binding = FragmentContentPageBinding.bind(root)

        binding.viewModel = viewModel
        val pageNames = arguments?.getStringArray("announcement_tabs_name_key")
        val pageIds = arguments?.getStringArray("announcement_tabs_contentful_type_key")
        // Missing arguments give index 0; the index must lie within pageIds, because it selects
        // the landing id below.
        val pageIndex = arguments?.getInt("announcement_tab_landing_index_key") ?: 0
        viewModel.pageIds = pageIds
        viewModel.pageIndex = pageIndex
        pageIds?.let {
            val pageId = it[pageIndex]
            // Launched in viewModelScope, so the fetch runs until the view model is cleared rather
            // than stopping with this fragment's view.
            viewModel.viewModelScope.launch {
                fetchByAccountType(viewModel, pageId)
            }
        }
        val tabLayout = binding.tab

        // Tabs appear only for two or more names. For example, three names add three tabs and
        // select the one at pageIndex, while one name or none hides the tab bar and sets the
        // toolbar elevation to 4dp.
        if ((pageNames?.size ?: 0) > 1) {
            pageNames?.forEach {
                val tab = tabLayout.newTab()
                tab.text = it
                tabLayout.addTab(tab)
            }
            val tab = tabLayout.getTabAt(viewModel.pageIndex)
            tab?.select()
        } else {
            binding.tab.visibility = View.GONE
            (activity as AppCompatActivity).supportActionBar?.elevation = dpToPx(4f)
        }

        binding.recyclerView.adapter = AnnouncementAdapter(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // false tells RecyclerView that content changes may change its size.
        binding.recyclerView.setHasFixedSize(false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val tabLayout = binding.tab

        // set toolbar title
        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.title = arguments?.getString("announcement_header_key")

        // Re-applied on every resume: 0 while the tabs are visible, otherwise 4dp through dpToPx,
        // matching what onCreateView set.
        if (actionBar != null) {
            //set action bar's elevation according to the tab visibility
            var elevation = if (tabLayout.visibility == View.VISIBLE) {
                0f
            } else {
                dpToPx(4f)
            }
            actionBar.elevation = elevation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on onCreateView, which runs before this method, having installed an
        // AnnouncementAdapter.
        val adapter = binding.recyclerView.adapter as AnnouncementAdapter
        // viewLifecycleOwner's scope cancels both coroutines when the view is destroyed; launching
        // them separately lets them run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnResumed(this@ContentPageFragment, adapter)
        }
        // The loaded entries fill the list while the view lives.
        viewLifecycleOwner.lifecycleScope.launch { collectFragmentState(this@ContentPageFragment) }
    }

    /** The page list's adapter, the one onCreateView installs (collectFragmentState redraws it on each load). */
    val adapter: AnnouncementAdapter
        get() = binding.recyclerView.adapter as AnnouncementAdapter
}
