/*
 * Binds a dialog's name field, error texts and action button to a RegionSearchViewModel, and
 * writes typed text back into the model. Observable changes and a new view model set bits in
 * mDirtyFlags under the object's lock. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. A button click starts SubmitFilterNameCoroutine in
 * the view model's scope. Registration slots 0 to 2 tie the three observed values to
 * onFieldChange, so the slot numbers must agree between executeBindings and onFieldChange.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;
import ui.SubmitFilterNameCoroutine;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;


import hk.zenrotec.ui.button.Button;

import app.binding2.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * ClickCallback is built with this object, and _internalCallbackOnClick is the handler method this
 * class supplies for it.
 */
public class DialogAddFilterNameBindingImpl extends DialogAddFilterNameBinding implements ClickCallbackHandler {

    /**
     * Bits: 0x1 is the filter-name LiveData, 0x2 the error message field, 0x4 the
     * invalid-selection flag, 0x8 a replaced view model and 0x10 a full rebind. The starting -1
     * has every bit set, but the constructor's invalidateAll narrows it to 0x10 before any binding
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings reads these entries to place views into the bindings array; the values 5, 6
        // and 7 are the slots the constructor casts to TextView, ImageView and Button for the base
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363523, 5);
        sViewsWithIds.put(2131362541, 6);
        sViewsWithIds.put(2131361953, 7);
    }
    // views
    @NonNull
    private final TextInputEditText filterNameEditText;
    @NonNull
    private final TextView errorMessageTextView;
    @NonNull
    private final Button actionButton;
    // variables
    private InverseBindingListener filterNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data binding's expressions: the edited text goes back into the view model.
            String filterNameEditTextTextString = TextViewBindingAdapter.getTextString(filterNameEditText);


            // localize variables for thread safety
            // viewModel
            RegionSearchViewModel viewModel = mViewModel;



            // With no view model bound, the typed text is not stored anywhere.
            if ((viewModel != null)) {

                // viewModel.getRegionsEvent()
                MutableLiveData viewModelFilterName = viewModel.getRegionsEvent();


                if (viewModelFilterName != null) {

                    // setValue reaches this binding's slot-0 observer, which sets bit 0x1, so the
                    // next pass writes the same text back. TextViewBindingAdapter.setText leaves a
                    // view alone when its text already matches, so the edit does not loop.
                    viewModelFilterName.setValue((java.lang.String)filterNameEditTextTextString);
                }
            }
        }
    };
    /**
     * Built once in the constructor and attached to the button only in a full-rebind pass (bit
     * 0x10).
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public DialogAddFilterNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 4 are the views this class binds, whose
        // tags are cleared below, and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddFilterNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (hk.zenrotec.ui.button.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find these views leaves the tags free for
        // other use.
        this.llSelectRegion.setTag(null);
        this.filterNameEditText = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.filterNameEditText.setTag(null);
        this.errorMessageTextView = (android.widget.TextView) bindings[3];
        this.errorMessageTextView.setTag(null);
        this.actionButton = (hk.zenrotec.ui.button.Button) bindings[4];
        this.actionButton.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1, 1);
        // Marks everything dirty, so the first pass sets the texts and visibilities and attaches
        // the watcher and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 lies in every mask that
                // executeBindings tests (0x19, 0x1a, 0x1c and 0x10). That one bit forces every
                // view update, and earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is waiting, and only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel binding variable
        if (32 == variableId) {
            setViewModel((RegionSearchViewModel) variable);
        }
        else {
            // Any other id leaves state unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegionSearchViewModel ViewModel) {
        // The model is stored before the flag is set. Bit 0x8 falls in masks 0x19, 0x1a and 0x1c,
        // so every value is re-read from the new model and each registration moves to its objects.
        // The watcher and click listener, under 0x10 only, are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot that executeBindings passed to
        // updateLiveDataRegistration or updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterName((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAddFilterNameErrorMessage((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelShowInvalidSelectionError((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterName(LiveData ViewModelFilterName, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a flag; any other field id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddFilterNameErrorMessage(ObservableField ViewModelAddFilterNameErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInvalidSelectionError(ObservableBoolean ViewModelShowInvalidSelectionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock and the views are updated outside
            // it. A change that arrives during the pass sets fresh bits for the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelFilterName = null;
        java.lang.String javaLangStringViewModelAddFilterNameErrorMessage = null;
        boolean viewModelAddFilterNameErrorMessageNotEmpty = false;
        ObservableBoolean viewModelShowInvalidSelectionError = null;
        boolean viewModelShowInvalidSelectionError1 = false;
        ObservableField viewModelAddFilterNameErrorMessage = null;
        MutableLiveData viewModelFilterName = null;
        RegionSearchViewModel viewModel = mViewModel;
        int viewModelAddFilterNameErrorMessageViewVISIBLEGONE = 0;
        int viewModelShowInvalidSelectionErrorViewVISIBLEGONE = 0;

        // 0x1f gathers all five bits; when none is set, no value is read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a new error message alone leaves only 0x2 set. Then only the 0x1a block
            // runs, and the name text and tvError are not touched.
            if ((dirtyFlags & 0x19L) != 0) {

                    // viewModel.getRegionsEvent()
                    viewModelFilterName = ((viewModel != null) ? viewModel.getRegionsEvent() : null);
                    // Pointing slot 0 at the current LiveData, or at null, moves the observer
                    // whenever the model changes.
                    updateLiveDataRegistration(0, viewModelFilterName);


                if (viewModelFilterName != null) {
                    // read viewModel.getRegionsEvent().getValue()
                    javaLangStringViewModelFilterName = (java.lang.String) viewModelFilterName.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // viewModel.addFilterNameErrorMessage
                    viewModelAddFilterNameErrorMessage = ((viewModel != null) ? viewModel.addFilterNameErrorMessage : null);
                    updateRegistration(1, viewModelAddFilterNameErrorMessage);


                if (viewModelAddFilterNameErrorMessage != null) {
                    // read viewModel.addFilterNameErrorMessage.get()
                    javaLangStringViewModelAddFilterNameErrorMessage = (java.lang.String) viewModelAddFilterNameErrorMessage.get();
                }


                // The length test treats null and an empty string alike: both give false and so
                // GONE, while a 3-character message gives true and VISIBLE.
                viewModelAddFilterNameErrorMessageNotEmpty = ((javaLangStringViewModelAddFilterNameErrorMessage != null) ? javaLangStringViewModelAddFilterNameErrorMessage.length() : 0) > 0;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelAddFilterNameErrorMessageNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the error message is only shown when it is not empty
                    viewModelAddFilterNameErrorMessageViewVISIBLEGONE = ((viewModelAddFilterNameErrorMessageNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // viewModel.showInvalidSelectionError
                    viewModelShowInvalidSelectionError = ((viewModel != null) ? viewModel.showInvalidSelectionError : null);
                    updateRegistration(2, viewModelShowInvalidSelectionError);


                if (viewModelShowInvalidSelectionError != null) {
                    // read viewModel.showInvalidSelectionError.get()
                    viewModelShowInvalidSelectionError1 = viewModelShowInvalidSelectionError.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowInvalidSelectionError1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // viewModel.showInvalidSelectionError.get() ? View.VISIBLE : View.GONE
                    viewModelShowInvalidSelectionErrorViewVISIBLEGONE = ((viewModelShowInvalidSelectionError1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This runs for bit 0x1, 0x8 or 0x10.
            TextViewBindingAdapter.setText(this.filterNameEditText, javaLangStringViewModelFilterName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.errorMessageTextView, javaLangStringViewModelAddFilterNameErrorMessage);
            this.errorMessageTextView.setVisibility(viewModelAddFilterNameErrorMessageViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher and callback objects never change, so only the full-rebind bit attaches
            // them; both read mViewModel at the time of each event, so a swapped model still
            // receives them.
            TextViewBindingAdapter.setTextWatcher(this.filterNameEditText, null, null, null, filterNameTextWatcher);
            ViewBindingAdapter.setOnClick(this.actionButton, clickCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvError's visibility depends only on showInvalidSelectionError, not on the error
            // message text.
            this.tvError.setVisibility(viewModelShowInvalidSelectionErrorViewVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelOnActionButtonClick
        RegionSearchViewModel viewModelOnActionButtonClick = mViewModel;



        // A click with no view model does nothing; a launched job belongs to viewModelScope and is
        // cancelled when that view model is cleared.
        if (viewModelOnActionButtonClick != null) {
            // launched in the view model's scope with the default context and start mode
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModelOnActionButtonClick), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFilterNameCoroutine(viewModelOnActionButtonClick, null));
        }
    }
}
