/*
 * Keeps the arguments of one of two composable calls and makes the call again with a Composer and
 * int. Mode 0 calls the common snackbar with a label, a colour, a modifier, a Function0 and a
 * spacing. Mode 1 passes the modifier, the label, the two longs and a String to a function in
 * Intercom's AvatarIconKt. The onClick field holds a Function0 in mode 0 and a String in mode 1,
 * so reading it depends on which constructor set the mode.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import ui.Modifier;

public final class SnackbarAvatarLambda implements Function2 {
    // 0 forwards to the common snackbar, 1 to the avatar icon
    public final int mode;
    public final String label;
    public final long color;
    public final Modifier modifier;
    public final Object onClick;
    public final long spacing;
    public final int flags;
    public final int changedFlags;

    public SnackbarAvatarLambda(String label, long color, Modifier modifier, Function0 onClick, long spacing, int flags, int changedFlags) {
        this.mode = 0;
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
        this.spacing = spacing;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changed, Object defaultFlags) {
        switch (this.mode) {
            case 0:
                return CommonSnackbarKt.recomposeCommonSnackbar(this.label, this.color, this.modifier, (Function0) this.onClick, this.spacing, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            default:
                // Mode 1 passes color and spacing as two longs right after the label, the order
                // its constructor takes them in, and casts onClick to String.
                return AvatarIconKt.c(this.modifier, this.label, this.color, this.spacing, (String) this.onClick, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
        }
    }

    /**
     * Parameter types alone separate the constructors: this one starts with a Modifier and ends
     * its values with a String instead of a Function0.
     */
    public SnackbarAvatarLambda(Modifier modifier, String label, long color, long spacing, String onClick, int flags, int changedFlags) {
        this.mode = 1;
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.spacing = spacing;
        this.onClick = onClick;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}
