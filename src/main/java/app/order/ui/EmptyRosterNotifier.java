/*
 * Updates a RegionSearchViewModel from a list inside a coroutine. An empty list sets the busy
 * flag. A non-empty list clears the flag and signals the search subject. create copies the list
 * and view model into a new instance bound to the given continuation, invoke runs that copy at
 * once, and invokeSuspend does the work without suspending.
 */
package app.order.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyRosterNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionSearchViewModel notifier;
    public final List set;

    public EmptyRosterNotifier(List list, RegionSearchViewModel regionSearchViewModel, Continuation continuation) {
        // The arity 2 counts the coroutine scope and the continuation.
        super(2, continuation);
        this.notifier = regionSearchViewModel;
        this.set = list;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyRosterNotifier(this.set, this.notifier, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyRosterNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.set;
        RegionSearchViewModel regionSearchViewModel = this.notifier;
        // Example: an empty list sets busyFlag to true and emits nothing, while a list of three
        // items sets it to false and emits one Unit.
        if (list.isEmpty()) {
            regionSearchViewModel.getBusyFlag().set(true);
        } else {
            // The flag is cleared before the emit, so search subscribers already see busy as
            // false.
            regionSearchViewModel.getBusyFlag().set(false);
            regionSearchViewModel.getSearchSubject().onNext(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
