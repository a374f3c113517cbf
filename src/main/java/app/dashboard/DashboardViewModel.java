package app.dashboard;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.coroutines.channels.BufferOverflow;
import app.driver3.MutableSharedFlow;
import app.driver3.SharedFlowFactory;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DashboardViewModel extends ViewModel {
    public final MutableSharedFlow refreshEvents;
    public final MutableSharedFlow selectionEvents;
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean isEmpty = new ObservableBoolean();
    public final androidx.databinding.r_2 leftItems = new androidx.databinding.r_2();
    public final androidx.databinding.r_2 rightItems = new androidx.databinding.r_2();
    /**
     * Starts as an empty list, never null.
     */
    public List items = EmptyList.INSTANCE;

    public DashboardViewModel() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // With DROP_OLDEST, an emission into a full buffer evicts the oldest pending value; it
        // does not suspend or fail.
        selectionEvents = SharedFlowFactory.create(0, 1, bufferOverflow);
        refreshEvents = SharedFlowFactory.create(0, 1, bufferOverflow);
    }
}
