/*
 * Binds the top-up verification code screen to a TopUpMethodViewModel: the text field shows
 * viewmodel.isEmpty and writes edits back into it, its error text comes from
 * viewmodel.isProcessing, and the confirm button's enabled state follows viewmodel.isLoading. Each
 * of those three observables sets its own bit in mDirtyFlags when it changes, setViewmodel sets
 * another bit and invalidateAll a fifth. executeBindings takes and clears the bits, then updates
 * only the views whose bits are set. A click on the button clears isLoading and, when a code is
 * present, launches TopUpCodeSubmitter in the view model's coroutine scope.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.TopUpCodeSubmitter;
import landing.wallet.topup.TopUpMethodViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

import app.binding2.TextFieldBindingAdapters;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentTopUpVerificationCodeBindingImpl extends FragmentTopUpVerificationCodeBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title is looked up by id; mapBindings puts it in slot 3 of the bindings array,
        // and the constructor hands that slot to the base class as topUpTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topUpTitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView2;
    /**
     * Built in the constructor with this binding as its ClickCallbackHandler, and attached to the
     * confirm button only when executeBindings sees the full-rebind bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback320;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTopUpVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTopUpVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange
        // (indexes 0 to 2); bindings[1] becomes codeTextField and bindings[3] the title.
        super(bindingComponent, root, 3
            , (hk.zenrotec.ui.textfield.TextField) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.codeTextField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (hk.zenrotec.ui.button.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback320 = new ClickCallback(this, 1, 1);
        // Runs last, once every view field is assigned, so the first executeBindings pass finds
        // all views in place and does all of its work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing it in, so any pending bits are dropped; 0x10
                // falls inside every mask executeBindings tests, so the next pass reads all
                // observables and rewires both listeners.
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
        // 33 is the variable id this binding uses for the view model, the same id setViewmodel
        // reports through notifyPropertyChanged; any other id is refused by returning false.
        if (33 == variableId) {
            setViewmodel((TopUpMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable TopUpMethodViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 lies in the masks of all three observable reads, so a new view model causes
            // each of them to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // isProcessing, 1 for isLoading, 2 for isEmpty; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsConfirmButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelErrorText(androidx.databinding.ObservableField<java.lang.String> ViewmodelErrorText, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true lets ViewDataBinding schedule
        // a rebind that will act on bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsConfirmButtonEnabled(androidx.databinding.ObservableBoolean ViewmodelIsConfirmButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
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
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorTextGet = null;
        java.lang.String viewmodelVerificationCodeGet = null;
        boolean isConfirmButtonEnabledGet = false;
        TopUpMethodViewModel viewmodel = mViewmodel;
        ObservableField<java.lang.String> viewmodelErrorText = null;
        ObservableBoolean viewmodelIsConfirmButtonEnabled = null;
        ObservableField<java.lang.String> viewmodelVerificationCode = null;

        // Bit map: 0x1 isProcessing, 0x2 isLoading, 0x4 isEmpty, 0x8 the view model, 0x10 a full
        // rebind. For example, if only isLoading fired, dirtyFlags is 0x2: only the 0x1a block
        // reads a value, and later only the button's enabled state is set, leaving the text field
        // alone.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.errorText
                    viewmodelErrorText = viewmodel.isProcessing;
                }
                // With no view model a null observable is registered, which stops listening on
                // slot 0, and errorTextGet stays null.
                updateRegistration(0, viewmodelErrorText);

                if (viewmodelErrorText != null) {
                    errorTextGet = viewmodelErrorText.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isConfirmButtonEnabled
                    viewmodelIsConfirmButtonEnabled = viewmodel.isLoading;
                }
                updateRegistration(1, viewmodelIsConfirmButtonEnabled);

                if (viewmodelIsConfirmButtonEnabled != null) {
                    isConfirmButtonEnabledGet = viewmodelIsConfirmButtonEnabled.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.verificationCode
                    viewmodelVerificationCode = viewmodel.isEmpty;
                }
                updateRegistration(2, viewmodelVerificationCode);

                if (viewmodelVerificationCode != null) {
                    viewmodelVerificationCodeGet = viewmodelVerificationCode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setErrorApiText(this.codeTextField, errorTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                TextFieldBindingAdapters.setText(this.codeTextField, viewmodelVerificationCodeGet);
        }
        // The inverse text listener and the click listener do not depend on which view model is
        // set, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            TextFieldBindingAdapters.setTextAttrChanged(this.codeTextField, codeTextFieldandroidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback320);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.mboundView2, isConfirmButtonEnabledGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TopUpMethodViewModel viewmodel = mViewmodel;

        // The view model is read once into a local; with no view model the click does nothing at
        // all.
        if (viewmodel != null) {
            // read viewmodel.verificationCode
            java.lang.String viewmodelVerificationCode = viewmodel.isEmpty.get();
            // disable the confirm button while the code is submitted
            viewmodel.isLoading.set(false);
            // isLoading has already been cleared, so with a null code the button is disabled and
            // no submission starts.
            if (viewmodelVerificationCode != null) {
                // The submission runs in the view model's scope with default start, so its
                // lifetime follows the view model, not this binding.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopUpCodeSubmitter(viewmodel, viewmodelVerificationCode, null));
            }
        }
    }

    /**
     * Inverse binding: when the field's text changes, the text is copied into viewmodel.isEmpty;
     * that set fires slot 2, which marks bit 0x4 and sends the value back to the field through
     * TextFieldBindingAdapters.setText on the next pass.
     */
    private InverseBindingListener codeTextFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.verificationCode
            //         is viewmodel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg = codeTextField.getText();
            // localize variables for thread safety
            // viewmodel
            TopUpMethodViewModel viewmodel = mViewmodel;

            if (viewmodel != null) {
                // viewmodel.verificationCode
                ObservableField<java.lang.String> viewmodelVerificationCode = viewmodel.isEmpty;
                if (viewmodelVerificationCode != null) {
                    viewmodelVerificationCode.set(callbackArg);
                }
            }

        }
    };
}
