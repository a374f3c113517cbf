/*
 * Keeps four text views of a cancelled delivery row in step with four observable string fields
 * taken from CancelledDeliveryOrderItemViewModel. setViewModel, the field-change callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, re-reads just the fields whose bits are set, re-registers listeners on them
 * and writes their text. Every read or write of mDirtyFlags holds the lock on this, so bits set
 * while a pass runs carry over to the next pass.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CancelledDeliveryOrderItemViewModel;
import app.order.history.OrderInfoField;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hk.zenrotec.gogodriver.BR;

public class ItemCancelledDeliveryOrderBindingImpl extends ItemCancelledDeliveryOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // fields
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Left null when the layout has no view at binding index 5.
     */
    private final IncludeGreyDividerBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bits: 0x1 slot 0 (getSlotAction1's field), 0x2 slot 1 (getSlotAction0), 0x4 slot 2
     * (getSlotAction2), 0x8 slot 3 (getSlotAction3), 0x10 new view model, 0x20 full invalidate;
     * the -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemCancelledDeliveryOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: the root layout at 0, the four text views at 1 to 4, and the divider
        // include at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCancelledDeliveryOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each case in onFieldChange, each filled by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (bindings[5]!= null) ? IncludeGreyDividerBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is in every mask used by executeBindings, so the
                // next pass rewrites all four views whatever other bits were set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 32 is accepted, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (32 == variableId) {
            setViewModel((CancelledDeliveryOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CancelledDeliveryOrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x10 is in all four field masks, so a new model, or null, refreshes every
                // text view on the next pass.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDropoff((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPickup((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDropoff(androidx.databinding.ObservableField<java.lang.String> ViewModelDropoff, int fieldId) {
        // Only this fieldId marks the slot dirty and returns true; any other value returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderID(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickup(androidx.databinding.ObservableField<java.lang.String> ViewModelPickup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDropoffGet = null;
        java.lang.String viewModelDateTimeGet = null;
        java.lang.String viewModelOrderIDGet = null;
        java.lang.String viewModelPickupGet = null;
        CancelledDeliveryOrderItemViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so this outer check only skips the four reads when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 = 0x20 | 0x10 | 0x1: slot 0 is re-read after a full invalidate, a new
            // model, or a change to that field itself.
            if ((dirtyFlags & 0x31L) != 0) {
                OrderInfoField viewModelDropoff = null;
                if (viewModel != null) {
                    // read viewModel.dropoff
                    viewModelDropoff = viewModel.getSlotAction1();
                }
                // Points slot 0 at the field just read, or clears it when null, so a field from an
                // earlier model stops triggering rebinds.
                updateRegistration(0, viewModelDropoff);
                if (viewModelDropoff != null) {
                    viewModelDropoffGet = (java.lang.String) viewModelDropoff.get();
                }
            }
            // Mask 0x32 covers slot 1, which holds getSlotAction0's field; its text goes to
            // mboundView1.
            if ((dirtyFlags & 0x32L) != 0) {
                OrderInfoField viewModelDateTime = null;
                if (viewModel != null) {
                    // read viewModel.dateTime
                    viewModelDateTime = viewModel.getSlotAction0();
                }
                updateRegistration(1, viewModelDateTime);
                if (viewModelDateTime != null) {
                    viewModelDateTimeGet = (java.lang.String) viewModelDateTime.get();
                }
            }
            // Mask 0x34 covers slot 2, getSlotAction2's field, shown in mboundView2.
            if ((dirtyFlags & 0x34L) != 0) {
                OrderInfoField viewModelOrderID = null;
                if (viewModel != null) {
                    // read viewModel.orderID
                    viewModelOrderID = viewModel.getSlotAction2();
                }
                updateRegistration(2, viewModelOrderID);
                if (viewModelOrderID != null) {
                    viewModelOrderIDGet = (java.lang.String) viewModelOrderID.get();
                }
            }
            // Mask 0x38 covers slot 3, getSlotAction3's field, shown in mboundView3.
            if ((dirtyFlags & 0x38L) != 0) {
                OrderInfoField viewModelPickup = null;
                if (viewModel != null) {
                    // read viewModel.pickup
                    viewModelPickup = viewModel.getSlotAction3();
                }
                updateRegistration(3, viewModelPickup);
                if (viewModelPickup != null) {
                    viewModelPickupGet = (java.lang.String) viewModelPickup.get();
                }
            }
        }
        // Each write uses the same mask as its read, because a Get local stays null when its read
        // was skipped; a wider mask here would blank a view whose field did not change. Example: a
        // change in slot 1 leaves dirtyFlags at 0x2, which matches only 0x32, so mboundView1 alone
        // is rewritten.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDateTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderIDGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPickupGet);
        }
        // Slot 0's text, from getSlotAction1, is written to mboundView4.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDropoffGet);
        }
    }
}
