/*
 * Collects Unit signals from a flow and, for each one, starts an account sub-screen for a result;
 * the variant picks which activity opens and which request code goes with it.
 */
package app.driver.ui;

import android.content.Intent;

import hk.zenrotec.gogodriver.account.AccountActivity;
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity;
import hk.zenrotec.gogodriver.account.NetCapabilityUpdateActivity;
import hk.zenrotec.gogodriver.account.UploadDocumentActivity;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActivityLauncher implements FlowCollector {
    public final int variant;
    /**
     * Supplies the Intent's context, while activity makes the startActivityForResult call.
     */
    public final AccountActivity source;

    public final AccountActivity activity;

    public ActivityLauncher(AccountActivity accountActivity, AccountActivity accountActivity2, int i2) {
        this.variant = i2;
        this.source = accountActivity;
        this.activity = accountActivity2;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                ((Unit) obj).getClass();
                // Each branch passes a different request code, so the three results can be told
                // apart by code when they return.
                this.activity.startActivityForResult(new Intent(this.source, (Class<?>) NetCapabilityUpdateActivity.class), 3874);
                break;
            case 1:
                ((Unit) obj).getClass();
                this.activity.startActivityForResult(new Intent(this.source, (Class<?>) LivingRegionChangeActivity.class), 10001);
                break;
            default:
                ((Unit) obj).getClass();
                this.activity.startActivityForResult(new Intent(this.source, (Class<?>) UploadDocumentActivity.class), 759);
                break;
        }
        // The emitted value is only cast to Unit, so any other type throws; emit never suspends
        // and returns Unit directly.
        return Unit.INSTANCE;
    }
}
