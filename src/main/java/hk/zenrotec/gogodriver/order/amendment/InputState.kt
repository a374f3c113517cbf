package hk.zenrotec.gogodriver.order.amendment

/**
 * The result of checking an amendment screen's input: the submit button is enabled only while it
 * is [Valid].
 */
sealed class InputState {
    object Valid : InputState()
    object Invalid : InputState()
}
