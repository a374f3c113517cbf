/*
 * Keeps the address-proof screen in step with AddressProofViewModel. Observable values from the
 * model are copied into the picture view, the text field's text and error, and the submit button's
 * enabled state, while edits in the text field are written back to the model. State changes arrive
 * through onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * Clicks on the constraint layout and on the button end in _internalCallbackOnClick, which either
 * asks the model to notify a state change or checks the input and launches a coroutine in the
 * model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.binding2.TextFieldBindingAdapters;



import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

import kotlin.text.StringsKt;


import app.driver.ui.AddressProofViewModel;
import app.driver.ui.ErrorMessageEmitter;
import app.driver.ui.UploadAddressProofJob;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Binds AddressProofViewModel to the address-proof layout and handles both clicks itself through
 * ClickCallbackHandler. The listeners hold no view model of their own; the current mViewModel is read at
 * click time.
 */
public class FragmentAddressProofBindingImpl extends FragmentAddressProofBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the bound views:
        // iv_sample goes to index 5 and tv_sample to index 6 of the array that mapBindings fills,
        // matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sample, 5);
        sViewsWithIds.put(R.id.tv_sample, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final TextField mboundView3;
    @NonNull
    private final Button mboundView4;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback53;
    // Writes the text field's text back into viewModel.addressProof
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs whenever the text field reports a text change. With no view model, or a null
            // field from getLoadingState(), the edit is dropped rather than stored.
            String text = mboundView3.getText();
            AddressProofViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAddressProof = viewModel.getLoadingState();
                if (viewModelAddressProof != null) {
                    // When this is the field registered in slot 3, setting a different value
                    // notifies this binding. That marks bit 0x8 and schedules a rebind that hands
                    // the same text back to TextFieldBindingAdapters.setText.
                    viewModelAddressProof.set(text);
                }
            }
        }
    };

    public FragmentAddressProofBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 is the number of view slots to fill, indices 0 to 6: the bound views at 0 to 4 plus
        // the two id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddressProofBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observable slots 0 to 3, the ones that executeBindings registers and that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that located the views; setRootTag then marks the root so this binding
        // can be found from that view.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (hk.zenrotec.ui.textfield.TextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (hk.zenrotec.ui.button.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. Per the
        // setOnClick calls in executeBindings, 1 belongs to mboundView1 and 2 to the button
        // mboundView4.
        mCallback52 = new ClickCallback(this, 1, 1);
        mCallback53 = new ClickCallback(this, 2, 1);
        // Schedules the first full bind. Without it the click and text listeners would stay
        // uninstalled even after a model was set, because they depend only on bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones starting value. Bit
                // 0x20 alone is enough, because every mask tested in executeBindings (0x31, 0x32,
                // 0x34, 0x38) includes it, so all views are refreshed and the listeners are
                // reinstalled.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the variable id of viewModel
        if (32 == variableId) {
            setViewModel((AddressProofViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressProofViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the masks for the four model-derived bindings but not 0x20. A
            // new model therefore re-reads every observable and re-registers on the new model's
            // fields, while the click and text listeners stay as installed.
            mDirtyFlags |= 0x10L;
        }
        // Uses id 32, the same id setVariable accepts; the rebind is requested, not run here.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is getInProgress(), 1 is
        // getSelectedIndex(), 2 is getBitmap() and 3 is getLoadingState(). Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAddressProofError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPhoto((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 3 :
                return onChangeViewModelAddressProof((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all, which set on an observable sends) marks bit 0x1; any
        // other property id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressProofError(androidx.databinding.ObservableInt ViewModelAddressProofError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelPhoto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressProof(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressProof, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddressProofGet = null;
        int viewModelAddressProofErrorGet = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        AddressProofViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelAddressProofError = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelPhoto = null;
        boolean viewModelLoadingGet1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressProof = null;
        android.graphics.Bitmap viewModelPhotoGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                if((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getInProgress();
                    }
                    // Registering even a null observable replaces whatever slot 0 held before, so
                    // a previous model's field stops reaching this binding.
                    updateRegistration(0, viewModelLoading);
                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    // The button is enabled when getInProgress() reads false. With no model or a
                    // null observable the value read stays false, so the button is enabled.
                    viewModelLoadingGet1 = !viewModelLoadingGet;
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelAddressProofError = viewModel.getSelectedIndex();
                    }
                    updateRegistration(1, viewModelAddressProofError);
                    if (viewModelAddressProofError != null) {
                        // Without a model or field the error id stays 0, and that 0 is what
                        // setTextFieldError receives.
                        viewModelAddressProofErrorGet = viewModelAddressProofError.get();
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelPhoto = viewModel.getBitmap();
                    }
                    updateRegistration(2, viewModelPhoto);
                    if (viewModelPhoto != null) {
                        viewModelPhotoGet = viewModelPhoto.get();
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelAddressProof = viewModel.getLoadingState();
                    }
                    updateRegistration(3, viewModelAddressProof);
                    if (viewModelAddressProof != null) {
                        viewModelAddressProofGet = viewModelAddressProof.get();
                    }
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs for bit 0x4 (bitmap changed), 0x10 (new model) or 0x20 (full rebind);
            // viewModelPhotoGet is null when there is no model or no bitmap.
            DataBindingUtilsKt.setImageBitmap(this.image, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback52);
            // The listener objects never change, so they are installed only on a full rebind (bit
            // 0x20).
            TextFieldBindingAdapters.setTextAttrChanged(this.mboundView3, mboundView3androidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback53);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            DataBindingUtilsKt.setTextFieldError(this.mboundView3, viewModelAddressProofErrorGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextFieldBindingAdapters.setText(this.mboundView3, viewModelAddressProofGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            DataBindingUtilsKt.enabled(this.mboundView4, viewModelLoadingGet1);
        }
    }

    /**
     * sourceId is the id given to each ClickCallback in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local; a click while no model is set does nothing in either branch.
        AddressProofViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    // Click id 1 comes from mboundView1, the constraint layout.
                    viewModel.notifyStateChanged();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // A null photo path, a null text, or blank text
                    // all take the error path below.
                    String photoPath = viewModel.getImagePath();
                    String addressProof = viewModel.getLoadingState().get();
                    // Missing input: report an error instead of uploading
                    if (photoPath == null || addressProof == null || StringsKt.isBlank(addressProof)) {
                        // ErrorMessageEmitter runs as a coroutine in the model's viewModelScope,
                        // and the branch ends without touching getInProgress(), so the button
                        // state is unchanged. Example: text of three spaces is blank and takes
                        // this path even when a photo path is set.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageEmitter(viewModel, null));
                        break;
                    }
                    // Start an upload only when none is running
                    ObservableBoolean loading = viewModel.getInProgress();
                    // Setting the flag before launching means a second tap before the flag is
                    // cleared sees true and does nothing. The same flag feeds bit 0x1, so the
                    // button turns disabled on the next rebind.
                    if (!loading.get()) {
                        loading.set(true);
                        // The photo path and text are captured as they are now and handed to the
                        // job, so later edits in the field do not change what this job receives.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadAddressProofJob(viewModel, photoPath, addressProof, null));
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.addressProofError
        flag 2 (0x4L): viewModel.photo
        flag 3 (0x8L): viewModel.addressProof
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
