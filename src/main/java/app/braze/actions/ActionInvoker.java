/*
 * Wraps a BrazeActionParser call as a Kotlin Function0: the constructor captures an action type,
 * step data and a selector id, and invoke passes both values to a static parser method.
 */
package app.braze.actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int id;
    public final BrazeActionParser.ActionType billing;
    public final StepData permission;

    public ActionInvoker(BrazeActionParser.ActionType actionType, StepData stepData, int i) {
        this.id = i;
        this.billing = actionType;
        this.permission = stepData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 selects c; any other value, negative included, selects b.
        switch (this.id) {
            case 0:
                return BrazeActionParser.c(this.billing, this.permission);
            default:
                return BrazeActionParser.b(this.billing, this.permission);
        }
    }
}
