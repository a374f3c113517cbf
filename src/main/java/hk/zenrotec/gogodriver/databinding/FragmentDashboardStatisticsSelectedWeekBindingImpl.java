/*
 * Binds a DashboardSummaryViewModel to the selected-week layout. Its only dynamic behaviour is
 * hiding the current-week block and the scroll view while the view model's parseErrorNoRecord flag
 * is true. Three dirty bits drive it: 0x1 for a change of that observable, 0x2 for a new view
 * model and 0x4 for invalidateAll. executeBindings clears them, re-registers the observable under
 * local field 0, and reapplies visibility whenever any of the three is set.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardSummaryViewModel;

import hk.zenrotec.gogodriver.R;

public class FragmentDashboardStatisticsSelectedWeekBindingImpl extends FragmentDashboardStatisticsSelectedWeekBinding {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views go to slots 3 to 5. Slots 0 to 2 hold the root, the scroll view and
        // clCurrentWeek, whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362763, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rv_dashboard_statistics_current_week, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;

    /**
     * Six slots in total, indexes 0 to 5.
     */
    public FragmentDashboardStatisticsSelectedWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardStatisticsSelectedWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: parseErrorNoRecord at localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.clCurrentWeek.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared at the end of the class, but Java runs field initializers before
        // this constructor body. invalidateAll here therefore replaces the all-ones start value
        // with 0x4.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it. Since executeBindings reacts to any bit of 0x7, that bit
     * alone rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 32 is accepted. variableSet starts true and is cleared for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((app.dashboard.DashboardSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read parseErrorNoRecord from the new view model.
     */
    @Override
    public void setViewModel(@Nullable app.dashboard.DashboardSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParseErrorNoRecord((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is a whole-value change from set(). Bit 0x1 triggers the next pass.
     */
    private boolean onChangeViewModelParseErrorNoRecord(androidx.databinding.ObservableBoolean viewModelParseErrorNoRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A null view model or null observable leaves the flag false, so both views stay visible.
     * Example: parseErrorNoRecord true makes clCurrentWeek and mboundView1 GONE; a later
     * set(false) sets bit 0x1, and the next pass makes both VISIBLE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.dashboard.DashboardSummaryViewModel viewModel = mViewModel;
        boolean viewModelParseErrorNoRecordGet = false;
        androidx.databinding.ObservableBoolean viewModelParseErrorNoRecord = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.parseErrorNoRecord
                    viewModelParseErrorNoRecord = viewModel.parseErrorNoRecord;
                }
                // Called even with null, so an observable registered from an earlier view model
                // stops triggering this binding.
                updateRegistration(0, viewModelParseErrorNoRecord);


                if (viewModelParseErrorNoRecord != null) {
                    // read viewModel.parseErrorNoRecord.get()
                    viewModelParseErrorNoRecordGet = viewModelParseErrorNoRecord.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelParseErrorNoRecordGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views take the same value; mboundView1 is the ScrollView.
            this.clCurrentWeek.setVisibility(((viewModelParseErrorNoRecordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.mboundView1.setVisibility(((viewModelParseErrorNoRecordGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
