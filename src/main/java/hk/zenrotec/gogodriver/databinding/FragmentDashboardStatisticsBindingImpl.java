/*
 * Binds an OrderStatisticsViewModel to the dashboard statistics layout. It shows or hides the
 * loading, empty, error and current-week sections, and fills two text views from the view model's
 * observables. Observable changes, setViewModel and invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, re-reads only the
 * observables whose bits are set, re-registers them under the local field ids that onFieldChange
 * maps back to bits, and applies the results to the views. Six included loading layouts are child
 * bindings, and invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * them.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;



import app.dashboard.OrderStatisticsViewModel;
import app.dashboard.TrackUpsellingLambda;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;


import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ClickCallbackHandler, so this instance can be handed to the ClickCallback built in
 * the constructor, and _internalCallbackOnClick is overridden here.
 */
public class FragmentDashboardStatisticsBindingImpl extends FragmentDashboardStatisticsBinding implements ClickCallbackHandler {

    /**
     * 24 is the size of the bindings array that mapBindings fills, so every slot index used below
     * (0 to 23) must stay under it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The LinearLayout at slot 1 hosts six included layouts: one subheading placeholder at
        // slot 14 and five copies of one loading item at slots 15 to 19. Each becomes a child
        // binding.
        sIncludes.setIncludes(1,
            new String[] {"item_oa_statistics_subheading_loading", "item_oa_statistics_loading", "item_oa_statistics_loading", "item_oa_statistics_loading", "item_oa_statistics_loading", "item_oa_statistics_loading"},
            new int[] {14, 15, 16, 17, 18, 19},
            new int[] {R.layout.item_oa_statistics_subheading_loading, R.layout.item_oa_statistics_loading, R.layout.item_oa_statistics_loading, R.layout.item_oa_statistics_loading, R.layout.item_oa_statistics_loading, R.layout.item_oa_statistics_loading});
        // These views have an id but no binding expression. They go into slots 20 to 23 so the
        // base constructor can receive them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363482, 20);
        sViewsWithIds.put(2131363023, 21);
        sViewsWithIds.put(2131363594, 22);
        sViewsWithIds.put(2131363593, 23);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container of the six loading placeholders. Its visibility follows the isLoading flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding for the subheading placeholder at slot 14. Like mboundView12 to mboundView16,
     * it receives executeBindings, invalidateAll and lifecycle owner calls from this binding.
     */
    private final hk.zenrotec.gogodriver.databinding.ItemOaStatisticsSubheadingLoadingBinding mboundView11;
    /**
     * Shown or hidden together with clCurrentWeek by the parse-error flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView111;
    private final hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding mboundView12;
    private final hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding mboundView13;
    private final hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding mboundView14;
    private final hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding mboundView15;
    private final hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding mboundView16;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    /**
     * Shown only while the isChartLoading() observable is true, the opposite of the five
     * current-week record views.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback54;

    /**
     * mapBindings walks the inflated root and fills the 24-slot array with views and included
     * bindings. The private constructor then unpacks that array.
     */
    public FragmentDashboardStatisticsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * 6 is the number of local observable fields, matching localFieldId values 0 to 5 in
     * updateRegistration and onFieldChange.
     */
    private FragmentDashboardStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (Button) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[9]
            );
        // The tags on bound views exist so mapBindings can find them. They are cleared once each
        // view is held in a field.
        this.btnOaRecordEmptyStateContactUs.setTag(null);
        this.clCurrentWeek.setTag(null);
        this.clNoRecord.setTag(null);
        this.llLabelStatistics.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (hk.zenrotec.gogodriver.databinding.ItemOaStatisticsSubheadingLoadingBinding) bindings[14];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding) bindings[15];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding) bindings[16];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding) bindings[17];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding) bindings[18];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (hk.zenrotec.gogodriver.databinding.ItemOaStatisticsLoadingBinding) bindings[19];
        setContainedBinding(this.mboundView16);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvDashboardStatisticsCurrentWeek.setTag(null);
        this.tvLabelThisWeekCompletionRate.setTag(null);
        this.tvThisWeek.setTag(null);
        this.tvThisWeekCompletionRate.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new ClickCallback(this, 1, 1);
        // Replaces the all-ones start value with just the invalidate-all bit 0x80 and schedules
        // the first pass. That pass recomputes every section because every section mask includes
        // 0x80.
        invalidateAll();
    }

    /**
     * Dirty bits 0x1 to 0x20 are the six observables in localFieldId order: noRecord,
     * averageCompletionRate, the isChartLoading() result, the getDateRange() result, the
     * getHasParseError() result and isLoading. 0x40 marks a new view model and 0x80 marks
     * invalidateAll. Every section mask in the first block contains 0x40 and 0x80.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every section in this pass sees the same view model even if
        // setViewModel runs meanwhile.
        OrderStatisticsViewModel viewModel = mViewModel;
        // This default is only applied to clNoRecord under mask 0xe1, and it is reassigned under
        // that same mask before use.
        int noRecordVisibility = 0;
        java.lang.String averageCompletionRateGet;
        int currentWeekNoRecordVisibility;
        int currentWeekRecordVisibility;
        java.lang.String thisWeekText;
        int parseErrorVisibility;
        int loadingVisibility;
        boolean notLoading;

        // 0xff covers all eight input bits. When none is set, every view update below is also
        // masked off and only the child bindings run.
        if ((dirtyFlags & 0xffL) != 0) {

            // Completion-rate text is refreshed on its own change (0x2), a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmAverageCompletionRate;
                if (viewModel != null) {
                    // read viewModel.averageCompletionRate
                    vmAverageCompletionRate = viewModel.getAverageCompletionRate();
                }
                else {
                    vmAverageCompletionRate = null;
                }
                // Moves the listener for localFieldId 1 to this field, or drops it when the field
                // is null. Later set() calls on the field then reach onFieldChange case 1.
                updateRegistration(1, vmAverageCompletionRate);
                if (vmAverageCompletionRate != null) {
                    // read viewModel.averageCompletionRate.get()
                    averageCompletionRateGet = vmAverageCompletionRate.get();
                }
                else {
                    averageCompletionRateGet = null;
                }
            }
            else {
                averageCompletionRateGet = null;
            }

            // Current-week section. The flag comes from isChartLoading(), and a missing view model
            // or observable counts as false. True shows mboundView5 and hides the record views;
            // false does the opposite.
            long currentWeekFlags = dirtyFlags & 0xc4L;
            if (currentWeekFlags != 0) {
                androidx.databinding.ObservableBoolean vmCurrentWeekNoRecord;
                if (viewModel != null) {
                    // read viewModel.currentWeekNoRecord
                    vmCurrentWeekNoRecord = viewModel.isChartLoading();
                }
                else {
                    vmCurrentWeekNoRecord = null;
                }
                updateRegistration(2, vmCurrentWeekNoRecord);
                boolean vmCurrentWeekNoRecordGet;
                if (vmCurrentWeekNoRecord != null) {
                    vmCurrentWeekNoRecordGet = vmCurrentWeekNoRecord.get();
                }
                else {
                    vmCurrentWeekNoRecordGet = false;
                }
                if (currentWeekFlags != 0) {
                    dirtyFlags |= vmCurrentWeekNoRecordGet ? 0x820000L : 0x410000L;
                }
                currentWeekNoRecordVisibility = vmCurrentWeekNoRecordGet ? View.VISIBLE : View.GONE;
                if (vmCurrentWeekNoRecordGet) {
                    currentWeekRecordVisibility = View.GONE;
                }
                else {
                    currentWeekRecordVisibility = View.VISIBLE;
                }
            }
            else {
                currentWeekNoRecordVisibility = 0;
                currentWeekRecordVisibility = 0;
            }

            // The getDateRange() value becomes the format argument of a string resource read
            // through tvThisWeek's resources. The argument is null when the view model or field is
            // absent.
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmThisWeekText;
                if (viewModel != null) {
                    // read viewModel.thisWeekText
                    vmThisWeekText = viewModel.getDateRange();
                }
                else {
                    vmThisWeekText = null;
                }
                updateRegistration(3, vmThisWeekText);
                java.lang.String vmThisWeekTextGet = vmThisWeekText != null ? vmThisWeekText.get() : null;
                thisWeekText = tvThisWeek.getResources().getString(2131955123, vmThisWeekTextGet);
            }
            else {
                thisWeekText = null;
            }

            // Parse-error section. True hides clCurrentWeek and mboundView111; false, including a
            // missing observable, shows both.
            long parseErrorFlags = dirtyFlags & 0xd0L;
            if (parseErrorFlags != 0) {
                androidx.databinding.ObservableBoolean vmParseErrorNoRecord;
                if (viewModel != null) {
                    // read viewModel.parseErrorNoRecord
                    vmParseErrorNoRecord = viewModel.getHasParseError();
                }
                else {
                    vmParseErrorNoRecord = null;
                }
                updateRegistration(4, vmParseErrorNoRecord);
                boolean vmParseErrorNoRecordGet;
                if (vmParseErrorNoRecord != null) {
                    vmParseErrorNoRecordGet = vmParseErrorNoRecord.get();
                }
                else {
                    vmParseErrorNoRecordGet = false;
                }
                if (parseErrorFlags != 0) {
                    dirtyFlags |= vmParseErrorNoRecordGet ? 0x200L : 0x100L;
                }
                if (vmParseErrorNoRecordGet) {
                    parseErrorVisibility = View.GONE;
                }
                else {
                    parseErrorVisibility = View.VISIBLE;
                }
            }
            else {
                parseErrorVisibility = 0;
            }

            // Mask 0xe1 means this block also runs when only noRecord (0x1) changed. The
            // notLoading value it produces is needed below to decide whether the empty state may
            // show.
            if ((dirtyFlags & 0xe1L) != 0) {
                androidx.databinding.ObservableBoolean vmIsLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    vmIsLoading = viewModel.isLoading();
                }
                else {
                    vmIsLoading = null;
                }
                updateRegistration(5, vmIsLoading);
                boolean vmIsLoadingGet;
                if (vmIsLoading != null) {
                    vmIsLoadingGet = vmIsLoading.get();
                }
                else {
                    vmIsLoadingGet = false;
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= vmIsLoadingGet ? 0x80000L : 0x40000L;
                }
                // The placeholders are hidden only when isLoading is false. When only 0x1 is
                // dirty, this value is computed but not applied, because that update is gated by
                // 0xe0.
                loadingVisibility = (dirtyFlags & 0xe0L) != 0 && !vmIsLoadingGet ? View.GONE : View.VISIBLE;
                notLoading = !vmIsLoadingGet;
                if ((dirtyFlags & 0xe1L) != 0) {
                    // Not loading adds 0x200800, which makes the next block read noRecord. While
                    // loading, 0x100400 is added instead, and noRecord is neither read nor
                    // re-registered in this pass.
                    if (!vmIsLoadingGet) {
                        dirtyFlags |= 0x200800L;
                    }
                    else {
                        dirtyFlags |= 0x100400L;
                    }
                }
            }
            else {
                loadingVisibility = 0;
                notLoading = false;
            }
        }
        else {
            currentWeekNoRecordVisibility = 0;
            currentWeekRecordVisibility = 0;
            parseErrorVisibility = 0;
            loadingVisibility = 0;
            notLoading = false;
            averageCompletionRateGet = null;
            thisWeekText = null;
        }

        boolean vmNoRecordGet;
        boolean hasRecord;
        if ((dirtyFlags & 0x200800L) != 0) {
            androidx.databinding.ObservableBoolean vmNoRecord;
            if (viewModel != null) {
                // read viewModel.noRecord
                vmNoRecord = viewModel.noRecord;
            }
            else {
                vmNoRecord = null;
            }
            // localFieldId 0 ties noRecord changes to bit 0x1, which reruns the loading block and
            // this one.
            updateRegistration(0, vmNoRecord);
            if (vmNoRecord != null) {
                vmNoRecordGet = vmNoRecord.get();
            }
            else {
                vmNoRecordGet = false;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                hasRecord = !vmNoRecordGet;
            }
            else {
                hasRecord = false;
            }
        }
        else {
            vmNoRecordGet = false;
            hasRecord = false;
        }

        // Example: isLoading false with noRecord true gives contentVisibility GONE and
        // noRecordVisibility VISIBLE. noRecord false gives the reverse. isLoading true gives GONE
        // for both, whatever noRecord holds.
        long noRecordFlags = dirtyFlags & 0xe1L;
        int contentVisibility;
        if (noRecordFlags != 0) {
            // while loading, neither the content nor the empty state is shown
            if (!notLoading) {
                hasRecord = false;
            }
            if (!notLoading) {
                vmNoRecordGet = false;
            }
            if (noRecordFlags != 0) {
                dirtyFlags |= hasRecord ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xe1L) != 0) {
                dirtyFlags |= vmNoRecordGet ? 0x2000L : 0x1000L;
            }
            contentVisibility = hasRecord ? View.VISIBLE : View.GONE;
            noRecordVisibility = vmNoRecordGet ? View.VISIBLE : View.GONE;
        }
        else {
            contentVisibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x80L) != 0) {
            // Gated on the invalidate-all bit alone, so the listener is attached on the first pass
            // and not again after a view model or observable change.
            ViewBindingAdapter.setOnClick(this.btnOaRecordEmptyStateContactUs, mCallback54);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.clCurrentWeek.setVisibility(parseErrorVisibility);
            this.mboundView111.setVisibility(parseErrorVisibility);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            this.clNoRecord.setVisibility(noRecordVisibility);
            this.mboundView2.setVisibility(contentVisibility);
        }
        // Six views follow the current-week flag. mboundView5 takes the inverse value of the other
        // five.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.llLabelStatistics.setVisibility(currentWeekRecordVisibility);
            this.mboundView5.setVisibility(currentWeekNoRecordVisibility);
            this.rvDashboardStatisticsCurrentWeek.setVisibility(currentWeekRecordVisibility);
            this.tvLabelThisWeekCompletionRate.setVisibility(currentWeekRecordVisibility);
            this.tvThisWeekCompletionRate.setVisibility(currentWeekRecordVisibility);
            this.view.setVisibility(currentWeekRecordVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView1.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvThisWeek, thisWeekText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvThisWeekCompletionRate, averageCompletionRateGet);
        }
        // The child bindings are executed on every pass, after this binding's own view updates,
        // whether or not any bit was set here.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }

    /**
     * Each click launches TrackUpsellingLambda on the view model's coroutine scope with the
     * default start. sourceId and the clicked view are ignored, and with no view model bound the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderStatisticsViewModel viewModel = mViewModel;

        if (viewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackUpsellingLambda(viewModel, null));
        }
    }

    /**
     * Pending if this binding has any dirty bit or any of the six child bindings reports pending
     * work. Checking stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs. Pending observable bits are replaced by 0x80, which is enough
     * because every section mask and the click gate include 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings. Returning true means
     * the change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAverageCompletionRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentWeekNoRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelThisWeekText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelParseErrorNoRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that set() reports; any other id is ignored. The five
     * handlers below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelNoRecord(androidx.databinding.ObservableBoolean viewModelNoRecord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAverageCompletionRate(androidx.databinding.ObservableField<java.lang.String> viewModelAverageCompletionRate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCurrentWeekNoRecord(androidx.databinding.ObservableBoolean viewModelCurrentWeekNoRecord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelThisWeekText(androidx.databinding.ObservableField<java.lang.String> viewModelThisWeekText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelParseErrorNoRecord(androidx.databinding.ObservableBoolean viewModelParseErrorNoRecord, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the same owner to all six child bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 32 is accepted, the same id setViewModel announces. A non-null value of
     * another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (32 == variableId) {
            variableSet = true;
            setViewModel((OrderStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every section mask, so the next pass re-reads the observables from the new
     * view model. With null, each flag reads false: record, current-week and content views show,
     * while placeholders and the empty state hide.
     */
    @Override
    public void setViewModel(@Nullable OrderStatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
}
