/*
 * Binds the vehicle-licence upload screen to a DatePickerViewModel. The constructor maps nine
 * views from the layout, creates three click callbacks and marks everything dirty. Each observable
 * of the view model reports changes through onFieldChange, which sets one bit in mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Clicks return through _internalCallbackOnClick by source id: 1 notifies the
 * view model, 2 launches a VehicleLicenseDateEmitter job, and 3 checks photo and expiry date
 * before starting the upload job or a message job.
 */
package hk.zenrotec.gogodriver.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;


import app.driver.ui.VehicleLicenseDateEmitter;
import app.driver.ui.FormIncompleteMessageEmitter;
import app.driver.ui.ExpiryInvalidMessageEmitter;
import app.driver.ui.CompositionHolder;

import app.util4.MiscUtils;


import hk.zenrotec.gogodriver.R;

import java.util.Calendar;
import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;


import camera.capture.BaseViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public class FragmentUploadVehicleLicenseBindingImpl extends FragmentUploadVehicleLicenseBinding implements ClickCallbackHandler {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings array
     * so mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adviceTextPhotoDesc, 7);
        sViewsWithIds.put(R.id.gvVehicleLicense, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView6;

    /**
     * mapBindings walks the view tree under root and fills an array of 9 slots (0 to 8), which the
     * private constructor unpacks.
     */
    public FragmentUploadVehicleLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUploadVehicleLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange. Slots
        // 3, 7 and 8 go to the base class as public fields; image is slot 3.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag that was used to locate each view while mapping.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (hk.zenrotec.ui.button.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so later bind calls on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback45 = new ClickCallback(this, 3, 1);
        // The second argument of each ClickCallback is the source id that _internalCallbackOnClick
        // switches on. executeBindings attaches id 1 to mboundView2, id 2 to mboundView5, and id 3
        // (mCallback45, above) to mboundView6.
        mCallback43 = new ClickCallback(this, 1, 1);
        mCallback44 = new ClickCallback(this, 2, 1);
        // Sets bit 0x80 so the first pass reads every field and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Setting only 0x80 is enough, because every field mask tested in executeBindings (0xc1, 0xc2,
     * 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 32 is the id this binding uses for its view model; setViewModel passes the same id to
     * notifyPropertyChanged. Any other id returns false so the caller knows it was not handled. A
     * non-null value of another type would fail the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((app.driver.ui.DatePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every field mask. Worked example: after this call dirtyFlags is 0x40, all six
     * masks match, and every observable is read again from the new model and re-registered.
     */
    @Override
    public void setViewModel(@Nullable app.driver.ui.DatePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings. Returning
     * true means a dirty bit was set and a rebind is needed; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleLicenseExpiryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRemindText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPhoto((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeViewModelRemindText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVehicleLicenseExpiryError((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, marks the field dirty; other property ids
     * are ignored. The five handlers below follow the same rule for their own bits.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleLicenseExpiryText(androidx.databinding.ObservableField<java.lang.String> ViewModelVehicleLicenseExpiryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRemindText(androidx.databinding.ObservableBoolean ViewModelShowRemindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemindText(androidx.databinding.ObservableField<java.lang.String> ViewModelRemindText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleLicenseExpiryError(androidx.databinding.ObservableInt ViewModelVehicleLicenseExpiryError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a change that arrives during this pass
     * sets fresh bits for a later pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVehicleLicenseExpiryTextGet = null;
        boolean viewModelLoadingGet = false;
        java.lang.String viewModelRemindTextGet = null;
        android.graphics.Bitmap viewModelPhotoGet = null;
        int viewModelVehicleLicenseExpiryErrorGet = 0;
        int viewModelShowRemindTextGetViewVISIBLEViewGONE = 0;
        app.driver.ui.DatePickerViewModel viewModel = mViewModel;
        boolean viewModelShowRemindTextGet = false;

        // 0xff covers the six field bits plus 0x40 and 0x80; the field reads run only if one of
        // them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means loading (0x1), a new view model (0x40) or a full invalidate (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelLoading = null;
                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Moves this slot's listener to the current observable, so later changes reach
                    // onFieldChange as slot 0. A null observable leaves the slot without a
                    // listener.
                    updateRegistration(0, viewModelLoading);
                    // With no view model or no loading field, the value stays false, so after
                    // negation the button is enabled.
                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                        // read !(ViewModel.loading)
                        viewModelLoadingGet = !(viewModelLoadingGet);
            }
            // The text is read through getFormattedDate but is still registered as slot 1, so the
            // field's own change events refresh mboundView5.
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelVehicleLicenseExpiryText = null;
                    if (viewModel != null) {
                        // read ViewModel.vehicleLicenseExpiryText
                        viewModelVehicleLicenseExpiryText = viewModel.getFormattedDate();
                    }
                    updateRegistration(1, viewModelVehicleLicenseExpiryText);
                    if (viewModelVehicleLicenseExpiryText != null) {
                        viewModelVehicleLicenseExpiryTextGet = (java.lang.String) viewModelVehicleLicenseExpiryText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowRemindText = null;
                    if (viewModel != null) {
                        // read ViewModel.showRemindText
                        viewModelShowRemindText = viewModel.showRemindText;
                    }
                    updateRegistration(2, viewModelShowRemindText);
                    if (viewModelShowRemindText != null) {
                        viewModelShowRemindTextGet = viewModelShowRemindText.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelShowRemindTextGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.showRemindText ? View.VISIBLE : View.GONE
                    viewModelShowRemindTextGetViewVISIBLEViewGONE = ((viewModelShowRemindTextGet) ? (View.VISIBLE) : (View.GONE));
            }
            // If there is no view model or no photo field, a null bitmap is passed to
            // setImageBitmap.
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelPhoto = null;
                    if (viewModel != null) {
                        // read ViewModel.photo
                        viewModelPhoto = viewModel.getBitmap(); // the photo the base view model loads
                    }
                    updateRegistration(3, viewModelPhoto);
                    if (viewModelPhoto != null) {
                        viewModelPhotoGet = (android.graphics.Bitmap) viewModelPhoto.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelRemindText = null;
                    if (viewModel != null) {
                        // read ViewModel.remindText
                        viewModelRemindText = viewModel.remindText;
                    }
                    updateRegistration(4, viewModelRemindText);
                    if (viewModelRemindText != null) {
                        viewModelRemindTextGet = (java.lang.String) viewModelRemindText.get();
                    }
            }
            // With no view model the error value stays 0.
            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableInt viewModelVehicleLicenseExpiryError = null;
                    if (viewModel != null) {
                        // read ViewModel.vehicleLicenseExpiryError
                        viewModelVehicleLicenseExpiryError = viewModel.vehicleLicenseExpiryError;
                    }
                    updateRegistration(5, viewModelVehicleLicenseExpiryError);
                    if (viewModelVehicleLicenseExpiryError != null) {
                        viewModelVehicleLicenseExpiryErrorGet = viewModelVehicleLicenseExpiryError.get();
                    }
            }
        }
        // Each view uses the same mask as the field it reads, so it is written only when that
        // field, the view model, or everything changed. mboundView1 gets its visibility (0xc4) and
        // its text (0xd0) separately.
        if ((dirtyFlags & 0xc8L) != 0) {

            DataBindingUtilsKt.setImageBitmap(this.image, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView1.setVisibility(viewModelShowRemindTextGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelRemindTextGet);
        }
        // Listeners are attached only on a full invalidate, not on setViewModel. The callbacks
        // read mViewModel at click time, so they do not need to be rebound.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback43);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback44);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback45);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Passes the plain int from vehicleLicenseExpiryError; the view model sets it on an
            // expired date in source id 3.
            DataBindingUtilsKt.setTextInputLayouterror(this.mboundView4, viewModelVehicleLicenseExpiryErrorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelVehicleLicenseExpiryTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The button is enabled with the negated loading flag, so it is disabled while an
            // upload marked loading is running.
            DataBindingUtilsKt.enabled(this.mboundView6, viewModelLoadingGet);
        }
    }
    /**
     * Every branch reads mViewModel at click time and does nothing if it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                BaseViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // notifyStateChanged belongs to BaseViewModel, which is why the view model is
                    // typed that way in this branch.
                    viewModel.notifyStateChanged();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                app.driver.ui.DatePickerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The job runs in the view model's viewModelScope, so it is cancelled when
                    // that scope is.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VehicleLicenseDateEmitter(viewModel).job());
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                app.driver.ui.DatePickerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Both values are read once per click, so edits made while the checks run do
                    // not affect this click.
                    String photoPath = viewModel.getImagePath();
                    Date expiryDate = (Date) viewModel.getSelectedDate().get();
                    // The upload needs a non-empty photo path and an expiry date. If either is
                    // missing, the FormIncompleteMessageEmitter coroutine below runs instead.
                    if (photoPath != null && expiryDate != null && !TextUtils.isEmpty(photoPath)) {
                        // Date.before is strict, so an expiry equal to the instant the calendar
                        // holds after MiscUtils.resetTime passes.
                        Calendar calendar = MiscUtils.newCalendar();
                        MiscUtils.resetTime(calendar);
                        // an expiry date before today is rejected
                        if (expiryDate.before(calendar.getTime())) {
                            // Setting this int sets dirty bit 0x20, so the next pass hands it to
                            // setTextInputLayouterror on mboundView4. The return below stops the
                            // upload.
                            viewModel.vehicleLicenseExpiryError.set(2131952791);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpiryInvalidMessageEmitter(viewModel).job());
                            return;
                        }
                        androidx.databinding.ObservableBoolean loading = viewModel.loading;
                        // start the upload only if none is running
                        if (!loading.get()) {
                            loading.set(true);
                            // The upload job receives the view model, the photo path and the
                            // expiry date that passed the checks above.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompositionHolder(viewModel, photoPath, expiryDate, null));
                        }
                        Unit result = Unit.INSTANCE;
                        return;
                    }
                    // Reached only when the path is null or empty, or no date is selected.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FormIncompleteMessageEmitter(viewModel).job());
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Each listener is created once in the constructor and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.vehicleLicenseExpiryText
        flag 2 (0x4L): viewModel.showRemindText
        flag 3 (0x8L): viewModel.photo
        flag 4 (0x10L): viewModel.remindText
        flag 5 (0x20L): viewModel.vehicleLicenseExpiryError
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showRemindText ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showRemindText ? View.VISIBLE : View.GONE
    flag mapping end*/
}
