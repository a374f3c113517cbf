/*
 * Hosts the moving-help choice screen of a price amendment in the order-details flow. onCreateView
 * injects dependencies from the host activity's component, including a server-config connector. It
 * then seeds the activity-scoped MovingHelpViewModel with the selected index, vehicle type, charge
 * and reset value taken from the arguments. Two view-scoped coroutines follow: one mirrors the
 * input check into the shared submit-enabled flag, and the other runs VehicleTypeCollector for the
 * same vehicle type. onResume and onPause switch the toolbar title between this screen's label and
 * the order title.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.order.amendment.MovingHelpViewModel
import app.order.amendment.OrderDetailsTitleHelper
import app.order.amendment.VehicleTypeCollector
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.movingHelpCharge
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentMovingHelpBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.order.ui.OrderRequestViewModel
import dagger.internal.Preconditions

class OrderPriceAmendmentMovingHelpFragment :
    TracedFragment(),
    OrderDetailsTitleHelper {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read by movingHelpCharge in onCreateView, so it must be injected before the view model is
     * seeded.
     */
    lateinit var serverConfigConnector: ServerConfigConnector2

    private val disposables = CompositeDisposable()

    val movingHelpViewModel by activityViewModels<MovingHelpViewModel> {
        viewModelFactory
    }

    private val activityViewModel by activityViewModels<OrderRequestViewModel> {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_order_price_amendment_moving_help,
            container,
            false
        )
        // Field injection from the hosting activity's component
        (activity as? OrderDetailsActivity)?.let {
            // Only an OrderDetailsActivity host is injected. Otherwise the lateinit fields stay
            // unset and the first view-model or connector read below throws.
            val component = it.orderComponent.component as AppComponent
            val traceConnector = component.performanceTrace
            Preconditions.checkNotNullFromComponent(traceConnector)
            firebasePerformanceTraceConnector = traceConnector
            val manager = component.performanceManager
            Preconditions.checkNotNullFromComponent(manager)
            performanceManager = manager
            val factory = component.viewModelFactory()
            Preconditions.checkNotNullFromComponent(factory)
            viewModelFactory = factory
            val connector = component.serverConfigConnector2()
            Preconditions.checkNotNullFromComponent(connector)
            serverConfigConnector = connector
        }
        val binding = FragmentOrderPriceAmendmentMovingHelpBinding.bind(view)
        binding.viewModel = movingHelpViewModel

        val initMovingHelp = arguments?.getSerializable("amendment_init_value") as? MovingHelp
        val resetMovingHelp = arguments?.getSerializable("amendment_reset_value") as? MovingHelp
        // as? binds tighter than ?:, so a missing or wrongly typed vehicle_type argument falls
        // back to VehicleType.VAN.
        val vehicleType = arguments?.getSerializable("vehicle_type") as? VehicleType ?: VehicleType.VAN

        movingHelpViewModel.apply {
            // The selection and charge start from the init value, while movingHelp holds the
            // separate reset value.
            this.selectedIndex.set(MovingHelpViewModel.helpToIndex(initMovingHelp))
            this.vehicleType = vehicleType
            // toPlainString avoids exponent notation, so a charge of 1E+2 displays as "100".
            this.chargeText.set(movingHelpCharge(serverConfigConnector, initMovingHelp, vehicleType).toPlainString())
            this.movingHelp = resetMovingHelp
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted Boolean is copied straight into the activity's submit flag. The same
            // vehicleType also drives the collector below.
            movingHelpViewModel.observeInputCheck(vehicleType).collect {
                activityViewModel.submitEnabled.set(it)
            }
        }
        // The chosen moving help (eventChannel) goes to the order's amendments (DispatchingCollector kind 27).
        viewLifecycleOwner.lifecycleScope.launch { VehicleTypeCollector(this@OrderPriceAmendmentMovingHelpFragment, vehicleType).collectEvents() }

        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Restores the order title when leaving. The hard cast requires an OrderDetailsActivity
        // host.
        OrderDetailsTitleHelper.showTitle(activity as OrderDetailsActivity, activityViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Shows this screen's label while it is in front; onPause undoes it.
        OrderDetailsTitleHelper.showTitleText(
            activity as OrderDetailsActivity,
            getString(R.string.price_amendment_moving_help),
            activityViewModel
        )
    }
}
