/*
 * Stores the arguments of one of two composable calls and makes the call again with a Composer and
 * int. Mode 0 draws an edit shift chip from a label, an enabled flag and a Function0. Mode 1
 * passes the same label and flag, with a card style, to a function in Intercom's
 * LegacyMessengerAppCardKt. The action field holds a Function0 or an IntercomCardStyle.Style
 * depending on which constructor ran.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class RosterCardLambda implements Function2 {
    // 0 forwards to the edit shift chip, 1 to the messenger app card
    public final int mode;
    public final String text;
    public final Object action;
    public final boolean enabled;
    public final int flags;

    public RosterCardLambda(String text, boolean enabled, Function0 action, int flags) {
        this.mode = 0;
        this.text = text;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changed, Object defaultFlags) {
        switch (this.mode) {
            case 0:
                return EditRosterBottomSheetKt.updateEditShiftChip(this.text, this.enabled, (Function0) this.action, this.flags, (Composer) changed, ((Integer) defaultFlags).intValue());
            default:
                // Mode 1 passes action before enabled, which matches its own constructor's order
                // rather than the order mode 0 uses.
                return LegacyMessengerAppCardKt.a(this.text, (IntercomCardStyle.Style) this.action, this.enabled, this.flags, (Composer) changed, ((Integer) defaultFlags).intValue());
        }
    }

    /**
     * This constructor differs from the mode 0 one only in parameter order and types: the style
     * comes before the boolean.
     */
    public RosterCardLambda(String text, IntercomCardStyle.Style action, boolean enabled, int flags) {
        this.mode = 1;
        this.text = text;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
    }
}
