/*
 * Binds the camera-capture layout to a PhotoUploadViewModel. The flash icon follows the view
 * model's flashOn observable, and the close, flash and shutter icons forward taps to the view
 * model. A change to flashOn sets dirty bit 0x1 through onFieldChange, a new view model sets 0x2
 * and invalidateAll sets 0x4. executeBindings clears the bits, reads flashOn again and picks the
 * icon, and attaches click listeners only when 0x4 is set. Each ClickCallback carries a source id
 * that _internalCallbackOnClick switches on.
 */
package hk.zenrotec.gogodriver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;



import app.driver.ui.PhotoUploadViewModel;

import camera.capture.CameraViewModel;
import camera.capture.ShutterEventEmitter;


import hk.zenrotec.gogodriver.imageupload.CameraPreview;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.content.res.AppCompatResources;


public class FragmentUploadDriverPhotoBindingImpl extends FragmentUploadDriverPhotoBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id registered here places the view without a binding expression at index 4, which
        // the constructor passes to the base class as the camera preview.
        sViewsWithIds.put(2131361996, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUploadDriverPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: the root at index 0, the three icons at 1 to 3 and the preview
        // at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUploadDriverPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable is tracked: the flashOn field, registered under id 0.
        super(bindingComponent, root, 1
            , (hk.zenrotec.gogodriver.imageupload.CameraPreview) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.close.setTag(null);
        this.flash.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback292 = new ClickCallback(this, 3, 1);
        // Source ids are 1 for close, 2 for flash and 3 for the shutter icon, matching the views
        // they are attached to in executeBindings.
        mCallback290 = new ClickCallback(this, 1, 1);
        mCallback291 = new ClickCallback(this, 2, 1);
        // The field initializer has already filled mDirtyFlags with ones; invalidateAll narrows it
        // to 0x4. That still passes the 0x7 check, so the first pass reads flashOn and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 32 is the view model; other ids return false.
        if (32 == variableId) {
            setViewModel((app.driver.ui.PhotoUploadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.driver.ui.PhotoUploadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 alone makes the next pass read flashOn again and refresh the icon, without
            // attaching the listeners again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlash((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlash(androidx.databinding.ObservableBoolean viewModelFlash, int fieldId) {
        // Only the whole-value notification, fieldId 0, sent by ObservableBoolean.set marks the
        // flash bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps bits set during the pass for the
        // next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelFlashGetDrawable = null;
        androidx.databinding.ObservableBoolean viewModelFlash = null;
        camera.capture.CameraViewModel viewModel = mViewModel;
        boolean viewModelFlashGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // flashOn is read through the CameraViewModel type of mViewModel. With no view
                    // model or no field, viewModelFlashGet stays false and the second drawable is
                    // chosen.
                    if (viewModel != null) {
                        // read viewModel.flash
                        viewModelFlash = viewModel.flashOn;
                    }
                    updateRegistration(0, viewModelFlash);


                    if (viewModelFlash != null) {
                        // read viewModel.flash.get()
                        viewModelFlashGet = viewModelFlash.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFlashGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.flash.get() ? flash on icon : flash off icon
                    viewModelFlashGetDrawable = viewModelFlashGet ? AppCompatResources.getDrawable(flash.getContext(), 2131231271) : AppCompatResources.getDrawable(flash.getContext(), 2131231270);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setOnClick(this.close, mCallback290);
            ViewBindingAdapter.setOnClick(this.flash, mCallback291);
            ViewBindingAdapter.setOnClick(this.takePhoto, mCallback292);
        }
        // The icon is set again on every pass, including a pass triggered only by a new view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {

            this.flash.setImageDrawable(viewModelFlashGetDrawable);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback292;
    private final android.view.View.OnClickListener mCallback290;
    private final android.view.View.OnClickListener mCallback291;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Shutter icon: calls takePicture on the view model.
            case 3: {
                // localize variables for thread safety
                // viewModel
                camera.capture.CameraViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.takePicture();
                    return;
                }
                break;
            }
            // Flash icon: calls toggleFlash. The icon itself changes only when flashOn notifies
            // and a rebind runs.
            case 2: {
                // localize variables for thread safety
                // viewModel
                camera.capture.CameraViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleFlash();
                    return;
                }
                break;
            }
            // Close icon: launches ShutterEventEmitter in the view model's scope. Unlike the other
            // cases it falls through to break, which has the same effect as returning.
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.driver.ui.PhotoUploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShutterEventEmitter(viewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flash
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.flash.get() ? flash on icon : flash off icon
        flag 4 (0x10L): viewModel.flash.get() ? flash on icon : flash off icon
    flag mapping end*/
}
