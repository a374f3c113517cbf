/*
 * Deferred call that passes a stored BrazeActivityLifecycleCallbackListener to that class's static
 * j method for kind 0, or to h for any other kind.
 */
package peltenor;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class ListenerSupplier implements Function0 {
    public final int kind;
    public final BrazeActivityLifecycleCallbackListener listener;

    /**
     * Listener comes first and kind last, the reverse of ActivitySupplier's constructor order.
     */
    public ListenerSupplier(BrazeActivityLifecycleCallbackListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.j(listener);
            default: return BrazeActivityLifecycleCallbackListener.h(listener);
        }
    }
}
