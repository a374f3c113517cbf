/*
 * Holds dashboard UI state: observable loading and empty flags, left and right item lists,
 * breakdown-row fields, and two event flows for refresh requests and spinner selections. The flows
 * are created in the constructor; everything else starts empty or false.
 */
package app.dashboard;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableArrayList;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DashboardViewModel extends ViewModel {
    public final MutableSharedFlow refreshEvents;
    public final MutableSharedFlow selectionEvents;
    /**
     * ObservableBoolean starts false, so the dashboard begins neither loading nor empty.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean isEmpty = new ObservableBoolean();
    public final ObservableArrayList leftItems = new ObservableArrayList();
    public final ObservableArrayList rightItems = new ObservableArrayList();
    /**
     * Starts as the shared empty list instead of null.
     */
    public List items = EmptyList.INSTANCE;

    public DashboardViewModel() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // Replay 0 means a new collector sees no past events. One extra buffer slot with
        // DROP_OLDEST means tryEmit never fails, and a burst of emissions leaves only the newest
        // one pending.
        selectionEvents = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        refreshEvents = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
    }

    // The breakdown row's texts and flags, as ItemDashboardBreakdownBinding reads them: its title
    // and amount, whether it expands to its items and whether it opens the other-info dialog.
    public final androidx.databinding.ObservableField<String> title = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> amount = new androidx.databinding.ObservableField<>();
    public final ObservableBoolean hasExpandView = new ObservableBoolean();
    public final ObservableBoolean hasOtherDialog = new ObservableBoolean();
}
