/*
 * Deferred call that passes a stored Class to one of five static methods in Braze or
 * com.braze.events.d_2, chosen by kind.
 */
package peltenor;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ClassLookupSupplier implements Function0 {
    public final int kind;
    public final Class type;

    public ClassLookupSupplier(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 call Braze, kinds 2 and 3 call d_2, and any other kind calls d_2.c.
        switch (kind) {
            case 0:
                return Braze.u(type);
           case 1: return Braze.b0(type);
              case 2:
                    return com.braze.events.d_2.d(type);
             case 3: return com.braze.events.d_2.b(type);
            default:
                return com.braze.events.d_2.c(type);
        }
    }
}
