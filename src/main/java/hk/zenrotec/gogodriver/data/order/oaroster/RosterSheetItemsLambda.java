/*
 * Adds roster rows to a LazyListScope from one captured list: the delete sheet's rows when mode is
 * 0, the register sheet's rows for any other mode.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lazylist.LazyListScope;

public final class RosterSheetItemsLambda implements Function1 {
    // 0 builds the delete sheet list, otherwise the register sheet list
    public final int mode;
    public final List items;

    public RosterSheetItemsLambda(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (this.mode) {
            case 0:
                return DeleteRosterBottomSheetKt.buildRosterItems(this.items, (LazyListScope) scope);
            default:
                return RegisterBottomSheetKt.populateLazyColumn(this.items, (LazyListScope) scope);
        }
    }
}
