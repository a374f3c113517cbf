/*
 * A zero-argument action bound to one OrderDetailsActivity; id chooses which behaviour invoke
 * runs. Ids 0 to 8 return the activity's view model factory. The other ids do one of these: reset
 * the ePOD state and go back, dial a phone, return to the landing screen, swap the fragment in
 * order_frame, log booking dialog events, show the release dialog, start blacklisting, reset a
 * price amendment, or switch tabs. Most cases return Unit. Case 13 returns the commit id instead.
 */
package app.order.ui;

import hk.zenrotec.gogodriver.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.order.amendment.EmitPriceAmendmentCoroutine;
import app.order.amendment.OrderAmendmentViewModel;
import analytics.AnalyticsTracker;
import app.util4.AppUtilsKt;

import hk.zenrotec.gogodriver.landing.LandingActivity;
import hk.zenrotec.gogodriver.order.OrderDetailsActivity;
import hk.zenrotec.gogodriver.order.OrderDetailsFragment;
import hk.zenrotec.gogodriver.order.OrderRateFragment;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class OrderDetailsAction implements Function0 {
    // Selects which of the activity's actions this instance runs.
    public final int id;
    public final OrderDetailsActivity activity;

    public OrderDetailsAction(OrderDetailsActivity orderDetailsActivity, int i) {
        this.id = i;
        this.activity = orderDetailsActivity;
    }

    @Override
    public final Object invoke() {
        // Every case reads the activity when invoked, not when this object is built, so each call
        // sees the current state.
        switch (this.id) {
            case 0:
                return this.activity.getViewModelFactory();
            case 1:
                return this.activity.getViewModelFactory();
            case 2:
                return this.activity.getViewModelFactory();
            case 3:
                return this.activity.getViewModelFactory();
            case 4:
                return this.activity.getViewModelFactory();
            case 5:
                return this.activity.getViewModelFactory();
            case 6:
                return this.activity.getViewModelFactory();
            case 7:
                return this.activity.getViewModelFactory();
            case 8:
                return this.activity.getViewModelFactory();
            case 9:
                // Case 9 drops the ePOD submission in progress by clearing the image, the
                // signature flag and the pending id, then clears the loading and
                // action-in-progress flags.
                EpodSubmitViewModel viewModel = (EpodSubmitViewModel) this.activity.epodSubmitViewModelLazy.getValue();
                viewModel.clearImage();
                viewModel.signatureTaken.set(false);
                viewModel.pendingSubmissionId = null;
                this.activity.getOrderDetailsViewModel().isLoading().set(false);
                this.activity.getActiveOrderStatusViewModel().isActionInProgress().set(false);
                // Back is pressed only after the flags are cleared, so the screen it returns to
                // does not show a busy state.
                this.activity.onBackPressed();
                return Unit.INSTANCE;
            case 10:
                // Ids 10, 19 and 24 dial the support phone from settings. Ids 11 and 20, and any
                // unlisted id, dial the driver phone.
                AppUtilsKt.dialPhone(this.activity, this.activity.getSettings().getSupportPhone());
                return Unit.INSTANCE;
            case 11:
                AppUtilsKt.dialPhone(this.activity, this.activity.getSettings().getDriverPhone());
                return Unit.INSTANCE;
            case 12:
                // Polling is disposed before leaving the screen so it does not outlive this
                // activity. A null disposable is skipped.
                Disposable pollingDisposable = this.activity.getPollingDisposable();
                if (pollingDisposable != null) {
                    pollingDisposable.dispose();
                }
                Intent intent = new Intent(this.activity, LandingActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing LandingActivity to the front and
                // closes the activities above it. The intent is then delivered to that instance
                // instead of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1);
                this.activity.startActivity(intent);
                this.activity.finish();
                return Unit.INSTANCE;
            case 13:
                OrderDetailsFragment orderDetailsFragment;
                // Case 13 puts OrderDetailsFragment into order_frame and passes on two flags from
                // the activity's intent. Each flag defaults to false when it is absent.
                orderDetailsFragment = new OrderDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("launch_chat_directly", this.activity.getIntent().getBooleanExtra("launch_chat_directly", false));
                bundle.putBoolean("order_accepted_by_driving_mode", this.activity.getIntent().getBooleanExtra("order_accepted_by_driving_mode", false));
                orderDetailsFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.replace(R.id.order_frame, orderDetailsFragment);
                // commit returns the transaction's int id, so this case yields a boxed Integer.
                // commit throws if the activity has already saved its state.
                return beginTransaction.commit();
            case 14:
                OrderRateFragment orderRateFragment = new OrderRateFragment();
                // All of the intent's extras become the rate fragment's arguments. If getExtras
                // returns null, the fragment has no arguments.
                orderRateFragment.setArguments(this.activity.getIntent().getExtras());
                FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
                FragmentTransaction beginTransaction2 = supportFragmentManager2.beginTransaction();
                beginTransaction2.replace(R.id.order_frame, orderRateFragment);
                // commitAllowingStateLoss lets the swap go through after state is saved. The cost
                // is that the change can be lost if the activity is later restored.
                beginTransaction2.commitAllowingStateLoss();
                return Unit.INSTANCE;
            case 15:
                OrderViewModel2 orderStatusViewModel = this.activity.getActiveOrderStatusViewModel();
                // Case 15 hides the booking dialog, then logs a confirm event. Case 16 only logs
                // the back event. Both send an empty JSONObject as the event properties.
                orderStatusViewModel.setBookingDialogVisible(false);
                // The tracker is cast to AnalyticsTracker; any other tracker type here throws
                // ClassCastException.
                AnalyticsTracker confirmTracker = (AnalyticsTracker) orderStatusViewModel.getDataAnalyticsConnector();
                confirmTracker.registerSuperProperties();
                confirmTracker.getDataAnalytics().trackEvent("booking_dialog_confirm", new JSONObject());
                return Unit.INSTANCE;
            case 16:
                AnalyticsTracker backTracker = (AnalyticsTracker) this.activity.getActiveOrderStatusViewModel().getDataAnalyticsConnector();
                backTracker.registerSuperProperties();
                backTracker.getDataAnalytics().trackEvent("booking_dialog_back", new JSONObject());
                return Unit.INSTANCE;
            case 17:
                // The release_order tag lets the fragment manager find this dialog. Each call
                // shows a new dialog instance.
                new ReleaseReasonDialogFragment().show(this.activity.getSupportFragmentManager(), "release_order");
                return Unit.INSTANCE;
            case 18:
                // Case 18 turns on the details view model's isShowing flag and resets
                // hasReachedDestination to false.
                this.activity.getOrderDetailsViewModel().isShowing.set(true);
                this.activity.getActiveOrderStatusViewModel().getHasReachedDestination().set(false);
                return Unit.INSTANCE;
            case 19:
                AppUtilsKt.dialPhone(this.activity, this.activity.getSettings().getSupportPhone());
                return Unit.INSTANCE;
            case 20:
                AppUtilsKt.dialPhone(this.activity, this.activity.getSettings().getDriverPhone());
                return Unit.INSTANCE;
            case 21:
                // Reads the client phone that the details view model currently holds. This can be
                // null before it is loaded.
                String str = (String) this.activity.getOrderDetailsViewModel().getClientPhone().get();
                // Blacklisting starts only when the client's phone number is known; null skips it.
                if (str != null) {
                    BlacklistClientCoroutineKt.blacklistClientCoroutine(this.activity, str);
                }
                return Unit.INSTANCE;
            case 22:
                OrderAmendmentViewModel priceAmendmentViewModel = this.activity.getOrderPriceAmendmentViewModel();
                // Case 22 replaces the current amendment with a deepCopy of the original. It then
                // launches EmitPriceAmendmentCoroutine in the amendment view model's scope, so the
                // emit carries on after invoke returns.
                priceAmendmentViewModel.setAmendment(priceAmendmentViewModel.getOriginalAmendment().deepCopy());
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(priceAmendmentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitPriceAmendmentCoroutine(priceAmendmentViewModel, null));
                return Unit.INSTANCE;
            case 23:
                // Case 23 sets the navigation view model's tab to index 1.
                this.activity.getNavigationViewModel().setTab(1);
                return Unit.INSTANCE;
            case 24:
                AppUtilsKt.dialPhone(this.activity, this.activity.getSettings().getSupportPhone());
                return Unit.INSTANCE;
            default:
                AppUtilsKt.dialPhone(this.activity, this.activity.getSettings().getDriverPhone());
                return Unit.INSTANCE;
        }
    }
}
