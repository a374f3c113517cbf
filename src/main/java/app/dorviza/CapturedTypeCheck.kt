/*
 * Tests whether a type's k0() result is an instance of b_2.
 */
package app.dorviza

import Ei.b_2
import Ri.a0_2

object CapturedTypeCheck : Function1<a0_2, Boolean> {
    override fun invoke(type: a0_2): Boolean = type.k0() is b_2
}
