/*
 * Binds the reset-password screen to a DriverViewModel. Two text fields stay in two-way sync with
 * the view model's password and rePassword. Error state sets the second field's error id, the
 * first layout's error text and a text colour. The button is enabled only while isLoading is false
 * and resetButtonEnabled is true. Observable changes arrive through onFieldChange, which sets bits
 * in mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. A click on button2 starts the password update
 * coroutine in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.viewmodel.DriverViewModel;
import app.viewmodel.UpdatePasswordCoroutine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import hk.zenrotec.gogodriver.R;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textview5 has no binding expression, so it is found by its id and stored at slot 7 of
        // the 8-slot bindings array built in the constructor.
        sViewsWithIds.put(R.id.textview5, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView4 and mboundView5 are the layout and edit text of the second password field; they
     * are not among the five views passed to the base constructor, so this class keeps them.
     */
    @NonNull
    private final TextInputLayout mboundView4;
    @NonNull
    private final TextInputEditText mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener TextInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of TextInputEditText once setTextWatcher has attached this
        // listener in the first binding pass. It copies the current text into viewmodel.password
        // and does nothing while no view model is set or its password field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(TextInputEditText);
            DriverViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ObservableField viewmodelPassword = viewmodel.getPassword();
                if (viewmodelPassword != null) {
                    viewmodelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the listener above, but copies mboundView5's text into viewmodel.rePassword.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.rePassword.get()
            //         is viewmodel.rePassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            DriverViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ObservableField viewmodelRePassword = viewmodel.getRePassword();
                if (viewmodelRePassword != null) {
                    viewmodelRePassword.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array, indexed by the layout's
        // binding tags and the sViewsWithIds entry, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) used by updateRegistration and
        // onFieldChange. Slots 1, 2, 3, 6 and 7 of the bindings array go to the base class fields;
        // slots 0, 4 and 5 are kept here.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (hk.zenrotec.ui.button.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers from the views once they have been
        // collected.
        this.TextInputEditText.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.textInputLayout2.setTag(null);
        this.textview6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback251 = new ClickCallback(this, 1, 1);
        // Must come after every field is assigned, because it schedules the first executeBindings,
        // which reads them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the one-time bit 0x80 is set, yet every group mask in executeBindings
                // (0xc2, 0xc5, 0xc8, 0xd0, 0xe0) contains it, so the next pass refreshes every
                // view. For example, 0x80 & 0xc2 = 0x80, which is non-zero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one-time bit left by invalidateAll, means executeBindings
            // has not yet run for the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id this binding accepts; any other id returns false, so the
        // caller learns the variable is not part of this layout.
        if (33 == variableId) {
            setViewmodel((DriverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(DriverViewModel Viewmodel) {
        // Bit 0x40 is in every group mask, so a new view model makes the next pass re-read and
        // re-register all six observables against the new instance. notifyPropertyChanged(33)
        // tells listeners on this binding that the variable changed.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // resetButtonEnabled, 1 rePasswordError, 2 isLoading, 3 passwordError, 4 password, 5
        // rePassword. A true result makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelResetButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelRePasswordError((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelPasswordError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewmodelRePassword((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelResetButtonEnabled(androidx.databinding.ObservableBoolean ViewmodelResetButtonEnabled, int fieldId) {
        // These observables report value changes with field id 0. Other ids leave the flags alone
        // and return false, and the five handlers below follow the same pattern, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRePasswordError(androidx.databinding.ObservableField ViewmodelRePasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordError(androidx.databinding.ObservableBoolean ViewmodelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRePassword(androidx.databinding.ObservableField ViewmodelRePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change reported while views are being updated sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DriverViewModel viewmodel = mViewmodel;
        // !viewmodel.isLoading.get() ? viewmodel.resetButtonEnabled.get() : false
        boolean resetButtonEnabled = false;
        Integer viewmodelRePasswordErrorGet;
        boolean viewmodelIsLoadingNotGet;
        String viewmodelPasswordErrorText;
        int viewmodelPasswordErrorTextColor;
        String viewmodelPasswordGet;
        String viewmodelRePasswordGet;
        // 0xff covers the six observable bits, the view model bit and the one-time bit. When none
        // is set, the else branch gives neutral values and no setter below runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc2 = rePasswordError (0x2) | view model (0x40) | one-time (0x80); each later group
            // uses the same two upper bits plus its own.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField viewmodelRePasswordError;
                if (viewmodel != null) {
                    viewmodelRePasswordError = viewmodel.getRePasswordError();
                } else {
                    viewmodelRePasswordError = null;
                }
                // Points slot 1 at the current view model's observable, or at none when it is
                // null, so later changes come back as onFieldChange(1, ...).
                updateRegistration(1, viewmodelRePasswordError);
                if (viewmodelRePasswordError != null) {
                    viewmodelRePasswordErrorGet = (Integer) viewmodelRePasswordError.get();
                } else {
                    viewmodelRePasswordErrorGet = null;
                }
            } else {
                viewmodelRePasswordErrorGet = null;
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                ObservableBoolean viewmodelIsLoading;
                if (viewmodel != null) {
                    viewmodelIsLoading = viewmodel.isLoading();
                } else {
                    viewmodelIsLoading = null;
                }
                updateRegistration(2, viewmodelIsLoading);
                boolean viewmodelIsLoadingGet;
                if (viewmodelIsLoading != null) {
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                } else {
                    viewmodelIsLoadingGet = false;
                }
                viewmodelIsLoadingNotGet = !viewmodelIsLoadingGet;
                // Records which side of the loading test is live: 0x800 when not loading, which
                // the resetButtonEnabled block below needs, or 0x400 while loading.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (!viewmodelIsLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewmodelIsLoadingNotGet = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean viewmodelPasswordError;
                if (viewmodel != null) {
                    viewmodelPasswordError = viewmodel.getPasswordError();
                } else {
                    viewmodelPasswordError = null;
                }
                updateRegistration(3, viewmodelPasswordError);
                boolean viewmodelPasswordErrorGet;
                if (viewmodelPasswordError != null) {
                    viewmodelPasswordErrorGet = viewmodelPasswordError.get();
                } else {
                    viewmodelPasswordErrorGet = false;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= viewmodelPasswordErrorGet ? 0x2200L : 0x1100L;
                }
                // When passwordError is true, the layout gets a single-space error text and
                // textview6 gets the first colour resource; when it is false, the error text is
                // null and the second colour is used.
                viewmodelPasswordErrorText = viewmodelPasswordErrorGet ? " " : null;
                int viewmodelPasswordErrorColorId;
                if (viewmodelPasswordErrorGet) {
                    viewmodelPasswordErrorColorId = 2131100643;
                } else {
                    viewmodelPasswordErrorColorId = 2131100678;
                }
                viewmodelPasswordErrorTextColor = ViewDataBinding.getColorFromResource(textview6, viewmodelPasswordErrorColorId);
            } else {
                viewmodelPasswordErrorTextColor = 0;
                viewmodelPasswordErrorText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField viewmodelPassword;
                if (viewmodel != null) {
                    viewmodelPassword = viewmodel.getPassword();
                } else {
                    viewmodelPassword = null;
                }
                updateRegistration(4, viewmodelPassword);
                if (viewmodelPassword != null) {
                    viewmodelPasswordGet = (String) viewmodelPassword.get();
                } else {
                    viewmodelPasswordGet = null;
                }
            } else {
                viewmodelPasswordGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField viewmodelRePassword;
                if (viewmodel != null) {
                    viewmodelRePassword = viewmodel.getRePassword();
                } else {
                    viewmodelRePassword = null;
                }
                updateRegistration(5, viewmodelRePassword);
                if (viewmodelRePassword != null) {
                    viewmodelRePasswordGet = (String) viewmodelRePassword.get();
                } else {
                    viewmodelRePasswordGet = null;
                }
            } else {
                viewmodelRePasswordGet = null;
            }
        } else {
            // Placeholders only: every setter below runs under the same mask that computed its
            // value, so none of these is written to a view.
            viewmodelPasswordErrorTextColor = 0;
            viewmodelIsLoadingNotGet = false;
            viewmodelRePasswordErrorGet = null;
            viewmodelPasswordErrorText = null;
            viewmodelPasswordGet = null;
            viewmodelRePasswordGet = null;
        }
        // resetButtonEnabled is only read while not loading
        boolean viewmodelResetButtonEnabledGet;
        // Entered only when the loading test ran in this pass and found isLoading false. While
        // loading, resetButtonEnabled is neither read nor re-registered, and its value stays
        // false.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableBoolean viewmodelResetButtonEnabled;
            if (viewmodel != null) {
                viewmodelResetButtonEnabled = viewmodel.getResetButtonEnabled();
            } else {
                viewmodelResetButtonEnabled = null;
            }
            updateRegistration(0, viewmodelResetButtonEnabled);
            if (viewmodelResetButtonEnabled != null) {
                viewmodelResetButtonEnabledGet = viewmodelResetButtonEnabled.get();
            } else {
                viewmodelResetButtonEnabledGet = false;
            }
        } else {
            viewmodelResetButtonEnabledGet = false;
        }
        // Worked example: isLoading false with resetButtonEnabled true gives true. isLoading true
        // gives false whatever resetButtonEnabled holds, and so does a missing view model.
        if ((dirtyFlags & 0xc5L) != 0) {
            if (viewmodelIsLoadingNotGet) {
                resetButtonEnabled = viewmodelResetButtonEnabledGet;
            }
            resetButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(resetButtonEnabled));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Typing updates viewmodel.password, which sets bit 0x10 and rebinds with the same
            // text. The library's setText adapter leaves the view alone when the text already
            // matches, which ends that round trip.
            TextViewBindingAdapter.setText(this.TextInputEditText, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Watchers and the click listener are final objects that read mViewmodel when they
            // fire, so they are attached only in the one-time pass and need no re-attaching when
            // the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.TextInputEditText, null, null, null, TextInputEditTextandroidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.button2, mCallback251);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            DataBindingUtilsKt.enabled(this.button2, resetButtonEnabled);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // rePasswordError is read as an Integer and is null when the view model or its field
            // is absent.
            DataBindingUtilsKt.setErrorTextId(this.mboundView4, viewmodelRePasswordErrorGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewmodelRePasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            DataBindingUtilsKt.setTextInputLayouterror(this.textInputLayout2, viewmodelPasswordErrorText);
            this.textview6.setTextColor(viewmodelPasswordErrorTextColor);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback251;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handles source id 1 from button2. It reads the password and sets isLoading to true
        // before the null check; through slot 2 that disables the button on the next pass. It
        // starts UpdatePasswordCoroutine with the password in the view model's scope only when the
        // password is non-null.
        DriverViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            String viewmodelPasswordGet = (String) viewmodel.getPassword().get();
            viewmodel.isLoading().set(true);
            if (viewmodelPasswordGet != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePasswordCoroutine(viewmodel, viewmodelPasswordGet, null));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewmodel.resetButtonEnabled
        flag 1 (0x2L): viewmodel.rePasswordError
        flag 2 (0x4L): viewmodel.isLoading
        flag 3 (0x8L): viewmodel.passwordError
        flag 4 (0x10L): viewmodel.password
        flag 5 (0x20L): viewmodel.rePassword
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): one-time bindings
        flags 8, 9, 12, 13 (0x100L, 0x200L, 0x1000L, 0x2000L): branches of viewmodel.passwordError.get()
        flag 10 (0x400L): viewmodel.isLoading.get()
        flag 11 (0x800L): !viewmodel.isLoading.get()
    flag mapping end*/
    ;
}
