/*
 * Binds a RegionSearchViewModel to the region filter layout. Observable fields on the view model
 * drive the search field icon, the tab listener, the styling of the add-saved-filter row, which of
 * two panels is visible and a progress bar, while three click callbacks call back into the view
 * model. Setters and change notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bits 0x1 to 0x20 name sources; higher bits are set locally in
 * executeBindings to record which branch of a conditional was taken.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CallbackDispatcher;

import app.order.ui.EmptyRosterNotifier;
import app.order.ui.RegionSearchViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;

import ui.region.RegionExpandableAdapter;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.delivery.Region;


import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged;
import coroutines.CoroutineLauncher;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ClickCallbackHandler so the ClickCallback listeners built in the constructor can
 * route clicks to _internalCallbackOnClick with their source id.
 */
public class FragmentRegionFilterSelectionBindingImpl extends FragmentRegionFilterSelectionBinding implements ClickCallbackHandler {

    /**
     * Null, so mapBindings maps no included layouts for this binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no binding expressions fixed slots 11 and 12 in the bindings
     * array, so mapBindings still captures the filtered-result list and recycler for the base
     * class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_filtered_result, 11);
        sViewsWithIds.put(R.id.rv_filtered_result, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView4;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Cached text listener reused across rebinds; executeBindings creates it once and then only
     * changes the view model it forwards to.
     */
    private OnTextChangedImpl mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public FragmentRegionFilterSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12 as cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegionFilterSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local slots, matching ids 0 to 3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.ExpandableListView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.etSearch.setTag(null);
        this.llAddSavedFilter.setTag(null);
        this.llSelectRegion.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (hk.zenrotec.ui.button.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (hk.zenrotec.ui.button.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tab.setTag(null);
        // Ties this binding to the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback94 = new ClickCallback(this, 2, 1);
        // The second argument is the source id switched on in _internalCallbackOnClick: 3 posts
        // the loading event, 1 reselects every region, and 2 (built just above) submits the
        // selected region keys.
        mCallback95 = new ClickCallback(this, 3, 1);
        mCallback93 = new ClickCallback(this, 1, 1);
        // Forces a first full bind so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the null source bit, and every mask tested in executeBindings includes
                // it, so a single invalidation recomputes every view and also sets the fixed
                // button listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts nonzero from the initial -1, so a fresh binding reports pending work until
            // its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so callers can tell this layout has no
     * such variable; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((RegionSearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable RegionSearchViewModel ViewModel) {
        // Bit 0x10 is in every mask in executeBindings except the 0x20-only button block, so a new
        // view model makes every field be read again and its observers registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's viewModel property see the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 searchDrawableId, 1
        // needShowLoading, 2 clickableAddSaveFilter, 3 selectRegionTab. Returning true tells the
        // base class the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelNeedShowLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelClickableAddSaveFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSelectRegionTab((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchDrawableId(androidx.databinding.ObservableInt ViewModelSearchDrawableId, int fieldId) {
        // Only whole-value notifications (BR._all) mark the slot dirty; these observable types
        // report value changes under that id.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedShowLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickableAddSaveFilter(androidx.databinding.ObservableBoolean ViewModelClickableAddSaveFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectRegionTab(androidx.databinding.ObservableBoolean ViewModelSelectRegionTab, int fieldId) {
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
        // Copying and clearing under the lock means any change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedShowLoading = null;
        java.lang.Boolean viewModelNeedShowLoadingGet = null;
        CallbackDispatcher viewModelRegionChangeCallback = null;
        androidx.databinding.ObservableInt viewModelSearchDrawableId = null;
        androidx.databinding.ObservableBoolean viewModelClickableAddSaveFilter = null;
        OnTextChangedImpl viewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        RegionSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSelectRegionTab = null;
        int viewModelSelectRegionTabViewVISIBLEViewGONE = 0;
        int viewModelSelectRegionTabViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelClickableAddSaveFilterDrawable = null;
        int viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGetViewModelNeedShowLoadingViewVISIBLEViewGONE = 0;
        int viewModelSearchDrawableIdGet = 0;
        int viewModelClickableAddSaveFilterTextColor = 0;
        boolean viewModelClickableAddSaveFilterGet = false;
        boolean safeUnboxViewModelNeedShowLoadingGet = false;
        boolean notViewModelSelectRegionTabGet = false;
        boolean viewModelSelectRegionTabGet = false;

        // 0x3f covers all six source bits, so any dirty source enters the computation block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The text listener and tab callback are plain fields, not observables, so only a new
            // view model or a full invalidation refreshes them.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read ViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged
                    if (mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    // Rebinding the cached listener keeps one listener instance across view model
                    // swaps.
                    viewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);


                    // read ViewModel.regionChangeCallback
                    viewModelRegionChangeCallback = viewModel.regionChangeCallback;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.searchDrawableId
                        viewModelSearchDrawableId = viewModel.searchDrawableId;
                    }
                    // Points slot 0's observer at the current ObservableInt, or drops it when
                    // null; later changes come back through onFieldChange case 0.
                    updateRegistration(0, viewModelSearchDrawableId);

                    // With no field, the icon id stays 0.
                    if (viewModelSearchDrawableId != null) {
                        // read ViewModel.searchDrawableId.get()
                        viewModelSearchDrawableIdGet = viewModelSearchDrawableId.get();
                    }
                }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.clickableAddSaveFilter
                        viewModelClickableAddSaveFilter = viewModel.clickableAddSaveFilter;
                    }
                    updateRegistration(2, viewModelClickableAddSaveFilter);

                    if (viewModelClickableAddSaveFilter != null) {
                        // read ViewModel.clickableAddSaveFilter.get()
                        viewModelClickableAddSaveFilterGet = viewModelClickableAddSaveFilter.get();
                    }
                // The added high bits only record which branch of the drawable and colour choices
                // was taken.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelClickableAddSaveFilterGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // The clickable flag alone picks one of two drawable resources and one of two
                    // colour resources. With a null field the flag stays false, so the second of
                    // each pair is used.
                    viewModelClickableAddSaveFilterDrawable = AppCompatResources.getDrawable(mboundView8.getContext(), (viewModelClickableAddSaveFilterGet) ? (2131231178) : (2131231181));
                    viewModelClickableAddSaveFilterTextColor = ((viewModelClickableAddSaveFilterGet) ? (getColorFromResource(mboundView9, 2131099687)) : (getColorFromResource(mboundView9, 2131099690)));
                }
            // 0x3a includes needShowLoading (0x2) as well as selectRegionTab (0x8), because the
            // progress bar below depends on both values.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectRegionTab
                        viewModelSelectRegionTab = viewModel.selectRegionTab;
                    }
                    updateRegistration(3, viewModelSelectRegionTab);

                    if (viewModelSelectRegionTab != null) {
                        // read ViewModel.selectRegionTab.get()
                        viewModelSelectRegionTabGet = viewModelSelectRegionTab.get();
                    }
                // 0x38 leaves out the loading bit, so a loading change alone does not recompute
                // the two panel visibilities.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSelectRegionTabGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // True shows llSelectRegion and hides mboundView6, and false does the reverse, so
                // exactly one of the two panels is visible.
                if((dirtyFlags & 0x38L) != 0) {

                    // read ViewModel.selectRegionTab.get() ? View.GONE : View.VISIBLE
                    viewModelSelectRegionTabViewGONEViewVISIBLE = ((viewModelSelectRegionTabGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.selectRegionTab.get() ? View.VISIBLE : View.GONE
                    viewModelSelectRegionTabViewVISIBLEViewGONE = ((viewModelSelectRegionTabGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                    // read !ViewModel.selectRegionTab.get()
                    notViewModelSelectRegionTabGet = !viewModelSelectRegionTabGet;
                // Bit 0x20000 means the region tab is not selected and is the only path that reads
                // needShowLoading below; 0x10000 marks the opposite case.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(notViewModelSelectRegionTabGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                }
        }
        // needShowLoading is only read while the region tab is not selected
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.needShowLoading
                    viewModelNeedShowLoading = viewModel.needShowLoading;
                }
                // Slot 1 is registered only on passes where the tab is not selected; a
                // needShowLoading change then returns here through bit 0x2 of the 0x3a mask.
                updateRegistration(1, viewModelNeedShowLoading);

                // A null field or a null Boolean ends up false after safeUnbox, which hides the
                // progress bar.
                if (viewModelNeedShowLoading != null) {
                    // read ViewModel.needShowLoading.get()
                    viewModelNeedShowLoadingGet = viewModelNeedShowLoading.get();
                }


                // read safeUnbox(ViewModel.needShowLoading.get())
                safeUnboxViewModelNeedShowLoadingGet = safeUnbox(viewModelNeedShowLoadingGet);
        }
        // read !ViewModel.selectRegionTab.get() ? safeUnbox(ViewModel.needShowLoading.get()) : false
        boolean viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGet = false;
        // The progress bar shows only when the tab is not selected and loading is true. For
        // example, tab false with loading true gives VISIBLE, while tab true gives GONE whatever
        // loading holds.
        if ((dirtyFlags & 0x3aL) != 0) {

                // read !ViewModel.selectRegionTab.get() ? safeUnbox(ViewModel.needShowLoading.get()) : false
                viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGet = ((notViewModelSelectRegionTabGet) ? (safeUnboxViewModelNeedShowLoadingGet) : (false));
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGet) {
                            dirtyFlags |= 0x2000L;
                }
                else {
                            dirtyFlags |= 0x1000L;
                }
            }


                // read !ViewModel.selectRegionTab.get() ? safeUnbox(ViewModel.needShowLoading.get()) ? View.VISIBLE : View.GONE : View.GONE
                viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGetViewModelNeedShowLoadingViewVISIBLEViewGONE = ((viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x31L) != 0) {
            DataBindingUtilsKt.setLeftDrawable(this.etSearch, viewModelSearchDrawableIdGet);
        }
            if ((dirtyFlags & 0x30L) != 0) {
                // Only onTextChanged is supplied; when the view model is null the listener passed
                // is null, so the previous search watcher is removed.
                TextViewBindingAdapter.setTextWatcher(this.etSearch, null, viewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);

                DataBindingUtilsKt.setOnTabSelectedListener(this.tab, viewModelRegionChangeCallback);
            }
        if ((dirtyFlags & 0x34L) != 0) {

            // setOnClickListener makes the view clickable, so setClickable must come after it for
            // a false flag to take effect.
            this.llAddSavedFilter.setOnClickListener(mCallback95);
            this.llAddSavedFilter.setClickable(viewModelClickableAddSaveFilterGet);
            this.mboundView8.setImageDrawable(viewModelClickableAddSaveFilterDrawable);
            this.mboundView9.setTextColor(viewModelClickableAddSaveFilterTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.llSelectRegion.setVisibility(viewModelSelectRegionTabViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelSelectRegionTabViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.mboundView10.setVisibility(viewModelNeedShowLoadingGetViewModelSelectRegionTabViewModelNeedShowLoadingGetViewModelNeedShowLoadingViewVISIBLEViewGONE);
        }
        // The two buttons get their listeners only on a full invalidation; their callbacks read
        // mViewModel at click time, so a view model swap needs no rebinding here.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback93);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback94);
        }
    }
    // callback2
    private final android.view.View.OnClickListener mCallback94;
    // callback3
    private final android.view.View.OnClickListener mCallback95;
    // callback1
    private final android.view.View.OnClickListener mCallback93;

    /**
     * Dispatches by source id. Each case copies mViewModel into a local and does nothing if it is
     * null, so a click during a view model swap sees one consistent value.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Turns the selected regions into their integer keys and launches EmptyRosterNotifier
            // with them; a null set sends an empty list.
            case 2: {
                // localize variables for thread safety
                // viewModel.selectedRegions
                java.util.LinkedHashSet<Region> viewModelSelectedRegions = null;
                // viewModel
                RegionSearchViewModel viewModel = mViewModel;

                if (viewModel != null) {




                    // read viewModel.selectedRegions
                    viewModelSelectedRegions = viewModel.selectedRegions;

                    java.lang.Iterable<Region> viewModelSelectedRegionsToList;
                    java.util.List regionKeys;
                    // read CollectionsKt.toList(viewModel.selectedRegions), mapped to the region keys
                    if (viewModelSelectedRegions != null && (viewModelSelectedRegionsToList = CollectionsKt.toList(viewModelSelectedRegions)) != null) {
                        // The input is a List, so collectionSizeOrDefault returns its size (10 is
                        // only the fallback for unknown sizes) and the ArrayList never grows. For
                        // example, three selected regions presize it to 3.
                        ArrayList<java.lang.Integer> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(viewModelSelectedRegionsToList, 10));
                        regionKeys = keys;
                        // The keys follow the iteration order of the list returned by
                        // CollectionsKt.toList.
                        for (Region region : viewModelSelectedRegionsToList) {
                            keys.add(java.lang.Integer.valueOf(region.getKey()));
                        }
                    }
                    else {
                        regionKeys = EmptyList.INSTANCE;
                    }

                    // Runs in the view model's scope, so the job is cancelled when that view model
                    // is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmptyRosterNotifier(regionKeys, viewModel, null), 3);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                RegionSearchViewModel viewModel = mViewModel;
            
            
            
                // null == viewModel
                boolean viewModelJavaLangObjectNull = false;
            
            
            
                viewModelJavaLangObjectNull = (viewModel) == (null);
                if (!viewModelJavaLangObjectNull) {
            
            
                    // Posts Unit as a payload-free signal on the loading event.
                    viewModel.getLoadingEvent().postValue(Unit.INSTANCE);
                }
                break;
            }
            // Replaces the adapter's selection with every entry of allRegions and then refreshes
            // the adapter.
            case 1: {
                // localize variables for thread safety
                // viewModel
                RegionSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.filterState
                RegionExpandableAdapter viewModelFilterState = null;
                // viewModel.filterState != null
                boolean viewModelFilterStateJavaLangObjectNull = false;
            
            
            
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
            
            
            
                    // read viewModel.filterState
                    viewModelFilterState = viewModel.getFilterState();
            
                    viewModelFilterStateJavaLangObjectNull = (viewModelFilterState) != (null);
                    if (viewModelFilterStateJavaLangObjectNull) {
            
                        // select every item of the adapter again
                        java.util.Set selectedItems = viewModelFilterState.getSelectedRegions();
                        if (selectedItems != null) {
                            // Clearing first removes any selected region that is not in
                            // allRegions; addAll then selects all of them, and being a Set, the
                            // selection keeps no duplicates.
                            selectedItems.clear();
                        }
                        if (selectedItems != null) {
                            selectedItems.addAll(viewModelFilterState.allRegions);
                        }
                        // Runs even when the selection set is null, so the list still redraws.
                        viewModelFilterState.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }
    /**
     * Forwards edits to filterRegions on the held view model. setValue returns null for a null
     * view model, so no watcher is installed that would call through a null target.
     */
    public static class OnTextChangedImpl implements OnTextChanged {
        private RegionSearchViewModel value;
        public OnTextChangedImpl setValue(RegionSearchViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        /**
         * Receives the full current text s on every edit; start, before and count are ignored.
         */
        @Override
        public void onTextChanged(@NonNull java.lang.CharSequence s, int start, int before, int count){
            this.value.filterRegions(s);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -(long)1;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchDrawableId
        flag 1 (0x2L): viewModel.needShowLoading
        flag 2 (0x4L): viewModel.clickableAddSaveFilter
        flag 3 (0x8L): viewModel.selectRegionTab
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
