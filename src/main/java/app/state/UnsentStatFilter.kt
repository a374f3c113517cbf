package app.state

import app.stats.GroupEvent
import app.stats.TimedEvent

/**
 * Predicate that keeps a stat item only when its id is not in [ids].
 * Kinds 0 and 1 take a [TimedEvent], any other kind a [GroupEvent].
 */
class UnsentStatFilter(
    val kind: Int,
    val ids: Set<Any?>,
) : (Any?) -> Boolean {
    /**
     * True keeps the item. A stat of the wrong class for its kind throws ClassCastException.
     */
    override fun invoke(stat: Any?): Boolean = when (kind) {
        0 -> !ids.contains((stat as TimedEvent).id)
        1 -> ids.contains((stat as TimedEvent).id).not()
        2 -> ids.contains((stat as GroupEvent).id).not()
        else -> !ids.contains((stat as GroupEvent).id)
    }
}
