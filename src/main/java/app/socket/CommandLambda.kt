/*
 * Wraps two strings and an integer selector as a one-argument function, so it can be passed around
 * as a callback and applied to a target object later. When invoked, kind decides how the argument
 * is cast and which calls it receives: an AutofillState update, a log line through
 * DeliveryOrderNavigator, or a series of input and output calls on a Builder. The argument's type
 * must match the kind, or the cast throws ClassCastException. Any kind outside 0 to 7, negatives
 * included, goes to the else branch.
 */
package app.socket

import app.delivery.DeliveryOrderNavigator
import app.delivery.Logger
import app.spec.Builder
import app.spec.Tokens
import kotlin.jvm.functions.Function1

class CommandLambda(
    private val firstValue: String,
    private val secondValue: String,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(
        p1: Any,
    ) {
        when (this.kind) {
            // Kind 0 and the next branch each cast the argument to AutofillState and pass
            // firstValue, then secondValue, to update.
            0 -> {
                (p1 as AutofillState).update(
                    this.firstValue,
                    this.secondValue
                )
            }

            1 -> {
                (p1 as AutofillState).update(
                    this.firstValue,
                    this.secondValue
                )
            }

            2 -> {
                // Joins both strings with a comma and a space, so "a" and "b" are logged as "a,
                // b".
                DeliveryOrderNavigator.log(
                    "${this.firstValue}, ${this.secondValue}",
                    p1 as Logger
                )
            }

            3 -> {
                (p1 as Builder).input(
                    this.firstValue,
                    Tokens.FIRST
                )
                // After the cast in the line above, p1 is smart-cast to Builder, so the rest of
                // the branch needs no further cast.
                p1.input(
                    this.secondValue,
                    Tokens.FIRST,
                    Tokens.FIRST,
                    Tokens.TRAILING,
                    Tokens.TRAILING
                )
                p1.output(
                    this.firstValue,
                    Tokens.TRAILING
                )
            }

            4 -> {
                (p1 as Builder).input(
                    this.firstValue,
                    Tokens.FIRST
                )
                // Same calls as kind 3, except that this input gets only three tokens and the
                // output is tagged FIRST instead of TRAILING.
                p1.input(
                    this.secondValue,
                    Tokens.FIRST,
                    Tokens.FIRST,
                    Tokens.FIRST
                )
                p1.output(
                    this.firstValue,
                    Tokens.FIRST
                )
            }

            5 -> {
                (p1 as Builder).input(
                    this.firstValue,
                    Tokens.FIRST
                )
                // Differs from kind 3 only in the fourth token, which is SECOND here.
                p1.input(
                    this.secondValue,
                    Tokens.FIRST,
                    Tokens.FIRST,
                    Tokens.SECOND,
                    Tokens.TRAILING
                )
                p1.output(
                    this.firstValue,
                    Tokens.TRAILING
                )
            }

            6 -> {
                (p1 as Builder).input(
                    this.firstValue,
                    Tokens.FIRST
                )
                // Kind 6 feeds firstValue twice, once with FIRST and once with SECOND, before the
                // secondValue input.
                p1.input(
                    this.firstValue,
                    Tokens.SECOND
                )
                p1.input(
                    this.secondValue,
                    Tokens.FIRST,
                    Tokens.SECOND,
                    Tokens.SECOND,
                    Tokens.TRAILING
                )
                p1.output(
                    this.firstValue,
                    Tokens.TRAILING
                )
            }

            7 -> {
                (p1 as Builder).input(
                    this.firstValue,
                    Tokens.SECOND
                )
                // Kinds 7 and else record a single input and then output secondValue, not
                // firstValue, with FIRST and SECOND.
                p1.output(
                    this.secondValue,
                    Tokens.FIRST,
                    Tokens.SECOND
                )
            }

            else -> {
                (p1 as Builder).input(
                    this.firstValue,
                    Tokens.TRAILING
                )
                // Same as kind 7 except for the token given with firstValue's input, which is
                // TRAILING here.
                p1.output(
                    this.secondValue,
                    Tokens.FIRST,
                    Tokens.SECOND
                )
            }
        }
    }
}
