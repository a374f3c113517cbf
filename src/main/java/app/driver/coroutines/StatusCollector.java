/*
 * A pair of flow collectors for a DrivingModeViewModel, picked by caseIndex. Index 0 pauses
 * driving mode for any DriverStatus it receives and ignores the value itself. Any other index
 * copies a feature flag's treatment string into the view model's subscriptionAction. Neither
 * branch suspends, and both return Unit at once.
 */
package app.driver.coroutines;

import featureflag.FlagWithConfig;
import hk.zenrotec.gogodriver.data.net.models.DriverStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StatusCollector implements FlowCollector {
    public final int caseIndex;
    public final DrivingModeViewModel f$0;

    public StatusCollector(DrivingModeViewModel drivingModeViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.f$0 = drivingModeViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object $value, Continuation $completion) {
        switch (this.caseIndex) {
            case 0: {
                DriverStatus driverStatus = (DriverStatus) $value;
                // The status is never inspected, so every emission pauses driving mode again, even
                // a repeated one.
                this.f$0.pauseDrivingMode(true);
                return Unit.INSTANCE;
            }
            default: {
                FlagWithConfig it = (FlagWithConfig) $value;
                // A null flag or a null treatment leaves subscriptionAction unchanged rather than
                // clearing it.
                if (it != null) {
                    String treatment = it.getTreatment();
                    if (treatment != null) {
                        this.f$0.getSubscriptionAction().set(treatment);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
