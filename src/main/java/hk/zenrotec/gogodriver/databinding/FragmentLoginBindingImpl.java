/*
 * Keeps the login form views and a LoginViewModel in step in both directions. Model changes reach
 * the views through observer slots 0 to 3, which set bits in mDirtyFlags; executeBindings then
 * copies only the values whose bits are set into the views. User edits flow back through two
 * inverse listeners that write the typed text into the model's observable fields. Clicks from four
 * ClickCallback listeners arrive in _internalCallbackOnClick by source id and launch the model's
 * coroutines. mDirtyFlags is shared across threads and always read or written under
 * synchronized(this); the constructor must create the listeners before invalidateAll, because the
 * first pass attaches them.
 */
package hk.zenrotec.gogodriver.databinding;

import login.LoginCoroutine;
import login.LoginViewModel;
import login.RegistrationEmitter;
import login.ResetPasswordEmitter;
import login.SignalEmitter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.core3.StringResId;


import app.util4.MessageObservable;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

import session.LoginSession;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * Each ClickCallback listener calls back into _internalCallbackOnClick with its own source id, so
 * all click handling sits in one switch.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the container and segmented control at slots 8 and 9 of the bindings array; slots 0 to
     * 7 hold the other views, cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginContainer, 8);
        sViewsWithIds.put(R.id.rgLanguage, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLoginAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings after each edit, so the model
        // follows what the user types.
        @Override
        public void onChange() {
            // Inverse of viewmodel.observableState.get()
            //         is viewmodel.observableState.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLogin);
            // viewmodel.observableState
            androidx.databinding.ObservableField<java.lang.String> viewmodelObservableState = null;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;

            // With no model or a null field, the typed text is dropped rather than stored.
            if ((viewmodel) != (null)) {
                viewmodelObservableState = viewmodel.observableState;
                if ((viewmodelObservableState) != (null)) {
                    viewmodelObservableState.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the password input, into observableValue, with the same null handling.
     */
    private androidx.databinding.InverseBindingListener etPasswordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.observableValue.get()
            //         is viewmodel.observableValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // viewmodel.observableValue
            androidx.databinding.ObservableField<java.lang.String> viewmodelObservableValue = null;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;

            if ((viewmodel) != (null)) {
                viewmodelObservableValue = viewmodel.observableValue;
                if ((viewmodelObservableValue) != (null)) {
                    viewmodelObservableValue.set(callbackArg_0);
                }
            }
        }
    };
    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bits: 0x1 observableState, 0x2 isLoading, 0x4 selectedCountry, 0x8 observableValue, 0x10 the
     * viewmodel variable, 0x20 a full refresh. Starting at -1 makes hasPendingBindings true until
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, the last two filled through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, matching registrations 0 to 3 in executeBindings and
        // the cases in onFieldChange.
        super(
            bindingComponent
            , root
            , 4
            , (hk.zenrotec.ui.button.Button) bindings[5]
            , (hk.zenrotec.gogodriver.login.CountryIconView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl) bindings[9]
        );
        // Tags are cleared once the views have been collected into the bindings array.
        this.btnLogin.setTag(null);
        this.countryIcon.setTag(null);
        this.etLogin.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (hk.zenrotec.ui.button.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view find this binding.
        setRootTag(root);
        // listeners
        mCallback17 = new ClickCallback(this, 2, 1);
        mCallback19 = new ClickCallback(this, 4, 1);
        mCallback16 = new ClickCallback(this, 1, 1);
        mCallback18 = new ClickCallback(this, 3, 1);
        // Must come after the listeners exist, because the first executeBindings pass attaches
        // them under the 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so every
                // block runs and the narrower bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a field change not yet executed, means the views
            // lag the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 33 is the id of the viewmodel variable
        if (33 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of every field mask, so the next pass reads all four observables of the
            // new model again and moves the registrations from the old model's fields to the new
            // ones.
            mDirtyFlags |= 0x10L;
        }
        // 33 is the same id setVariable accepts, so observers of this binding learn that the model
        // changed.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 observableState, 1 isLoading, 2
        // selectedCountry, 3 observableValue. Returning true asks the library to schedule a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty, which is the id
        // ObservableField.set reports with; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsLoadingBoolean = false;
        java.lang.String viewmodelCountryCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCountryCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelObservableStateGet = null;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        java.lang.String viewmodelObservableValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        boolean viewmodelIsLoadingGet = false;
        // Read once into a local so the whole pass works on one model even if setViewmodel runs
        // meanwhile.
        LoginViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a change to isLoading alone gives dirtyFlags 0x2. 0x2 & 0x31 is 0, so this
            // block and the etLogin text update are skipped, while 0x2 & 0x32 is non-zero, so the
            // button's enabled state is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.observableState
                        viewmodelPhone = viewmodel.observableState;
                    }
                    // Called even with null, so a replaced or missing model drops the observer on
                    // the old field.
                    updateRegistration(0, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.observableState.get()
                        viewmodelObservableStateGet = viewmodelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading;
                    }
                    updateRegistration(1, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }


                    // read !(viewmodel.isLoading.get())
                    viewmodelIsLoadingBoolean = ViewDataBinding.safeUnbox(!(viewmodelIsLoadingGet));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedCountry
                        viewmodelCountryCode = viewmodel.getSelectedCountry();
                    }
                    updateRegistration(2, viewmodelCountryCode);


                    if (viewmodelCountryCode != null) {
                        // read viewmodel.selectedCountry.get()
                        viewmodelCountryCodeGet = viewmodelCountryCode.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.observableValue
                        viewmodelPassword = viewmodel.observableValue;
                    }
                    updateRegistration(3, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.observableValue.get()
                        viewmodelObservableValueGet = viewmodelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // The button is enabled only while isLoading is false; the login click sets isLoading
            // to true, which disables it through slot 1.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.btnLogin, viewmodelIsLoadingBoolean);
        }
        // 0x20 is set only by invalidateAll, so click listeners and text watchers are attached on
        // a full refresh and not on each field change.
        if ((dirtyFlags & 0x20L) != 0) {
            // batch bindings
            ViewBindingAdapter.setOnClick(this.btnLogin, mCallback18);
            ViewBindingAdapter.setOnClick(this.countryIcon, mCallback16);
            TextViewBindingAdapter.setTextWatcher(this.etLogin, null, null, null, this.etLoginAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.etPasswordAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback17);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback19);
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setVersion(this.mboundView7, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setCountryIconViewByCode(this.countryIcon, viewmodelCountryCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Model-to-view half of the two-way binding; the library's setText leaves a view alone
            // when its text already matches, so the value the watcher just wrote back does not
            // reset the field.
            TextViewBindingAdapter.setText(this.etLogin, viewmodelObservableStateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, viewmodelObservableValueGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        LoginViewModel viewmodel = mViewmodel;



        // Every case does nothing when no model is set.
        switch(sourceId) {
            case 1: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Launched in the model's viewModelScope, so the coroutine is cancelled when
                    // the model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignalEmitter(viewmodel, null));
                }
                break;
            }
            case 2: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    ((LoginSession) viewmodel.session).setResettingPassword(true);
                    // The session is marked before the launch; the login click sets the same flag
                    // back to false.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetPasswordEmitter(viewmodel, null));
                }
                break;
            }
            case 3: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // These fields are kept in step with etLogin and etPassword by the inverse
                    // listeners.
                    java.lang.String phone = viewmodel.observableState.get();
                    java.lang.String password = viewmodel.observableValue.get();
                    MessageObservable errorMessage = viewmodel.messageState;
                    // Example: phone and password both non-null but the phone not matching the
                    // settings pattern sets the first error and leaves the switch; a null in
                    // either field skips to the second error below.
                    if (phone != null && password != null) {
                        // reject a phone number in the wrong format before requesting a login
                        if (!viewmodel.settings.getPhonePattern().matcher(phone).matches()) {
                            errorMessage.set(new StringResId(2131952794));
                            errorMessage.notifyChange();
                            break;
                        }
                        // The trace starts and isLoading turns true before the login coroutine is
                        // launched, so the button is disabled before the request begins.
                        viewmodel.performanceManager.startTrace("APM_Login");
                        ((LoginSession) viewmodel.session).setResettingPassword(false);
                        viewmodel.isLoading.set(true);
                        // This launch uses viewmodel.ioScope, unlike the other clicks, which use the
                        // view-model scope.
                        BuildersKt.launch(viewmodel.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(viewmodel, phone, password, null));
                        // Leaves the switch so the fallback error below is not set after a login
                        // has been launched.
                        break;
                    }
                    // Reached only when the phone or password field holds null.
                    errorMessage.set(new StringResId(2131953915));
                    errorMessage.notifyChange();
                }
                break;
            }
            case 4: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Same launch pattern as the country icon click, with a registration
                    // coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegistrationEmitter(viewmodel, null));
                }
                break;
            }
        }
    }
}
