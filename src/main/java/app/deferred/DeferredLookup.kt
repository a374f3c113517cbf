package app.deferred

import com.braze.storage.f0_2
import com.braze.support.ReflectionUtils

import kotlin.jvm.internal.J_2

// Runs the call selected by [kind] with [target] and [tag].
class DeferredLookup(val target: J_2, val tag: String, val kind: Int) : () -> Any? {
    /**
     * Fixes kind to 2. Any kind other than 0 or 1 runs ReflectionUtils.e.
     */
    constructor(tag: String, target: J_2) : this(target, tag, 2)
    override fun invoke(): Any? = when (kind) {
        0 -> com.braze.triggers.managers.a_2.a(target, tag)
        1 -> f0_2.a(target, tag)
        else -> ReflectionUtils.e(tag, target)
    }
}
