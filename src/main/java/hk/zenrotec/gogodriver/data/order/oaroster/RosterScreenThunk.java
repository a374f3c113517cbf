/*
 * Wraps one of two tab resets as a no-argument callback. invoke passes the captured TabState and
 * state holder to OARosterScreenKt, calling resetToRegisteredTab when kind is 0 and
 * resetToAvailableTab for every other value.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import runtime.MutableStateHolder;

import kotlin.jvm.functions.Function0;

import tabs.TabState;

/**
 * Roster screen callback; {@code kind} selects which tab reset runs.
 */
public final class RosterScreenThunk implements Function0 {
    public final int kind;
    public final TabState stateHolder;
    public final MutableStateHolder callback;

    public RosterScreenThunk(TabState tabState, MutableStateHolder callback, int kind) {
        this.kind = kind;
        this.stateHolder = tabState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return OARosterScreenKt.resetToRegisteredTab(this.stateHolder, this.callback);
            }
            // Any kind other than 0, negative values included, falls through to the available-tab
            // reset.
            default: {
                return OARosterScreenKt.resetToAvailableTab(this.stateHolder, this.callback);
            }
        }
    }
}
