/*
 * Keeps the pickup and drop-off rows of the driving-mode suggestion dialog in step with three
 * observables on DrivingModeSuggestionViewModel. Each observable is registered under a local field
 * id from 0 to 2 whose change sets one dirty bit; setViewModel sets a fourth bit and invalidateAll
 * a fifth. executeBindings snapshots these bits and recomputes only the views they touch. The
 * drop-off icon and text show when showDestinationSuggestion is true. The pickup icon and text
 * show when the radius filter suggestion is on or the radius text is non-empty, and both values go
 * to setPickupSuggestion.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class DialogDrivingModeSuggestionBindingImpl extends DialogDrivingModeSuggestionBinding {

    @NonNull
    private final LinearLayout mboundView0;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by view id; slots 0 to 4 are the root layout and the four pickup
        // and drop-off views, whose tags are cleared below.
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.btn_edit, 7);
    }

    public DialogDrivingModeSuggestionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogDrivingModeSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields, matching local ids 0 to 2 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (hk.zenrotec.ui.button.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.ivDropOff.setTag(null);
        this.ivPickup.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDropOff.setTag(null);
        this.tvPickup.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks 0x1d and 0x1a, so the next pass recomputes every
                // view.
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
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
            setViewModel((app.binding.DrivingModeSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.binding.DrivingModeSuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks too, so a new view model makes the next pass re-read and
            // re-register all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind; an id with no case returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRadiusFilterSuggestion((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDestinationSuggestion((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowRadiusSuggestion((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowDestinationSuggestion(ObservableBoolean ViewModelShowDestinationSuggestion, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 falls only in mask 0x1a, so only the drop-off views are redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowRadiusFilterSuggestion(ObservableBoolean ViewModelShowRadiusFilterSuggestion, int fieldId) {
        // Marks flag 0x1, which is inside mask 0x1d, so only the pickup views are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowRadiusSuggestion(ObservableField ViewModelShowRadiusSuggestion, int fieldId) {
        // Marks flag 0x4, also inside 0x1d; the string itself is read again in executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowRadiusFilterSuggestionGet = false;
        java.lang.String viewModelShowRadiusSuggestionGet = null;
        boolean viewModelShowDestinationSuggestionGet = false;
        int dropOffVisibility = 0;
        int pickupVisibility = 0;
        boolean showPickup = true;
        app.binding.DrivingModeSuggestionViewModel viewModel = mViewModel;
        ObservableField viewModelRadiusSuggestionObservableField = null;
        ObservableBoolean viewModelShowRadiusFilterSuggestion = null;
        ObservableBoolean viewModelShowDestinationSuggestion = null;

        // 0x1f covers the five input bits; bits from 0x20 upward are set only on this local copy,
        // never on mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d is filter, radius text, view model and invalidateAll, which is everything the
            // pickup row depends on.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRadiusFilterSuggestion
                        viewModelShowRadiusFilterSuggestion = viewModel.showRadiusFilterSuggestion;
                        // read viewModel.showRadiusSuggestion
                        viewModelRadiusSuggestionObservableField = viewModel.showRadiusSuggestion;
                    }
                    // Registration is redone on each pass so a replaced observable is followed; a
                    // null view model passes null, which drops the earlier registration.
                    updateRegistration(0, viewModelShowRadiusFilterSuggestion);
                    updateRegistration(2, viewModelRadiusSuggestionObservableField);


                    if (viewModelShowRadiusFilterSuggestion != null) {
                        // read viewModel.showRadiusFilterSuggestion.get()
                        viewModelShowRadiusFilterSuggestionGet = viewModelShowRadiusFilterSuggestion.get();
                    }
                // Records the filter's value in the local bits; 0x200 is read below to decide
                // whether the radius text counts.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(viewModelShowRadiusFilterSuggestionGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    if (viewModelRadiusSuggestionObservableField != null) {
                        // read viewModel.showRadiusSuggestion.get()
                        viewModelShowRadiusSuggestionGet = (java.lang.String) viewModelRadiusSuggestionObservableField.get();
                    }
            }
            // 0x1a is destination, view model and invalidateAll, which is everything the drop-off
            // row depends on.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDestinationSuggestion
                        viewModelShowDestinationSuggestion = viewModel.showDestinationSuggestion;
                    }
                    updateRegistration(1, viewModelShowDestinationSuggestion);


                    // A missing view model or observable leaves the value false, so the drop-off
                    // views become GONE.
                    if (viewModelShowDestinationSuggestion != null) {
                        // read viewModel.showDestinationSuggestion.get()
                        viewModelShowDestinationSuggestionGet = viewModelShowDestinationSuggestion.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowDestinationSuggestionGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.showDestinationSuggestion.get() ? View.VISIBLE : View.GONE
                    dropOffVisibility = ((viewModelShowDestinationSuggestionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the radius suggestion text only counts while the radius filter suggestion is off
        boolean hasRadiusSuggestionText = (dirtyFlags & 0x200L) != 0
                && ((viewModelShowRadiusSuggestionGet != null) ? viewModelShowRadiusSuggestionGet.length() : 0) > 0;

        // Example: with the filter off and a three-character radius text, 0x200 is set and
        // hasRadiusSuggestionText is true, so showPickup is true and the pickup views are VISIBLE.
        // With the filter off and null or empty text they are GONE; with the filter on they are
        // VISIBLE whatever the text.
        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.showRadiusFilterSuggestion.get() ? true : radius suggestion text is not empty
                showPickup = ((viewModelShowRadiusFilterSuggestionGet) ? (true) : (hasRadiusSuggestionText));
            if((dirtyFlags & 0x1dL) != 0) {
                if(showPickup) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                pickupVisibility = ((showPickup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are only touched when their mask is dirty, so a change to one observable leaves
        // the other row alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.ivDropOff.setVisibility(dropOffVisibility);
            this.tvDropOff.setVisibility(dropOffVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.ivPickup.setVisibility(pickupVisibility);
            this.tvPickup.setVisibility(pickupVisibility);
            // Receives the filter flag and the raw text, which is null when there is no view model
            // or no value.
            DataBindingUtilsKt.setPickupSuggestion(this.tvPickup, viewModelShowRadiusFilterSuggestionGet, viewModelShowRadiusSuggestionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRadiusFilterSuggestion
        flag 1 (0x2L): viewModel.showDestinationSuggestion
        flag 2 (0x4L): viewModel.showRadiusSuggestion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null (invalidateAll)
        flag 5 (0x20L): pickup suggestion hidden
        flag 6 (0x40L): pickup suggestion shown
        flag 7 (0x80L): viewModel.showDestinationSuggestion.get() is false
        flag 8 (0x100L): viewModel.showDestinationSuggestion.get() is true
        flag 9 (0x200L): viewModel.showRadiusFilterSuggestion.get() is false
        flag 10 (0x400L): viewModel.showRadiusFilterSuggestion.get() is true
    flag mapping end*/
}
