/*
 * Compose lambda that renders one of two roster tab labels from two captured ints. Kind 0 calls
 * availableTabLabel and any other value calls registeredTabLabel. Both receive first, second, the
 * composer and the int flags taken from obj2.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RosterTabsBinder implements Function2 {
    public final int first;
    // Selects which tab label invoke() renders.
    public final int kind;
    public final int second;

    public RosterTabsBinder(int i, int i2, int i3) {
        this.kind = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        return switch (this.kind) {
            case 0 -> OARosterTabsKt.availableTabLabel(this.first, this.second, composer, ((Integer) obj2).intValue());
            default -> OARosterTabsKt.registeredTabLabel(this.first, this.second, composer, ((Integer) obj2).intValue());
        };
    }
}
