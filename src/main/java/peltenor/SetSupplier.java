/*
 * Deferred call that passes a stored Set to BrazeActivityLifecycleCallbackListener.d for kind 0,
 * to its k for kind 1, or to z_2.a in Braze's managers package for any other kind.
 */
package peltenor;

import com.braze.BrazeActivityLifecycleCallbackListener;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetSupplier implements Function0 {
    public final int kind;
    /**
     * Kept by reference, so the callee sees the set as it is when invoke runs, not as it was at
     * construction.
     */
    public final Set values;

    public SetSupplier(int kind, Set values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.d(values);
            case 1:
                return BrazeActivityLifecycleCallbackListener.k(values);
            default: return com.braze.managers.z_2.a(values);
        }
    }
}
