/*
 * Suspend lambda that refreshes driver info for an OrderListViewModel. Any Exception goes to the
 * view model's exceptionHandler, so a failed refresh is reported instead of escaping the
 * coroutine.
 */
package app.driver.coroutines;

import kotlinx.coroutines.CoroutineScope;

import app.dialog2.ChatErrorHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshOrdersAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderListViewModel viewModel;

    public RefreshOrdersAction(OrderListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh copy bound to the given continuation and runs its body at
        // once; the scope argument is not used.
        return ((RefreshOrdersAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Object) new RefreshOrdersAction(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OrderListViewModel orderListViewModel = this.viewModel;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result passed in is rethrown here, outside the try, so it never reaches
        // exceptionHandler.
        ResultKt.throwOnFailure(obj);
        try {
            orderListViewModel.updateDriverInfo();
        } catch (Exception ex) {
            orderListViewModel.exceptionHandler.handleException(ex, null, null, true);
        }
        return Unit.INSTANCE;
    }
}
