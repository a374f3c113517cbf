/*
 * Holds a shift, the roster view model, start and end time strings and five state holders, and
 * draws the delete roster sheet inside a BottomSheetScope each time it is invoked as a
 * three-argument composable.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import functions.ComposableFunction3;

import layout.BottomSheetScope;

import runtime.Composer;
import runtime.MutableStateHolder;

public final class OARosterScreenLambda implements ComposableFunction3 {
    public final RosterResponse.RegisteredShiftItem shift;
    public final RosterViewModel viewModel;
    public final String startTime;
    public final String endTime;
    public final MutableStateHolder onStart;
    public final MutableStateHolder onEnd;
    public final MutableStateHolder onRemove;
    public final MutableStateHolder onSave;
    public final MutableStateHolder onCancel;

    /**
     * The constructor takes onStart and onEnd before the two time strings, while DeleteRosterSheet
     * receives the times first. Callers must follow this constructor's order, not the sheet's.
     */
    public OARosterScreenLambda(RosterResponse.RegisteredShiftItem shift, RosterViewModel viewModel, MutableStateHolder onStart, MutableStateHolder onEnd, String startTime, String endTime, MutableStateHolder onRemove, MutableStateHolder onSave, MutableStateHolder onCancel) {
        this.shift = shift;
        this.viewModel = viewModel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onRemove = onRemove;
        this.onSave = onSave;
        this.onCancel = onCancel;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope must be a BottomSheetScope, and the int is unboxed, so a null third argument
        // throws NullPointerException.
        return OARosterScreenKt.DeleteRosterSheet(this.shift, this.viewModel, this.startTime, this.endTime, this.onStart, this.onEnd, this.onRemove, this.onSave, this.onCancel, (BottomSheetScope) scope, (Composer) composer, ((Integer) changed).intValue());
    }
}
