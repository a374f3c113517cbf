/*
 * Maps one index to one of five actions on a RegionFilterViewModel2, so one class can serve both
 * as a Kotlin no-argument function and as an Android click listener. invoke picks the action from
 * caseIndex, which is fixed at construction, and onClick only delegates to invoke. Cases 0 and 1
 * emit reset and open, case 2 always emits apply, and case 3 sends a fresh runner on the refresh
 * subject. Any other index puts the sheet's radius and level back to the applied ones and then
 * fires clear.
 */
package app.order.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0, View.OnClickListener {
    /**
     * Picks the branch in invoke: 0 to 3 select named actions, and every other value, negatives
     * included, falls to the default branch.
     */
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
                // Reset and open are emitted only while applyEnabled is false.
                if (!regionFilterViewModel.getApplyEnabled().get()) {
                    regionFilterViewModel.getResetSubject().onNext(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                RegionFilterViewModel2 regionFilterViewModel2 = this.owner;
                if (!regionFilterViewModel2.getApplyEnabled().get()) {
                    regionFilterViewModel2.getOpenSubject().onNext(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                // Unlike reset and open, apply is not gated on applyEnabled.
                this.owner.getApplySubject().onNext(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                RegionFilterViewModel2 regionFilterViewModel3 = this.owner;
                // The emitted runner is bound to index 4, which is the default branch, so invoking
                // it restores the sheet values and fires clear.
                regionFilterViewModel3.getRefreshSubject().onNext(new ActionRunner(regionFilterViewModel3, 4));
                return Unit.INSTANCE;
            default:
                RegionFilterViewModel2 regionFilterViewModel4 = this.owner;
                // Both values are reset before clearSubject fires, so subscribers see the sheet's
                // radius and level back at the applied ones.
                regionFilterViewModel4.bottomSheetImmediateStartRadius.set(regionFilterViewModel4.immediateStartRadius.get());
                regionFilterViewModel4.bottomSheetImmediateStartLevel.set(regionFilterViewModel4.getSelectedIndex().get());
                regionFilterViewModel4.getClearSubject().onNext(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    // The route filter's rows are bound to these runners as click listeners.
    @Override
    public final void onClick(View view) {
        invoke();
    }
}
