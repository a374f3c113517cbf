/*
 * Shows a signature pad for an order, with its own view model scoped to this fragment rather than
 * the activity. onCreateView takes tools from the host's component, binds the pad and fills the
 * notice from the name argument. It also starts a view-scoped resume job and registers a back
 * callback with the host. While resumed, the pad hides the host's order options menu group, sets a
 * back arrow, records the current toolbar title and then runs a title coroutine. onPause restores
 * that title and locks the activity to portrait.
 */
package hk.zenrotec.gogodriver.order

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.PaintView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentOrderSignatureBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.order.ui.IndexedDataSource
import app.order.ui.OrderSignatureTitleCoroutine
import app.order.ui.TrafficViewModel
import app.order.ui.SignatureFragmentResumeJob
import app.util4.getCachedDrawable
class OrderSignatureFragment : TracedFragment() {

    /**
     * Created fresh in every onCreateView and cleared in onDestroyView, so each view gets its own
     * container.
     */
    lateinit var disposable: CompositeDisposable
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Lazy and keyed to this fragment, so the model is created at first binding and lasts across
     * view re-creation but not beyond the fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[TrafficViewModel::class.java]
    }
    lateinit var paintView: PaintView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu below is not called for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Kept in a field because onDestroyView must pass the same instance to removeCallback.
     */
    lateinit var backCallback: IndexedDataSource

    /** The toolbar's title before the pad set its own (OrderSignatureTitleCoroutine); it comes back as the pad pauses. */
    private var titleBefore: CharSequence? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_signature, container, false)
        val orderDetailsActivity = activity as? OrderDetailsActivity
        // Dependencies come from the hosting activity's component
        orderDetailsActivity?.let {
            val component = it.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = component.getPerformanceTrace()
            performanceManager = component.getPerformanceManager()
            schedulerProvider = component.getSchedulerProvider()
        }
        disposable = CompositeDisposable()

        val binding: FragmentOrderSignatureBinding = FragmentOrderSignatureBinding.bind(view)
        binding.viewModel = viewModel
        // Null when there are no arguments or no name entry.
        viewModel.notice.set(arguments?.getString("name"))
        paintView = binding.paintView

        view.rootView.setOnClickListener {
            view.clearFocus()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            SignatureFragmentResumeJob(this@OrderSignatureFragment).run()
        }

        // Registered on each view creation and removed in onDestroyView. The cast below is
        // unchecked, so the host must be OrderDetailsActivity.
        backCallback = IndexedDataSource(this, 0)
        (activity as OrderDetailsActivity).backCallbacks.addCallback(backCallback)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.clear()
        (activity as OrderDetailsActivity).backCallbacks.removeCallback(backCallback)
        super.onDestroyView()
    }

    override fun onPause() {
        // Runs before super.onPause on every pause, so the activity is held in portrait once the
        // pad is paused.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The pad's toolbar title (OrderSignatureTitleCoroutine) leaves with the pad: the title from before it comes back.
        (activity as? OrderDetailsActivity)?.binding?.toolbar?.title = titleBefore
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as? OrderDetailsActivity)?.let { orderDetailsActivity ->
            orderDetailsActivity.optionsMenu?.setGroupVisible(R.id.group_order_detail_options, false)
        }
    }

    override fun onResume() {
        (requireActivity() as? OrderDetailsActivity)?.let { orderDetailsActivity ->
            orderDetailsActivity.binding.toolbar.navigationIcon = context?.getResources()?.getCachedDrawable(R.drawable.ic_arrow_back_white_24dp)
            // Read here, before the coroutine below starts, so titleBefore holds the title from
            // before the pad rather than the pad's own.
            titleBefore = orderDetailsActivity.binding.toolbar.title
        }

        // Fragment scope, not view scope: the coroutine is cancelled only when the fragment is
        // destroyed, and a new one starts on every resume.
        lifecycleScope.launch {
            (OrderSignatureTitleCoroutine(this@OrderSignatureFragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }

        super.onResume()
    }
}
