/*
 * Hosts the signature capture step, exposing the bound PaintView and a lazily created
 * DeliveryEventsViewModel. onCreateView takes dependencies from the host's order component, binds
 * the layout, starts a label updater in the view's scope and registers a back-press callback on
 * the activity's handler. onDestroyView clears the subscriptions and removes that same callback.
 * Each resume launches a toolbar coroutine, and each pause sets the activity to portrait.
 */
package hk.zenrotec.gogodriver.order.delivery

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.delivery.SignatureScreenAction
import app.core3.AppComponent
import app.core3.TracedFragment
import app.delivery.DeliveryEventsViewModel
import app.delivery.EpodButtonLabelUpdater
import app.delivery.SignatureLifecycleCollector
import app.delivery.signatureToolbarLambda
import delivery.SignatureViewModelInitializer
import hk.zenrotec.gogodriver.PaintView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderSignatureBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import featureflag.FeatureFlagManager
import app.util4.getCachedDrawable
import dagger.internal.Preconditions
class DeliveryOrderSignatureFragment : TracedFragment() {
    lateinit var paintView: PaintView
    /**
     * Created on first access, which is the binding assignment in onCreateView, through
     * SignatureViewModelInitializer.
     */
    val viewModel: DeliveryEventsViewModel by lazy(SignatureViewModelInitializer(this, 0))
    lateinit var disposable: CompositeDisposable
    private lateinit var backCallback: SignatureScreenAction

    /**
     * Reads the lateinit field, so it throws before onCreateView has run.
     */
    val signaturePaintView: PaintView
        get() = paintView

    lateinit var featureFlagManager: FeatureFlagManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_delivery_order_signature, container, false)

        (activity as? DeliveryOrderDetailsActivity)?.let {
            // Component fields are only set under DeliveryOrderDetailsActivity; under another
            // host, reading featureFlagManager throws, since it stays uninitialized.
            val component = it.orderComponent.component as AppComponent
            this.firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(component.getPerformanceTrace())
            this.performanceManager = Preconditions.checkNotNullFromComponent(component.getPerformanceManager())
            this.featureFlagManager = Preconditions.checkNotNullFromComponent(component.getUserSession())
        }

        // A new container per view, because onDestroyView calls clear() on the previous one.
        disposable = CompositeDisposable()

        val binding = FragmentDeliveryOrderSignatureBinding.bind(view)
        binding.viewModel = viewModel
        paintView = binding.paintView
        // Runs in the view's scope, so it ends when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { EpodButtonLabelUpdater(binding, this@DeliveryOrderSignatureFragment) }

        // Kept in a field because removeCallback in onDestroyView needs the same instance. Unlike
        // the safe cast above, the cast here throws if the host is not
        // DeliveryOrderDetailsActivity.
        backCallback = SignatureScreenAction(3, this)
        (activity as DeliveryOrderDetailsActivity).backPressHandler.addCallback(backCallback)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super; the subscriptions held for this view are cleared, and the container is
        // replaced in the next onCreateView.
        disposable.clear()
        (activity as DeliveryOrderDetailsActivity).backPressHandler.removeCallback(backCallback)
    }

    override fun onPause() {
        // Sets portrait on every pause, whatever orientation the screen used while it was shown.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the navigation and next-order items; the safe call skips any item the menu lacks.
        menu.findItem(R.id.action_navigate)?.isVisible = false
        menu.findItem(R.id.action_next_order)?.isVisible = false
    }

    override fun onResume() {
        (requireActivity() as? DeliveryOrderDetailsActivity)?.let {
            it.binding.toolbar.navigationIcon = context?.resources?.let { resources ->
                resources.getCachedDrawable(R.drawable.ic_ab_back_grogo_dark)
            }
        }

        // Uses the fragment's scope, so every resume starts a new coroutine. Each one lasts until
        // the fragment is destroyed unless it ends by itself.
        lifecycleScope.launch { signatureToolbarLambda(this@DeliveryOrderSignatureFragment) }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancelled with the view, unlike the fragment-scoped launch in onResume.
        viewLifecycleOwner.lifecycleScope.launch { SignatureLifecycleCollector(this@DeliveryOrderSignatureFragment).collect() }
    }
}
