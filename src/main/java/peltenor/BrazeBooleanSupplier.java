/*
 * Deferred call that forwards one stored boolean to a static helper in the Braze or Intercom
 * libraries, picked by kind, and returns the helper's result unchanged. Kinds 0 to 11 each pick
 * their own helper, and any other value picks the fallback in a0_2.
 */
package peltenor;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.storage.a0_2;
import com.braze.ui.inappmessage.InAppMessageManagerBase;

import io.intercom.android.sdk.tickets.TicketDetailContentKt;

import kotlin.jvm.functions.Function0;

public final class BrazeBooleanSupplier implements Function0 {
    public final boolean flag;
    public final int kind;

    public BrazeBooleanSupplier(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // kind is final, so each instance always calls the same helper. For example, kinds 9 and
        // 10 both go to BrazeGeofenceManager, but to different methods.
        switch (kind) {
           case 0:
              return Braze.X0(flag);
           case 1: return Braze.r2(flag);
           case 2: return Braze.Y0(flag);
           case 3: return Braze.Companion.c(flag);
           case 4: return InAppMessageManagerBase.e(flag);
           case 5: return InAppMessageManagerBase.i(flag);
           case 6: return InAppMessageManagerBase.j(flag);
           case 7: return TicketDetailContentKt.c(flag);
           case 8: return DefaultBrazeImageLoader.l(flag);
           case 9: return BrazeGeofenceManager.y(flag);
           case 10: return BrazeGeofenceManager.c(flag);
           case 11: return BrazeGeofenceManager.e(flag);
           default: return a0_2.a(flag);
        }
    }
}
