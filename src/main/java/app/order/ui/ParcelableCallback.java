/*
 * A property-change callback that, for kind 0, passes its stored Parcelable as a FilterOption to
 * RegionFilterViewModel2.updatePriceRange whenever the observed property changes. Any other kind
 * does nothing.
 */
package app.order.ui;

import android.os.Parcelable;

public final class ParcelableCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final int kind;
    public final Parcelable state;
    public final Object target;

    public ParcelableCallback(Object obj, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.target = obj;
        this.state = parcelable;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
        switch (this.kind) {
            case 0:
                ((RegionFilterViewModel2) this.target).updatePriceRange((FilterOption) this.state);
                return;
        }
    }
}
