/*
 * Keeps the verification code screen in step with a DriverViewModel. It shows the phone number,
 * the typed code and an error text, and enables the verify button only while nothing is loading
 * and the model allows it. Data flows both ways: five observable fields are registered in slots 0
 * to 4, their changes set dirty bits and request a rebind, and executeBindings re-reads only the
 * groups whose bits are set. Edits in the code field and textView3 are pushed back into the model
 * by inverse listeners. A button click reads the phone and code, marks the model as loading and
 * launches the verification coroutine in the model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.viewmodel.DriverViewModel;
import app.viewmodel.VerifyCodeCoroutine;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

import app.binding2.ViewBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentVerifyCodeBindingImpl extends FragmentVerifyCodeBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only textView2 needs an id lookup, in slot 5; the views in slots 0 to 4 are located by
        // mapBindings without this table.
        sViewsWithIds.put(R.id.textView2, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView3;
    @NonNull
    private final Button mboundView4;
    // listeners
    private final View.OnClickListener mCallback236;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the code field's text changes and copies it into viewmodel.verificationCode,
        // doing nothing while no model or field is set; a new value then marks bit 0x10 through
        // onFieldChange.
        @Override
        public void onChange() {
            // Inverse of viewmodel.verificationCode.get()
            //         is viewmodel.verificationCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            DriverViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ObservableField<String> viewmodelVerificationCode = viewmodel.getVerificationCode();
                if (viewmodelVerificationCode != null) {
                    viewmodelVerificationCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Works like the code field's listener but for textView3: text placed there is copied back
     * into viewmodel.phoneWithCode, whose change marks bit 0x1.
     */
    private InverseBindingListener textView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phoneWithCode.get()
            //         is viewmodel.phoneWithCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView3);
            // localize variables for thread safety
            DriverViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ObservableField<String> viewmodelPhoneWithCode = viewmodel.getPhoneWithCode();
                if (viewmodelPhoneWithCode != null) {
                    viewmodelPhoneWithCode.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVerifyCodeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 textView3, 2 textInputLayout, 3 the code edit field, 4 the
        // button and 5 textView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match the observable slots 0 to 4 that onFieldChange dispatches.
        super(bindingComponent, root, 5
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.textInputLayout.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback236 = new ClickCallback(this, 1, 1);
        // The click listener is created before invalidateAll, so it exists when the first
        // executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every group mask, so the next pass re-reads every expression
                // and installs the listeners once.
                mDirtyFlags = 0x40L;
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
        // 33: id of the viewmodel variable
        if (33 == variableId) {
            setViewmodel((DriverViewModel) variable);
        }
        else {
            // Other ids do not belong to this layout, so the method returns false and leaves the
            // binding as is.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(DriverViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is part of every group mask, so each expression is re-read from the new model.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 33 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phoneWithCode, 1 isLoading, 2
        // verificationCodeError, 3 verifyButtonEnabled and 4 verificationCode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhoneWithCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelVerificationCodeError((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelVerifyButtonEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelVerificationCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneWithCode(ObservableField<String> ViewmodelPhoneWithCode, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other id returns false and
        // sets no bit, so it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerificationCodeError(ObservableField<String> ViewmodelVerificationCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerifyButtonEnabled(ObservableBoolean ViewmodelVerifyButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVerificationCode(ObservableField<String> ViewmodelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means that changes arriving during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        DriverViewModel viewmodel = mViewmodel;
        // viewmodel.phoneWithCode
        ObservableField<String> viewmodelPhoneWithCode = null;
        // viewmodel.phoneWithCode.get()
        String viewmodelPhoneWithCodeGet = null;
        // viewmodel.isLoading
        ObservableBoolean viewmodelIsLoading = null;
        // viewmodel.isLoading.get()
        boolean viewmodelIsLoadingGet = false;
        // !viewmodel.isLoading.get()
        boolean viewmodelIsLoadingGetNot = false;
        // viewmodel.verificationCodeError
        ObservableField<String> viewmodelVerificationCodeError = null;
        // viewmodel.verificationCodeError.get()
        String viewmodelVerificationCodeErrorGet = null;
        // viewmodel.verificationCode
        ObservableField<String> viewmodelVerificationCode = null;
        // viewmodel.verificationCode.get()
        String viewmodelVerificationCodeGet = null;
        // viewmodel.verifyButtonEnabled
        ObservableBoolean viewmodelVerifyButtonEnabled = null;
        // viewmodel.verifyButtonEnabled.get()
        boolean viewmodelVerifyButtonEnabledGet = false;
        // !viewmodel.isLoading.get() && viewmodel.verifyButtonEnabled.get()
        boolean viewmodelIsLoadingGetNotViewmodelVerifyButtonEnabledGet = false;

        // 0x7f covers the seven bits that invalidateAll, setViewmodel and onFieldChange can set;
        // 0x80 and 0x100 are derived within this pass.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is a full rebind, a new model or a phoneWithCode change.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.phoneWithCode
                        viewmodelPhoneWithCode = viewmodel.getPhoneWithCode();
                    }

                    // Registering outside the null check means a null model or field unregisters
                    // slot 0 instead of leaving a stale listener.
                    updateRegistration(0, viewmodelPhoneWithCode);


                if (viewmodelPhoneWithCode != null) {
                    // read viewmodel.phoneWithCode.get()
                    viewmodelPhoneWithCodeGet = viewmodelPhoneWithCode.get();
                }
            }
            // 0x6a is 0x40, 0x20, 0x8 and 0x2 together; the button's enabled state depends on both
            // isLoading and verifyButtonEnabled, so a change to either re-runs this group.
            if ((dirtyFlags & 0x6aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }

                    updateRegistration(1, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }


                // read !viewmodel.isLoading.get()
                viewmodelIsLoadingGetNot = !viewmodelIsLoadingGet;
                if((dirtyFlags & 0x6aL) != 0) {
                    // Picks which side of the && is needed. For example, isLoading false sets
                    // 0x100, so verifyButtonEnabled is read and a true value enables the button;
                    // isLoading true sets 0x80, leaving it unread and false, so the button is
                    // disabled.
                    if(viewmodelIsLoadingGetNot) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x64 is a verificationCodeError change, a new model or a full rebind.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.verificationCodeError
                        viewmodelVerificationCodeError = viewmodel.getVerificationCodeError();
                    }

                    updateRegistration(2, viewmodelVerificationCodeError);


                if (viewmodelVerificationCodeError != null) {
                    // read viewmodel.verificationCodeError.get()
                    viewmodelVerificationCodeErrorGet = viewmodelVerificationCodeError.get();
                }
            }
            // 0x70 is a verificationCode change, a new model or a full rebind.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.verificationCode
                        viewmodelVerificationCode = viewmodel.getVerificationCode();
                    }

                    updateRegistration(4, viewmodelVerificationCode);


                if (viewmodelVerificationCode != null) {
                    // read viewmodel.verificationCode.get()
                    viewmodelVerificationCodeGet = viewmodelVerificationCode.get();
                }
            }
        }
        // verifyButtonEnabled is read and re-registered in slot 3 only while not loading; while
        // loading, slot 3 keeps its earlier registration.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.verifyButtonEnabled
                    viewmodelVerifyButtonEnabled = viewmodel.getVerifyButtonEnabled();
                }

                updateRegistration(3, viewmodelVerifyButtonEnabled);


            if (viewmodelVerifyButtonEnabled != null) {
                // read viewmodel.verifyButtonEnabled.get()
                viewmodelVerifyButtonEnabledGet = viewmodelVerifyButtonEnabled.get();
            }
        }

        // Acts like &&: false while loading, otherwise the value of the button flag.
        if ((dirtyFlags & 0x6aL) != 0) {
                // read !viewmodel.isLoading.get() && viewmodel.verifyButtonEnabled.get()
                viewmodelIsLoadingGetNotViewmodelVerifyButtonEnabledGet = safeUnbox(((viewmodelIsLoadingGetNot) ? (viewmodelVerifyButtonEnabledGet) : (false)));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewmodelVerificationCodeGet);
        }
        // Text watchers and the click listener are installed only on full rebinds, not on every
        // field change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback236);
            TextViewBindingAdapter.setTextWatcher(this.textView3, null, null, null, textView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // The button is enabled only when the model is not loading and verifyButtonEnabled is
            // true.
            DataBindingUtilsKt.enabled(this.mboundView4, viewmodelIsLoadingGetNotViewmodelVerifyButtonEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            DataBindingUtilsKt.setErrorApiText(this.textInputLayout, viewmodelVerificationCodeErrorGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, viewmodelPhoneWithCodeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DriverViewModel viewmodel = mViewmodel;
        // A click before any model is set does nothing.
        if (viewmodel != null) {
            // Reads the model's phone rather than the phoneWithCode text shown in textView3; empty
            // strings pass the null check below and are still submitted.
            String phoneNumber = viewmodel.getPhone().get();
            String verificationCode = viewmodel.getVerificationCode().get();
            // submit the code only when both values are present
            if (phoneNumber != null && verificationCode != null) {
                // isLoading is set before the launch; through slot 1 it disables the button on the
                // next rebind for as long as it stays true.
                viewmodel.isLoading().set(true);
                // Runs in the model's viewModelScope with default start, so the work is tied to
                // that scope rather than to this binding.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeCoroutine(viewmodel, phoneNumber, verificationCode, null));
            }
        }
    }
}
