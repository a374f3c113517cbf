/*
 * A suspend block run in a CoroutineScope that writes the time from TellaTecHelper's getTodayTenAm
 * as a suppress-until value under a fixed preferences key. It then asks the owning
 * OrderListViewModel to refresh its alerts. It completes in one pass without suspending, and
 * invoke gets a fresh instance bound to the same owner through create.
 */
package app.driver.coroutines;

import java.util.Calendar;

import app.tellatec.TellaTecHelper;
import app.util4.MiscUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Hides the roster alert until today's cutoff time
public final class SkipAlertTodayCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OrderListViewModel owner;

    public SkipAlertTodayCoroutine(OrderListViewModel orderListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        OrderListViewModel owner = this.owner;
        Calendar calendar = TellaTecHelper.Companion.getTodayTenAm();
        // SkipAlertTomorrowCoroutine writes the same key, so whichever of the two runs last
        // decides the stored time.
        owner.getTellaTecRosterUseCase().getSharedPreferencesUtils().suppressUntil("oa_roster_do_not_show_alert_on_pick_order_until_time", calendar);
        // Runs after the write, so updateAlerts sees the new time.
        owner.updateAlerts();
        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object p1, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) new SkipAlertTodayCoroutine(this.owner, completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SkipAlertTodayCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
