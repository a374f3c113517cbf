package app.contractorder;

import androidx.databinding.ObservableInt;
import androidx.databinding.r_2;

import app.core3.DisposableViewModel;
import app.order.item.WaypointViewWrapper;
import app.rx.StringFormatter;

import hk.zenrotec.gogodriver.R;

import io.reactivex.subjects.PublishSubject;

public final class OrderViewModel extends DisposableViewModel {
    public final r_2 loadingState = new r_2();
    public final PublishSubject eventSubject =
            StringFormatter.createSubject("create(...)");
    /**
     * Icons start as these drawables. Because they are observable ints, bound views follow later
     * changes.
     */
    public final ObservableInt primaryIcon = new ObservableInt(R.drawable.ic_info_white);
    public final ObservableInt secondaryIcon = new ObservableInt(R.drawable.shape_circle);
    public final ObservableInt tertiaryIcon = new ObservableInt(R.drawable.ic_clock_grey_14dp);
    public WaypointViewWrapper orderStatusHolder;
    public r_2 orderField;
    public r_2 dropoffField;
    public r_2 pickupField;
    public r_2 driverField;
    public r_2 noteField;
    public r_2 priceField;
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
