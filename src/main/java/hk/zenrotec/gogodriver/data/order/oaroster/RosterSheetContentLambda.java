/*
 * Keeps the list, the two callbacks, the modifier and the two int flags of a roster bottom sheet
 * call so that the sheet can be called again with a new Composer and int. Mode 0 calls the delete
 * sheet and any other mode calls the register sheet, with identical argument lists.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import ui.Modifier;

public final class RosterSheetContentLambda implements Function2 {
    // 0 recomposes the delete sheet, otherwise the register sheet
    public final int mode;
    public final List items;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;

    /**
     * Mode is the last argument and is not range-checked, so any value other than 0 selects the
     * register sheet.
     */
    public RosterSheetContentLambda(List items, Function0 onConfirm, Function0 onCancel, Modifier modifier, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.items = items;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changed, Object defaultFlags) {
        switch (this.mode) {
            case 0:
                return DeleteRosterBottomSheetKt.callDeleteRosterBottomSheet(this.items, this.onConfirm, this.onCancel, this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
            default:
                return RegisterBottomSheetKt.recomposeRegisterBottomSheet(this.items, this.onConfirm, this.onCancel, this.modifier, this.flags, this.changedFlags, (Composer) changed, ((Integer) defaultFlags).intValue());
        }
    }
}
