package app.dialog;

import androidx.lifecycle.ViewModel;

import app.driver3.MutableSharedFlow;
import app.driver3.SharedFlowFactory;

import channels.BufferOverflow;

import coroutinecore.CancelReasonViewModel;
import coroutinecore.CoroutineLauncher;
import coroutinecore.ResultHolder;

import handlers.DisconnectHandler;

import scheduling.IoScheduler;
import scheduling.Scheduler;

public final class ChannelViewModel extends ViewModel {
    public final MutableSharedFlow commandChannel;
    public final MutableSharedFlow eventChannel;
    public final DisconnectHandler stateFlow;
    public ResultHolder job;
    public AlertBuilder collector;

    public ChannelViewModel() {
        // With DROP_OLDEST, emitting into a full buffer discards the oldest value instead of
        // suspending the sender.
        this.commandChannel = SharedFlowFactory.create(0, 1, BufferOverflow.DROP_OLDEST);
        // Same overflow policy as commands, but the first argument is 1 rather than 0.
        this.eventChannel = SharedFlowFactory.create(1, 1, BufferOverflow.DROP_OLDEST);
        Scheduler defaultScheduler = CancelReasonViewModel.dispatcher;
        // This scope is built on IoScheduler.DEFAULT and kept as stateFlow.
        DisconnectHandler scope = CoroutineLauncher.createScope(IoScheduler.DEFAULT);

        this.stateFlow = scope;
    }
}
