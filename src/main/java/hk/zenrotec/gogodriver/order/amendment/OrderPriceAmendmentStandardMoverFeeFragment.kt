/*
 * Shows the standard mover-fee step of a price amendment in the order details screen, backed by an
 * activity-scoped door-to-door view model. onCreate takes tracing, performance and view model
 * factory objects from the host's component, then reads the door-to-door type argument, stores it
 * on the view model and applies it. onCreateView binds the layout and starts one collector on the
 * view's lifecycle scope, and onViewCreated starts a second one through CoroutineLauncher. refresh
 * applies the stored type again, and onResume and onPause swap the host title to this step's text
 * and back.
 */
package hk.zenrotec.gogodriver.order.amendment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import coroutines.CoroutineLauncher
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentStandardMoverFeeBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import app.order.ui.OrderRequestViewModel
import app.order.amendment.MoveDoorToDoorViewModel
import app.order.amendment.OrderDetailsTitleHelper
import app.order.amendment.MoverFeeSuspendLambda
import app.order.amendment.StandardMoverFeeCollector
import app.order.amendment.StandardMoverFeeLifecycleCollector
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Preconditions
import kotlinx.coroutines.launch

class OrderPriceAmendmentStandardMoverFeeFragment : TracedFragment(), OrderDetailsTitleHelper {

    private val disposables = CompositeDisposable()
    /**
     * Shared with the activity, so the type stored in onCreate is the same one that refresh later
     * applies again.
     */
    private val doorToDoorViewModel: MoveDoorToDoorViewModel by activityViewModels { viewModelFactory }
    private val activityViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }
    /**
     * Assigned in onCreate before viewModel is read there; the lazy delegates rely on that order
     * and throw if it is still unset.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parentActivity: FragmentActivity? = activity
        val orderDetailsActivity = parentActivity as? OrderDetailsActivity
        // Injects dependencies from the hosting order details screen's component
        if (orderDetailsActivity != null) {
            // Each checkNotNullFromComponent below throws when the component returns null, so a
            // missing binding stops onCreate at this point.
            val appComponent = orderDetailsActivity.orderComponent.component as AppComponent
            val firebasePerformanceTrace = appComponent.performanceTrace
            Preconditions.checkNotNullFromComponent(firebasePerformanceTrace)
            firebasePerformanceTraceConnector = firebasePerformanceTrace
            val performanceManager = appComponent.performanceManager
            Preconditions.checkNotNullFromComponent(performanceManager)
            this.performanceManager = performanceManager
            val viewModelStore = appComponent.viewModelStore
            Preconditions.checkNotNullFromComponent(viewModelStore)
            viewModelFactory = viewModelStore
        }
        // A missing argument, or one that is not a MoveDoorToDoorType, becomes null, and that null
        // is then both stored and applied.
        val serializable = arguments?.getSerializable("key_value")
        val extras = if (serializable is MoveDoorToDoorType) serializable else null
        val value = viewModel
        // Stored before it is applied so that refresh, which reads moveDoorToDoorType, repeats the
        // same type.
        value.moveDoorToDoorType = extras
        value.applyMoveDoorToDoorType(extras)
    }

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_order_price_amendment_standard_mover_fee, container, false)
        val orderPriceAmendmentStandardMoverFeeBinding = FragmentOrderPriceAmendmentStandardMoverFeeBinding.bind(rootView)
        val moveDoorToDoorViewModel: MoveDoorToDoorViewModel = viewModel
        orderPriceAmendmentStandardMoverFeeBinding.setViewModel(moveDoorToDoorViewModel)
        // Runs on the view's lifecycle scope, so it is cancelled when the view is destroyed and
        // starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = StandardMoverFeeLifecycleCollector(this, null))
        return rootView
    }

    override fun onDestroyView() {
        // Clearing keeps the container usable, since a retained fragment can create a new view
        // after this one.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The cast throws if the host is not an OrderDetailsActivity; this call restores the
        // host's default title.
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, activityViewModel)
    }

    override fun onResume() {
        super.onResume()
        val parentActivity: OrderDetailsActivity = activity as OrderDetailsActivity
        val stringId = R.string.order_price_amendment_fee_advance
        val str = getString(stringId)
        // Pairs with onPause, so the fee advance title shows only while this step is in the
        // foreground.
        OrderDetailsTitleHelper.showTitleText(parentActivity, str, activityViewModel)
    }

    /**
     * Single accessor for the delegated view model, used from onCreate, onCreateView and the
     * fragment's collectors (MoverFeeObserver, AmendmentFlowCollector).
     */
    val viewModel: MoveDoorToDoorViewModel get() = doorToDoorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started once the view exists, on the same view scope as the collector from onCreateView,
        // so both end together.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, MoverFeeSuspendLambda(this, null), 3)
    }

    /** On the order screen's reload (MoverFeeActivityCollector): prices the chosen door-to-door type again. */
    fun refresh() = viewModel.applyMoveDoorToDoorType(viewModel.moveDoorToDoorType)
}
