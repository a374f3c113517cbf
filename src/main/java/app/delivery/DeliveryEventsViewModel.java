package app.delivery;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DeliveryEventsViewModel extends ViewModel {
    // The signature pad's events (DeliveryOrderSignatureFragment and its activity): the submit
    // button (RefreshEmitter; SignatureFlowCollector kind 0 then sends the drawn signature), the
    // clear button (SignatureEmitter; kind 1 wipes the pad) and the drawn signature Bitmap, which
    // DeliveryOrderDetailsActivity submits (DeliveryOrderDetailsCollector kind 17).
    public final MutableSharedFlow retryEvents;
    public final MutableSharedFlow statusEvents;
    public final MutableSharedFlow cancelEvents;

    public DeliveryEventsViewModel() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // No replay and one buffer slot with DROP_OLDEST. Emitting never suspends, and collectors
        // see only events sent after they subscribe.
        this.retryEvents = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        BufferOverflow bufferOverflow2 = BufferOverflow.DROP_OLDEST;
        this.statusEvents = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow2);
        BufferOverflow bufferOverflow3 = BufferOverflow.DROP_OLDEST;
        this.cancelEvents = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow3);
    }
}
