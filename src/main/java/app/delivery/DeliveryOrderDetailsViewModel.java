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
    // The reference-code screen's events, each collected by DeliveryOrderReferenceCodeFragment's
    // ReferenceCodeEmitter: back to code entry (kind 0; the constructor's first event focuses the
    // input), the QR scan tab (kind 2), the submit button (kind 3) and a backspace in an empty box
    // with the box's index (kind 4).
    public final MutableSharedFlow referenceCodeEvents;
    public final MutableSharedFlow referenceCodeResultEvents;
    public final MutableSharedFlow dropOffCodeEvents;
    public final MutableSharedFlow dropOffCodeErrors;
    public final ObservableBoolean clickable;

    public DeliveryOrderDetailsViewModel() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // The first two flows replay their latest value to new collectors. With DROP_OLDEST,
        // emitting never suspends and older values are discarded.
        this.referenceCodeEvents = SharedFlowKt.MutableSharedFlow(1, 0, bufferOverflow);
        BufferOverflow bufferOverflow2 = BufferOverflow.DROP_OLDEST;
        this.referenceCodeResultEvents = SharedFlowKt.MutableSharedFlow(1, 0, bufferOverflow2);
        BufferOverflow bufferOverflow3 = BufferOverflow.DROP_OLDEST;
        // These two flows have no replay and one buffer slot, so collectors see only events
        // emitted after they subscribe.
        this.dropOffCodeEvents = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow3);
        BufferOverflow bufferOverflow4 = BufferOverflow.DROP_OLDEST;
        this.dropOffCodeErrors = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow4);
        this.clickable = new ObservableBoolean(false);
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ForbiddenOrderEmitCoroutine(this, null), 3);
    }

    /**
     * A backspace pressed in the box at [index] (ReferenceInputConnection): the fragment moves the
     * focus back when that box is empty. The flow has a free buffer slot and drops the oldest, so
     * this never fails.
     */
    public void handleReferenceCodeBackspace(int index) {
        dropOffCodeErrors.tryEmit(index);
    }

    // Bare signals of the details tabs: the order state changed (DeliveryStateEmitter), a load
    // failed (errorEmitCoroutine), and the selected tab position (positionEmitCoroutine).
    public final MutableSharedFlow statusEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow errorEvent = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow positionEvent = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
}
