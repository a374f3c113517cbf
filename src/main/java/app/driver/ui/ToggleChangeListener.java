/*
 * Reacts to a change of an observable boolean switch by saving the new value in a coroutine,
 * logging an analytics event and recording the value on the view model. Variant 0 handles the
 * transport switch with the initialized flag; any other variant handles the delivery switch with
 * the enabled flag.
 */
package app.driver.ui;

import analytics.AnalyticsTracker;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleChangeListener extends Observable.OnPropertyChangedCallback {
    public final int variant;
    public final AccountViewModel viewModel;

    public ToggleChangeListener(AccountViewModel accountViewModel, int i2) {
        super();
        this.variant = i2;
        this.viewModel = accountViewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int i2) {
        switch (this.variant) {
            case 0:
                // The sender must be an ObservableBoolean, otherwise the cast throws.
                boolean transportEnabled = ((ObservableBoolean) sender).get();
                AccountViewModel accountViewModel = this.viewModel;
                // The update runs asynchronously in the view model's scope, so the tracking and
                // setter below run before it finishes.
                coroutines.CoroutineLauncher.launch(accountViewModel.getScope(), null, null, (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new UpdateDriverProfileFlagCoroutine(accountViewModel, transportEnabled).run(continuation), 3);
                ((AnalyticsTracker) accountViewModel.getDataAnalyticsConnector()).trackNotificationOff("transport", accountViewModel.isInitialized(), transportEnabled);
                // Set after tracking so the analytics call above gets the previous value from
                // isInitialized alongside the new one.
                accountViewModel.setInitialized(transportEnabled);
                break;
            default:
                boolean deliveryEnabled = ((ObservableBoolean) sender).get();
                AccountViewModel accountViewModel2 = this.viewModel;
                coroutines.CoroutineLauncher.launch(accountViewModel2.getScope(), null, null, (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new UpdateDriverProfileStatusCoroutine(accountViewModel2, deliveryEnabled).run(continuation), 3);
                ((AnalyticsTracker) accountViewModel2.getDataAnalyticsConnector()).trackNotificationOff("delivery", accountViewModel2.isEnabled(), deliveryEnabled);
                // Same order as the transport branch: the old isEnabled value is logged before
                // being overwritten.
                accountViewModel2.setEnabled(deliveryEnabled);
                break;
        }
    }
}
