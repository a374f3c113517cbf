package hk.zenrotec.gogodriver.order.amendment

/**
 * What the number-list amendment screen's view model tells OrderPriceAmendmentNumberListFragment:
 * the input was checked ([AmendmentInputCheck]), go back to the main amendment page ([BackToMain]),
 * or submit the change ([SubmitChange]).
 */
sealed class OrderDetailsMessage {
    data class AmendmentInputCheck(val state: InputState) : OrderDetailsMessage()
    object BackToMain : OrderDetailsMessage()
    object SubmitChange : OrderDetailsMessage()
}
