/*
 * Binds the receipt-upload screen's views to an UploadReceiptViewModel. Four observables on the
 * view model drive the screen: the photo bitmap, a photo-taken flag, a take-picture-disabled flag
 * and the uploading flag. They set the image, which controls are visible and which are enabled.
 * setViewmodel and onFieldChange only set bits in mDirtyFlags. executeBindings then snapshots and
 * clears those bits and re-reads just the groups whose bits are set. Three ClickCallback
 * listeners, built with source ids 1 to 3, route button clicks back through
 * _internalCallbackOnClick into the view model.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.BankTransferReceiptUploader;
import landing.wallet.topup.UploadReceiptViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;


import callback.ClickCallbackHandler;

import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import callback.ClickCallback;

/**
 * Dirty-bit layout: 0x1 photo, 0x2 photoTaken, 0x4 isTakePictureDisable, 0x8 the uploading flag,
 * 0x10 the viewmodel variable, 0x20 full invalidation. Bits from 0x40 to 0x200 are only set on the
 * local copy inside executeBindings.
 */
public class FragmentUploadReceiptBindingImpl extends FragmentUploadReceiptBinding  implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // top_arrow_right and top_arrow_left go into binding slots 7 and 8 so mapBindings finds
        // them and the constructor can hand them to the superclass; neither receives any bound
        // value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_arrow_right, 7);
        sViewsWithIds.put(R.id.top_arrow_left, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final hk.zenrotec.ui.button.Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUploadReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, from the tagged views plus the two
        // id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUploadReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldIds 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[2]
            , (hk.zenrotec.ui.button.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (hk.zenrotec.ui.button.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that were used to locate each view once the view has been
        // captured in a field.
        this.bottomActionDefault.setTag(null);
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (hk.zenrotec.ui.button.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.receiptFrame.setTag(null);
        this.takePhotoButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ClickCallback(this, 3, 1);
        mCallback47 = new ClickCallback(this, 1, 1);
        mCallback48 = new ClickCallback(this, 2, 1);
        // Schedules the first bind, so listeners are attached and every observable is read even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough to refresh everything: every group mask (0x31,
                // 0x32, 0x34, 0x38) and the listener check include 0x20.
                mDirtyFlags = 0x20L;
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

    /**
     * Returns false for any id other than 33, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewmodel((UploadReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable UploadReceiptViewModel Viewmodel) {
        // 0x10 is part of every group mask, so a new view model makes all four observables be
        // re-read and re-registered against the new instance.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // reports that a bit was marked, so the base class schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhoto((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewmodelPhotoTaken((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsTakePictureDisable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhoto(androidx.databinding.ObservableField<android.graphics.Bitmap> Viewmodel, int fieldId) {
        // A set() on ObservableField or ObservableBoolean notifies with BR._all. Any other field
        // id is ignored and yields false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhotoTaken(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsTakePictureDisable(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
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
        // Snapshot and clear under the lock: a change that arrives while binding sets a fresh bit
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewmodelIsTakePictureDisable = null;
        UploadReceiptViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewmodelPhoto = null;
        int viewmodelPhotoTakenBottomActionDefaultViewGONEViewVISIBLE = 0;
        int viewmodelPhotoTakenViewVISIBLEViewGONE = 0;
        android.graphics.Bitmap viewmodelPhotoGet = null;
        boolean viewmodelIsTakePictureDisableGet = false;
        boolean viewmodelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewmodelPhotoTaken = null;
        boolean viewmodelPhotoTakenGet = false;
        boolean viewmodelIsLoadingEnable = false;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelIsTakePictureDisableEnable = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.photo
                        viewmodelPhoto = viewmodel.getBitmap();
                    }
                    // Moves the slot-0 listener onto the current observable; when it is null, the
                    // slot is left unregistered.
                    updateRegistration(0, viewmodelPhoto);


                    if (viewmodelPhoto != null) {
                        // read viewmodel.photo.get()
                        viewmodelPhotoGet = viewmodelPhoto.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.photoTaken
                        viewmodelPhotoTaken = viewmodel.photoTaken;
                    }
                    // Registers the photoTaken observable in slot 1, so its later changes come
                    // back through onFieldChange as dirty bit 0x2.
                    updateRegistration(1, viewmodelPhotoTaken);


                    if (viewmodelPhotoTaken != null) {
                        // read viewmodel.photoTaken.get()
                        viewmodelPhotoTakenGet = viewmodelPhotoTaken.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    // The branch bits record which side of the two visibility ternaries below
                    // applies: 0x280 when a photo is taken, 0x140 otherwise.
                    if(viewmodelPhotoTakenGet) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }

                    // read viewmodel.photoTaken.get() ? View.GONE : View.VISIBLE
                    viewmodelPhotoTakenBottomActionDefaultViewGONEViewVISIBLE = ((viewmodelPhotoTakenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewmodel.photoTaken.get() ? View.VISIBLE : View.GONE
                    viewmodelPhotoTakenViewVISIBLEViewGONE = ((viewmodelPhotoTakenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Without a view model or observable, the value read stays false, so the enable value
            // is true and takePhotoButton stays enabled.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isTakePictureDisable
                        viewmodelIsTakePictureDisable = viewmodel.isTakePictureDisable;
                    }
                    updateRegistration(2, viewmodelIsTakePictureDisable);


                    if (viewmodelIsTakePictureDisable != null) {
                        // read viewmodel.isTakePictureDisable.get()
                        viewmodelIsTakePictureDisableGet = viewmodelIsTakePictureDisable.get();
                    }
                // read !viewmodel.isTakePictureDisable.get()
                viewmodelIsTakePictureDisableEnable = !viewmodelIsTakePictureDisableGet;
            }
            // Reads isUploading for slot 3. While it is true, btnSubmit and mboundView5 are
            // disabled; with no view model both stay enabled.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isUploading;
                    }
                    updateRegistration(3, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }
                // read !viewmodel.isLoading.get()
                viewmodelIsLoadingEnable = !viewmodelIsLoadingGet;
            }
        }
        // Example: if photoTaken is true, bottomActionDefault and takePhotoButton become GONE and
        // mboundView4 becomes VISIBLE; if it is false, the reverse applies.
        if ((dirtyFlags & 0x32L) != 0) {

            this.bottomActionDefault.setVisibility(viewmodelPhotoTakenBottomActionDefaultViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewmodelPhotoTakenViewVISIBLEViewGONE);
            this.takePhotoButton.setVisibility(viewmodelPhotoTakenBottomActionDefaultViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.btnSubmit, viewmodelIsLoadingEnable);
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.mboundView5, viewmodelIsLoadingEnable);
        }
        // Listeners are attached only on full invalidation, because the callback objects are final
        // and never change afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapter.setOnClick(this.btnSubmit, this.mCallback49);
            ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback48);
            ViewBindingAdapter.setOnClick(this.takePhotoButton, this.mCallback47);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // If there is no view model or no photo, setImageBitmap receives a null bitmap.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setImageBitmap(this.receiptFrame, viewmodelPhotoGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.takePhotoButton, viewmodelIsTakePictureDisableEnable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewmodel at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                UploadReceiptViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.notifyStateChanged();
                }
                break;
            }
            case 3: {
                // viewmodel.imagePath != null
                boolean viewmodelImagePathJavaLangObjectNull = false;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                UploadReceiptViewModel viewmodel1 = mViewmodel;



                viewmodelJavaLangObjectNull1 = (viewmodel1) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    // Submitting requires a non-null image path. isUploading is set before the
                    // launch, so its slot-3 change disables both action buttons while the upload
                    // runs.
                    viewmodelImagePathJavaLangObjectNull = (viewmodel1.getImagePath()) != (null);
                    if (viewmodelImagePathJavaLangObjectNull) {


                        viewmodel1.isUploading.set(true);
                        // Runs BankTransferReceiptUploader in viewModelScope, so it is cancelled
                        // when the view model is cleared.
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewmodel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BankTransferReceiptUploader(viewmodel1, null));
                    }
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                UploadReceiptViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.clearImage();
                }
                break;
            }
        }
    }

}
