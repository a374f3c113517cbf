/*
 * Shows the remove-net step of a price amendment inside the order details screen and fills its
 * activity-scoped mover-fee view model from the fragment arguments. onCreateView first takes the
 * tracing, performance, view model factory and server config objects from the host's component,
 * because the view model delegates read viewModelFactory lazily. It then binds the layout, turns
 * the initial RemoveNet argument into a selected level and a charge text, and stores the reset
 * argument on the view model. Last, it collects remove-net charge updates for the life of the
 * view, while onResume and onPause swap the host title to this step's text and back.
 */
package hk.zenrotec.gogodriver.order.amendment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.removeNetCharge
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentRemoveNetBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import app.order.ui.OrderRequestViewModel
import app.order.amendment.MoverFeeViewModel
import app.order.amendment.OrderDetailsTitleHelper
import app.order.amendment.RemoveNetOrdinals
import app.order.amendment.collectRemoveNetCharge
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Preconditions

class OrderPriceAmendmentRemoveNetFragment : TracedFragment(), OrderDetailsTitleHelper {

    private val disposables = CompositeDisposable()
    /**
     * Scoped to the activity, so the level and charge text set here are shared with the host and
     * with any other fragment that asks for this type.
     */
    val viewModel: MoverFeeViewModel by activityViewModels { viewModelFactory }
    private val activityViewModel: OrderRequestViewModel by activityViewModels { viewModelFactory }
    /**
     * Must be assigned before viewModel or activityViewModel is first read, since both delegates
     * call this lambda lazily; onCreateView assigns it before touching either.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var serverConfigConnector: ServerConfigConnector2
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_order_price_amendment_remove_net, container, false)
        val parentActivity = activity as? OrderDetailsActivity
        // Injects dependencies from the hosting order details screen's component
        if (parentActivity != null) {
            // The cast assumes the order component is an AppComponent, and each
            // checkNotNullFromComponent below throws if the component returns null.
            val appComponent = parentActivity.orderComponent.component as AppComponent
            val firebasePerformanceTrace = appComponent.performanceTrace
            Preconditions.checkNotNullFromComponent(firebasePerformanceTrace)
            firebasePerformanceTraceConnector = firebasePerformanceTrace
            val performanceManager = appComponent.performanceManager
            Preconditions.checkNotNullFromComponent(performanceManager)
            this.performanceManager = performanceManager
            val viewModelStore = appComponent.viewModelStore
            Preconditions.checkNotNullFromComponent(viewModelStore)
            viewModelFactory = viewModelStore
            val serverConfigConnector = appComponent.serverConfigConnector
            Preconditions.checkNotNullFromComponent(serverConfigConnector)
            this.serverConfigConnector = serverConfigConnector
        }
        val orderPriceAmendmentRemoveNetBinding = FragmentOrderPriceAmendmentRemoveNetBinding.bind(rootView)
        val moverFeeViewModel: MoverFeeViewModel = viewModel
        orderPriceAmendmentRemoveNetBinding.setViewModel(moverFeeViewModel)
        // Both arguments are optional: a missing key or a value of another type becomes null
        // through the safe cast.
        val removeNetArgument = arguments?.getSerializable("amendment_init_value") as? RemoveNet
        val removeNetResetArgument = arguments?.getSerializable("amendment_reset_value") as? RemoveNet
        val removeNetViewModel = viewModel
        val removeNetLevel = removeNetViewModel.removeNetLevel
        val removeNetIndex = RemoveNetOrdinals.`$SwitchMap$hk$zenrotec$gogodriver$data$order$RemoveNet`
        // A null initial value gives -1, which matches no branch below; otherwise the enum ordinal
        // indexes the mapping table and its entry picks the branch.
        val removeNetOrdinal = if (removeNetArgument == null) -1 else removeNetIndex[removeNetArgument.ordinal]
        // Maps the initial option to the selected position; anything else selects the first one
        var position = 0
        // Example: an entry of 2 sets position 1 and an entry of 3 sets position 2, while -1 or
        // any value outside 1 to 3 keeps position 0.
        when (removeNetOrdinal) {
            1 -> {
                position = 0
            }
            2 -> {
                position = 1
            }
            3 -> {
                position = 2
            }
        }
        removeNetLevel.set(position)
        val viewModelServerConfig = removeNetViewModel.serverConfigConnector
        // The charge uses the view model's server config, not this fragment's
        // serverConfigConnector, and the initial value, which may be null.
        val removeNetCharge = removeNetCharge(viewModelServerConfig, removeNetArgument)
        val removeNetChargeString = removeNetCharge.toPlainString()
        removeNetViewModel.removeNetChargeText.set(removeNetChargeString)
        // Only the reset value is kept on the view model; the initial value serves just the level
        // and charge above.
        removeNetViewModel.removeNet = removeNetResetArgument
        // The view's lifecycleScope is cancelled when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectRemoveNetCharge(this@OrderPriceAmendmentRemoveNetFragment) }
        return rootView
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Restores the host's default title whenever this step leaves the foreground; the cast
        // throws if the host is any other activity.
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, activityViewModel)
    }

    override fun onResume() {
        super.onResume()
        val parentActivity: OrderDetailsActivity = activity as OrderDetailsActivity
        val stringId = R.string.order_price_amendment_remove_net_call_fee
        val str = getString(stringId)
        // Pairs with onPause, so the remove-net call fee title shows only while this step is in
        // the foreground.
        OrderDetailsTitleHelper.showTitleText(parentActivity, str, activityViewModel)
    }
}
