/*
 * Shows the history screen: a toolbar with filter, share and close actions above a list fed by a
 * history view model. That view model is seeded with the current report from a report view model
 * kept in the shared store. Its LiveData streams drive the list contents, detail navigation, file
 * sharing and the unread badge, all observed against the view lifecycle.
 */
package com.syvinor.shake.internal

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.ShakeReport
import java.io.File

class ShakeHistoryFragment : BaseFragment(R.layout.shake_sdk_activity_history_fragment) {
    private var historyViewModel: HistoryViewModel? = null
    private var reportViewModel: ReportViewModel? = null
    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private var adapter = HistoryAdapter()
    /**
     * Stays null until setupToolbar builds it around the toolbar title view.
     */
    private var decoration: HistoryItemDecoration? = null
    /**
     * May be null, in which case no report view model is obtained below.
     */
    private var store = ServiceLocator.viewModelStore()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupRecyclerView, because it creates the decoration that the list setup
        // attaches; reversing the order would skip the decoration.
        setupToolbar()
        setupRecyclerView()
        // The report view model comes from the SDK-wide store
        reportViewModel =
            store?.let {
                // The empty report only seeds a new instance; if the store already holds a
                // ReportViewModel, ViewModelProvider returns that one and the factory is unused.
                val factory = ViewModelFactories.createReportFactory(ShakeReport())
                ViewModelProvider(it, factory).get(ReportViewModel::class.java)
            }

        // Scoped to this fragment rather than the shared store, and falls back to a fresh empty
        // report when no report view model exists.
        val provider =
            ViewModelProvider(
                this@ShakeHistoryFragment,
                ViewModelFactories.createHistoryFactory(reportViewModel?.currentReport() ?: ShakeReport()),
            )
        historyViewModel = provider.get(HistoryViewModel::class.java)
        // Every observer uses the view lifecycle owner, so updates stop once the view is destroyed
        // and are not delivered to a dead view.
        historyViewModel
            ?.ui()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::updateUI,
            )
        // Each detail stream emits a pair of an int and a list, and all of them are handled by the
        // same navigation method.
        historyViewModel
            ?.userActionDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.networkDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.notificationDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.systemEventDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.logDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.customLogDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.screenChangeDetails()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::navigateDetailScreen,
            )
        historyViewModel
            ?.shareFileEvent()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::shareFile,
            )
        historyViewModel
            ?.unreadBadge()
            ?.observe(
                this@ShakeHistoryFragment.viewLifecycleOwner,
                ::showUnreadBadge,
            )
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)

        view?.findViewById<RecyclerView>(R.id.shake_sdk_recycler_ui)?.apply {
            setLayoutManager(layoutManager)
            setAdapter(adapter)
            setNestedScrollingEnabled(false)
            setHasFixedSize(true)
        }

        // Skipped when decoration is still null, for example if the toolbar setup has not run.
        decoration?.let {
            view?.findViewById<RecyclerView>(R.id.shake_sdk_recycler_ui)?.k(it)
        }
    }

    private fun setupToolbar() {
        val toolbarRoot = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val toolbar = toolbarRoot?.findViewById<MaterialToolbar>(R.id.shake_sdk_toolbar)
        // Clearing first leaves the menu with only the items from this resource, even if the
        // toolbar already held items.
        toolbar?.getMenu()?.clear()
        toolbar?.inflateMenu(R.menu.shake_sdk_menu_activity_history)
        toolbar?.setNavigationIcon(context?.getDrawable(R.drawable.shake_sdk_ic_back))
        toolbar?.setNavigationOnClickListener { navigateBack() }
        toolbar?.getMenu()?.findItem(R.id.shake_sdk_action_filter)?.setOnMenuItemClickListener {
            showFilterDialog()
            true
        }
        toolbar?.getMenu()?.findItem(R.id.shake_sdk_action_share)?.setOnMenuItemClickListener {
            historyViewModel?.shareHistory()
            true
        }
        toolbar?.getMenu()?.findItem(R.id.shake_sdk_action_close)?.setOnMenuItemClickListener {
            closeScreen()
            true
        }

        val title = toolbarRoot?.findViewById<TextView>(R.id.shake_sdk_toolbar_title)
        title?.text = context?.getString(R.string.shake_sdk_activity_history_screen_title)
        // The title view may be null here if the layout lacks it.
        decoration = HistoryItemDecoration(title)
    }

    private fun showFilterDialog() {
        // Returns without a dialog when the view model is missing or has no filter items.
        val filterActions = historyViewModel?.filterItems() ?: return

        val filterDialog =
            ListPickerDialog(
                R.string.shake_sdk_activity_history_dialog_filter_title,
                filterActions,
            )
        // The chosen item goes back to the view model, which then pushes a new UI state through
        // the ui stream.
        filterDialog.setOnItemSelectedListener { selected -> historyViewModel?.applyFilter(selected) }
        filterDialog.build(context).show()
    }

    private fun updateUI(ui: Attachment2) {
        // Replaces the list contents with the components of the latest state.
        adapter.submitList(ui.components())
    }

    private fun navigateDetailScreen(data: Pair<Int, ArrayList<*>>) {
        // Does nothing when no navigator is available.
        navigator?.navigate(data.first, data.second)
    }

    private fun shareFile(logFile: File) {
        // Skipped once the fragment has no context, such as after detaching.
        context?.let {
            ShareUtil.shareFile(it, logFile)
        }
    }

    private fun showUnreadBadge(show: Boolean) {
        val toolbarRoot = view?.findViewById<FrameLayout>(R.id.shake_sdk_toolbar_root)
        val badge = toolbarRoot?.findViewById<ImageView>(R.id.shake_sdk_toolbar_badge)
        // GONE rather than INVISIBLE, so the hidden badge takes no space in the toolbar.
        if (show) {
            badge?.setVisibility(View.VISIBLE)
        } else {
            badge?.setVisibility(View.GONE)
        }
    }
}
