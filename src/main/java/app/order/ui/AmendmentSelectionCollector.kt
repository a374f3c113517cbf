package app.order.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMovingHelpFragment
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentRemoveNetFragment

/**
 * The price amendment screen's row taps (OrderAmendmentViewModel.selectionEvents: a row's edit tap,
 * EditCallback, or a fare break's price entry, startNumberListAmendment): the editor of the selected
 * amendment type goes over the screen in its frame, back returning to the amendment list. Tunnel
 * tolls pick from the known tunnels (loadTunnelTollsAmendment); the yes/no requirements
 * (putToggleAmendmentArgs) and the fees entered as an amount (putAmountAmendmentArgs) open with the
 * amendment's current value and the value the order was placed with, as do the net removal and
 * the moving help (with the order's vehicle type). Suspends while collecting.
 */
suspend fun OrderDetailsActivity.collectAmendmentSelections() {
    orderPriceAmendmentViewModel.selectionEvents.collect { type ->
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
            // The other types have editors of their own kind that this screen does not open here.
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

/** An amount editor for a fee: the fee's name as title, the amount instruction, no maximum. */
private fun OrderDetailsActivity.amountEditor(arguments: Bundle, titleRes: Int, initValue: java.math.BigDecimal?): Fragment {
    putAmountAmendmentArgs(arguments, R.string.price_amendment_amount_instruction, titleRes, initValue, null)
    return OrderPriceAmendmentEditFragment()
}

