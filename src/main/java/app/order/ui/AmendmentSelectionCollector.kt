package app.order.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.R
import app.order.amendment.AmendmentConfig
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.data.net.models.cartCharge
import hk.zenrotec.gogodriver.data.net.models.forkliftCharge
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMiscFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMovingHelpFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentRemoveNetFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment
import kotlinx.coroutines.flow.merge

/**
 * The price amendment screen's row taps (OrderAmendmentViewModel.selectionEvents: a row's edit tap,
 * EditCallback, or a fare break's price entry, startNumberListAmendment; priceUpdateEvents: a row's
 * tap in its binding, or the misc add tap, emitAmendmentTypeCoroutine): the editor of the selected
 * amendment type goes over the screen in its frame, back returning to the amendment list. Tunnel
 * tolls pick from the known tunnels (loadTunnelTollsAmendment); the yes/no requirements
 * (putToggleAmendmentArgs) and the fees entered as an amount (putAmountAmendmentArgs) open with the
 * amendment's current value and the value the order was placed with, as do the net removal and
 * the moving help (with the order's vehicle type). Rent hours and additional time edit the selected
 * order's own values; the door-to-door fee opens with the chosen door-to-door type; a new misc item
 * opens empty; the carts count picks from the one cart (van) or forklift option at its unit charge.
 * Order routes have no editor here. Suspends while collecting.
 */
suspend fun OrderDetailsActivity.collectAmendmentSelections() {
    merge(orderPriceAmendmentViewModel.selectionEvents, orderPriceAmendmentViewModel.priceUpdateEvents).collect { type ->
        val amendment = orderPriceAmendmentViewModel.amendment
        val original = orderPriceAmendmentViewModel.baseAmendment
        val arguments = Bundle()
        val fragment: Fragment = when (type) {
            AmendmentType.TUNNEL_TOLLS -> {
                loadTunnelTollsAmendment()
                return@collect
            }
            AmendmentType.NEED_ENGLISH -> {
                putToggleAmendmentArgs(arguments, R.string.order_request_confirmation_label_need_english, amendment.english, original?.english ?: false)
                OrderPriceAmendmentBooleanFragment()
            }
            AmendmentType.NEED_PET -> {
                putToggleAmendmentArgs(arguments, R.string.order_request_confirmation_label_need_pet, amendment.pets, original?.pets ?: false)
                OrderPriceAmendmentBooleanFragment()
            }
            AmendmentType.NIGHT_HOLDING_CHARGE -> {
                putToggleAmendmentArgs(arguments, R.string.checkout_lts_amendment_requirement_service_night_holding_night_holding, amendment.nightHoldingCharge, original?.nightHoldingCharge ?: false)
                OrderPriceAmendmentBooleanFragment()
            }
            AmendmentType.REMOVE_NET -> {
                arguments.putSerializable("amendment_init_value", amendment.removeNet)
                arguments.putSerializable("amendment_reset_value", original?.removeNet ?: RemoveNet.NONE)
                OrderPriceAmendmentRemoveNetFragment()
            }
            AmendmentType.MOVING_HELP -> {
                arguments.putSerializable("amendment_init_value", amendment.movingHelp)
                arguments.putSerializable("amendment_reset_value", original?.movingHelp ?: MovingHelp.NONE)
                arguments.putSerializable("vehicle_type", (orderRequestRepository2.selectedOrder as? CompleteOrder)?.vehicleType)
                OrderPriceAmendmentMovingHelpFragment()
            }
            AmendmentType.PARKING -> amountEditor(arguments, R.string.order_detail_service_customer_label_parking, amendment.parking)
            AmendmentType.TOLL -> amountEditor(arguments, R.string.order_detail_service_customer_label_toll, amendment.toll)
            AmendmentType.ERP_GANTRY_FEE -> amountEditor(arguments, R.string.order_detail_service_customer_label_erp_gantry_fee, amendment.erpGantryFee)
            AmendmentType.PERMIT -> amountEditor(arguments, R.string.order_detail_service_drawer_permit, amendment.permit)
            AmendmentType.WASTE -> amountEditor(arguments, R.string.access_waste_disposal, amendment.waste)
            AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE -> amountEditor(arguments, R.string.order_request_confirmation_assembly_dismantle_service_service_label_dismantle_assemble, amendment.assemblyDismantle)
            AmendmentType.NEED_CARRY_NO_LIFT -> amountEditor(arguments, R.string.order_detail_service_customer_label_no_lift, amendment.noLift)
            AmendmentType.NEED_DISPOSAL -> amountEditor(arguments, R.string.order_request_duty_safety_safety_label_disposal_services, amendment.disposal)
            AmendmentType.NEED_WRAPPING -> amountEditor(arguments, R.string.order_request_duty_safety_safety_label_wrapping, amendment.wrapping)
            AmendmentType.MOVER -> amountEditor(arguments, R.string.access_extra_service, amendment.mover)
            AmendmentType.RENT_HOURS -> OrderPriceAmendmentAdditionalHoursFragment()
            AmendmentType.ADDITIONAL_TIME -> OrderPriceAmendmentAdditionalMinutesFragment()
            AmendmentType.MOVE_DOOR_TO_DOOR -> {
                arguments.putSerializable("key_value", amendment.moveDoorToDoor)
                OrderPriceAmendmentStandardMoverFeeFragment()
            }
            AmendmentType.DETAILED_MISCELLANEOUS -> OrderPriceAmendmentMiscFragment()
            AmendmentType.CART_COUNT -> {
                // As initializeAmendment counts them: carts for a van, forklifts for the other vehicles.
                val van = (orderRequestRepository2.selectedOrder as? CompleteOrder)?.vehicleType == VehicleType.VAN
                val label = if (van) {
                    R.string.checkout_lts_amendment_header_requirement_order_infomation_number_of_trolleys_to_use
                } else {
                    R.string.checkout_lts_amendment_header_requirement_order_infomation_number_of_carts_to_use
                }
                val option = if (van) {
                    AmendmentConfig("borrow_carts", label, cartCharge(serverConfigConnector, 1))
                } else {
                    AmendmentConfig("borrow_forklifts", label, forkliftCharge(serverConfigConnector, 1))
                }
                arguments.putParcelableArrayList("items_config", arrayListOf(option))
                arguments.putString("amendment_title", getString(label))
                arguments.putParcelable("amendment_init_value", amendment.carts)
                arguments.putParcelable("amendment_reset_value", original?.carts ?: NumberListCount())
                arguments.putBoolean("amendment_number_list_single_option", true)
                OrderPriceAmendmentNumberListFragment()
            }
            // Order routes (and the types no row offers) have no editor that this screen opens.
            else -> return@collect
        }
        arguments.putSerializable("amendment_type", type)
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction()
            .replace(R.id.order_frame, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}

/**
 * A misc row's tap (OrderAmendmentViewModel.miscSelectionEvents, emitAmendmentTypeCoroutine): the misc
 * editor opens with the item's name and amount, and its index, so that the change replaces that item.
 */
suspend fun OrderDetailsActivity.collectMiscSelections() {
    orderPriceAmendmentViewModel.miscSelectionEvents.collect { (index, item) ->
        val fragment = OrderPriceAmendmentMiscFragment()
        fragment.arguments = Bundle().apply {
            putString("misc_name", item.key)
            putSerializable("amendment_init_value", item.value)
            putInt("key_index", index)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.order_frame, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}

/**
 * An amount editor for a fee: the fee's name as title, the amount instruction. The editor's binding
 * compares the amount with a maximum; nothing in the tree names one for these fees, so it is the
 * largest whole amount.
 */
private fun OrderDetailsActivity.amountEditor(arguments: Bundle, titleRes: Int, initValue: java.math.BigDecimal?): Fragment {
    putAmountAmendmentArgs(arguments, R.string.price_amendment_amount_instruction, titleRes, initValue, java.math.BigDecimal(Int.MAX_VALUE))
    return OrderPriceAmendmentEditFragment()
}

