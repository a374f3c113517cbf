package app.core3;

import app.flow.Emitter;
import app.resume.Resumable;
import app.suspending.SuspendStep;

/**
 * Resumes by forwarding a null emission to the collector, with itself as continuation.
 */
public final class EmitContinuation extends SuspendStep {
    public Object result;
    public int state;
    public final Emitter collector;

    public EmitContinuation(Emitter flowCollector, Resumable continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        // Setting the top bit leaves the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
