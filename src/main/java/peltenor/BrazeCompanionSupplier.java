/*
 * Deferred no-argument call whose invoke returns the result of one static method, chosen by kind.
 * Kinds 0 to 13 use Braze.Companion, 14 to 18 use BrazeActivityLifecycleCallbackListener, 19 uses
 * BrazeBootReceiver, 20 to 28 use BrazeUser, and every other kind uses BrazeUser.a. kind is the
 * only state, so two instances with the same kind behave alike.
 */
package peltenor;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeBootReceiver;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class BrazeCompanionSupplier implements Function0 {
    /**
     * Final, so an instance's target method never changes after construction. Out-of-range values
     * such as -1 or 40 are not rejected; they fall to the default branch.
     */
    public final int kind;

    public BrazeCompanionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Each case is a plain lookup with no argument. A new kind needs its own case above
            // default, because default catches every number not listed.
            case 0:
                return Braze.Companion.a();
            case 1:
                return Braze.Companion.n();
            case 2:
                return Braze.Companion.e();
            case 3:
                return Braze.Companion.h();
            case 4:
                return Braze.Companion.t();
            case 5:
                return Braze.Companion.y();
            case 6:
                return Braze.Companion.v();
            case 7:
                return Braze.Companion.D();
            case 8:
                return Braze.Companion.F();
            case 9:
                return Braze.Companion.x();
            case 10:
                return Braze.Companion.s();
            case 11:
                return Braze.Companion.i();
            case 12:
                return Braze.Companion.m();
            case 13:
                return Braze.Companion.f();
            case 14:
                return BrazeActivityLifecycleCallbackListener.c();
            case 15:
                return BrazeActivityLifecycleCallbackListener.l();
            case 16:
                return BrazeActivityLifecycleCallbackListener.i();
            case 17:
                return BrazeActivityLifecycleCallbackListener.b();
            case 18:
                return ((BrazeActivityLifecycleCallbackListener.Companion) null).a();
            case 19:
                return BrazeBootReceiver.a();
            case 20:
                return BrazeUser.t();
            case 21:
                return BrazeUser.I();
            case 22:
                return BrazeUser.X();
            case 23:
                return BrazeUser.g0();
            case 24:
                return BrazeUser.Q();
            case 25:
                return BrazeUser.g();
            case 26:
                return BrazeUser.o();
            case 27:
                return BrazeUser.p();
            case 28:
                return BrazeUser.M();
            default:
                return BrazeUser.a();
        }
    }
}
