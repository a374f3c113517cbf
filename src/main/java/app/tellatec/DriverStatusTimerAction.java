/*
 * Timer steps for a TellaTecViewModel, chosen by kind. Kinds 0 and 2 each replace the view model's
 * 5-second interval timer and set the driver status. The new timer's consumer wraps the next step,
 * so kind 0 leads to kind 2 and kind 2 leads to kind 3. Kind 1 reloads the status, and kind 3 or
 * any other value starts the online countdown.
 */
package app.tellatec;

import consumers.ActionConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DriverStatusTimerAction implements Function1 {

    public final int kind;
    public final TellaTecViewModel viewModel;

    public DriverStatusTimerAction(TellaTecViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                TellaTecViewModel viewModel = this.viewModel;
                // Disposes the previous interval before storing the new one, so only one timer
                // stays stored and the old one stops delivering ticks.
                Disposable timer = viewModel.getSecondsTimer();
                if (timer != null) {
                    timer.dispose();
                }

                // Observable.interval first fires 5 seconds after subscribing, and observeOn
                // delivers each tick on the Android main thread.
                viewModel.setSecondsTimer(Observable.interval(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(new DriverStatusTimerAction(viewModel, 2), 4)));
                viewModel.getDriverStatus().setValue(AssignmentStatus.DRIVER_STATUS_ONLINE_SEARCH);
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.loadStatus();
                return Unit.INSTANCE;
            }
            case 2: {
                TellaTecViewModel viewModel = this.viewModel;
                Disposable timer = viewModel.getSecondsTimer();
                if (timer != null) {
                    timer.dispose();
                }

                viewModel.setSecondsTimer(Observable.interval(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionConsumer(new DriverStatusTimerAction(viewModel, 3), 5)));
                viewModel.getDriverStatus().setValue(AssignmentStatus.DRIVER_STATUS_ONLINE_WAITING);
                return Unit.INSTANCE;
            }
        }
        this.viewModel.startOnlineCountdown();
        return Unit.INSTANCE;
    }
}
