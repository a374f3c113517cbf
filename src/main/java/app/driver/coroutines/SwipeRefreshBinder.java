/*
 * Flow collector that pushes each emitted Boolean into the swipeRefreshLayout of a
 * FragmentVanPickOrderBinding. Id 0 sets whether pull-to-refresh is enabled; any other id shows or
 * hides the refreshing indicator.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SwipeRefreshBinder implements FlowCollector {
    public final FragmentVanPickOrderBinding binding;
    public final int id;

    public SwipeRefreshBinder(FragmentVanPickOrderBinding fragmentVanPickOrderBinding, int i) {
        this.id = i;
        this.binding = fragmentVanPickOrderBinding;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.id;
        FragmentVanPickOrderBinding fragmentVanPickOrderBinding = this.binding;
        switch (i) {
            case 0: {
                // Unboxing throws NullPointerException on a null emission and ClassCastException
                // on a non-Boolean one.
                boolean enabled = (Boolean) obj;
                fragmentVanPickOrderBinding.swipeRefreshLayout.setEnabled(enabled);
                // Returns Unit directly, so emitting never suspends.
                return Unit.INSTANCE;
            }
            default: {
                boolean refreshing = (Boolean) obj;
                fragmentVanPickOrderBinding.swipeRefreshLayout.setRefreshing(refreshing);
                return Unit.INSTANCE;
            }
        }
    }
}
