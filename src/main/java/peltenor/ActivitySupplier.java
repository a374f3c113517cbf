package peltenor;

import android.app.Activity;
import android.content.Intent;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.account.AccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.landing.LandingNavigator;

import app.util4.AppUtilsKt;

/**
 * Runs one activity-bound action when invoked. Kinds 8 and 11 and up act on the app's own screens
 * and return Unit.a.
 */
public final class ActivitySupplier implements Function0 {
    public final int kind;
    public final Activity target;

    public ActivitySupplier(int kind, Activity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 7, 9 and 10 hand target to Braze calls and return their result.
        switch (kind) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.a(target);
            case 1:
                return BrazeActivityLifecycleCallbackListener.f(target);
            case 2:
                return BrazeActivityLifecycleCallbackListener.e(target);
            case 3:
                return BrazeActivityLifecycleCallbackListener.m(target);
            case 4:
                return BrazeActivityLifecycleCallbackListener.g(target);
            case 5:
                return BrazeInAppMessageManager.j0(target);
           case 6:
                    return BrazeInAppMessageManager.W(target);
                case 7:
                    return BrazeInAppMessageManager.P(target);
                case 8:
                    // Opens AccountActivity with EXTRA_LAUNCH_DRIVER_SUBSCRIPTION set to true.
                    int i = BaseActivity.ZERO;;
                    Activity activity = target;
                    Intent intent = new Intent(activity, AccountActivity.class);
                    intent.putExtra("EXTRA_LAUNCH_DRIVER_SUBSCRIPTION", true);
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    return Unit.a;
                case 9:
                    return com.braze.managers.m.b(target);
                case 10:
                    return com.braze.managers.m.d(target);
                case 11:
                    Object obj = target;
                    // Only a BaseActivity gets refreshed. Any other activity, or null, makes this
                    // a no-op.
                    BaseActivity baseActivity = obj instanceof BaseActivity ? (BaseActivity) obj : null;
                    if (baseActivity != null) {
                        baseActivity.refreshData();
                    }
                    return Unit.a;
                case 12:
                    // Kinds 12 to 15 require target to be a BaseActivity, otherwise the cast
                    // throws ClassCastException.
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.a;
                case 13:
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.a;
                case 14:
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.a;
                case 15:
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.a;
            // Any kind above 15 or below 0 lands here and needs target to implement
            // LandingNavigator.
            default: ((LandingNavigator)(Object)target).dispatchInstruction(0);
                       return Unit.a;
        }
    }
}
