/*
 * A no-argument callback that acts on one activity, with its behavior picked by an integer code
 * set at construction. Codes 0 to 3 mark the application as not started. Code 4 behaves like a
 * back press, popping the fragment back stack or finishing the activity when the stack is empty.
 * Any other code finishes the activity, and every path returns Unit.
 */
package login;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import hk.zenrotec.gogodriver.ZenroTecDriverApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplicationExitAction implements Function0 {
    public final int type;
    public final FragmentActivity activity;

    public ApplicationExitAction(FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                Context applicationContext = this.activity.getApplicationContext();
                ZenroTecDriverApplication zenroTecDriverApplication = null;
                // The started flag is cleared only when the application context is the driver
                // application class. Any other context leaves it alone without failing.
                if (applicationContext instanceof ZenroTecDriverApplication) {
                    zenroTecDriverApplication = (ZenroTecDriverApplication) applicationContext;
                }
                if (zenroTecDriverApplication != null) {
                    zenroTecDriverApplication.setStarted(false);
                }
                return Unit.INSTANCE;
            case 4:
                FragmentActivity fragmentActivity = this.activity;
                // With two back stack entries, only the top one is popped and the activity stays
                // open. With zero entries, the activity itself closes.
                if (fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    fragmentActivity.getSupportFragmentManager().popBackStack();
                } else {
                    fragmentActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
