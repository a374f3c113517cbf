/*
 * Flow with two modes, fixed by the constructor that was used and recorded in id. Mode 0 relays a
 * ResultFlow through a SuspendingBlock that also holds an OrderListViewModel and a string. Mode 1
 * merges two flows with a three-argument suspend function via FlowCombiner. The three shared
 * fields hold each mode's inputs as loosely typed values, and collect casts them back for its
 * mode.
 */
package app.driver.coroutines;

import java.io.Serializable;

import app.driver3.Flow2;
import app.driver3.FlowBufferPolicy;
import kotlinx.coroutines.flow.FlowCollector;

import app.flow.FlowCombiner;
import app.flow.transform.FlowTransformFunction;

import app.functions.ComposableFunction3;

import app.ui2.ResultFlow;

import app.order.history.SuspendingBlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CombinedFlow implements Flow2 {
    /**
     * Set to 0 by the ResultFlow constructor and 1 by the combining one; collect treats every
     * value but 0 as mode 1.
     */
    public final int id;
    public final Serializable argument;
    public final Object target;
    public final Flow2 source;

    public CombinedFlow(ResultFlow resultFlow, OrderListViewModel orderListViewModel, String str) {
        this.id = 0;
        this.source = resultFlow;
        this.target = orderListViewModel;
        this.argument = str;
    }

    public CombinedFlow(Flow2 flow2, Flow2 flow22, ComposableFunction3 composableFunction3) {
        this.id = 1;
        this.source = flow2;
        this.target = flow22;
        // The function must be a SuspendLambda, or this cast throws ClassCastException.
        this.argument = (SuspendLambda) composableFunction3;
    }

    @Override // app.driver3.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.id;
        Serializable serializable = this.argument;
        Object obj = this.target;
        Flow2 flow2 = this.source;
        switch (i) {
            case 0: {
                Object outcome = ((ResultFlow) flow2).collect(new SuspendingBlock(1, flowCollector, (OrderListViewModel) obj, (String) serializable), continuation);
                // A suspended inner collect returns the COROUTINE_SUSPENDED marker, which is
                // passed up so the caller suspends too. Any other outcome means collection
                // finished and becomes Unit.
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }
            default: {
                Flow2[] flows = {flow2, (Flow2) obj};
                Object outcome = FlowCombiner.combine(continuation, new FlowTransformFunction((ComposableFunction3) (SuspendLambda) serializable, null), flowCollector, FlowBufferPolicy.DEFAULT, flows);
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }
        }
    }
}
