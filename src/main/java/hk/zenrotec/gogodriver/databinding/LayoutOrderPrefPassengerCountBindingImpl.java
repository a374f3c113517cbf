/*
 * Binds one passenger-count option: a FrameLayout root that takes clicks, an ImageView marker and
 * a TextView showing the count. The option is selected when count equals
 * viewModel.getFilterState().get(). That choice sets the marker's visibility, the text color and
 * the text style. The setters and the observed filter state set bits in mDirtyFlags, and
 * executeBindings applies whatever the bits allow. A tap writes this option's count into the
 * filter state. The change comes back through onFieldChange, so each option bound to the same view
 * model can refresh its selected look.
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

public class LayoutOrderPrefPassengerCountBindingImpl extends LayoutOrderPrefPassengerCountBinding implements ClickCallbackHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback114;

    public LayoutOrderPrefPassengerCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOrderPrefPassengerCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding viewModel.getFilterState().
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new ClickCallback(this, 1, 1);
        // Sets only bit 0x8. Every mask in executeBindings includes it, so the first pass applies
        // all bindings.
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
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.count == variableId) {
            // For BR.count the value must be a non-null Integer, because the (int) cast unboxes
            // it.
            setCount((int) variable);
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
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x2 marks count. It affects both the text (mask 0xa) and the selected state
            // (mask 0xf).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OrderFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new viewModel, so the filter state is read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassengerCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassengerCount(androidx.databinding.ObservableInt ViewModelPassengerCount, int fieldId) {
        // Only a whole-object change sets bit 0x1, which is how a plain set on ObservableInt
        // reports a change.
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
        // Bits: 0x1 is the filter state, 0x2 is count, 0x4 is viewModel and 0x8 is a full rebind.
        // They are copied and cleared under the lock, so a change made during the pass requests
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        OrderFilterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelPassengerCount = null;
        java.lang.String countString = null;
        int viewModelPassengerCountViewVISIBLEViewGONE = 0;
        int countPassengerCountValue;
        int viewModelPassengerCountTextColor;

        // Mask 0xf covers every bit, so any pending change recomputes the selected state. Only the
        // text string is limited to mask 0xa.
        if ((dirtyFlags & 0xfL) != 0) {

            // The string is built only when count changed or on a full rebind. Otherwise
            // countString stays null and is not applied.
            if ((dirtyFlags & 0xaL) != 0) {
                // read Integer.toString(count)
                countString = java.lang.Integer.toString(count);
            }

                if (viewModel != null) {
                    // read viewModel.filterState
                    viewModelPassengerCount = viewModel.getFilterState();
                }
                // Registers the current filter state in slot 0. A null viewModel clears the
                // registration.
                updateRegistration(0, viewModelPassengerCount);


                // read count == viewModel.filterState.get()
                if (count == (viewModelPassengerCount != null ? viewModelPassengerCount.get() : 0)) {
                    // Example: count 3 with filter state 3 gives 1 (selected), and filter state 2
                    // gives 0. With no viewModel the filter state reads as 0, so only a count of 0
                    // is selected.
                    countPassengerCountValue = 1;
                }
                else {
                    countPassengerCountValue = 0;
                }
        if((dirtyFlags & 0xfL) != 0) {
            if(countPassengerCountValue != 0) {
                    dirtyFlags |= 0x2a0L;
            }
            else {
                    dirtyFlags |= 0x150L;
            }
        }
            // read count == viewModel.filterState.get() ? View.VISIBLE : View.GONE
            if (countPassengerCountValue == 0) {
                // When selected, the marker keeps its initial 0, which equals View.VISIBLE.
                // Otherwise it is hidden.
                viewModelPassengerCountViewVISIBLEViewGONE = View.GONE;
            }
            // text color of the selected and the other counts
            viewModelPassengerCountTextColor = getColorFromResource(mboundView2, countPassengerCountValue != 0 ? 2131100616 : 2131099693);
        }
        else {
            // Reached only when no bit is set. Every view update below is then skipped, so these
            // values only satisfy definite assignment.
            countPassengerCountValue = 0;
            viewModelPassengerCountTextColor = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback114 never changes, so the listener is attached only on a full rebind.
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback114);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Visibility, color and style are applied together, so the three always reflect the
            // same selected flag.
            this.mboundView1.setVisibility(viewModelPassengerCountViewVISIBLEViewGONE);
            this.mboundView2.setTextColor(viewModelPassengerCountTextColor);
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setTextStyle(this.mboundView2, countPassengerCountValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, countString);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // count
        int count = mCount;
        // viewModel
        OrderFilterViewModel viewModel = mViewModel;

        // With no viewModel a tap does nothing. Otherwise the filter state is set to this item's
        // count; for example, tapping the item with count 4 stores 4, and the notification rebinds
        // through slot 0.
        if ((viewModel) != (null)) {
            // read viewModel.filterState.set(count)
            viewModel.getFilterState().set(count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
