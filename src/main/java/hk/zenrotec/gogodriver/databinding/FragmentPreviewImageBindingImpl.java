/*
 * Keeps the preview image screen in step with a BaseUploadViewModel: it watches three of the
 * model's observables, records which ones changed as bits in mDirtyFlags, and in executeBindings
 * re-reads only the parts those bits cover before pushing them into the image and the two buttons.
 * setViewModel and onFieldChange set bits under the lock on this, and executeBindings takes and
 * clears them. Clicks on the two buttons reach _internalCallbackOnClick, which forwards to
 * whatever model is current at click time.
 */
package hk.zenrotec.gogodriver.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;




import androidx.databinding.adapters.TextViewBindingAdapter;

import camera.capture.BaseUploadViewModel;

import hk.zenrotec.ui.button.Button;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

public class FragmentPreviewImageBindingImpl extends FragmentPreviewImageBinding implements ClickCallbackHandler {
    /**
     * Both are null because the layout has no included bindings and no views looked up only by id,
     * so mapBindings returns just the four views used below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    /**
     * Created once and attached only on a full refresh, because they look up mViewModel when
     * clicked and need no rebinding when the model changes.
     */
    private final View.OnClickListener mCallback258;
    private final View.OnClickListener mCallback257;

    public FragmentPreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: bindings[0] is the root LinearLayout, [1] the
        // photo, [2] and [3] the two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each local field id 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            );
        this.ivPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        // The bound views have their tags cleared, and this links the binding to the root view.
        setRootTag(root);
        // listeners
        mCallback258 = new ClickCallback(this, 2, 1);
        mCallback257 = new ClickCallback(this, 1, 1);
        // Makes the first pass a full refresh, so every observable is read and both click
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask executeBindings tests, so any
                // other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone model change or a single observable
            // change.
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
            setViewModel((BaseUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, 0x19, 0x1a and 0x1c, so the next pass re-reads
            // photo, description and enabled state from the new model and moves each registration
            // onto its observables.
            mDirtyFlags |= 0x8L;
        }
        // Reports variable 32 as changed to property listeners, then schedules executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the
        // bitmap field, 1 for the description, 2 for the enabled flag. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoto((ObservableField<Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitButtonDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    private boolean onChangeViewModelPhoto(ObservableField<Bitmap> ViewModelPhoto, int fieldId) {
        // Other field ids return false, so no rebind follows from them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonDescription(ObservableField<String> ViewModelSubmitButtonDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(ObservableBoolean ViewModelSaveEnabled, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch below works with the same model even if setViewModel runs
        // during the pass.
        BaseUploadViewModel viewModel = mViewModel;
        ObservableBoolean viewModelSaveEnabled = null;
        String viewModelSubmitButtonDescription = null;
        ObservableField<String> viewModelSubmitButtonDescriptionJavaLangObjectNullString = null;
        Bitmap viewModelPhotoJavaLangObjectNullBitmap = null;
        boolean viewModelSaveEnabledGet = false;
        ObservableField<Bitmap> viewModelPhoto = null;

        // 0x1f covers all five bits; with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the bitmap bit plus the model and full-refresh bits. Example: after
            // setViewModel alone the flags are 0x8, and 0x8 & 0x19 = 0x8, so the bitmap is
            // re-read; after only a description change, 0x2 & 0x19 = 0, so this is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.getBitmap();
                    }
                    // Called even with null, which drops any listener left in slot 0 on a previous
                    // model's field.
                    updateRegistration(0, viewModelPhoto);

                    // With no model or no field the bitmap stays null, and null is what
                    // setImageBitmap receives below.
                    if (viewModelPhoto != null) {
                        // read viewModel.photo.get()
                        viewModelPhotoJavaLangObjectNullBitmap = viewModelPhoto.get();
                    }
            }
            // 0x1a is the description bit plus the model and full-refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonDescription
                        viewModelSubmitButtonDescriptionJavaLangObjectNullString = viewModel.submitButtonDescription;
                    }
                    updateRegistration(1, viewModelSubmitButtonDescriptionJavaLangObjectNullString);

                    if (viewModelSubmitButtonDescriptionJavaLangObjectNullString != null) {
                        // read viewModel.submitButtonDescription.get()
                        viewModelSubmitButtonDescription = viewModelSubmitButtonDescriptionJavaLangObjectNullString.get();
                    }
            }
            // 0x1c is the enabled bit plus the model and full-refresh bits; the value comes from
            // isLoading() and stays false when there is no model.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.isLoading();
                    }
                    updateRegistration(2, viewModelSaveEnabled);

                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelSaveEnabledGet = viewModelSaveEnabled.get();
                    }
            }
        }
        // Uses the same mask as the read above, so the view only gets a value read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            DataBindingUtilsKt.setImageBitmap(this.ivPhoto, viewModelPhotoJavaLangObjectNullBitmap);
        }
        // Only a full refresh attaches the listeners; 0x8 alone does not.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback257);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback258);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: with no model, viewModelSaveEnabledGet stays false and that false is passed
            // for mboundView3.
            DataBindingUtilsKt.enabled(this.mboundView3, viewModelSaveEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView3 thus takes both its text and its enabled state from the model, while
            // mboundView2 only has a click listener.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubmitButtonDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View viewClicked) {
        // Both cases read mViewModel at click time, so a click with no model set does nothing;
        // unknown source ids are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                BaseUploadViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1 is the listener on mboundView2.
                    viewModel.startOperation();
                }
                break;
            }
            case 2: {
                // viewModel
                BaseUploadViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2 is the listener on mboundView3.
                    viewModel.emitEvent();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.photo
        flag 1 (0x2L): viewModel.submitButtonDescription
        flag 2 (0x4L): viewModel.saveEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
