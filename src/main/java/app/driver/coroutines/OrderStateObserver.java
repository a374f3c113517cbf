/*
 * Data-binding callback for OrderListViewModel with two modes chosen by id. Mode 0 reacts to a
 * region selection change by launching RegionPreferenceSaver in the view model's scope. Any other
 * id reacts to an integer state change. It logs the transition to the crash reporter when the
 * value differs from the view model's lastState and stores the new value there. It then sets
 * emptyStateDrawable from orderListState.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.R;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import androidx.lifecycle.ViewModelKt;

import analytics.crash.AnalyticsEventType;
import analytics.crash.CrashReporter;

import coroutines.CoroutineLauncher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.MapsKt;

public final class OrderStateObserver extends Observable.OnPropertyChangedCallback {
    public final int id;
    public final OrderListViewModel viewModel;

    public OrderStateObserver(OrderListViewModel orderListViewModel, int i) {
        this.id = i;
        this.viewModel = orderListViewModel;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public final void onPropertyChanged(Observable observable, int i) {
        switch (this.id) {
            case 0: {
                // Each notification launches a new save; this callback neither cancels nor waits
                // for earlier ones.
                OrderListViewModel orderListViewModel = this.viewModel;
                // The selected regions changed: they are saved as the driver's region preference.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderListViewModel), null, null, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new RegionPreferenceSaver(orderListViewModel).invoke(continuation), 3);
                return;
            }
            default: {
                OrderListViewModel orderListViewModel = this.viewModel;
                ObservableInt stateIcon = orderListViewModel.emptyStateDrawable;
                int newState = ((ObservableInt) observable).get();
                int lastState = orderListViewModel.lastState;
                // Repeated notifications with the same value are logged only once. For example,
                // lastState 6 and a new value 10 log fromState "6" and toState "10" and leave
                // lastState at 10.
                if (lastState != newState) {
                    CrashReporter crashReporter = orderListViewModel.crashReporter;
                    AnalyticsEventType eventType = AnalyticsEventType.DEFAULT;
                    Pair[] pairs = new Pair[2];
                    String fromState = String.valueOf(lastState);
                    pairs[0] = new Pair<>("fromState", fromState);
                    String toState = String.valueOf(newState);
                    pairs[1] = new Pair<>("toState", toState);
                    crashReporter.logAction("OrderList State Transition", eventType, MapsKt.mapOf(pairs));
                    orderListViewModel.lastState = newState;
                }
                // Picks the state icon drawable for the current list state
                switch (orderListViewModel.orderListState.get()) {
                    // The icon comes from orderListState, not from the notified value: 2 is
                    // offline, 5 and 10 filtered empty, 6 and 11 empty, 7 and 12 error, and 13
                    // unverified.
                    case 2:
                        stateIcon.set(R.drawable.img_order_list_offline);
                        return;
                    case 5:
                    case 10:
                        stateIcon.set(R.drawable.img_order_list_filtered_empty);
                        return;
                    case 6:
                    case 11:
                        stateIcon.set(R.drawable.img_order_list_empty);
                        return;
                    case 7:
                    case 12:
                        stateIcon.set(R.drawable.img_order_list_error);
                        return;
                    case 13:
                        stateIcon.set(R.drawable.img_order_list_unverified);
                        return;
                    // Any other state leaves the current icon unchanged, so it may still show the
                    // previous state's image.
                    default:
                        return;
                }
            }
        }
    }
}
