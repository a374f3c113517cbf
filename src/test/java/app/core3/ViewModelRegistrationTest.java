/*
 * Builds each view model named in SCREEN_VIEW_MODELS through the factory that the application's
 * component exposes, all inside one ViewModelStore. It collects a line for each one the factory
 * rejects or builds as another class. After clearing the store and waiting for the requests some
 * view models start, the test fails once, with the whole list as its message.
 */
package app.core3;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import hk.zenrotec.gogodriver.ZenroTecDriverApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens in the build obtain these view models from the application's factory: each must be registered. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelRegistrationTest {
    // Registered, but left out: OrderRequestViewModel / CollectPaymentViewModel start from the order that the screen
    // has selected, and cannot be built before one is.
    private static final String SCREEN_VIEW_MODELS =
        "app.core3.TopUpViewModel login.LoginViewModel app.viewmodel.DriverViewModel landing.LandingViewModel " +
        "app.tellatec.TellaTecViewModel app.driver.coroutines.DrivingModeViewModel " +
        "app.order.item.DriverHomeViewModel app.driver.coroutines.OrderListViewModel " +
        "app.delivery.orders.DeliveryOrderListViewModel app.order.history.CalendarViewModel app.order.history.OrderHistoryViewModel " +
        "app.topup.TopUpFragmentViewModel app.driver.TransactionHistoryViewModel " +
        "landing.wallet.topup.TopUpMethodViewModel landing.wallet.topup.TopUpSelectionViewModel " +
        "landing.wallet.topup.UploadReceiptViewModel app.wallet.CoinBalanceViewModel " +
        "app.wallet.WalletViewModel app.wallet.WalletSettingsViewModel app.wallet.WithdrawViewModel " +
        "app.wallet.withdraw.WithdrawCashCoinsViewModel app.dashboard.DashboardStateHolder " +
        "app.dashboard.DashboardSummaryViewModel app.dashboard.OrderStatisticsViewModel " +
        "app.earning.EarningV1ViewModel earnings.EarningV2ViewModel app.rating.RatingViewModel " +
        "epod.EpodSubmitViewModel app.driver.ui.DriverProfileViewModel2 app.driver.ui.DriverViewModel " +
        "app.driver.ui.DriverFormViewModel app.driver.ui.DriverProfileViewModel app.driver.ui.DriverProfileViewModel3 app.driver.ui.PhotoUploadViewModel " +
        "app.driver.ui.DatePickerViewModel app.driver.ui.DriverSettingsViewModel app.driver.ui.AddressProofViewModel app.order.ui.PriceViewModel " +
        "app.confirmdelivery.ConfirmDeliveryViewModel app.order.ui.OrderViewModel2 " +
        "orderdetails.OrderActionsViewModel orderdetails.OrderProgressViewModel " +
        "navigation.NavigationViewModel app.order.amendment.OrderAmendmentViewModel " +
        "app.order.amendment.AmendmentViewModel app.order.ui.EpodSubmitViewModel " +
        "priceamendment.AmendmentListViewModel app.order.ui.TrafficViewModel " +
        "app.order.amendment.NumberListAmendmentViewModel app.order.amendment.OrderPriceAmendmentViewModel " +
        "app.order.amendment.AmendmentViewModel2 app.order.amendment.NumberListViewModel " +
        "app.order.amendment.MoveDoorToDoorViewModel app.order.amendment.MoverFeeViewModel " +
        "app.order.amendment.MovingHelpViewModel app.order.amendment.OrderPriceAmendmentViewModel2 " +
        "app.order.amendment.PriceAmendmentViewModel app.order.ui.DriverOrderViewModel " +
        "app.order.ui.OrderFilterViewModel app.order.ui.RegionFilterViewModel2 " +
        "app.order.ui.RegionSearchViewModel app.order.ui.OrderRequestViewModel2 " +
        "app.contractorder.ContractedOrderViewModel app.contractorder.OrderViewModel " +
        "app.delivery.DeliveryOrderViewModel app.delivery.DeliveryOrderViewModel2 " +
        "app.delivery.DeliveryOrderActionViewModel app.delivery.price.DeliveryPriceViewModel " +
        "delivery.price.ui.PriceBreakdownViewModel app.delivery.DeliveryFilterViewModel " +
        "app.delivery.regionfilter.RegionFilterViewModel " +
        "hk.zenrotec.gogodriver.order.delivery.ValidateViewModel " +
        "hk.zenrotec.gogodriver.web.ui.WebAppViewModel " +
        "hk.zenrotec.gogodriver.data.order.oaroster.RosterViewModel";

    @Test
    @SuppressWarnings("unchecked")
    public void theFactoryBuildsEveryViewModelTheScreensAskItFor() throws Exception {
        // Robolectric creates the manifest's application class, so this cast holds only while the
        // manifest names ZenroTecDriverApplication.
        ZenroTecDriverApplication application = (ZenroTecDriverApplication) RuntimeEnvironment.getApplication();
        // Despite its name, getViewModelStore returns the factory itself; the cast needs the
        // component to be an AppComponent.
        ViewModelProvider.Factory factory = ((AppComponent) application.getApplicationComponent()).getViewModelStore();
        // Failures are gathered instead of asserted one by one, so a single run names every
        // unregistered view model.
        StringBuilder failures = new StringBuilder();
        // A screen's store, cleared at the end as the screen's would be: the view models' own jobs stop then.
        androidx.lifecycle.ViewModelStore store = new androidx.lifecycle.ViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(store, factory);
        // Each piece of the string ends in one space, so the split yields exactly the class names.
        // A doubled space would give an empty name, which Class.forName rejects outside the try.
        for (String name : SCREEN_VIEW_MODELS.split(" ")) {
            // Class.forName sits outside the try, so a listed name with no class ends the test
            // with ClassNotFoundException instead of joining the failures.
            Class<? extends ViewModel> modelClass = (Class<? extends ViewModel>) Class.forName(name);
            try {
                // provider.get keeps each built model in the store, so the later clear reaches all
                // of them. The isInstance check catches a creator registered under the wrong
                // class.
                if (!modelClass.isInstance(provider.get(modelClass))) failures.append(name).append(" wrong class\n");
            } catch (RuntimeException e) { // "Unknown model class", or a creator that cannot build it
                // The exception's toString carries its class and message into the report.
                failures.append(name).append(": ").append(e).append('\n');
            }
        }
        store.clear();
        // Some view models start a request when built: let the requests end while the test device still
        // has its Android ID, which the app's request interceptor reads.
        hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd();
        // An empty list passes; otherwise the message holds one line per failing name.
        assertTrue(failures.toString(), failures.length() == 0);
    }
}
