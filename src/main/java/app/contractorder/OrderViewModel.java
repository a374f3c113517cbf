package app.contractorder;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;

import app.core3.DisposableViewModel;
import app.order.item.WaypointViewWrapper;

import hk.zenrotec.gogodriver.R;

import io.reactivex.subjects.PublishSubject;

public final class OrderViewModel extends DisposableViewModel {
    public final ObservableField loadingState = new ObservableField();
    public final PublishSubject eventSubject = PublishSubject.create();
    /**
     * Icons start as these drawables. Because they are observable ints, bound views follow later
     * changes.
     */
    public final ObservableInt primaryIcon = new ObservableInt(R.drawable.ic_info_white);
    public final ObservableInt secondaryIcon = new ObservableInt(R.drawable.shape_circle);
    public final ObservableInt tertiaryIcon = new ObservableInt(R.drawable.ic_clock_grey_14dp);
    public WaypointViewWrapper orderStatusHolder;
    public ObservableField orderField;
    public ObservableField dropoffField;
    public ObservableField pickupField;
    public ObservableField driverField;
    public ObservableField noteField;
    public ObservableField priceField;
    public boolean disposed;

    /**
     * Only sets the flag and releases nothing else. Repeated calls have no further effect, and
     * isDisposed stays true afterwards.
     */
    @Override
    public final void dispose() { this.disposed = true; }
    @Override
    public final boolean isDisposed() { return this.disposed; }
}
