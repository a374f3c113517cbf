/*
 * Runs as a coroutine body that hands a DriverNotEnoughCreditException to the view model's
 * ChatErrorHandler. It passes along a CreditExceptionParams built from the view model's settings,
 * the given ServerConfig and the view model's feature flag manager. create copies the three
 * captured values into a fresh instance for each start, and invoke builds that instance and runs
 * invokeSuspend at once. invokeSuspend does all the work in one step, without suspending.
 */
package app.order.ui;

import app.dialog2.ChatErrorHandler;
import app.dialog2.CreditExceptionParams;
import hk.zenrotec.gogodriver.data.net.error.DriverNotEnoughCreditException;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditNotEnoughCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DriverNotEnoughCreditException exception;
    public final ServerConfig config;
    public final OrderViewModel2 viewModel;

    public CreditNotEnoughCoroutine(OrderViewModel2 orderStatusViewModel, DriverNotEnoughCreditException driverNotEnoughCreditException, ServerConfig serverConfig, kotlin.coroutines.Continuation continuation) {
        // The arity of 2 matches the two arguments of Function2: the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.viewModel = orderStatusViewModel;
        this.exception = driverNotEnoughCreditException;
        this.config = serverConfig;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        OrderViewModel2 orderStatusViewModel = this.viewModel;
        return new CreditNotEnoughCoroutine(orderStatusViewModel, this.exception, this.config, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CreditNotEnoughCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here, before any handler is
        // reached.
        kotlin.ResultKt.throwOnFailure(obj);
        OrderViewModel2 orderStatusViewModel = this.viewModel;
        ChatErrorHandler handler = orderStatusViewModel.chatErrorHandler;
        CreditExceptionParams cep = new CreditExceptionParams(orderStatusViewModel.settings, this.config, orderStatusViewModel.featureFlagManager);
        // The null and the 10 are passed to getSelectedTab as they stand; this class gives them no
        // other meaning.
        ChatErrorHandler.getSelectedTab(handler, this.exception, null, cep, 10);
        return Unit.INSTANCE;
    }
}
