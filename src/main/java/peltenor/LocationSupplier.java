/*
 * Deferred call that forwards a latitude and longitude pair, together with a target object, to one
 * of three static methods chosen by kind. The target field is typed Object because it holds a
 * String for kinds 0 and 1 and a Braze instance for kind 2.
 */
package peltenor;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class LocationSupplier implements Function0 {
    public final double longitude;
    public final double latitude;
    public final Object target;
    public final int kind;

    /**
     * Precondition: with this constructor, kind should be 0 or 1, since the target passed here is
     * a String and only those branches cast it to String.
     */
    public LocationSupplier(String target, double latitude, double longitude, int kind) {
        this.kind = kind;
        this.target = target;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 pass the coordinates after the target; the default branch passes them
        // before it.
        switch (kind) {
            case 0:
                return BrazeUser.O((String)target, latitude, longitude);
            case 1: return com.braze.models.outgoing.event.a_2.b((String)target, latitude, longitude);
            default: return Braze.j0(latitude, longitude, (Braze)target);
        }
    }

    /**
     * Fixes kind to 2, so invoke takes the default branch and calls Braze.j0 with the Braze target
     * last.
     */
    public LocationSupplier(double latitude, double longitude, Braze target) {
        kind = 2;
        this.latitude = latitude;
        this.longitude = longitude;
        this.target = target;
    }
}
