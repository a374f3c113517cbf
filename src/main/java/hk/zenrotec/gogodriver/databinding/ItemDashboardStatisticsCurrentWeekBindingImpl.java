/*
 * Binds one daily-statistics row. It holds a DailyStatisticsItem and observes that item's
 * dailyData ObservableField. On each rebind it pushes the field's current value into five
 * TextViews through DataBindingUtilsKt setters. Setting the item, or a change reported by the
 * field, raises a bit in mDirtyFlags and asks for a rebind. executeBindings later clears the
 * flags, re-reads the field and refreshes the views. Any raised bit among the three in use
 * refreshes all five views together, so there is no per-view partial update.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsDailyStatistics;

import app.dashboard.DailyStatisticsItem;

public class ItemDashboardStatisticsCurrentWeekBindingImpl extends ItemDashboardStatisticsCurrentWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // mapBindings stores the view found under each key at the paired index of the bindings
        // array. Indices 6 and 7 reach the superclass as plain layouts, so the array size of 8
        // given to mapBindings must exceed the largest index used here.
        viewsWithIds.put(2131362764, 6);
        viewsWithIds.put(2131363576, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView completionRateView;
    @NonNull
    private final TextView completionOrdersCountView;

    public ItemDashboardStatisticsCurrentWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 8 slots, indices 0 to 7. Slot 0 is the root layout and the rest
        // are the views cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemDashboardStatisticsCurrentWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the dailyData ObservableField
        // that executeBindings registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.completionOrdersCountView = (TextView) bindings[3];
        // Clears the tag that mapBindings read to locate this view, once the view has been
        // captured in a field.
        this.completionOrdersCountView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.completionRateView = (TextView) bindings[2];
        this.completionRateView.setTag(null);
        this.tvBreakTime.setTag(null);
        this.tvDate.setTag(null);
        this.tvEarning.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings refreshes every view even before a view model
        // is set. With no view model, all five setters receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x4 alone.
                // That is enough because every bit inside 0x7 triggers the same full refresh.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted. Any other id leaves the state untouched and returns
        // false.
        if (32 == variableId) {
            setViewModel((DailyStatisticsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DailyStatisticsItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model. executeBindings then reads dailyData from it and
            // moves the registration to that field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one ever registered, so any other id is ignored.
                return onChangeViewModelDailyStatisticsData((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDailyStatisticsData(ObservableField ViewModelDailyStatisticsData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1. Returning true tells the framework that a rebind is
            // needed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the same lock. A change that arrives while the
            // views update sets fresh bits for another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TellaTecStatisticsDailyStatistics viewModelDailyStatisticsDataGet = null;
        DailyStatisticsItem viewModel = mViewModel;
        ObservableField<TellaTecStatisticsDailyStatistics> viewModelDailyStatisticsData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dailyData
                    viewModelDailyStatisticsData = viewModel.getDailyData();
                }
                // This is called even when the field is null, so a listener on a previously
                // registered field is released. A non-null field becomes local field 0.
                updateRegistration(0, viewModelDailyStatisticsData);


                if (viewModelDailyStatisticsData != null) {
                    // read viewModel.dailyData.get()
                    viewModelDailyStatisticsDataGet = viewModelDailyStatisticsData.get();
                }
        }
        // Uses the same 0x7 mask as above: whenever anything was dirty, all five setters run. Each
        // setter gets null when there is no view model or the field holds no data.
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingUtilsKt.setOaDailyStatisticsCompletionRate(this.completionRateView, viewModelDailyStatisticsDataGet);
            DataBindingUtilsKt.setOaDailyStatisticsCompletionOrdersCount(this.completionOrdersCountView, viewModelDailyStatisticsDataGet);
            DataBindingUtilsKt.setOaDailyStatisticsBreakTime(this.tvBreakTime, viewModelDailyStatisticsDataGet);
            DataBindingUtilsKt.setOaDailyStatisticsDate(this.tvDate, viewModelDailyStatisticsDataGet);
            DataBindingUtilsKt.setOaDailyStatisticsEarning(this.tvEarning, viewModelDailyStatisticsDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dailyData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
