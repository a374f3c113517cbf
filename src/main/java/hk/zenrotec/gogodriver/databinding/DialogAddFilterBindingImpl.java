/*
 * Connects the region search dialog to a RegionSearchViewModel. Typing in the search box calls
 * filterRegions, the search field's left drawable follows searchDrawableId, an error label is
 * shown or hidden by showInvalidSelectionError, and a button click turns the selected regions into
 * a key list and launches EmptyRosterNotifier. Setters and the two observable callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears the bits under
 * the lock and updates only the views they cover. Bits 0x1 and 0x2 mark the observables, 0x4 a new
 * view model and 0x8 a full invalidation.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.EmptyRosterNotifier;
import app.order.ui.RegionSearchViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import hk.zenrotec.gogodriver.data.delivery.Region;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

import coroutines.CoroutineLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;



public class DialogAddFilterBindingImpl extends DialogAddFilterBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 4, 5 and 6 in the bindings
        // array, which the constructor passes on as the select-region label, the close icon and
        // the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363523, 4);
        sViewsWithIds.put(2131362541, 5);
        sViewsWithIds.put(2131362722, 6);
    }
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView3;
    /**
     * A cached listener reused across rebinds; executeBindings only repoints it at the current
     * view model.
     */
    private OnTextChangedImpl mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @NonNull
    private final android.view.View.OnClickListener mCallback250;
    
    /**
     * All bits are set at first; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public DialogAddFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 3 come from the bound views and 4 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAddFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches registration slots 0 (showInvalidSelectionError) and
        // 1 (searchDrawableId).
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ExpandableListView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.etSearch.setTag(null);
        this.llSelectRegion.setTag(null);
        this.mboundView3 = (hk.zenrotec.ui.button.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        mCallback250 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings tests (0xf, 0xc, 0xd, 0xe and 0x8), so
                // one full invalidation refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 32 is accepted; any other id returns false and leaves the binding unchanged.
        if (32 == variableId) {
            setViewModel((RegionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RegionSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xc, 0xd and 0xe, so a new model refreshes the text watcher,
            // the error visibility and the drawable, but not the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, 0 for the error flag and 1 for the
        // drawable id; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInvalidSelectionError((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSearchDrawableId((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowInvalidSelectionError(ObservableBoolean ViewModelShowInvalidSelectionError, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchDrawableId(ObservableInt ViewModelSearchDrawableId, int fieldId) {
        // Likewise only fieldId 0 counts here, marking bit 0x2, which mask 0xe reacts to.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowInvalidSelectionErrorViewGONEViewVISIBLE = 0;
        boolean viewModelShowInvalidSelectionError = false;
        ObservableBoolean viewModelShowInvalidSelectionErrorApp = null;
        int viewModelSearchDrawableId = 0;
        OnTextChangedImpl viewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        ObservableInt viewModelSearchDrawableIdApp = null;
        RegionSearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // The watcher is rebuilt only for a new model or a full invalidation (mask 0xc).
                // With no model the local stays null, and the watcher is removed below.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel::onRegionSearch
                    if (this.mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        this.mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                    }
                    viewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = this.mViewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                }

                // Mask 0xd covers invalidation 0x8, a new model 0x4 and an error flag change 0x1.
                // For example, the flag toggling sets 0x1, 0x1 & 0xd is non-zero, and the
                // visibility is recomputed.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showInvalidSelectionError
                        viewModelShowInvalidSelectionErrorApp = viewModel.showInvalidSelectionError;
                    }
                    // Points slot 0 at the current observable, replacing any earlier one, so its
                    // changes reach onFieldChange; null drops the subscription.
                    updateRegistration(0, viewModelShowInvalidSelectionErrorApp);
                    if (viewModelShowInvalidSelectionErrorApp != null) {
                        // read viewModel.showInvalidSelectionError.get()
                        viewModelShowInvalidSelectionError = viewModelShowInvalidSelectionErrorApp.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelShowInvalidSelectionError) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read (viewModel.showInvalidSelectionError) ? (View.VISIBLE) : (View.GONE)
                    viewModelShowInvalidSelectionErrorViewGONEViewVISIBLE = ((viewModelShowInvalidSelectionError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Mask 0xe covers invalidation 0x8, a new model 0x4 and a drawable id change 0x2.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchDrawableId
                    viewModelSearchDrawableIdApp = viewModel.searchDrawableId;
                }
                updateRegistration(1, viewModelSearchDrawableIdApp);


                // With no model or observable, the id stays 0 and is still passed to
                // setLeftDrawable.
                if (viewModelSearchDrawableIdApp != null) {
                    // read viewModel.searchDrawableId.get()
                    viewModelSearchDrawableId = viewModelSearchDrawableIdApp.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingUtilsKt.setLeftDrawable(this.etSearch, viewModelSearchDrawableId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the on-text-changed slot is filled; the before and after slots are null.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, viewModelOnRegionSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
        }
        // The listener object is fixed at construction, so only a full invalidation attaches it.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView3, this.mCallback250);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvError.setVisibility(viewModelShowInvalidSelectionErrorViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        RegionSearchViewModel viewModel = mViewModel;
        // A click with no view model does nothing.
        if (viewModel != null) {
            // read viewModel.selectedRegions
            LinkedHashSet viewModelSelectedRegions = viewModel.selectedRegions;
            Iterable regions;
            List regionKeys;
            // A null set, or a null result from toList, yields an empty key list. EmptyRosterNotifier
            // still starts, just with no keys.
            if (viewModelSelectedRegions != null && (regions = CollectionsKt.toList(viewModelSelectedRegions)) != null) {
                // collectionSizeOrDefault gives the list's size as the initial capacity, and uses
                // 10 only for an iterable that is not a collection.
                ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(regions, 10));
                regionKeys = keys;
                // Keys follow the set's insertion order; for example, regions added with keys 7, 3
                // and 9 give the list [7, 3, 9].
                for (Region region : (Iterable<Region>) regions) {
                    keys.add(Integer.valueOf(region.getKey()));
                }
            } else {
                regionKeys = EmptyList.INSTANCE;
            }

            // Launched in the model's viewModelScope, so the work is tied to the model's lifetime
            // rather than to this view.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmptyRosterNotifier(regionKeys, viewModel, null), 3);
        }
    }
    /**
     * Adapts the text watcher callback to filterRegions; only the new text is forwarded, and
     * start, before and count are ignored.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private RegionSearchViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            // value is non-null whenever this instance is installed, because setValue returns null
            // for a null model.
            this.value.filterRegions(text);
        }
        public OnTextChangedImpl setValue(RegionSearchViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no watcher at all.
            return (value == null) ? null : this;
        }

    }
}
