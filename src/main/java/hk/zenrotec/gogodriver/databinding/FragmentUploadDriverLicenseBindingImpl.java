/*
 * Binds the driver-licence upload layout to a DriverViewModel. It shows the photo bitmap, keeps
 * the licence number in two-way sync with a TextField, shows the expiry text and expiry error, and
 * feeds the negation of loading to the submit button's enabled state. Changes to the observables
 * arrive through onFieldChange, which sets one dirty bit per field; requestRebind then leads to
 * executeBindings, which clears the bits and refreshes only the views whose bits are set. Taps on
 * three views reach _internalCallbackOnClick through ClickCallback instances, and it dispatches on
 * their source id to view-model actions and coroutines.
 */
package hk.zenrotec.gogodriver.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import app.driver.ui.DriverViewModel;
import app.driver.ui.EmitCurrentDateCoroutine;
import app.driver.ui.EmitFirstErrorCoroutine;
import app.driver.ui.EmitSecondErrorCoroutine;
import app.driver.ui.UploadDriverLicenseCoroutine;

import app.util4.MiscUtils;


import camera.capture.BaseViewModel;

import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

import app.binding2.TextFieldBindingAdapters;

import java.util.Calendar;
import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;


/**
 * Implements ClickCallbackHandler so that the ClickCallback listeners created in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class FragmentUploadDriverLicenseBindingImpl extends FragmentUploadDriverLicenseBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; mapBindings puts title at index 7 and
     * titleTip at index 8, and the constructor passes both to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.titleTip, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final hk.zenrotec.ui.textfield.TextField mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView6;
    // variables
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the TextField reports a text change and copies the text into
        // viewModel.drivingLicense; it is attached in executeBindings under flag 0x40. With no
        // view model or a null field, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.drivingLicense.get()
            //         is viewModel.drivingLicense.set(androidTextString)
            java.lang.String androidTextString = mboundView3.getText();
            // localize variables for thread safety
            // viewModel
            app.driver.ui.DriverViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.drivingLicense
                androidx.databinding.ObservableField<java.lang.String> viewModelDrivingLicense = viewModel.drivingLicense;
                if (viewModelDrivingLicense != null) {
                    viewModelDrivingLicense.set(androidTextString);
                }
            }
        }
    };

    public FragmentUploadDriverLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are collected. Indices 0 to 6 come from views tagged in the layout, and 7 and
        // 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUploadDriverLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observables are tracked, one for each registration id 0 to 4 used in
        // executeBindings; bindings[2] becomes the exposed image view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tag of each bound view is cleared once the view has been looked up;
        // setRootTag then stores this binding on the root view.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (hk.zenrotec.ui.textfield.TextField) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (hk.zenrotec.ui.button.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback238 = new ClickCallback(this, 2, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the container, 2 for the expiry field and 3 for the submit button, matching the views
        // they are attached to in executeBindings.
        mCallback239 = new ClickCallback(this, 3, 1);
        mCallback237 = new ClickCallback(this, 1, 1);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll narrows it
        // to 0x40. Every group mask in executeBindings contains 0x40, so the first pass still
        // reads every observable and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work until executeBindings clears it, whether it came from
        // a field change, a new view model or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 32 is the only variable this layout accepts, and it is the view model; any
        // other id returns false, so the caller can tell it was not applied.
        if (32 == variableId) {
            setViewModel((app.driver.ui.DriverViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.driver.ui.DriverViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is part of every group mask in executeBindings. A new view model therefore
            // causes all five observables to be read and registered again, while the listeners
            // under 0x40 stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. Ids 0 to 4 map
        // to loading, expiry error, photo, licence number and expiry text, and each handler sets
        // the dirty bit at the same position.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelDrivingLicenseExpiryError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelPhoto((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 3:
                return onChangeViewModelDrivingLicense((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelDrivingLicenseExpiryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean viewModelLoading, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableBoolean and ObservableField
        // send on set; other property ids are ignored and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrivingLicenseExpiryError(androidx.databinding.ObservableField<java.lang.Integer> viewModelDrivingLicenseExpiryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrivingLicense(androidx.databinding.ObservableField<java.lang.String> viewModelDrivingLicense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrivingLicenseExpiryText(androidx.databinding.ObservableField<java.lang.String> viewModelDrivingLicenseExpiryText, int fieldId) {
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
        // The flags are copied and cleared under the lock, so bits set while the pass runs are
        // kept for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer androidXDatabindingObservablefieldsViewModelDrivingLicenseExpiryErrorGet = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        app.driver.ui.DriverViewModel viewModel = mViewModel;
        java.lang.String androidXDatabindingObservablefieldsViewModelDrivingLicenseGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelPhoto = null;
        java.lang.String androidXDatabindingObservablefieldsViewModelDrivingLicenseExpiryTextGet = null;
        boolean viewModelLoadingSetTrue = false;
        boolean androidXDatabindingObservablePrimitiveViewModelLoadingGetVar0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDrivingLicense = null;
        android.graphics.Bitmap viewModelPhotoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDrivingLicenseExpiryText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDrivingLicenseExpiryError = null;

        // The mask 0x7f covers all seven flags. Each inner block runs when its own field bit, the
        // view-model bit 0x20 or the setup bit 0x40 is set. For example, a change to
        // drivingLicense alone sets 0x8, so only the 0x68 block runs and only the TextField text
        // is refreshed.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Registering under id 0 ties later changes of this observable to case 0 of
                    // onFieldChange and to flag 0x1.
                    updateRegistration(0, viewModelLoading);


                    // With no view model or no loading field, the value stays false, so the
                    // negation is true and the button ends up enabled.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        androidXDatabindingObservablePrimitiveViewModelLoadingGetVar0 = viewModelLoading.get();
                    }
                // read !viewModel.loading.get()
                viewModelLoadingSetTrue = !androidXDatabindingObservablePrimitiveViewModelLoadingGetVar0;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drivingLicenseExpiryError
                        viewModelDrivingLicenseExpiryError = viewModel.drivingLicenseExpiryError;
                    }
                    updateRegistration(1, viewModelDrivingLicenseExpiryError);


                    // A missing error field leaves the value null, and null is what
                    // setTextInputLayouterror receives.
                    if (viewModelDrivingLicenseExpiryError != null) {
                        // read viewModel.drivingLicenseExpiryError.get()
                        androidXDatabindingObservablefieldsViewModelDrivingLicenseExpiryErrorGet = viewModelDrivingLicenseExpiryError.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // The photo observable comes from getBitmap() rather than from a field of the
                    // view model.
                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.getBitmap();
                    }
                    updateRegistration(2, viewModelPhoto);


                    if (viewModelPhoto != null) {
                        // read viewModel.photo.get()
                        viewModelPhotoGet = viewModelPhoto.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drivingLicense
                        viewModelDrivingLicense = viewModel.drivingLicense;
                    }
                    updateRegistration(3, viewModelDrivingLicense);


                    if (viewModelDrivingLicense != null) {
                        // read viewModel.drivingLicense.get()
                        androidXDatabindingObservablefieldsViewModelDrivingLicenseGet = viewModelDrivingLicense.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drivingLicenseExpiryText
                        viewModelDrivingLicenseExpiryText = viewModel.drivingLicenseExpiryText;
                    }
                    updateRegistration(4, viewModelDrivingLicenseExpiryText);


                    if (viewModelDrivingLicenseExpiryText != null) {
                        // read viewModel.drivingLicenseExpiryText.get()
                        androidXDatabindingObservablefieldsViewModelDrivingLicenseExpiryTextGet = viewModelDrivingLicenseExpiryText.get();
                    }
            }
        }
        // The setters below run only for groups whose bits are set, and they use the values read
        // above. With a null view model they receive null text, a null bitmap and true for
        // enabled.
        if ((dirtyFlags & 0x64L) != 0) {

            DataBindingUtilsKt.setImageBitmap(this.image, viewModelPhotoGet);
        }
        // The click listeners and the inverse text listener are attached only under the setup
        // flag, not on field or view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback237);
            TextFieldBindingAdapters.setTextAttrChanged(this.mboundView3, mboundView3androidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback238);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback239);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextFieldBindingAdapters.setText(this.mboundView3, androidXDatabindingObservablefieldsViewModelDrivingLicenseGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            DataBindingUtilsKt.setTextInputLayouterror(this.mboundView4, androidXDatabindingObservablefieldsViewModelDrivingLicenseExpiryErrorGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, androidXDatabindingObservablefieldsViewModelDrivingLicenseExpiryTextGet);
        }
        // The button receives the negation of loading: it is enabled while no upload runs and
        // disabled once case 3 sets loading to true.
        if ((dirtyFlags & 0x61L) != 0) {

            DataBindingUtilsKt.enabled(this.mboundView6, viewModelLoadingSetTrue);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback238;
    private final android.view.View.OnClickListener mCallback239;
    private final android.view.View.OnClickListener mCallback237;
    /**
     * Dispatches on the source id that each ClickCallback was created with. A source id with no
     * view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Submit button: it requires a non-empty image path, a non-empty licence number and a
            // non-null expiry date; otherwise EmitFirstErrorCoroutine is launched instead.
            case 3: {
                // localize variables for thread safety
                // viewModel
                app.driver.ui.DriverViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.databinding.ObservableBoolean viewModelLoading = viewModel.loading;
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelDrivingLicenseExpiryError = viewModel.drivingLicenseExpiryError;
                    java.lang.String viewModelPhotoPath = viewModel.getImagePath();
                    java.lang.String viewModelDrivingLicense = viewModel.drivingLicense.get();
                    java.util.Date viewModelDrivingLicenseExpiry = viewModel.drivingLicenseExpiry.get();
                    if (viewModelPhotoPath != null && viewModelDrivingLicense != null && viewModelDrivingLicenseExpiry != null
                            && !TextUtils.isEmpty(viewModelPhotoPath) && !TextUtils.isEmpty(viewModelDrivingLicense)) {
                        // The comparison date is a new calendar passed through
                        // MiscUtils.resetTime. An expiry before that instant is rejected, and one
                        // equal to it goes on.
                        Calendar calendar = MiscUtils.newCalendar();
                        MiscUtils.resetTime(calendar);
                        // an expired licence is reported instead of uploaded
                        if (viewModelDrivingLicenseExpiry.before(calendar.getTime())) {
                            // The integer stored here becomes the expiry error, which is shown
                            // through setTextInputLayouterror under flag 0x2.
                            viewModelDrivingLicenseExpiryError.set(2131952791);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitSecondErrorCoroutine(viewModel, null));
                            return;
                        }
                        // While loading is true, a second tap launches nothing. Otherwise the
                        // error is reset to 0 and loading is set, which disables the button
                        // through flag 0x1. UploadDriverLicenseCoroutine then receives the path,
                        // number and expiry.
                        if (!viewModelLoading.get()) {
                            viewModelDrivingLicenseExpiryError.set(0);
                            viewModelLoading.set(true);
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                    new UploadDriverLicenseCoroutine(viewModel, viewModelPhotoPath, viewModelDrivingLicense, viewModelDrivingLicenseExpiry, null), 3);
                        }
                        Unit unit = Unit.INSTANCE;
                        return;
                    }
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitFirstErrorCoroutine(viewModel, null));
                    return;
                }
                break;
            }
            // A tap on the expiry field launches EmitCurrentDateCoroutine in the view model's
            // scope; nothing is written to the field here.
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.driver.ui.DriverViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCurrentDateCoroutine(viewModel, null));
                    return;
                }
                break;
            }
            // A tap on the container calls notifyStateChanged, with the DriverViewModel held
            // through its BaseViewModel type.
            case 1: {
                // localize variables for thread safety
                // viewModel
                camera.capture.BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.notifyStateChanged();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.drivingLicenseExpiryError
        flag 2 (0x4L): viewModel.photo
        flag 3 (0x8L): viewModel.drivingLicense
        flag 4 (0x10L): viewModel.drivingLicenseExpiryText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
