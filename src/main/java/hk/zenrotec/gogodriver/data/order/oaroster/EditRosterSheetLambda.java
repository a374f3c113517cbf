/*
 * Holds a registered shift and a shared state holder so that the edit roster sheet can draw that
 * shift's chips inside a FlowRowScope when this is invoked as a three-argument composable.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import functions.ComposableFunction3;

import layout.FlowRowScope;

import runtime.Composer;
import runtime.MutableStateHolder;

public final class EditRosterSheetLambda implements ComposableFunction3 {
    public final RosterResponse.RegisteredShiftItem shift;
    public final MutableStateHolder state;

    public EditRosterSheetLambda(MutableStateHolder state, RosterResponse.RegisteredShiftItem shift) {
        this.shift = shift;
        this.state = state;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object scope, Object composer, Object changed) {
        FlowRowScope flowRowScope = (FlowRowScope) scope;
        // The scope must be a FlowRowScope, and the third argument is unboxed from Integer, so
        // null throws NullPointerException.
        return EditRosterBottomSheetKt.renderShiftChips(this.shift, this.state, flowRowScope, (Composer) composer, ((Integer) changed).intValue());
    }
}
