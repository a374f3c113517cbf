/*
 * Builds the price amendment screen for the order currently selected in OrderRequestRepository2.
 * onCreateView first takes its dependencies and the view-model factory from the host
 * OrderDetailsActivity's component, binds the shared OrderAmendmentViewModel and calls
 * initializeAmendment. It then reads the order's amendment types and, for each known
 * AmendmentType, adds a row to one of three sections: route fees, extra requirements or hourly
 * rental. Each section starts hidden and shows only once a row is added to it. After the rows are
 * in place, repeatSetupCoroutine is launched on the view lifecycle and updateTotals is called.
 * onResume and onPause flip the shared loading flag and restyle the host activity's title and
 * action bar.
 */
package hk.zenrotec.gogodriver.order.amendment

import app.order.amendment.AmendmentItemOption
import app.order.amendment.OrderAmendmentViewModel
import app.order.amendment.repeatSetupCoroutine
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.ArIcons
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceAmendmentBinding
import hk.zenrotec.gogodriver.databinding.ItemOrderPriceAmendmentBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.settings.AppConfig
import app.settings.ConfigManager
import app.order.ui.OrderRequestViewModel
import app.util4.dpToPx
import java.util.Locale
import androidx.lifecycle.ViewModelProvider

/**
 * Both view models are scoped to the activity, so the host and any other fragment created with the
 * same factory get the same instances. The fragment holds no amendment state of its own.
 */
class OrderPriceAmendmentFragment : TracedFragment() {
    /**
     * Like the next two fields, this is assigned in onCreateView only when the host is
     * OrderDetailsActivity. If another activity hosts the fragment, reading selectedOrder from it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var orderRequestRepository2: OrderRequestRepository2
    lateinit var appConfig: AppConfig
    lateinit var configManager: ConfigManager
    /**
     * Lazy, scoped to the activity, so it is built after onCreateView has set orderDetailsAction,
     * the factory it reads. If the host is not OrderDetailsActivity, that field stays unset and the
     * first access throws UninitializedPropertyAccessException.
     */
    val amendmentViewModel: OrderAmendmentViewModel by activityViewModels { orderDetailsAction }
    /**
     * This is the same activity-scoped instance the host sees, so the isLoading values written in
     * onResume and onPause are visible to the activity and its other fragments.
     */
    private val orderRequestViewModel: OrderRequestViewModel by activityViewModels { orderDetailsAction }
    /**
     * This factory is used by both view-model delegates. It must be assigned before either
     * delegate is first read; onCreateView does this when it sets the factory just before binding.
     */
    lateinit var orderDetailsAction: ViewModelProvider.Factory
    /**
     * clear() disposes the current members but leaves the container usable. A later view created
     * by this same fragment instance can therefore still add to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * The order of steps matters. Dependencies come first, then binding and initializeAmendment,
     * then the row creation that calls itemFor, then the coroutine and updateTotals. The inflated
     * root is returned with no parent attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = FragmentOrderPriceAmendmentBinding.inflate(inflater, container, false)
        // This safe cast gives null under any other host, and then the whole injection block is
        // skipped.
        val orderDetailsActivity = activity as? OrderDetailsActivity
        if (orderDetailsActivity != null) {
            // The cast to AppComponent is unchecked, so a component of another type throws
            // ClassCastException here.
            val appComponent = orderDetailsActivity.orderComponent.component as AppComponent
            // Neither this field nor performanceManager is declared in this class, so both come
            // from TracedFragment.
            firebasePerformanceTraceConnector = appComponent.performanceTrace
            performanceManager = appComponent.performanceManager
            orderRequestRepository2 = appComponent.orderRequestRepository()
            appConfig = appComponent.appConfig()
            appComponent.userSession
            configManager = appComponent.configManager
            // This must run before the next statement, because that statement is the first read of
            // amendmentViewModel and creates the view model through this factory.
            orderDetailsAction = appComponent.viewModelFactory()
        }
        // Reading amendmentViewModel here creates or fetches the activity-scoped instance. The
        // layout's viewModel variable is then bound to it.
        dataBinding.viewModel = amendmentViewModel
        // This is called before any itemFor or updateTotals call in this method.
        amendmentViewModel.initializeAmendment()

        // route fees, extra requirements and hourly rental items
        val order = orderRequestRepository2.selectedOrder as? CompleteOrder
        // Every entry's value list is merged into one flat list. For example, values ["toll",
        // "parking"] and ["mover"] give ["toll", "parking", "mover"]. Only membership is tested
        // later, so the grouping under each key and any duplicates do not matter.
        val eligibleItems = order?.amendmentTypes?.flatMap { it.value }
        // The section starts hidden. Every row that gets added sets it VISIBLE again, so the
        // section appears only if at least one of its types passes.
        dataBinding.llRouteFees.visibility = View.GONE
        // travel cost & incidental fees
        AmendmentItemOption(
            AmendmentType.TUNNEL_TOLLS,
            eligibleItems?.contains(AmendmentType.TUNNEL_TOLLS.name.lowercase(Locale.ROOT)) == true,
            ArIcons.TUNNEL_FEE.iconResId,
            getString(R.string.order_detail_service_customer_label_toll),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            // Passing the parent with attachToRoot=false lets the row's layout params come from
            // the section's container. The row is then attached exactly once, by the explicit
            // addView.
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llRouteFees, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    // Each row gets its own item view model from the shared amendment view model.
                    // Every call in this method passes 0 as the first argument.
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llRouteFees.addView(this)
                dataBinding.llRouteFees.visibility = View.VISIBLE
            }
        }
        // This row uses the same icon and label as the TUNNEL_TOLLS row. If both names appear in
        // eligibleItems, two rows that look identical are added.
        AmendmentItemOption(
            AmendmentType.TOLL,
            eligibleItems?.contains(AmendmentType.TOLL.name.lowercase(Locale.ROOT)) == true,
            ArIcons.TUNNEL_FEE.iconResId,
            getString(R.string.order_detail_service_customer_label_toll),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llRouteFees, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llRouteFees.addView(this)
                dataBinding.llRouteFees.visibility = View.VISIBLE
            }
        }
        // The second argument is true only when the lowercase enum name is in eligibleItems. For
        // ERP_GANTRY_FEE that means the string "erp_gantry_fee".
        AmendmentItemOption(
            AmendmentType.ERP_GANTRY_FEE,
            eligibleItems?.contains(AmendmentType.ERP_GANTRY_FEE.name.lowercase(Locale.ROOT)) == true,
            ArIcons.ERP_GANTRY_FEE.iconResId,
            getString(R.string.order_detail_service_customer_label_erp_gantry_fee),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llRouteFees, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llRouteFees.addView(this)
                dataBinding.llRouteFees.visibility = View.VISIBLE
            }
        }
        // This row is added only when the canEdit guard passes. It adds one row under the permit
        // label.
        AmendmentItemOption(
            AmendmentType.PERMIT,
            eligibleItems?.contains(AmendmentType.PERMIT.name.lowercase(Locale.ROOT)) == true,
            ArIcons.PERMIT.iconResId,
            getString(R.string.order_detail_service_drawer_permit),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llRouteFees, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llRouteFees.addView(this)
                dataBinding.llRouteFees.visibility = View.VISIBLE
            }
        }
        // The eligibility check is case-sensitive: Locale.ROOT lowercases the enum name, and
        // List.contains compares the strings exactly.
        AmendmentItemOption(
            AmendmentType.PARKING,
            eligibleItems?.contains(AmendmentType.PARKING.name.lowercase(Locale.ROOT)) == true,
            ArIcons.CAR_PARKING_FEE.iconResId,
            getString(R.string.order_detail_service_customer_label_parking),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llRouteFees, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llRouteFees.addView(this)
                dataBinding.llRouteFees.visibility = View.VISIBLE
            }
        }
        // lastItem is fixed by this row's position in the code, not by which rows actually get
        // added. If ORDER_ROUTES is not eligible, no route-fee row carries lastItem = true.
        AmendmentItemOption(
            AmendmentType.ORDER_ROUTES,
            eligibleItems?.contains(AmendmentType.ORDER_ROUTES.name.lowercase(Locale.ROOT)) == true,
            ArIcons.ORDER_ROUTE.iconResId,
            getString(R.string.menu_my_order_routes),
            lastItem = true,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llRouteFees, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llRouteFees.addView(this)
                dataBinding.llRouteFees.visibility = View.VISIBLE
            }
        }
        // extra requirements
        dataBinding.llExtraRequirements.visibility = View.GONE
        // VAN orders get the trolleys label. Every other vehicle type, and a null order, gets the
        // carts label. The chosen label is only used by the CART_COUNT row below.
        val cartLabel = if (order?.vehicleType == VehicleType.VAN) {
            R.string.checkout_lts_amendment_header_requirement_order_infomation_number_of_trolleys_to_use
        } else {
            R.string.checkout_lts_amendment_header_requirement_order_infomation_number_of_carts_to_use
        }
        // This starts the extra requirements section. Its rows use the same guard, inflate, bind
        // and add steps as the route fees rows, but target llExtraRequirements.
        AmendmentItemOption(
            AmendmentType.REMOVE_NET,
            eligibleItems?.contains(AmendmentType.REMOVE_NET.name.lowercase(Locale.ROOT)) == true,
            ArIcons.REMOVE_NET.iconResId,
            getString(R.string.checkout_lts_amendment_header_requirement_service_remove_the_net),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // MOVER and MOVE_DOOR_TO_DOOR share the access_extra_service label. They differ only in
        // icon, MOVER versus MOVER_FIXED_FEE.
        AmendmentItemOption(
            AmendmentType.MOVER,
            eligibleItems?.contains(AmendmentType.MOVER.name.lowercase(Locale.ROOT)) == true,
            ArIcons.MOVER.iconResId,
            getString(R.string.access_extra_service),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "move_door_to_door". It is independent of the MOVER row, so
        // both can appear together.
        AmendmentItemOption(
            AmendmentType.MOVE_DOOR_TO_DOOR,
            eligibleItems?.contains(AmendmentType.MOVE_DOOR_TO_DOOR.name.lowercase(Locale.ROOT)) == true,
            ArIcons.MOVER_FIXED_FEE.iconResId,
            getString(R.string.access_extra_service),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // The label here is the one chosen by the vehicle-type branch above, rather than a fixed
        // string.
        AmendmentItemOption(
            AmendmentType.CART_COUNT,
            eligibleItems?.contains(AmendmentType.CART_COUNT.name.lowercase(Locale.ROOT)) == true,
            ArIcons.BORROW_CARTS.iconResId,
            getString(cartLabel),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "need_english" in eligibleItems.
        AmendmentItemOption(
            AmendmentType.NEED_ENGLISH,
            eligibleItems?.contains(AmendmentType.NEED_ENGLISH.name.lowercase(Locale.ROOT)) == true,
            ArIcons.ENGLISH.iconResId,
            getString(R.string.order_request_confirmation_label_need_english),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "need_pet" in eligibleItems.
        AmendmentItemOption(
            AmendmentType.NEED_PET,
            eligibleItems?.contains(AmendmentType.NEED_PET.name.lowercase(Locale.ROOT)) == true,
            ArIcons.PETS.iconResId,
            getString(R.string.order_request_confirmation_label_need_pet),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // WASTE and NEED_DISPOSAL both use the DUMPER icon and are told apart only by their
        // labels.
        AmendmentItemOption(
            AmendmentType.WASTE,
            eligibleItems?.contains(AmendmentType.WASTE.name.lowercase(Locale.ROOT)) == true,
            ArIcons.DUMPER.iconResId,
            getString(R.string.access_waste_disposal),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "need_assembly_and_dismantle", using the same exact lowercase
        // match as the other rows.
        AmendmentItemOption(
            AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE,
            eligibleItems?.contains(AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE.name.lowercase(Locale.ROOT)) == true,
            ArIcons.ASSEMBLY_DISMANTLE.iconResId,
            getString(R.string.order_request_confirmation_assembly_dismantle_service_service_label_dismantle_assemble),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "need_carry_no_lift".
        AmendmentItemOption(
            AmendmentType.NEED_CARRY_NO_LIFT,
            eligibleItems?.contains(AmendmentType.NEED_CARRY_NO_LIFT.name.lowercase(Locale.ROOT)) == true,
            ArIcons.NO_LIFT.iconResId,
            getString(R.string.order_detail_service_customer_label_no_lift),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row shares the DUMPER icon with WASTE but uses the disposal-services label.
        AmendmentItemOption(
            AmendmentType.NEED_DISPOSAL,
            eligibleItems?.contains(AmendmentType.NEED_DISPOSAL.name.lowercase(Locale.ROOT)) == true,
            ArIcons.DUMPER.iconResId,
            getString(R.string.order_request_duty_safety_safety_label_disposal_services),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "need_wrapping".
        AmendmentItemOption(
            AmendmentType.NEED_WRAPPING,
            eligibleItems?.contains(AmendmentType.NEED_WRAPPING.name.lowercase(Locale.ROOT)) == true,
            ArIcons.WRAPPING.iconResId,
            getString(R.string.order_request_duty_safety_safety_label_wrapping),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row checks the name "night_holding_charge".
        AmendmentItemOption(
            AmendmentType.NIGHT_HOLDING_CHARGE,
            eligibleItems?.contains(AmendmentType.NIGHT_HOLDING_CHARGE.name.lowercase(Locale.ROOT)) == true,
            ArIcons.NIGHT_HOLDING.iconResId,
            getString(R.string.checkout_lts_amendment_requirement_service_night_holding_night_holding),
            lastItem = false,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // This row is marked lastItem = true as the final extra requirement declared. As with
        // ORDER_ROUTES, it is the last row shown only when it is eligible.
        AmendmentItemOption(
            AmendmentType.MOVING_HELP,
            eligibleItems?.contains(AmendmentType.MOVING_HELP.name.lowercase(Locale.ROOT)) == true,
            ArIcons.MOVING_HELP.iconResId,
            getString(R.string.order_detail_service_customer_label_manpower),
            lastItem = true,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llExtraRequirements, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llExtraRequirements.addView(this)
                dataBinding.llExtraRequirements.visibility = View.VISIBLE
            }
        }
        // The hourly rental section holds at most the single RENT_HOURS row, so it stays hidden
        // unless "rent_hours" is eligible.
        dataBinding.llHourlyRental.visibility = View.GONE
        AmendmentItemOption(
            AmendmentType.RENT_HOURS,
            eligibleItems?.contains(AmendmentType.RENT_HOURS.name.lowercase(Locale.ROOT)) == true,
            ArIcons.ADDITIONAL_HOURS.iconResId,
            getString(R.string.order_detail_service_customer_label_duration),
            lastItem = true,
            options = emptyList<Any>()
        ).let target@{ item ->
            if (!item.canEdit) return@target
            inflater.inflate(R.layout.item_order_price_amendment, dataBinding.llHourlyRental, false).apply {
                ItemOrderPriceAmendmentBinding.bind(this).run {
                    viewModel = amendmentViewModel.itemFor(0, item)
                }
                dataBinding.llHourlyRental.addView(this)
                dataBinding.llHourlyRental.visibility = View.VISIBLE
            }
        }
        // The coroutine runs in the view lifecycle's scope, so it is cancelled when this view is
        // destroyed. It receives the same binding, inflater and eligibleItems that built the rows
        // above.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatSetupCoroutine(this@OrderPriceAmendmentFragment, dataBinding, inflater, eligibleItems)
        }
        // This is called after every static row has its item view model.
        amendmentViewModel.updateTotals()
        return dataBinding.root
    }

    /**
     * disposables are cleared before super.onDestroyView, while the view is still attached to this
     * fragment.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * This undoes what onPause sets. Loading goes off, the title gets the thank-you text, the up
     * indicator becomes a close icon, and the action bar is raised. Nothing changes when the host
     * is not OrderDetailsActivity, apart from the loading flag.
     */
    override fun onResume() {
        super.onResume()
        // isLoading is set directly, with no check of its current value.
        orderRequestViewModel.isLoading.set(false)
        (activity as? OrderDetailsActivity)?.run {
            binding.tvOrderDetailIdTitle.text = context?.getString(R.string.order_request_thank_you_title)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
            // ActionBar elevation is in pixels, so the 4 dp value is converted first.
            supportActionBar?.elevation = 4f.dpToPx()
            binding.spaceView.visibility = View.VISIBLE
        }
    }

    /**
     * This mirrors onResume. Loading is set on, the title is made visible, the back arrow and flat
     * action bar are restored, and the space view is hidden. This runs before the fragment leaves
     * the screen.
     */
    override fun onPause() {
        super.onPause()
        // Setting the shared flag to true here means the host sees a loading state whenever this
        // screen is not resumed.
        orderRequestViewModel.isLoading.set(true)
        (activity as? OrderDetailsActivity)?.run {
            binding.tvOrderDetailIdTitle.visibility = View.VISIBLE
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
            // Elevation 0 removes the shadow that onResume added.
            supportActionBar?.elevation = 0f
            // GONE, rather than INVISIBLE, also removes the space view's room from the host layout
            // until onResume shows it again.
            binding.spaceView.visibility = View.GONE
        }
    }
}
