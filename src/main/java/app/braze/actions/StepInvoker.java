/*
 * Wraps one of several static step calls as a Kotlin Function0 over a single captured StepData;
 * the int given to the constructor fixes which call invoke makes for the object's lifetime.
 */
package app.braze.actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class StepInvoker implements Function0 {
    public final int id;
    public final StepData vision;

    public StepInvoker(int i, StepData stepData) {
        this.id = i;
        this.vision = stepData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 each map to one call; any other id, such as 5 or -1, falls through to
        // StepData.d.
        switch (this.id) {
            case 0:
                return BrazeActionParser.a(this.vision);
            case 1:
                return SetEmailSubscriptionStep.b(this.vision);
            case 2:
                return SetPushNotificationSubscriptionStep.a(this.vision);
            case 3:
                return StepData.c(this.vision);
            case 4:
                return StepData.a(this.vision);
            default:
                return StepData.d(this.vision);
        }
    }
}
