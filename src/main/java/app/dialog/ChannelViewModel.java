package app.dialog;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelViewModel extends ViewModel {
    public final MutableSharedFlow commandChannel;
    public final MutableSharedFlow eventChannel;
    public final CoroutineScope stateFlow;
    public Job job;
    public AlertBuilder builder;

    public ChannelViewModel() {
        // With DROP_OLDEST, emitting into a full buffer discards the oldest value instead of
        // suspending the sender.
        this.commandChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // Same overflow policy as commands, but the first argument is 1 rather than 0.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // This scope is built on the IO dispatcher and kept as stateFlow.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

        this.stateFlow = scope;
    }

    /**
     * False until the dialog's builder has been handed over, which happens when the dialog is
     * attached.
     */
    public boolean isBuilderInitialized() {
        return this.builder != null;
    }
}
