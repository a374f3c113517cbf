/*
 * Binds one order-type row: a LinearLayout root that takes clicks, a TextView that shows itemText,
 * and an ImageView whose visibility depends on the view model. The setters and the observed
 * distance value set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose masks match. A tap reaches
 * _internalCallbackOnClick, which writes viewModel.getDistance(). That observable is registered in
 * slot 0, so the change comes back through onFieldChange and refreshes the image.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.ViewBindingAdapter;
import hk.zenrotec.gogodriver.BR;
import app.order.ui.OrderFilterViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;

public class LayoutOrderPrefOrderTypeItemBindingImpl extends LayoutOrderPrefOrderTypeItemBinding implements ClickCallbackHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback141;

    public LayoutOrderPrefOrderTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into the bindings array by index: the root at 0, the
        // text at 1 and the image at 2. The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOrderPrefOrderTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the ObservableDouble returned by
        // viewModel.getDistance().
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback141 = new ClickCallback(this, 1, 1);
        // Sets only bit 0x8. Every mask in executeBindings includes that bit, so the first pass
        // applies the listener, the text and the image visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for a full rebind. It replaces the pending bits rather than
                // adding to them, because every binding mask already covers it.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, which tells the caller that the
        // variable was ignored.
        if (BR.itemText == variableId) {
            setItemText((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OrderFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemText(java.lang.String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            // Bit 0x2 marks itemText. The text is reapplied under mask 0xa, which is 0x2 or a full
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemText);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OrderFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new viewModel. This forces the distance observable to be read and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observable registered by updateRegistration(0, ...). No
                // other slot exists, so any other id returns false.
                return onChangeViewModelHourlyRental((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHourlyRental(androidx.databinding.ObservableDouble ViewModelHourlyRental, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and that is how a plain set on the
        // observable reports a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits: 0x1 is the distance observable, 0x2 is itemText, 0x4 is viewModel and 0x8 is a
        // full rebind. They are copied and cleared together, so a change made during this pass
        // asks for a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = mItemText;
        OrderFilterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableDouble viewModelHourlyRental = null;
        java.lang.Double viewModelDistancePrice = null;
        boolean hourlyRentalValue = false;
        int viewModelHourlyRentalViewVISIBLEViewGONE = 0;

        // Mask 0xd is 0x1, 0x4 and 0x8. A changed distance, a new viewModel or a full rebind each
        // recompute the image visibility.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no viewModel, both reads stay null. The comparison below treats them as
                // 0.0, because safeUnbox maps a null Double to 0.0, so 0.0 >= 0.0 leaves the image
                // visible.
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelHourlyRental = viewModel.getDistance();
                    // read viewModel.price
                    viewModelDistancePrice = viewModel.price;
                }
                // Registers the current distance observable in slot 0 and replaces any earlier
                // one. Passing null drops the old registration.
                updateRegistration(0, viewModelHourlyRental);


            // read viewModel.distance.get() >= viewModel.price
            hourlyRentalValue = (viewModelHourlyRental != null ? viewModelHourlyRental.get() : 0.0) >= androidx.databinding.ViewDataBinding.safeUnbox(viewModelDistancePrice);
        if((dirtyFlags & 0xdL) != 0) {
            if(hourlyRentalValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read viewModel.distance.get() >= viewModel.price ? View.VISIBLE : View.GONE
            viewModelHourlyRentalViewVISIBLEViewGONE = ((hourlyRentalValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mCallback141 never changes, so the listener is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback141);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemText);
        }
        // Example: distance 50.0 with price 40.0 gives VISIBLE, and distance 0.0 with price 40.0
        // gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelHourlyRentalViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OrderFilterViewModel viewModel = mViewModel;

        // A tap does nothing without a viewModel or while its price is null.
        if ((viewModel) != (null)) {
            // read viewModel.price
            java.lang.Double viewModelPrice = viewModel.price;
            if (viewModelPrice != null) {
                // Example: with price 30.0 and distance 0.0, a tap sets the distance to 30.0. The
                // next tap finds that 30.0 is not below 30.0 and resets it to 0.0. A distance
                // above the price also resets to 0.0.
                double viewModelDistancePrice = viewModelPrice.doubleValue();
                // read viewModel.distance
                androidx.databinding.ObservableDouble viewModelDistance = viewModel.getDistance();
                // toggles viewModel.distance between viewModel.price and 0
                if (viewModelDistance.get() < viewModelDistancePrice) {
                    // Setting the observable notifies its listeners. Through the slot 0
                    // registration this reaches onFieldChange, sets bit 0x1 and rebinds the image.
                    viewModelDistance.set(viewModelDistancePrice);
                    return;
                }
                viewModelDistance.set(0.0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
