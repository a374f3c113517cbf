/*
 * Keeps one amendment row in step with its item model. A stepper shows the model's count and
 * reports edits through a listener, and a label shows a name held as a resource id. The model's
 * two ObservableInt fields are registered as local fields 0 and 1. Their callbacks, setItemModel
 * and invalidateAll only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * reads only what those bits require.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CallbackDispatcher;

import app.order.amendment.AdditionalHoursItemViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.BR;

/**
 * Binds a AdditionalHoursItemViewModel to a stepper and a tunnel name label. The dirty bits are 0x1 count, 0x2
 * tunnelName, 0x4 new item model and 0x8 full refresh.
 */
public class ItemAmendmentNumberBindingImpl extends ItemAmendmentNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAmendmentNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the label in slot 1 and the stepper in slot 2. The private
        // constructor passes them to the superclass stepper first, then label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAmendmentNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the count and the name id.
        super(bindingComponent, root, 2
            , (hk.zenrotec.ui.stepper.Stepper) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepperCount.setTag(null);
        this.tvTunnelName.setTag(null);
        setRootTag(root);
        // The first pass is a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the item model variable. Other ids return false.
        if (14 == variableId) {
            setItemModel((AdditionalHoursItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable AdditionalHoursItemViewModel ItemModel) {
        // Bit 0x4 is in every mask, so a new model re-reads both observables, rebuilds the
        // listener and moves the callbacks to the new model.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 for the count and 1 for the name id.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemModelTunnelName((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelCount(androidx.databinding.ObservableInt ItemModelCount, int fieldId) {
        // ObservableInt reports each set as BR._all, so every real change reaches this check.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTunnelName(androidx.databinding.ObservableInt ItemModelTunnelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock, so a change during the pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallbackDispatcher itemModelChangeListener = null;
        int itemModelCountGet = 0;
        AdditionalHoursItemViewModel itemModel = mItemModel;
        int itemModelTunnelNameGet = 0;
        androidx.databinding.ObservableInt itemModelCount = null;
        androidx.databinding.ObservableInt itemModelTunnelName = null;

        if (((dirtyFlags & 0xfL) != 0)) {


            // The mask 0xc (model or full refresh) is used alone here, so the listener is rebuilt
            // only when the model changes. A count change coming from the stepper does not replace
            // it.
            if (((dirtyFlags & 0xcL) != 0)) {
                    if (itemModel != null) {
                        // the row's Stepper listener: CallbackDispatcher kind 17 stores the hours and re-emits the count
                        itemModelChangeListener = new CallbackDispatcher(itemModel, 17);
                    }
            }
            // Example: a count change sets 0x1. 0x1 & 0xd is non-zero, so the count is re-read and
            // pushed to the stepper. 0x1 & 0xe is zero, so the label is left as it is.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (itemModel != null) {
                        // read itemModel.count
                        itemModelCount = itemModel.getCount();
                    }
                    // Switching models moves the callback to the new count field. A null model
                    // only unregisters.
                    updateRegistration(0, itemModelCount);


                    // A null model or field leaves the count at 0.
                    if (itemModelCount != null) {
                        // read itemModel.count.get()
                        itemModelCountGet = itemModelCount.get();
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                    if (itemModel != null) {
                        // read itemModel.nameIdField
                        itemModelTunnelName = itemModel.getNameIdField();
                    }
                    updateRegistration(1, itemModelTunnelName);


                    if (itemModelTunnelName != null) {
                        // read itemModel.tunnelName.get()
                        itemModelTunnelNameGet = itemModelTunnelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Written whenever the count, the model or a full refresh is dirty.
            this.stepperCount.setCurrentValue(itemModelCountGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null model passes a null listener here.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.onStepperValueChanged(this.stepperCount, itemModelChangeListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the tunnel name is a string resource id
            this.tvTunnelName.setText(itemModelTunnelNameGet);
        }
    }
}
