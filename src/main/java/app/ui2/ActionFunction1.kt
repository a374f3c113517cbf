/*
 * Runs one of many single-argument actions picked by blockId, each using the captured text as its
 * key or value and p1 as the target. Most blocks cast p1 to the type they need and forward to a
 * static helper. Block 1 compares strings, and blocks 2 and 3 look up one feature-flag row by key.
 * An id with no branch falls through to the final call, so p1 must then be an X0.v_2.
 */
package app.ui2

import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import featureflag.store.FeatureFlagData
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse
import hk.zenrotec.gogodriver.data.order.oaroster.onAvailableShiftItem
import kotlin.Unit

class ActionFunction1(
    val text: String?,
    val blockId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (blockId) {
            0 -> {
                val receiver = p1 as X0.v_2
                X0.t_2.d(text, receiver)
                X0.t_2.f(receiver, 5)
                return Unit
            }
            1 -> {
                // Null equals null here, so a null text matches a null argument.
                return (p1 as String?) == text
            }
            2, 3 -> {
                val connection = p1 as Z3.a_2
                // The single placeholder is bound to text at index 1, and the column indices are
                // resolved by name before the row is read.
                val statement = connection.F0("SELECT * FROM FeatureFlagData WHERE `key` = ?")
                val featureFlag = try {
                    statement.n(1, text)
                    val keyIndex = k9.k_2.c(statement, "key")
                    val treatmentIndex = k9.k_2.c(statement, "treatment")
                    val configIndex = k9.k_2.c(statement, "config")
                    val forceIndex = k9.k_2.c(statement, "force")
                    if (statement.A0()) {
                        // The force column is stored as an integer, and any nonzero value becomes
                        // true.
                        FeatureFlagData(
                            statement.n0(keyIndex),
                            statement.n0(treatmentIndex),
                            statement.n0(configIndex),
                            statement.getLong(forceIndex).toInt() != 0
                        )
                    } else {
                        // No matching row yields null rather than an exception.
                        null
                    }
                } finally {
                    // Closing in finally releases the statement whether the read succeeds or
                    // throws.
                    statement.close()
                }
                return featureFlag
            }
            4 -> return UserJavascriptInterfaceBase.D(text, p1 as BrazeUser)
            5 -> return UserJavascriptInterfaceBase.u(text, p1 as BrazeUser)
            6 -> return UserJavascriptInterfaceBase.x(text, p1 as BrazeUser)
            7 -> return UserJavascriptInterfaceBase.k(text, p1 as BrazeUser)
            8 -> return UserJavascriptInterfaceBase.r(text, p1 as BrazeUser)
            9 -> return UserJavascriptInterfaceBase.z(text, p1 as BrazeUser)
            10 -> return UserJavascriptInterfaceBase.G(text, p1 as BrazeUser)
            11 -> return UserJavascriptInterfaceBase.c(text, p1 as BrazeUser)
            12 -> return UserJavascriptInterfaceBase.B(text, p1 as BrazeUser)
            13 -> return UserJavascriptInterfaceBase.n(text, p1 as BrazeUser)
            14 -> return AddToSubscriptionGroupStep.a(text, p1 as BrazeUser)
            15 -> return RemoveFromSubscriptionGroupStep.a(text, p1 as BrazeUser)
            16 -> return onAvailableShiftItem(text, p1 as RosterResponse.AvailableShiftItem)
        }
        return io.intercom.android.sdk.m5.components.avatar.f(text, p1 as X0.v_2)
    }
}
