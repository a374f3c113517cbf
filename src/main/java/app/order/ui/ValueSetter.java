package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a picked value to the view model. caseIndex 0 expects an Integer level index, and any
 * other index expects a Double radius.
 */
public final class ValueSetter implements Function1 {
    public final int caseIndex;
    public final RegionFilterViewModel2 owner;

    public ValueSetter(RegionFilterViewModel2 regionFilterViewModel, int i) {
        this.caseIndex = i;
        this.owner = regionFilterViewModel;
    }

    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Unboxing throws NullPointerException on a null value.
                int intValue = (Integer) obj;
                this.owner.bottomSheetImmediateStartLevel.set(intValue);
                return Unit.INSTANCE;
            default:
                double doubleValue = (Double) obj;
                RegionFilterViewModel2 regionFilterViewModel = this.owner;
                regionFilterViewModel.bottomSheetImmediateStartRadius.set(doubleValue);
                // Setting a radius also passes true to routeModeSelected.
                regionFilterViewModel.getRouteModeSelected().set(true);
                return Unit.INSTANCE;
        }
    }
}
