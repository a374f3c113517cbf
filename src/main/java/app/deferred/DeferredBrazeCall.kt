/*
 * Maps kind to one static call on argument and returns its result: kinds 0 to 21 and 23 to 28 each
 * call a distinct helper or constructor, 22 logs argument under a fixed tag and yields Unit, and
 * every other value, negative ones included, falls through to Braze.a1.
 */
package app.deferred

import app.links.UriPattern
import app.log2.Logger2

import com.braze.Braze

// Runs the call selected by [kind] with [argument].
class DeferredBrazeCall(val argument: String, val kind: Int) : () -> Any? {
    /**
     * The result type differs from branch to branch, so callers receive Any? and must know which
     * kind they created in order to use it.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> com.braze.triggers.managers.a_2.a(argument)
        1 -> com.braze.triggers.managers.a_2.c(argument)
        2 -> com.braze.triggers.managers.b_2.e(argument)
        3 -> com.braze.triggers.managers.b_2.d(argument)
        4 -> com.braze.triggers.managers.b_2.b(argument)
        5 -> com.braze.triggers.managers.b_2.a(argument)
        6 -> com.braze.triggers.managers.b_2.c(argument)
        7 -> com.braze.triggers.managers.f_2.a(argument)
        8 -> com.braze.triggers.managers.g_2.a(argument)
        9 -> com.braze.triggers.managers.g_2.b(argument)
        10 -> com.braze.triggers.managers.g_2.c(argument)
        11 -> com.braze.triggers.utils.c_2.a(argument)
        12 -> com.braze.triggers.utils.c_2.b(argument)
        13 -> com.braze.triggers.utils.c_2.c(argument)
        14 -> com.braze.ui.actions.UriAction.a(argument)
        15 -> com.braze.ui.actions.UriAction.j(argument)
        16 -> com.braze.ui.actions.UriAction.f(argument)
        17 -> com.braze.ui.actions.brazeactions.BrazeActionParser.h(argument)
        18 -> com.braze.ui.actions.brazeactions.BrazeActionParser.d(argument)
        // Unlike its neighbours, kind 19 returns a new UriPattern built from argument rather than
        // the result of a call.
        19 -> UriPattern(argument)
        20 -> com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener.d(argument)
        21 -> com.braze.ui.support.UriUtils.a(argument)
        22 -> {
            // With no Logger2 instance the message is dropped, unless Logger2.strictMode is set,
            // in which case invoking throws.
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log("FeatureFlagManager", argument)
            }
            Unit
        }
        // Kinds 23 to 28 pass argument to Braze static members in the same way as the helper
        // branches above.
        23 -> Braze.n1(argument)
        24 -> Braze.y0(argument)
        25 -> Braze.B2(argument)
        26 -> Braze.k(argument)
        27 -> Braze.F(argument)
        28 -> Braze.S(argument)
        else -> Braze.a1(argument)
    }
}
