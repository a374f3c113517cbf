package app.callback

/**
 * Dialog button actions built with a kind. Kind 18: the cancel button of the pinned route's delete
 * warning (app.order.ui.RegionFilterClickListener); the dialog closes itself and nothing else runs.
 */
class IndexedCallback(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            18 -> Unit
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
