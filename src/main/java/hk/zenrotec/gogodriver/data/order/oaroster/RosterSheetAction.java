/*
 * Combines a state holder and a one-argument callback into a no-argument action. Mode 0 calls the
 * edit roster sheet's invokeSelectedShiftCallback, and mode 1 hands both values to a function in
 * Intercom's SingleChoiceQuestionKt.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.MutableStateHolder;

public final class RosterSheetAction implements Function0 {
    // 0 forwards to the edit roster sheet, 1 to the single choice question
    public final int mode;
    public final MutableStateHolder state;
    public final Function1 onAction;

    public RosterSheetAction(MutableStateHolder state, Function1 onAction) {
        this.mode = 0;
        this.state = state;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return EditRosterBottomSheetKt.invokeSelectedShiftCallback(this.state, this.onAction);
            default:
                return SingleChoiceQuestionKt.a(this.state, this.onAction);
        }
    }

    /**
     * Only the parameter order tells the two constructors apart: state first gives mode 0,
     * callback first gives mode 1.
     */
    public RosterSheetAction(Function1 onAction, MutableStateHolder state) {
        this.mode = 1;
        this.onAction = onAction;
        this.state = state;
    }
}
