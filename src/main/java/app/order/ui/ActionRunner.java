package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int caseIndex;
    public final RegionFilterViewModel2 owner;

    public ActionRunner(RegionFilterViewModel2 regionFilterViewModel, int i) {
        this.caseIndex = i;
        this.owner = regionFilterViewModel;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                RegionFilterViewModel2 regionFilterViewModel = this.owner;
                // Reset and open are emitted only while applyEnabled.a is false.
                if (!regionFilterViewModel.applyEnabled.a) {
                    regionFilterViewModel.resetSubject.onNext(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                RegionFilterViewModel2 regionFilterViewModel2 = this.owner;
                if (!regionFilterViewModel2.applyEnabled.a) {
                    regionFilterViewModel2.openSubject.onNext(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                this.owner.applySubject.onNext(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                RegionFilterViewModel2 regionFilterViewModel3 = this.owner;
                // Subscribers receive a case-4 runner and decide when the reset actually runs.
                regionFilterViewModel3.refreshSubject.onNext(new ActionRunner(regionFilterViewModel3, 4));
                return Unit.INSTANCE;
            default:
                RegionFilterViewModel2 regionFilterViewModel4 = this.owner;
                // Both values are reset before clearSubject fires, so subscribers see maxPrice at
                // minPrice's value and the sort at selectedIndex's.
                regionFilterViewModel4.maxPrice.b(regionFilterViewModel4.minPrice.a);
                regionFilterViewModel4.selectedSort.b(regionFilterViewModel4.selectedIndex.a);
                regionFilterViewModel4.clearSubject.onNext(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
