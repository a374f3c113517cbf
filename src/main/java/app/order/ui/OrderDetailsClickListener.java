/*
 * One click listener class serves three actions on OrderDetailsActivity, chosen by the kind passed
 * to the constructor. Kind 0 hides the soft keyboard, kind 1 launches a PinnedRoutesEmitJob in the
 * price view model's scope, and any other kind dismisses the tutorial.
 */
package app.order.ui;

import android.view.View;

import hk.zenrotec.gogodriver.order.OrderDetailsActivity;

import app.util4.AppUtilsKt;

public final class OrderDetailsClickListener implements View.OnClickListener {
    public final OrderDetailsActivity activity;
    public final int kind;

    public OrderDetailsClickListener(OrderDetailsActivity orderDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = orderDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderDetailsActivity orderDetailsActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int stable = OrderDetailsActivity.$stable;
                // When no content view is found, the click does nothing.
                View findContentView = AppUtilsKt.findContentView(orderDetailsActivity);
                if (findContentView != null) {
                    AppUtilsKt.hideKeyboard(findContentView);
                    return;
                }
                return;
            }
            case 1: {
                int stable = OrderDetailsActivity.$stable;
                PriceViewModel orderDetailsViewModel = orderDetailsActivity.getOrderDetailsViewModel();
                // The job runs in the view model's scope, so it is cancelled when that view model
                // is cleared, not when the click handler returns; the handler returns without
                // waiting for it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(orderDetailsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PinnedRoutesEmitJob(orderDetailsViewModel, null));
                return;
            }
            // Every kind other than 0 and 1 lands here, so an unexpected kind dismisses the
            // tutorial instead of failing.
            default: {
                int stable = OrderDetailsActivity.$stable;
                orderDetailsActivity.dismissTutorial();
                return;
            }
        }
    }
}
