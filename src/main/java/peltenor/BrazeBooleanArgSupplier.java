/*
 * Deferred call that passes a stored Braze instance and boolean to one of two Braze static
 * methods, chosen by kind, and returns that method's result.
 */
package peltenor;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeBooleanArgSupplier implements Function0 {
    public final boolean flag;
    public final Braze braze;
    public final int kind;

    public BrazeBooleanArgSupplier(Braze braze, boolean flag, int kind) {
        this.kind = kind;
        this.braze = braze;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes to r; every other value, negative included, goes to C0.
        switch (kind) {
           case 0:
              return Braze.r(braze, flag);
           default: return Braze.C0(braze, flag);
        }
    }
}
