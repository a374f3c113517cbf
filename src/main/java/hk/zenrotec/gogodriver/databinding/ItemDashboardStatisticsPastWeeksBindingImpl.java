/*
 * Binds one past-weeks row. It watches the PastWeeksItem's observableData field and uses the
 * weekly record inside it to set the date and completion-rate text. It also switches views between
 * a with-data look and an empty look. The case is decided by how many entries the record's daily
 * list holds, and a missing item, field, record or list counts as zero. setViewModel and field
 * notifications raise bits in mDirtyFlags and request a rebind; executeBindings consumes them in
 * one pass.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsDailyStatistics;
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics;

import java.util.List;

import app.dashboard.OrderStatisticsViewModel;
import app.dashboard.PastWeeksItem;

public class ItemDashboardStatisticsPastWeeksBindingImpl extends ItemDashboardStatisticsPastWeeksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only one view is located by key. It lands at index 6, which the superclass receives as
        // rvCompletionRate.
        viewsWithIds.put(2131363021, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivIndicator;
    @NonNull
    private final TextView tvStatusCount;
    @NonNull
    private final TextView tvStatusLabel;

    public ItemDashboardStatisticsPastWeeksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots, indices 0 to 6. Index 0 is the root layout and indices 3
        // to 5 are the private views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemDashboardStatisticsPastWeeksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. Index 2 becomes tvCompletionRate and index 1 becomes tvDate.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIndicator = (ImageView) bindings[3];
        this.ivIndicator.setTag(null);
        this.tvStatusCount = (TextView) bindings[4];
        this.tvStatusCount.setTag(null);
        this.tvStatusLabel = (TextView) bindings[5];
        this.tvStatusLabel.setTag(null);
        this.tvCompletionRate.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside the 0xd mask, so the first pass runs with a size of 0 and
                // shows the empty state.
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
        // Id 23 stores the parent view model and id 32 the row item. Any other id returns false.
        if (23 == variableId) {
            setParentViewModel((OrderStatisticsViewModel) variable);
        }
        else if (32 == variableId) {
            setViewModel((PastWeeksItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentViewModel(@Nullable OrderStatisticsViewModel ParentViewModel) {
        // Stored only: no dirty bit is set and no rebind is requested. executeBindings reads
        // nothing from this value.
        this.mParentViewModel = ParentViewModel;
    }

    @Override
    public void setViewModel(@Nullable PastWeeksItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new item. Because it falls inside 0xd, the next pass re-reads the
            // field and recomputes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observableData field registered in executeBindings.
                return onChangeViewModelPastWeeksStatisticsData((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPastWeeksStatisticsData(ObservableField ViewModelPastWeeksStatisticsData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and asks for a rebind.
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
            // Flags are read and reset under one lock, so a change during the view updates leaves
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelPastWeeksStatisticsSizeInt0vs0 = false;
        List<TellaTecStatisticsDailyStatistics> viewModelObservableDataDailyStatistics = null;
        PastWeeksItem viewModel = mViewModel;
        int viewModelPastWeeksStatisticsSize = 0;
        TellaTecStatisticsWeeklyStatistics viewModelObservableDataGet = null;
        ObservableField<TellaTecStatisticsWeeklyStatistics> viewModelObservableData = null;
        int hasDataVisibility = 0;
        int noDataVisibility = 0;

        // 0xd is 0x1 | 0x4 | 0x8, which covers every bit this class sets before a pass.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableData
                    viewModelObservableData = viewModel.getObservableData();
                }
                // Registration happens even for a null field, so an earlier field stops being
                // observed when the item or its field changes.
                updateRegistration(0, viewModelObservableData);


                if (viewModelObservableData != null) {
                    // read viewModel.observableData.get()
                    viewModelObservableDataGet = viewModelObservableData.get();
                }


                // If the item exists but its field holds null, the record and list stay null and
                // the size below falls back to 0.
                if (viewModelObservableDataGet != null) {
                    // read viewModel.observableData.get().dailyStatistics
                    viewModelObservableDataDailyStatistics = viewModelObservableDataGet.getDailyStatistics();
                }


                // read viewModel.observableData.get().dailyStatistics.size
                viewModelPastWeeksStatisticsSize = ((viewModelObservableDataDailyStatistics) != null) ? viewModelObservableDataDailyStatistics.size() : 0;


                // read viewModel.observableData.get().dailyStatistics.size <= 0
                viewModelPastWeeksStatisticsSizeInt0vs0 = (viewModelPastWeeksStatisticsSize) <= (0);
            // The extra bits 0x10 to 0x80 only note which branch was taken, and only in the local
            // copy. Nothing after this point reads them.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPastWeeksStatisticsSizeInt0vs0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // size <= 0 ? View.GONE : View.VISIBLE
                hasDataVisibility = viewModelPastWeeksStatisticsSizeInt0vs0 ? View.GONE : View.VISIBLE;
                // size > 0 ? View.GONE : View.VISIBLE
                noDataVisibility = viewModelPastWeeksStatisticsSizeInt0vs0 ? View.VISIBLE : View.GONE;
        }
        // Example: a list of 7 daily entries gives size 7. The indicator, status label and
        // completion rate become VISIBLE, and the status count becomes GONE. An empty or null list
        // reverses all four.
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivIndicator.setVisibility(hasDataVisibility);
            this.tvStatusCount.setVisibility(noDataVisibility);
            this.tvStatusLabel.setVisibility(hasDataVisibility);
            // The completion-rate text is set before its visibility. Both date and rate setters
            // receive null when no weekly record is available.
            DataBindingUtilsKt.setOaPastWeeksStatisticsCompletionRate(this.tvCompletionRate, viewModelObservableDataGet);
            this.tvCompletionRate.setVisibility(hasDataVisibility);
            DataBindingUtilsKt.setOaPastWeeksStatisticsDate(this.tvDate, viewModelObservableDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
