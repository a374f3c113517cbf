/*
 * Turns one MutableStateHolder into a no-argument callback whose effect is picked by index.
 * Indices 0 to 13 call roster screen functions that dismiss or show sheets, alerts and the
 * snackbar or switch tabs. Indices 14 to 17 call functions in Intercom's DatePickerQuestionKt and
 * DropDownQuestionKt. Callers make one instance per state-and-index pair, and the chosen
 * function's result is returned unchanged.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import kotlin.jvm.functions.Function0;

import runtime.MutableStateHolder;

public final class OARosterActionLambda implements Function0 {
    // selects which state update is applied to the held state
    public final int index;
    public final MutableStateHolder state;

    /**
     * The state comes first and the index second, opposite to the field declarations.
     */
    public OARosterActionLambda(MutableStateHolder state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OARosterScreenKt.clearRegisterFlag(this.state);
            case 1:
                return OARosterScreenKt.dismissRegisterPrompt(this.state);
            case 2:
                return OARosterScreenKt.dismissCancelAllAlert(this.state);
            case 3:
                return OARosterScreenKt.dismissSnackbar(this.state);
            case 4:
                return OARosterScreenKt.dismissDeleteSheet(this.state);
            case 5:
                return OARosterScreenKt.showCancelAllSheet(this.state);
            case 6:
                return OARosterScreenKt.selectRegisteredTab(this.state);
            case 7:
                return OARosterScreenKt.selectAvailableTab(this.state);
            case 8:
                return OARosterScreenKt.dismissAvailableSheet(this.state);
            case 9:
                return OARosterScreenKt.dismissCancelAllSheet(this.state);
            case 10:
                return OARosterScreenKt.dismissEditSheet(this.state);
            case 11:
                return OARosterScreenKt.dismissRegisterSheet(this.state);
            case 12:
                return OARosterScreenKt.cancelEditRosterSheet(this.state);
            case 13:
                return OARosterScreenKt.dismissDeleteConfirm(this.state);
            // From index 14 on, this class is reused for Intercom question functions, which share
            // only the held state with the roster branches.
            case 14:
                return DatePickerQuestionKt.a(this.state);
            case 15:
                return DatePickerQuestionKt.b(this.state);
            case 16:
                return DropDownQuestionKt.f(this.state);
            // Index 17 and any value outside 0 to 16 end up here, so a mistyped index runs this
            // branch rather than throwing.
            default:
                return DropDownQuestionKt.a(this.state);
        }
    }
}
