/*
 * Connects an earnings dashboard layout to an EarningV2ViewModel. The layout shows either a
 * loading placeholder of six included loading rows or scrollable content, and it can show or hide
 * a previous-records section and set that section's title text. It also passes a nested
 * EarningsViewModel to the included breakdown binding and gives a tab-selection callback to the
 * tab layout. Changes arrive through setViewModel or through observable-field callbacks, which OR
 * bits into mDirtyFlags under the instance lock and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them, updates only the views whose bits are set, and finally runs
 * each included binding.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dashboard.EarningsViewModel;
import earnings.EarningV2ViewModel;
import hk.zenrotec.gogodriver.BR;
import kotlin.jvm.functions.Function1;

/**
 * The superclass holds the public view fields (tabEarning, llPreviousRecords,
 * lDashboardEarningBreakdown) and mViewModel; this class adds the private views and the dirty-bit
 * logic that drives them.
 */
public class LayoutDashboardEarningV2BindingImpl extends LayoutDashboardEarningV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 15 must match the slot count passed to mapBindings in the constructor; each
        // index below is a position in that bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Layouts included inside the view at slot 2 take slots 8 to 13 in order: one subheading
        // placeholder followed by five loading rows.
        sIncludes.setIncludes(2,
            new String[] {"item_earning_subheading_loading", "item_earning_loading", "item_earning_loading", "item_earning_loading", "item_earning_loading", "item_earning_loading"}, 
            new int[] {8, 9, 10, 11, 12, 13},
            new int[] {hk.zenrotec.gogodriver.R.layout.item_earning_subheading_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading, hk.zenrotec.gogodriver.R.layout.item_earning_loading});
        // The breakdown layout included inside the view at slot 4 takes slot 14, which the
        // constructor hands to the superclass.
        sIncludes.setIncludes(4,
            new String[] {"layout_dashboard_earning_breakdown"}, 
            new int[] {14},
            new int[] {hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_breakdown});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The six placeholder bindings nested in mboundView2; like the breakdown binding, each is
     * invalidated, checked, given the lifecycle owner and executed together with this binding.
     */
    private final hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBinding mboundView21;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView22;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView23;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView24;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView25;
    private final hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding mboundView26;
    @NonNull
    private final android.widget.ScrollView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    // runtime
    private long mDirtyFlags = -1;

    public LayoutDashboardEarningV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 15-element array whose indexes
        // the private constructor casts back to typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutDashboardEarningV2BindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks, which matches local field
        // ids 0 to 3 in onFieldChange; slots 14, 7 and 1 become the superclass's breakdown,
        // previous-records and tab fields.
        super(bindingComponent, root, 4
            , (hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningBreakdownBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        // Registering the included binding as contained links it to this parent, so its bindings
        // are run from this binding's executeBindings.
        setContainedBinding(this.lDashboardEarningBreakdown);
        // Clearing the tags removes the markers used to locate views during mapping, leaving each
        // view's tag free for other use.
        this.llPreviousRecords.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (hk.zenrotec.gogodriver.databinding.ItemEarningSubheadingLoadingBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[9];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[10];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[11];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[12];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (hk.zenrotec.gogodriver.databinding.ItemEarningLoadingBinding) bindings[13];
        setContainedBinding(this.mboundView26);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tabEarning.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 by itself is enough: every mask in executeBindings (0x3b, 0x30, 0x31,
                // 0x32, 0x38) contains it, so every section runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        // Each included binding keeps its own dirty state, so each must be invalidated separately
        // to refresh it as well.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        lDashboardEarningBreakdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the nested checks that follow
        // stop at the first binding that reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (lDashboardEarningBreakdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 32 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (32 == variableId) {
            setViewModel((EarningV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EarningV2ViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every executeBindings mask includes 0x10, because each value the binding reads comes
            // through viewModel, so replacing the model refreshes all views and re-registers all
            // observables.
            mDirtyFlags |= 0x10L;
        }
        // Tells callbacks registered on this binding that property 32 (the view model) changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Nested bindings need the same owner to observe lifecycle-aware data for the correct
        // scope.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        lDashboardEarningBreakdown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 are the ones passed to updateRegistration in executeBindings; each
        // handler maps its source to a single dirty bit (0x1, 0x2, 0x4, 0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviousTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelShowPreviousItems((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLDashboardEarningBreakdown((hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningBreakdownBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEarningLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviousTitle(ObservableField ViewModelPreviousTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; returning true tells
        // ViewDataBinding to schedule a rebind, while false ignores the callback.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPreviousItems(ObservableBoolean ViewModelShowPreviousItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLDashboardEarningBreakdown(hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningBreakdownBinding LDashboardEarningBreakdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarningLoading(ObservableBoolean ViewModelEarningLoading, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPreviousTitleGetValue = null;
        ObservableBoolean viewModelShowPreviousItems = null;
        ObservableBoolean viewModelEarningLoading = null;
        int viewModelShowPreviousItemsVisibility = 0;
        ObservableField viewModelPreviousTitle = null;
        boolean viewModelShowPreviousItemsGet = false;
        int viewModelEarningLoadingVisibility = 0;
        EarningV2ViewModel viewModel = mViewModel;
        Function1 viewModelTabListener = null;
        boolean viewModelEarningLoadingGet = false;
        int viewModelEarningLoadingContentVisibility = 0;
        EarningsViewModel viewModelEarningsViewModel = null;

        // 0x3b is the union of bits 0x1, 0x2, 0x8, 0x10 and 0x20; a pass flagged only by 0x4 reads
        // nothing here.
        if ((dirtyFlags & 0x3bL) != 0) {
            // The nested model and the tab listener are plain fields with no observable, so they
            // are reread only when the model is replaced (0x10) or everything is invalidated
            // (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.earningsViewModel
                        viewModelEarningsViewModel = viewModel.earningsViewModel;
                        // read viewModel.tabListener
                        viewModelTabListener = viewModel.tabListener;
                    }
            }
            // Runs when the title field fired (0x1) or the model changed; updateRegistration moves
            // observation slot 0 from the old field to the new one, so changes to an old field
            // stop causing rebinds.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.previousTitle
                    viewModelPreviousTitle = viewModel != null ? viewModel.previousTitle : null;
                    updateRegistration(0, viewModelPreviousTitle);


                    // If the model or its field is null, the title value stays null.
                    if (viewModelPreviousTitle != null) {
                        // read viewModel.previousTitle.get()
                        viewModelPreviousTitleGetValue = (java.lang.String) viewModelPreviousTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.showPreviousItems
                    viewModelShowPreviousItems = viewModel != null ? viewModel.showPreviousItems : null;
                    updateRegistration(1, viewModelShowPreviousItems);


                    if (viewModelShowPreviousItems != null) {
                        // read viewModel.showPreviousItems.get()
                        viewModelShowPreviousItemsGet = viewModelShowPreviousItems.get();
                    }
                // The local dirtyFlags records which branch of the boolean was taken, using bit
                // 0x80 for true and 0x40 for false.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelShowPreviousItemsGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showPreviousItems.get() ? 0 : 8
                    viewModelShowPreviousItemsVisibility = ((viewModelShowPreviousItemsGet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.earningLoading
                    viewModelEarningLoading = viewModel != null ? viewModel.earningLoading : null;
                    updateRegistration(3, viewModelEarningLoading);


                    if (viewModelEarningLoading != null) {
                        // read viewModel.earningLoading.get()
                        viewModelEarningLoadingGet = viewModelEarningLoading.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelEarningLoadingGet) {
                            // 0xa00 sets the two true bits (0x200 and 0x800) and 0x500 sets the
                            // two false bits (0x100 and 0x400), one pair for each of the two
                            // ternaries below.
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }


                    // read viewModel.earningLoading.get() ? 0 : 8
                    viewModelEarningLoadingVisibility = ((viewModelEarningLoadingGet) ? (0) : (8));

                    // read viewModel.earningLoading.get() ? 8 : 0
                    viewModelEarningLoadingContentVisibility = ((viewModelEarningLoadingGet) ? (8) : (0));
            }
        }
        // When viewModel is null, both the nested model and the listener passed here are null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.lDashboardEarningBreakdown.setViewModel(viewModelEarningsViewModel);
            // The adapter receives the listener again each time the model is replaced, so the tab
            // callback always comes from the current model.
            DataBindingUtilsKt.setOnTabSelectedListener(this.tabEarning, viewModelTabListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The records container, the view in slot 5 and the title text in slot 6 share one
            // visibility value, so they appear and disappear together.
            this.llPreviousRecords.setVisibility(viewModelShowPreviousItemsVisibility);
            this.mboundView5.setVisibility(viewModelShowPreviousItemsVisibility);
            this.mboundView6.setVisibility(viewModelShowPreviousItemsVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(viewModelEarningLoadingVisibility);
            this.mboundView3.setVisibility(viewModelEarningLoadingContentVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // This write depends only on the title bits, so a visibility-only change does not
            // reset the text.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPreviousTitleGetValue);
        }
        // The included bindings run after this binding's own writes, so the breakdown binding sees
        // the nested model set above within the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView21);
        ViewDataBinding.executeBindingsOn(this.mboundView22);
        ViewDataBinding.executeBindingsOn(this.mboundView23);
        ViewDataBinding.executeBindingsOn(this.mboundView24);
        ViewDataBinding.executeBindingsOn(this.mboundView25);
        ViewDataBinding.executeBindingsOn(this.mboundView26);
        ViewDataBinding.executeBindingsOn(this.lDashboardEarningBreakdown);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.previousTitle
        flag 1 (0x2L): viewModel.showPreviousItems
        flag 2 (0x4L): lDashboardEarningBreakdown
        flag 3 (0x8L): viewModel.earningLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6, 7 (0x40L, 0x80L): viewModel.showPreviousItems.get() false / true
        flag 8 - 11 (0x100L - 0x800L): viewModel.earningLoading.get() false / true
    flag mapping end*/
}
