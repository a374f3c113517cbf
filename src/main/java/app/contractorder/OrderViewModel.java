/*
 * Data-binding view model for one contract order row, holding the order, its text fields and three
 * icon resources, plus a disposed flag.
 */
package app.contractorder;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;

import app.core3.DisposableViewModel;
import app.order.item.WaypointViewWrapper;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder;

import io.reactivex.subjects.PublishSubject;

public final class OrderViewModel extends DisposableViewModel {
    public final ObservableField<ContractOrder> loadingState = new ObservableField<>();
    /**
     * As a PublishSubject, it only delivers orders emitted after a subscriber attaches; earlier
     * ones are not replayed.
     */
    public final PublishSubject<ContractOrder> eventSubject = PublishSubject.create();
    /**
     * The three icons start with fixed drawables and can be changed later through their
     * ObservableInt.
     */
    public final ObservableInt primaryIcon = new ObservableInt(R.drawable.ic_info_white);
    public final ObservableInt secondaryIcon = new ObservableInt(R.drawable.shape_circle);
    public final ObservableInt tertiaryIcon = new ObservableInt(R.drawable.ic_clock_grey_14dp);
    public WaypointViewWrapper orderStatusHolder;
    /**
     * These fields are not initialized here and stay null until assigned.
     */
    public ObservableField<String> orderField;
    public ObservableField<String> dropoffField;
    public ObservableField<String> pickupField;
    public ObservableField<String> driverField;
    public ObservableField<String> noteField;
    public ObservableField<String> priceField;
    public boolean disposed;

    /**
     * Disposing only sets the flag that isDisposed reports, and repeated calls change nothing.
     */
    @Override
    public final void dispose() { this.disposed = true; }
    @Override
    public final boolean isDisposed() { return this.disposed; }
}
