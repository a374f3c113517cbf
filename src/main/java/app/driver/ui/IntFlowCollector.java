/*
 * Turns numbers collected from a flow into calls on a TaggedLambda callback. The stored variant
 * selects a case, yet no case differs from another or from the fallback, so instances built with
 * different variants act alike, and emit never suspends.
 */
package app.driver.ui;

import app.core3.TaggedLambda;

import kotlin.Unit;

public final class IntFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;

    public final TaggedLambda callback;

    public IntFlowCollector(TaggedLambda taggedLambda, int i2) {
        this.variant = i2;
        this.callback = taggedLambda;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Every variant forwards the emitted number to the callback as an Integer.
        switch (this.variant) {
            case 0:
                this.callback.invoke(new Integer(((Number) obj).intValue()));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(new Integer(((Number) obj).intValue()));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new Integer(((Number) obj).intValue()));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(new Integer(((Number) obj).intValue()));
                return Unit.INSTANCE;
        }
        // Fallback for variants outside 0 to 3; intValue truncates fractional values and wraps
        // wide ones, so 3.9 arrives as 3.
        int intValue = ((Number) obj).intValue();
        this.callback.invoke(new Integer(intValue));
        return Unit.INSTANCE;
    }
}
