package hk.zenrotec.gogodriver.order.amendment

/**
 * What the misc amendment screen's view model tells OrderPriceAmendmentMiscFragment: the input was
 * checked ([AmendmentInputCheck]), go back to the main amendment page ([BackToMain]), or submit the
 * change ([SubmitChange]).
 */
sealed class MiscMessage {
    data class AmendmentInputCheck(val state: InputState) : MiscMessage()
    object BackToMain : MiscMessage()
    object SubmitChange : MiscMessage()
}
