/*
 * Data-binding callback that calls mergePendingOrders on the view model each time the observed
 * boolean turns from false to true.
 */
package app.driver.coroutines;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

public final class DriverAvailabilityObserver extends Observable.OnPropertyChangedCallback {
    /**
     * Starts true, so a first true value triggers nothing; only a rise after false does.
     */
    public boolean lastAvailable = true;
    public final OrderListViewModel this$0;

    public DriverAvailabilityObserver(OrderListViewModel $outer) {
        this.this$0 = $outer;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        boolean avail = ((ObservableBoolean) sender).get();
        if (avail && avail != this.lastAvailable) {
            this.this$0.mergePendingOrders();
        }
        this.lastAvailable = avail;
    }
}
