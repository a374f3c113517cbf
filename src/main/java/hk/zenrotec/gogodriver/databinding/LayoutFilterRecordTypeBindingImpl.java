/*
 * Binds three record-type checkboxes in two directions to ObservableBoolean fields of a
 * CalendarViewModel. Observable changes and setViewModel set bits in mDirtyFlags. executeBindings
 * copies and clears those bits, rereads the affected fields and writes the checked states. Three
 * inverse listeners copy user clicks back into the model. The four text views are found by id, and
 * executeBindings never writes to them.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CalendarViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Bit layout of mDirtyFlags: 0x1 isOrderTransactionSelected, 0x2 isWalletRequestsSelected, 0x4
 * isCpfContributionSelected, 0x8 a new view model, 0x10 a full rebind. Each field block tests its
 * own bit together with 0x8 and 0x10.
 */
public class LayoutFilterRecordTypeBindingImpl extends LayoutFilterRecordTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four text views are located by id and placed at indices 4 to 7, while the root (0)
        // and checkboxes (1 to 3) are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvRecordTypeTitle, 4);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvOrderTransaction, 5);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvWalletRequests, 6);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvCpfContribution, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener cbCpfContributionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies cbCpfContribution's checked state into isCpfContributionSelected, or drops it
        // when the model or field is null. A changed value notifies slot 2 and marks 0x4, and the
        // next pass finds the checkbox already matching.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCpfContributionSelected.get()
            //         is viewModel.isCpfContributionSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbCpfContribution.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCpfContributionSelected
            androidx.databinding.ObservableBoolean viewModelIsCpfContributionSelected = null;
            // viewModel
            CalendarViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsCpfContributionSelected = viewModel.isCpfContributionSelected;

                if (viewModelIsCpfContributionSelected != null) {
                    viewModelIsCpfContributionSelected.set((callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbOrderTransactionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for cbOrderTransaction: the value lands in isOrderTransactionSelected,
        // which reports through slot 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.isOrderTransactionSelected.get()
            //         is viewModel.isOrderTransactionSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbOrderTransaction.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isOrderTransactionSelected
            androidx.databinding.ObservableBoolean viewModelIsOrderTransactionSelected = null;
            // viewModel
            CalendarViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsOrderTransactionSelected = viewModel.isOrderTransactionSelected;

                if (viewModelIsOrderTransactionSelected != null) {
                    viewModelIsOrderTransactionSelected.set((callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbWalletRequestsAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for cbWalletRequests: the value lands in isWalletRequestsSelected, which
        // reports through slot 1 and bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.isWalletRequestsSelected.get()
            //         is viewModel.isWalletRequestsSelected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbWalletRequests.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isWalletRequestsSelected
            androidx.databinding.ObservableBoolean viewModelIsWalletRequestsSelected = null;
            // viewModel
            CalendarViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsWalletRequestsSelected = viewModel.isWalletRequestsSelected;

                if (viewModelIsWalletRequestsSelected != null) {
                    viewModelIsWalletRequestsSelected.set((callbackArg_0));
                }
            }
        }
    };
    // Potential invalidations
    private long mDirtyFlags = -1;

    public LayoutFilterRecordTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight views: the root, three checkboxes and four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFilterRecordTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 order transaction, 1 wallet requests, 2 CPF contribution. These
        // numbers must match updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[3]
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[1]
            , (hk.zenrotec.ui.checkbox.Checkbox) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Only the tag-located views have binding tags to clear. The id-located text views are
        // left untouched.
        this.cbCpfContribution.setTag(null);
        this.cbOrderTransaction.setTag(null);
        this.cbWalletRequests.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10. The first pass then installs the listeners and writes
        // all three checked states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, since 0x10 belongs to every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // 32 is the viewModel variable id, and any other id returns false. For id 32, a value of
        // another type fails the cast.
        if (32 == variableId) {
            setViewModel((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three field masks. A null model therefore unregisters every slot and
            // unchecks all three boxes, because the reads fall back to false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots come from updateRegistration. Returning true requests a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOrderTransactionSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsWalletRequestsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsCpfContributionSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOrderTransactionSelected(androidx.databinding.ObservableBoolean ViewModelIsOrderTransactionSelected, int fieldId) {
        // Field id 0 is how ObservableBoolean reports a value change. Bit 0x1 refreshes only
        // cbOrderTransaction.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWalletRequestsSelected(androidx.databinding.ObservableBoolean ViewModelIsWalletRequestsSelected, int fieldId) {
        // Bit 0x2 refreshes only cbWalletRequests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCpfContributionSelected(androidx.databinding.ObservableBoolean ViewModelIsCpfContributionSelected, int fieldId) {
        // Bit 0x4 refreshes only cbCpfContribution.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes made during this pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCpfContributionSelectedGet = false;
        boolean viewModelIsOrderTransactionSelectedGet = false;
        boolean viewModelIsWalletRequestsSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelIsCpfContributionSelected = null;
        androidx.databinding.ObservableBoolean viewModelIsOrderTransactionSelected = null;
        CalendarViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsWalletRequestsSelected = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: 0x1c is 0x10 | 0x8 | 0x4. A CPF change alone (0x4) runs this block but
            // neither the 0x19 nor the 0x1a block.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCpfContributionSelected
                        viewModelIsCpfContributionSelected = viewModel.isCpfContributionSelected;
                    }
                    // Re-registering slot 2 moves the listener to the current model's field, or
                    // removes it when the field is null.
                    updateRegistration(2, viewModelIsCpfContributionSelected);


                    if (viewModelIsCpfContributionSelected != null) {
                        // read viewModel.isCpfContributionSelected.get()
                        viewModelIsCpfContributionSelectedGet = viewModelIsCpfContributionSelected.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOrderTransactionSelected
                        viewModelIsOrderTransactionSelected = viewModel.isOrderTransactionSelected;
                    }
                    updateRegistration(0, viewModelIsOrderTransactionSelected);


                    if (viewModelIsOrderTransactionSelected != null) {
                        // read viewModel.isOrderTransactionSelected.get()
                        viewModelIsOrderTransactionSelectedGet = viewModelIsOrderTransactionSelected.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWalletRequestsSelected
                        viewModelIsWalletRequestsSelected = viewModel.isWalletRequestsSelected;
                    }
                    updateRegistration(1, viewModelIsWalletRequestsSelected);


                    if (viewModelIsWalletRequestsSelected != null) {
                        // read viewModel.isWalletRequestsSelected.get()
                        viewModelIsWalletRequestsSelectedGet = viewModelIsWalletRequestsSelected.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbCpfContribution, viewModelIsCpfContributionSelectedGet);
        }
        // The listeners are attached only on a full rebind. A model swap keeps them, because each
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cbCpfContribution, null, cbCpfContributionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cbOrderTransaction, null, cbOrderTransactionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.cbWalletRequests, null, cbWalletRequestsAttrChanged);
        }
        // The order-transaction and wallet checkboxes are written only when their own bit, 0x8 or
        // 0x10 is set.
        if ((dirtyFlags & 0x19L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbOrderTransaction, viewModelIsOrderTransactionSelectedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbWalletRequests, viewModelIsWalletRequestsSelectedGet);
        }
    }
}
