/*
 * Deferred call that runs one of thirty no-argument static methods on Braze, chosen by kind, and
 * returns its result.
 */
package peltenor;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeNoArgSupplier implements Function0 {
    /**
     * Values 0 to 28 each select their own method; any other int, negative included, selects
     * Braze.E.
     */
    public final int kind;

    public BrazeNoArgSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each branch holds no state and does nothing besides its single call, so every invoke
        // runs the selected method again.
        switch (kind) {
           case 0:
                    return Braze.j();
               case 1: return Braze.K();
               case 2: return Braze.D0();
               case 3: return Braze.O2();
               case 4: return Braze.U0();
               case 5: return Braze.Y1();
               case 6: return Braze.T1();
               case 7: return Braze.z0();
               case 8: return Braze.m0();
               case 9: return Braze.I();
               case 10: return Braze.W2();
               case 11: return Braze.s1();
               case 12: return Braze.v2();
               case 13: return Braze.K0();
               case 14: return Braze.G();
               case 15: return Braze.z2();
               case 16: return Braze.J();
               case 17: return Braze.P1();
               case 18: return Braze.s2();
               case 19: return Braze.j2();
               case 20: return Braze.E2();
               case 21: return Braze.D();
               case 22: return Braze.x2();
               case 23: return Braze.X1();
               case 24: return Braze.C();
               case 25: return Braze.q0();
               case 26: return Braze.c1();
               case 27: return Braze.R0();
               case 28: return Braze.o2();
                default: return Braze.E();

        }
    }
}
