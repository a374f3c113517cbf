/*
 * Zero-argument Kotlin function that performs one action on a stored Activity, chosen by kind.
 * Kind 8 opens AccountActivity with an extra asking it to launch the subscription screen. Kind 11
 * refreshes data when the activity is a BaseActivity. Kinds 12 to 15 all open the regional form.
 * Any other kind forwards instruction 0 to a LandingNavigator.
 */
package peltenor;

import android.app.Activity;
import android.content.Intent;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.account.AccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.landing.LandingNavigator;

import app.util4.AppUtilsKt;

/**
 * Runs one activity-bound action when invoked. Kinds 8 and 11 and up act on the app's own screens
 * and return Unit.INSTANCE.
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
        // Kinds 0 to 7, 9 and 10 were Braze's own log-message lambdas (private in the library,
        // built by nothing here); the library does that work itself.
        switch (kind) {
                case 8:
                    int i = BaseActivity.ZERO;;
                    Activity activity = target;
                    Intent intent = new Intent(activity, AccountActivity.class);
                    intent.putExtra("EXTRA_LAUNCH_DRIVER_SUBSCRIPTION", true);
                    // The intent is built even when target is null, but it is started only on a
                    // non-null activity, so a null target makes kind 8 do nothing.
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                case 11:
                    Object obj = target;
                    // A target that is null or not a BaseActivity is skipped quietly instead of
                    // failing a cast.
                    BaseActivity baseActivity = obj instanceof BaseActivity ? (BaseActivity) obj : null;
                    if (baseActivity != null) {
                        baseActivity.refreshData();
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Precondition for kinds 12 to 15: target must be a BaseActivity, because this
                    // cast is unchecked and would throw ClassCastException.
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.INSTANCE;
                case 13:
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.INSTANCE;
                case 14:
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.INSTANCE;
                case 15:
                    AppUtilsKt.openRegionalForm((BaseActivity)target);
                    return Unit.INSTANCE;
            // Precondition for every kind not listed: target must also be a LandingNavigator, or
            // the cast throws.
            default: ((LandingNavigator)(Object)target).dispatchInstruction(0);
                       return Unit.INSTANCE;
        }
    }
}
