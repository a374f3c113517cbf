/*
 * Reacts to a date chosen in a picker by resetting and reloading the order history held in an
 * OrderHistoryViewModel. Kind 0 stores the date in dateRangeText, and any other kind stores it in
 * dateRangeLabel. Both then cancel the running load job, empty the order list, start a new
 * coroutine in the view model's scope and set the current status to COMPLETED. Because it
 * implements Function4, it fits as the target of a DateSetListener of kind 0.
 */
package app.order.history;

import hk.zenrotec.gogodriver.data.order.OrderStatus;

import java.util.Calendar;

import kotlin.Unit;

public final class OrderDatePickerHandler implements kotlin.jvm.functions.Function4<android.widget.DatePicker, Integer, Integer, Integer, Unit> {
    public final int kind;

    public final OrderHistoryViewModel orderViewModel;

    public OrderDatePickerHandler(OrderHistoryViewModel orderHistoryViewModel, int kind) {
        this.kind = kind;
        this.orderViewModel = orderHistoryViewModel;
    }

    @Override
    public final Unit invoke(android.widget.DatePicker picker, Integer year, Integer month, Integer dayOfMonth) {
        int kind = this.kind;
        // Unboxing throws NullPointerException if a null Integer is passed.
        int yearValue = ((Integer) year).intValue();
        int monthValue = ((Integer) month).intValue();
        int dayValue = ((Integer) dayOfMonth).intValue();
        switch (kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.set(yearValue, monthValue, dayValue, 0, 0, 0);
                // Field 14 is Calendar.MILLISECOND; clearing it as well makes the Date exactly
                // local midnight, so two picks of the same day give equal Dates.
                calendar.set(14, 0);
                OrderHistoryViewModel orderHistoryViewModel = this.orderViewModel;
                orderHistoryViewModel.getDateRangeText().set(calendar.getTime());
                kotlinx.coroutines.Job job = orderHistoryViewModel.getLoadJob();
                if (job != null) {
                    // Cancelling first stops the previous load before the list is emptied and a
                    // new load is launched below.
                    job.cancel(null);
                }
                orderHistoryViewModel.getOrderItems().clear();
                // Launched in viewModelScope, so the coroutine is cancelled when the view model is
                // cleared; the returned Job is not kept here.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(orderHistoryViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ClearOrderHistoryCoroutine(orderHistoryViewModel).invoke((kotlin.coroutines.Continuation) continuation));
                orderHistoryViewModel.setCurrentStatus(OrderStatus.COMPLETED);
                return Unit.INSTANCE;
            default:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(yearValue, monthValue, dayValue, 0, 0, 0);
                calendar2.set(14, 0);
                OrderHistoryViewModel orderHistoryViewModel2 = this.orderViewModel;
                orderHistoryViewModel2.getDateRangeLabel().set(calendar2.getTime());
                kotlinx.coroutines.Job job2 = orderHistoryViewModel2.getLoadJob();
                if (job2 != null) {
                    job2.cancel(null);
                }
                orderHistoryViewModel2.getOrderItems().clear();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(orderHistoryViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EmitClearedListCoroutineKt.emitClearedListCoroutine(orderHistoryViewModel2, (kotlin.coroutines.Continuation) continuation));
                orderHistoryViewModel2.setCurrentStatus(OrderStatus.COMPLETED);
                return Unit.INSTANCE;
        }
    }
}
