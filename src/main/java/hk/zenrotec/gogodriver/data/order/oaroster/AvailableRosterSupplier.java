/*
 * Wraps one of two actions on an AvailableRosterFragment as a Kotlin Function0. Kind 0 loads the
 * roster through the fragment's RosterViewModel and returns Unit, and any other kind returns the
 * fragment's view model factory.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvailableRosterSupplier implements Function0 {
    public final AvailableRosterFragment fragment;
    // Selects which fragment call invoke() makes.
    public final int kind;

    public AvailableRosterSupplier(AvailableRosterFragment availableRosterFragment, int i) {
        this.kind = i;
        this.fragment = availableRosterFragment;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                // ViewModelProvider scoped to the fragment returns the RosterViewModel already
                // held in that fragment's store, and it uses the factory only when none exists
                // yet. Repeated calls therefore reload the same instance.
                new ViewModelProvider(this.fragment, this.fragment.getViewModelFactory()).get(RosterViewModel.class).loadRoster();
                yield Unit.INSTANCE;
            }
            default -> this.fragment.getViewModelFactory();
        };
    }
}
