package app.delivery;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class DeliveryEventsViewModel extends ViewModel {
    public final MutableSharedFlow mutableSharedFlow1;
    public final MutableSharedFlow mutableSharedFlow2;
    public final MutableSharedFlow mutableSharedFlow3;

    public DeliveryEventsViewModel() {
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // No replay and one buffer slot with DROP_OLDEST. Emitting never suspends, and collectors
        // see only events sent after they subscribe.
        this.mutableSharedFlow1 = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow);
        BufferOverflow bufferOverflow2 = BufferOverflow.DROP_OLDEST;
        this.mutableSharedFlow2 = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow2);
        BufferOverflow bufferOverflow3 = BufferOverflow.DROP_OLDEST;
        this.mutableSharedFlow3 = SharedFlowKt.MutableSharedFlow(0, 1, bufferOverflow3);
    }
}
