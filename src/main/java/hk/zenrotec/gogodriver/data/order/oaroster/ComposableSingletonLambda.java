/*
 * Sends a three-argument composable call to one of nine fixed bodies, a roster list item or a
 * button label in one of the roster sheets, chosen by an index set once in the constructor. One
 * class covers every slot, so callers make one instance per index and pass it wherever a
 * ComposableFunction3 is expected.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.compose.foundation.lazy.LazyItemScope;

import functions.ComposableFunction3;

import layout.ButtonScope;

import runtime.Composer;

public final class ComposableSingletonLambda implements ComposableFunction3 {
    // selects which singleton composable body is invoked
    public final int index;

    public ComposableSingletonLambda(int index) {
        this.index = index;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Only index 0 casts the scope to LazyItemScope; every other index casts it to
        // ButtonScope, so handing in the wrong scope type throws ClassCastException.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AvailableRosterViewKt.rosterItemContent((LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$AvailableRosterViewKt.buttonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$CancelAllRosterBottomSheetKt.secondButtonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$CancelAllRosterBottomSheetKt.firstButtonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$DeleteRosterBottomSheetKt.firstButtonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$DeleteRosterBottomSheetKt.secondButtonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$EditRosterBottomSheetKt.buttonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$RegisterBottomSheetKt.firstButtonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
            // Index 8 and every value outside 0 to 7, negatives included, land here, so an
            // out-of-range index draws the register sheet's second label instead of failing.
            default:
                return ComposableSingletons$RegisterBottomSheetKt.secondButtonLabel((ButtonScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
