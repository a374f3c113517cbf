package app.order.ui;

public final class TrafficViewModel extends androidx.lifecycle.ViewModel {
    public final kotlinx.coroutines.flow.MutableSharedFlow journeyTimeChannel;
    public final androidx.databinding.ObservableField notice = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableField submittingSignature;
    public final kotlinx.coroutines.flow.MutableSharedFlow specialNewsChannel;
    public final kotlinx.coroutines.flow.MutableSharedFlow speedMapChannel;

    public TrafficViewModel() {
        // All three channels are built with the same arguments and the DROP_OLDEST overflow.
        // submittingSignature starts as FALSE rather than null.
        kotlinx.coroutines.channels.BufferOverflow overflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST;
        this.journeyTimeChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, overflow);
        this.specialNewsChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, overflow);
        this.speedMapChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, overflow);
        this.submittingSignature = new androidx.databinding.ObservableField(Boolean.FALSE);
    }

    // The drawn signatures the signature screen submits; the order details screen collects them
    // (SignatureRepeatBlock, OrderEventCollector kind 4) through its orderAmendmentViewModel.
    public final kotlinx.coroutines.flow.MutableSharedFlow<android.graphics.Bitmap> eventFlow =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
}
