/*
 * Fills the earning-breakdown views from an EarningsViewModel: a progress bar, a title, a currency
 * amount and a total-earning text each follow one ObservableField on the model. Dirty bits record
 * what changed. setViewModel and invalidateAll mark everything, while a change in one observed
 * field marks only its own bit through onFieldChange. executeBindings takes the bits, reads just
 * the fields whose bits are set, re-registers listeners on them and writes the matching views.
 * Every bit update happens under the object's lock.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.EarningsViewModel;

public class LayoutDashboardEarningBreakdownBindingImpl extends LayoutDashboardEarningBreakdownBinding {

    /**
     * There are no included layouts. sViewsWithIds fixes the three views that callers reach by id
     * at slots 5, 6 and 7 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.ll_breakdown, 5);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.pickup_charge_value, 6);
        sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.distance_total_value, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The progress bar whose visibility follows needShowLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Shows earningTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows earningAmount through the currency setter.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows text derived from totalDriverEarning.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutDashboardEarningBreakdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: five bound views plus ll_breakdown and the two commission values.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardEarningBreakdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, one per watched ObservableField. Slots 7, 5
        // and 6 go to distanceTotalValue, llBreakdown and pickupChargeValue in the parent's
        // parameter order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag each view carried from the layout once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so a new binding draws its views even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x20 alone reaches every group in executeBindings, because
                // each group's mask contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a field change after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable was not taken.
        if (32 == variableId) {
            setViewModel((EarningsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EarningsViewModel ViewModel) {
        // A null model is accepted. The next pass then registers nothing, passes null values to
        // the views and hides the progress bar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group's mask, so a new model makes all four fields be read and
            // observed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty, and the library then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalDriverEarning((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelEarningTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelEarningAmount((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelNeedShowLoading((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalDriverEarning(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.net.models.DriverEarning> ViewModelTotalDriverEarning, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; other ids leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelEarningTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelEarningAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedShowLoading, int fieldId) {
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so a change arriving while views are written sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hk.zenrotec.gogodriver.data.net.models.DriverEarning viewModelTotalDriverEarningGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedShowLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEarningTitle = null;
        java.lang.String viewModelEarningAmountGet = null;
        java.lang.Boolean viewModelNeedShowLoadingGet = null;
        androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.net.models.DriverEarning> viewModelTotalDriverEarning = null;
        int viewModelNeedShowLoadingGetIsTrue = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEarningAmount = null;
        java.lang.String viewModelEarningTitleGet = null;
        EarningsViewModel viewModel = mViewModel;
        boolean viewModelNeedShowLoadingSafeUnbox = false;

        // Example: after only earningTitle changes, the snapshot is 0x2. Only the 0x32 group reads
        // and writes, and the other three views are left as they were.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelTotalDriverEarning = viewModel.totalDriverEarning;
                    }
                    // Moves slot 0's listener to the current model's field, dropping any listener
                    // on a previous model's field, so later changes arrive as onFieldChange(0,
                    // ...).
                    updateRegistration(0, viewModelTotalDriverEarning);
                    if (viewModelTotalDriverEarning != null) {
                        viewModelTotalDriverEarningGet = viewModelTotalDriverEarning.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelEarningTitle = viewModel.earningTitle;
                    }
                    updateRegistration(1, viewModelEarningTitle);


                    if (viewModelEarningTitle != null) {
                        viewModelEarningTitleGet = viewModelEarningTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelEarningAmount = viewModel.earningAmount;
                    }
                    updateRegistration(2, viewModelEarningAmount);


                    if (viewModelEarningAmount != null) {
                        viewModelEarningAmountGet = viewModelEarningAmount.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        viewModelNeedShowLoading = viewModel.needShowLoading;
                    }
                    updateRegistration(3, viewModelNeedShowLoading);


                    if (viewModelNeedShowLoading != null) {
                        viewModelNeedShowLoadingGet = viewModelNeedShowLoading.get();
                    }
                    // A missing field or a null value unboxes to false.
                    viewModelNeedShowLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedShowLoadingGet);


                    if ((dirtyFlags & 0x38L) != 0) {
                        if(viewModelNeedShowLoadingSafeUnbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // the progress bar is shown only while loading
                        viewModelNeedShowLoadingGetIsTrue = viewModelNeedShowLoadingSafeUnbox ? View.VISIBLE : View.GONE;
            }
        }
        // Writes come after all reads, and each uses the same mask as its read group. A view is
        // therefore written only with a value read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView1.setVisibility(viewModelNeedShowLoadingGetIsTrue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelEarningTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            DataBindingUtilsKt.setTextWithCurrency(this.mboundView3, viewModelEarningAmountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The whole DriverEarning object goes to setItemTextFromDriverEarning. When the model
            // or field is null, null is passed.
            DataBindingUtilsKt.setItemTextFromDriverEarning(this.mboundView4, viewModelTotalDriverEarningGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalDriverEarning
        flag 1 (0x2L): viewModel.earningTitle
        flag 2 (0x4L): viewModel.earningAmount
        flag 3 (0x8L): viewModel.needShowLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.needShowLoading is false
        flag 7 (0x80L): viewModel.needShowLoading is true
    flag mapping end*/
}
