package app.delivery;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelKt;

import app.core3.DisposableViewModel;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DeliveryOrderDetailsViewModel extends DisposableViewModel implements OrderDetailsMarker {
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final MutableSharedFlow mutableSharedFlow1;
    public final MutableSharedFlow mutableSharedFlow2;
    public final MutableSharedFlow mutableSharedFlow3;
    public final MutableSharedFlow mutableSharedFlow4;
    public final ObservableBoolean clickable;

    public DeliveryOrderDetailsViewModel() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // The first two flows replay their latest value to new collectors. With DROP_OLDEST,
        // emitting never suspends and older values are discarded.
        this.mutableSharedFlow1 = SharedFlowKt.MutableSharedFlow(1, 0, bufferOverflow);
        BufferOverflow bufferOverflow2 = BufferOverflow.DROP_OLDEST;
        this.mutableSharedFlow2 = SharedFlowKt.MutableSharedFlow(1, 0, bufferOverflow2);
        BufferOverflow bufferOverflow3 = BufferOverflow.DROP_OLDEST;
        // These two flows have no replay and one buffer slot, so collectors see only events
        // emitted after they subscribe.
        this.mutableSharedFlow3 = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow3);
        BufferOverflow bufferOverflow4 = BufferOverflow.DROP_OLDEST;
        this.mutableSharedFlow4 = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow4);
        this.clickable = new ObservableBoolean(false);
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ForbiddenOrderEmitCoroutine(this, null), 3);
    }
}
