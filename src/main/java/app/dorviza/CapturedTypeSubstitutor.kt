/*
 * Substitutes only b_2 keys with their a() value, rebuilt as F_2 with OUT_VARIANCE when a().c()
 * holds; other keys give null.
 */
package app.dorviza

import Ei.b_2
import Ri.F_2
import Ri.M_2
import Ri.N_2
import Ri.P_2
import Ri.b0_2

class CapturedTypeSubstitutor: N_2() {
    override fun h(key: M_2): P_2? =
            (key as? b_2)?.let {
                if (it.a().c())
                    F_2(it.a().b(), b0_2.OUT_VARIANCE)
                else
                    it.a()
            }
}
