/*
 * Stores a suppress-until time one day from now for the roster alert, at the hour read from
 * getTodayTenAm, then has the owning OrderListViewModel refresh its alerts. It writes the same
 * preferences key as SkipAlertTodayCoroutine and completes without suspending. invoke builds a
 * fresh instance through create before running it.
 */
package app.driver.coroutines;

import java.text.NumberFormat;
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

// Hides the roster alert until tomorrow at the cutoff hour
public final class SkipAlertTomorrowCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OrderListViewModel owner;

    public SkipAlertTomorrowCoroutine(OrderListViewModel orderListViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = orderListViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        OrderListViewModel owner = this.owner;
        // Only the hour is reused; minutes and seconds are set to zero below.
        int hour = TellaTecHelper.Companion.getTodayTenAm().get(Calendar.HOUR_OF_DAY);
        NumberFormat numberFormat = MiscUtils.INSTANCE.getNumberFormat();
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a month becomes
        // the first of the next. For example, if it is now 21:37:12 and the hour is 10, the stored
        // time is tomorrow at 10:00:00.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        owner.getTellaTecRosterUseCase().getSharedPreferencesUtils().suppressUntil("oa_roster_do_not_show_alert_on_pick_order_until_time", calendar);
        owner.updateAlerts();
        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object p1, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) new SkipAlertTomorrowCoroutine(this.owner, completion);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SkipAlertTomorrowCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
