/*
 * Deferred call that passes a stored Throwable to Braze.t for kind 0, or to m.b in the managers
 * package for any other kind.
 */
package peltenor;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ThrowableSupplier implements Function0 {
    public final Throwable error;
    public final int kind;

    /**
     * The Throwable is only held here, not thrown; invoke simply hands it on.
     */
    public ThrowableSupplier(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object invoke() {
        switch (kind) {
           case 0:
              return Braze.t(error);
           default: return com.braze.managers.m.b(error);
        }
    }
}
