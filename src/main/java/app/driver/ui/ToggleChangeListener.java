package app.driver.ui;

import analytics.AnalyticsTracker;

import androidx.databinding.m;
import androidx.databinding.n_2;
import androidx.databinding.p_2;

/**
 * Variant 0 handles the transport switch; any other variant handles delivery.
 */
public final class ToggleChangeListener extends m {
    public final int variant;
    public final AccountViewModel viewModel;

    public ToggleChangeListener(AccountViewModel accountViewModel, int i2) {
        super();
        this.variant = i2;
        this.viewModel = accountViewModel;
    }

    @Override
    public final void a(int i2, n_2 sender) {
        switch (this.variant) {
            case 0:
                // The sender must be a p_2, otherwise the cast throws.
                boolean transportEnabled = ((p_2) sender).a();
                AccountViewModel accountViewModel = this.viewModel;
                coroutines.CoroutineLauncher.launch(accountViewModel.scope, null, null, new UpdateDriverProfileFlagCoroutine(accountViewModel, transportEnabled, null), 3);
                ((AnalyticsTracker) accountViewModel.dataAnalyticsConnector).trackNotificationOff("transport", accountViewModel.isInitialized, transportEnabled);
                // Updated only after tracking, so the analytics call sees the previous state next
                // to the new one.
                accountViewModel.isInitialized = transportEnabled;
                break;
            default:
                boolean deliveryEnabled = ((p_2) sender).a();
                AccountViewModel accountViewModel2 = this.viewModel;
                coroutines.CoroutineLauncher.launch(accountViewModel2.scope, null, null, new UpdateDriverProfileStatusCoroutine(accountViewModel2, deliveryEnabled, null), 3);
                ((AnalyticsTracker) accountViewModel2.dataAnalyticsConnector).trackNotificationOff("delivery", accountViewModel2.isEnabled, deliveryEnabled);
                // Same order as above: track with the old delivery state, then store the new one.
                accountViewModel2.isEnabled = deliveryEnabled;
                break;
        }
    }
}
