package app.dispatch

/**
 * Kinds 0 and 1 ignore the input and build a new disposer on every call.
 */
class SwitchingFunction1(val owner: SelectedWeekViewModel, val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return SelectedWeekDisposer(owner, 0)
            1 -> return SelectedWeekDisposer(owner, 1)
            // True when the input differs from the current selection
            else -> return input != owner.selection.getValue()
        }
    }
}
