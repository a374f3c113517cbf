/*
 * Coroutine body that, run in a CoroutineScope, starts two child coroutines for an
 * additional-hours amendment fragment, one with HoursCountCollector and one with
 * HoursAmountCollector. create makes a fresh instance holding the same fragment and bound to the
 * given scope, invoke builds that instance and runs it at once, and invokeSuspend launches both
 * children and returns Unit without waiting on them.
 */
package app.order.amendment;

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches the fragment's two collectors in the given scope.
 */
public final class AdditionalHoursCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The scope both children are launched in; only create assigns it.
     */
    public Object scope;
    public final OrderPriceAmendmentAdditionalHoursFragment fragment;

    public AdditionalHoursCollector(OrderPriceAmendmentAdditionalHoursFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AdditionalHoursCollector collector = new AdditionalHoursCollector(this.fragment, completion);
        collector.scope = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AdditionalHoursCollector) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before either child starts.
        ResultKt.throwOnFailure(result);
        // Launched with the default context and start mode, each child runs in the scope's context
        // and is cancelled along with that scope; the two children run independently of each
        // other.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HoursCountCollector(this.fragment, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HoursAmountCollector(this.fragment, null));

        return Unit.INSTANCE;
    }
}
