/*
 * Binds the upload-vehicle-insurance layout to a DriverProfileViewModel3. Nine observable fields
 * of the view model are registered as local slots 0–8, and a change to any of them sets one bit of
 * mDirtyFlags; setViewModel sets bit 0x200 and invalidateAll sets 0x400. executeBindings takes and
 * clears the flags under the lock, re-reads only the fields whose bit is set (or whose view-model
 * or all bit is set), and pushes the values into the views. Two text fields write typed text back
 * into the view model through inverse listeners. Five click listeners route through
 * _internalCallbackOnClick by source id; most launch coroutines on the view model's scope, and id
 * 5 checks the form before starting the upload.
 */
package hk.zenrotec.gogodriver.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import app.driver.ui.DateEmitter;
import app.driver.ui.LoadingEmitter;
import app.driver.ui.PositionsEmitter;
import app.driver.ui.EmitCoverNoteMessage;
import app.driver.ui.EmitCertificateMessage;
import app.driver.ui.UploadVehicleInsurance;
import app.driver.ui.DriverProfileViewModel3;

import app.util4.MiscUtils;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

import app.binding2.TextFieldBindingAdapters;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import androidx.databinding.adapters.TextViewBindingAdapter;

import camera.capture.BaseViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class FragmentUploadVehicleInsuranceBindingImpl extends FragmentUploadVehicleInsuranceBinding implements ClickCallbackHandler {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, each mapped to its index in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final TextField mboundView4;
    @NonNull
    private final TextField mboundView5;
    @NonNull
    private final TextField mboundView6;
    @NonNull
    private final TextInputLayout mboundView7;
    @NonNull
    private final TextInputEditText mboundView8;
    @NonNull
    private final Button mboundView9;
    /**
     * Created in the constructor, but attached to mboundView5 and mboundView6 only when
     * executeBindings runs with bit 0x400 set.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged;
    private InverseBindingListener mboundView6androidTextAttrChanged;
    /**
     * Each ClickCallback forwards to _internalCallbackOnClick with its source id: 57 is id 1
     * (mboundView2), 58 is id 2 (mboundView4), 59 is id 3 (mboundView5), 60 is id 4 (mboundView8)
     * and 61 is id 5 (mboundView9).
     */
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback61;
    /**
     * Bits 0x1–0x100 are slots 0–8, 0x200 means the view model was replaced, and 0x400 means
     * rebind everything.
     */
    private long mDirtyFlags;

    public FragmentUploadVehicleInsuranceBindingImpl(DataBindingComponent bindingComponent, @NonNull final View root) {
        // 12 is the number of views to collect, at indexes 0–11 of the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentUploadVehicleInsuranceBindingImpl(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 9 is the number of observable slots. bindings[3] becomes image, and indexes 10 and 11
        // come from sViewsWithIds.
        super(bindingComponent, root, 9
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
        );
        // Copies mboundView5's text into coverNoteVisible and does nothing if the view model or
        // the field is null. That set fires slot 7, so mboundView5 is rebound from the same field.
        this.mboundView5androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textValue = mboundView5.getText();
                final DriverProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    final ObservableField<String> coverNoteVisible = viewModel.coverNoteVisible;
                    if (coverNoteVisible != null) {
                        coverNoteVisible.set(textValue);
                    }
                }
            }
        };
        // Copies mboundView6's text into progressVisible, which executeBindings registers as slot
        // 1.
        this.mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textValue = mboundView6.getText();
                final DriverProfileViewModel3 viewModel = mViewModel;
                if (viewModel != null) {
                    final ObservableField<String> progressVisible = viewModel.progressVisible;
                    if (progressVisible != null) {
                        progressVisible.set(textValue);
                    }
                }
            }
        };
        // -1 sets every bit; invalidateAll at the end of the constructor replaces this with 0x400.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view.
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextField) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextField) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextField) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        // Links root to this binding so a later lookup on the root view finds it.
        this.setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        this.mCallback59 = new ClickCallback(this, 3, 1);
        this.mCallback57 = new ClickCallback(this, 1, 1);
        this.mCallback60 = new ClickCallback(this, 4, 1);
        this.mCallback58 = new ClickCallback(this, 2, 1);
        this.mCallback61 = new ClickCallback(this, 5, 1);
        // Ensures the first executeBindings fills every view and attaches all listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs pending bits. Nothing is lost, because 0x400 is in
            // every mask that executeBindings checks.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (32 == variableId) {
            this.setViewModel((DriverProfileViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final DriverProfileViewModel3 viewModel) {
        // Only the flag update is done under the lock; the field itself is assigned outside it.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x200 is in every 0x6xx mask, so all fields are re-read and re-registered on the new
            // model. Click listeners are not re-attached, because 0x400 stays clear; they read
            // mViewModel when clicked, so they use the new model.
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. For example, slot 4
        // (hasPath) goes to onChangeViewModelShowRemindText, which sets 0x10. Names can differ
        // from the field: slot 1 is progressVisible.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelInsuranceNumber((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelInsuranceDocumentType((ObservableInt) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelInsuranceDueDateText((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelShowRemindText((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelInsuranceDueDateError((ObservableInt) object, fieldId);
            }
            case 6: {
                return this.onChangeViewModelPhoto((ObservableField<Bitmap>) object, fieldId);
            }
            case 7: {
                return this.onChangeViewModelInsuranceCompanyName((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return this.onChangeViewModelRemindText((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0 is treated as a change to the value; any other id marks nothing. Returning
     * true asks the base class to schedule a rebind.
     */
    private boolean onChangeViewModelLoading(final ObservableBoolean viewModelLoading, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelInsuranceNumber(final ObservableField<String> viewModelInsuranceNumber, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelInsuranceDocumentType(final ObservableInt viewModelInsuranceDocumentType, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelInsuranceDueDateText(final ObservableField<String> viewModelInsuranceDueDateText, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelShowRemindText(final ObservableBoolean viewModelShowRemindText, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelInsuranceDueDateError(final ObservableInt viewModelInsuranceDueDateError, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelPhoto(final ObservableField<Bitmap> viewModelPhoto, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewModelInsuranceCompanyName(final ObservableField<String> viewModelInsuranceCompanyName, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeViewModelRemindText(final ObservableField<String> viewModelRemindText, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // These defaults apply when the view model or a field is null: null texts and bitmap, and
        // 0 for ints.
        long dirtyFlags;
        int viewModelHasPathViewVISIBLEViewGONE2 = 0;
        int viewModelInsuranceDueDateErrorValue = 0;
        String viewModelRemindTextGet = null;
        String viewModelInsuranceFileNotUploadSuccessTextGet = null;
        ObservableBoolean viewModelLoading = null;
        int viewModelHasPathViewVISIBLEViewGONE = 0;
        Bitmap viewModelPhotoGet = null;
        String viewModelInsuranceNumberGet = null;
        String viewModelInsuranceDueDateTextGet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking a snapshot and clearing under the lock means a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        boolean viewModelLoadingInverseGet = false;
        final DriverProfileViewModel3 viewModel = this.mViewModel;
        // 0x7FF covers bits 0–10, which is every slot plus the view-model and all bits.
        if ((dirtyFlags & 0x7FFL) != 0x0L) {
            // 0x601 is slot 0, a new model, or all. For example, if uploading becomes true, the
            // flags are 0x1, the block runs, and the button's enabled value becomes !true, which
            // is false.
            if ((dirtyFlags & 0x601L) != 0x0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.uploading;
                }
                // Passing null drops the listener from the previous model's field.
                this.updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingInverseGet = viewModelLoading.get();
                }
                // The button is enabled only while not uploading; a null uploading field leaves it
                // enabled.
                viewModelLoadingInverseGet = !viewModelLoadingInverseGet;
            }
            if ((dirtyFlags & 0x610L) != 0x0L) {
                ObservableBoolean viewModelHasPath = null;
                if (viewModel != null) {
                    viewModelHasPath = viewModel.hasPath;
                }
                this.updateRegistration(4, viewModelHasPath);
                // A null hasPath counts as false.
                final boolean viewModelHasPathGet = viewModelHasPath != null && viewModelHasPath.get();
                if ((dirtyFlags & 0x610L) != 0x0L) {
                    dirtyFlags |= (viewModelHasPathGet ? 4096L : 2048L);
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so mboundView1 is shown only while hasPath
                // is true.
                viewModelHasPathViewVISIBLEViewGONE = (viewModelHasPathGet ? 0 : 8);
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                ObservableField<String> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.progressVisible;
                }
                this.updateRegistration(1, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelInsuranceNumberGet = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                ObservableInt viewModelInsuranceDueDateError = null;
                if (viewModel != null) {
                    // Slot 5. Its int is passed to setTextInputLayouterror for mboundView7, and is
                    // 0 when the field is null.
                    viewModelInsuranceDueDateError = viewModel.messageText;
                }
                this.updateRegistration(5, viewModelInsuranceDueDateError);
                if (viewModelInsuranceDueDateError != null) {
                    viewModelInsuranceDueDateErrorValue = viewModelInsuranceDueDateError.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0x0L) {
                ObservableField<Bitmap> viewModelPhoto = null;
                if (viewModel != null) {
                    // Read through getBitmap() each time this block runs.
                    viewModelPhoto = viewModel.getBitmap();
                }
                this.updateRegistration(6, viewModelPhoto);
                if (viewModelPhoto != null) {
                    viewModelPhotoGet = viewModelPhoto.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                ObservableField<String> viewModelInsuranceCompanyName = null;
                if (viewModel != null) {
                    viewModelInsuranceCompanyName = viewModel.coverNoteVisible;
                }
                this.updateRegistration(7, viewModelInsuranceCompanyName);
                if (viewModelInsuranceCompanyName != null) {
                    viewModelRemindTextGet = viewModelInsuranceCompanyName.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0x0L) {
                ObservableField<String> viewModelInsuranceFileNotUploadSuccessText = null;
                if (viewModel != null) {
                    // Slot 8 supplies mboundView1's text, and slot 4 controls that same view's
                    // visibility.
                    viewModelInsuranceFileNotUploadSuccessText = viewModel.savedPath;
                }
                this.updateRegistration(8, viewModelInsuranceFileNotUploadSuccessText);
                if (viewModelInsuranceFileNotUploadSuccessText != null) {
                    viewModelInsuranceFileNotUploadSuccessTextGet = viewModelInsuranceFileNotUploadSuccessText.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                ObservableInt viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                }
                this.updateRegistration(2, viewModelTitleText);
                if (viewModelTitleText != null) {
                    // Slot 2. The int goes to setTextById for mboundView4.
                    viewModelHasPathViewVISIBLEViewGONE2 = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                ObservableField<String> viewModelInsuranceFileNotUploadError = null;
                if (viewModel != null) {
                    viewModelInsuranceFileNotUploadError = viewModel.successVisible;
                }
                this.updateRegistration(3, viewModelInsuranceFileNotUploadError);
                if (viewModelInsuranceFileNotUploadError != null) {
                    viewModelInsuranceDueDateTextGet = viewModelInsuranceFileNotUploadError.get();
                }
            }
        }
        // Each view is updated under the same mask used to read its value, so a view is touched
        // only when its source may have changed.
        if ((dirtyFlags & 0x640L) != 0x0L) {
            DataBindingUtilsKt.setImageBitmap(this.image, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            this.mboundView1.setVisibility(viewModelHasPathViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelInsuranceFileNotUploadSuccessTextGet);
        }
        // Listeners are attached only on a full rebind, which normally means once, from the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x400L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback57);
            ViewBindingAdapter.setOnClick(this.mboundView4, this.mCallback58);
            TextFieldBindingAdapters.setTextAttrChanged(this.mboundView5, this.mboundView5androidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback59);
            TextFieldBindingAdapters.setTextAttrChanged(this.mboundView6, this.mboundView6androidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.mboundView8, this.mCallback60);
            ViewBindingAdapter.setOnClick(this.mboundView9, this.mCallback61);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            DataBindingUtilsKt.setTextById(this.mboundView4, viewModelHasPathViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x680L) != 0x0L) {
            TextFieldBindingAdapters.setText(this.mboundView5, viewModelRemindTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            TextFieldBindingAdapters.setText(this.mboundView6, viewModelInsuranceNumberGet);
        }
        if ((dirtyFlags & 0x620L) != 0x0L) {
            DataBindingUtilsKt.setTextInputLayouterror(this.mboundView7, viewModelInsuranceDueDateErrorValue);
        }
        if ((dirtyFlags & 0x608L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelInsuranceDueDateTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0x0L) {
            // Slot 0 drives mboundView9's enabled state.
            DataBindingUtilsKt.enabled(this.mboundView9, viewModelLoadingInverseGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 3: {
                final DriverProfileViewModel3 viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Source id 3, a click on mboundView5.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingEmitter(viewModel, null));
                    return;
                }
                break;
            }
            case 1: {
                // Source id 1, a click on mboundView2. mViewModel is used here as its
                // BaseViewModel supertype.
                final BaseViewModel baseViewModel = this.mViewModel;
                if (baseViewModel != null) {
                    baseViewModel.notifyStateChanged();
                    return;
                }
                break;
            }
            case 4: {
                final DriverProfileViewModel3 viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    // Source id 4, a click on mboundView8.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DateEmitter(viewModel2, null));
                    return;
                }
                break;
            }
            case 2: {
                final DriverProfileViewModel3 viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    // Source id 2, a click on mboundView4.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PositionsEmitter(viewModel3, null));
                    return;
                }
                break;
            }
            case 5: {
                // Submit needs five values to be non-null: the image path, the document-type label
                // for titleText, coverNoteVisible (the company), progressVisible and the errorVisible date. If
                // any is null, EmitCoverNoteMessage is launched and nothing is uploaded.
                final DriverProfileViewModel3 mViewModel = this.mViewModel;
                // Source id 5, a click on mboundView9.
                if (mViewModel == null) {
                    return;
                }
                final String imagePath = mViewModel.getImagePath();
                final Map<Integer, String> documentTypeLabels = mViewModel.documentTypeLabels;
                final ObservableInt titleText = mViewModel.titleText;
                final String documentTypeLabel = documentTypeLabels.get(titleText.get());
                final String certificateVisible = mViewModel.coverNoteVisible.get();
                final String progressVisible = mViewModel.progressVisible.get();
                final Date date = mViewModel.errorVisible.get();
                if (imagePath == null || documentTypeLabel == null || certificateVisible == null || progressVisible == null || date == null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCoverNoteMessage(mViewModel, null));
                    return;
                }
                // The reference day is MiscUtils.twoWeeksFromNow() with its time cleared, so the check
                // compares calendar days. before() is strict, so a due date at that day's midnight
                // or later passes.
                final Calendar twoWeeksFromNow = MiscUtils.INSTANCE.twoWeeksFromNow();
                MiscUtils.resetTime(twoWeeksFromNow);
                // A due date earlier than the reference day is rejected with an error message.
                if (date.before(twoWeeksFromNow.getTime())) {
                    // The value stored in messageText (slot 5) is what executeBindings next passes
                    // as mboundView7's error.
                    mViewModel.messageText.set(2131952791);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCertificateMessage(mViewModel, null));
                    return;
                }
                // Setting uploading to true before the launch means a second tap while it is still
                // true does nothing. The slot 0 rebind also disables the button.
                final ObservableBoolean uploading = mViewModel.uploading;
                if (!uploading.get()) {
                    uploading.set(true);
                    // The order of the arguments is the company value, then progressVisible,
                    // label, image path and due date.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadVehicleInsurance(mViewModel, certificateVisible, progressVisible, documentTypeLabel, imagePath, date, null));
                    break;
                }
                break;
            }
        }
    }

    static {
        sIncludes = null;
        // ids 10 and 11 map to the ivSample and tvSample views that the constructor passes to the
        // superclass.
        final SparseIntArray mViewsWithIds = new SparseIntArray();
        sViewsWithIds = mViewsWithIds;
        mViewsWithIds.put(R.id.ivSample /* 2131362629 */, 10);
        mViewsWithIds.put(R.id.tvSample /* 2131363521 */, 11);
    }
}
