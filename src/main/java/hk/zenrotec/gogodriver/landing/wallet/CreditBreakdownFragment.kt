/*
 * Shows a credit breakdown bound to a CoinBalanceViewModel, with a help menu item that opens a
 * content page. Most of the work happens in onCreateView. It inflates and binds the layout, fills
 * the injected fields from the landing activity's component, and replaces the subscription
 * container. It then binds the view model and closes the screen through back handling whenever
 * refreshSubject emits. onDestroyView clears those subscriptions, and onResume restyles the shared
 * landing toolbar.
 */
package hk.zenrotec.gogodriver.landing.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.databinding.FragmentCreditBreakdownBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import app.util4.dpToPx
import app.wallet.CoinBalanceViewModel
import dagger.internal.Preconditions
import app.core3.AppComponent

class CreditBreakdownFragment : TracedFragment() {


    /**
     * Built lazily on first read using viewModelFactory. The factory must be assigned first, which
     * onCreateView does before it touches viewModel; an earlier read would fail on the
     * uninitialized lateinit.
     */
    private val viewModel: CoinBalanceViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Recreated in every onCreateView and holds only the subscriptions tied to the current view.
     */
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called, so the help item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_credit_top_up, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FragmentCreditBreakdownBinding.bind(
            inflater.inflate(
                R.layout.fragment_credit_breakdown,
                container, false
            )
        )
        // Field injection from the landing activity's component
        ((activity as LandingActivity).landingComponent.appComponent as AppComponent).let { component ->
            firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNull(it) }
            performanceManager = component.performanceManager.also { Preconditions.checkNotNull(it) }
            viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNull(it) }
        }

        // If the view is built a second time, the previous container is disposed before being
        // replaced, so nothing can reach it after the swap.
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
        disposable = CompositeDisposable()


        with(view) {
            // The label is required because, inside with(view), the bare name refers to the
            // binding's own viewModel variable.
            viewModel = this@CreditBreakdownFragment.viewModel
        }
        // Each emission pops this screen through the activity's back handling.
        viewModel.refreshSubject
            .subscribe {
                requireActivity().onBackPressed()
            }.addTo(disposable)

        return view.root
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help_item -> {
                // Opens the content page directly on a fixed content id, with its menu shown as a
                // close action.
                Intent(context,ContentPageActivity::class.java).apply {
                    putExtra("announcement_directly_show_content_page_key", true)
                    putExtra("announcement_directly_show_content_page_key_id", "4zSclflGxXN3QqkSli7rn0")
                    putExtra("menu_as_close", true)
                }.also { startActivity(it) }
                // Returning true marks the item as handled; every other item falls through to the
                // default handling.
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Runs on every return to the foreground, resetting the shared landing toolbar to the
        // wallet title with a 4 dp elevation.
        super.onResume()
        (activity as LandingActivity).applyToolbarConfig(
            null,
            R.string.drawer_menu_wallet,
            false,
            dpToPx(4f)
        )
    }
}
