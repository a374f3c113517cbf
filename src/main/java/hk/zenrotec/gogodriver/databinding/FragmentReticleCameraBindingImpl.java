/*
 * Binds the reticle camera screen to its view model. Observable fields set the flash button's
 * visibility and icon, the bottom status text with its visibility and the reticle's bottom margin,
 * and the visibility of the reticle and four more views. Field changes arrive through
 * onFieldChange as bits in mDirtyFlags; executeBindings takes and clears them, re-reads only the
 * affected observables and updates the matching views. The close, flash and take-photo views share
 * one click handler, which dispatches on a source id to a coroutine launch, toggleFlash or
 * takePicture.
 */
package hk.zenrotec.gogodriver.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.R;


import androidx.databinding.adapters.TextViewBindingAdapter;


import camera.capture.ImageFragment;
import camera.capture.ShutterEventEmitter;
import camera.capture.CameraViewModel;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.content.res.AppCompatResources;


public class FragmentReticleCameraBindingImpl extends FragmentReticleCameraBinding implements ClickCallbackHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cameraPreview has no binding expression, so it is found by id and placed at slot 10, the
        // last of the 11 slots built in the constructor.
        sViewsWithIds.put(R.id.cameraPreview, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Four unnamed views whose visibility follows the reticle; they are not among the views passed
     * to the base constructor.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    public FragmentReticleCameraBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the layout's binding tags plus the sViewsWithIds
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReticleCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observable slot count: 0 enableFlash, 1 bottomDescription, 2 flash, 3 reticle,
        // matching onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[9]
            , (hk.zenrotec.gogodriver.imageupload.CameraPreview) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.bottomDescriptionView.setTag(null);
        this.close.setTag(null);
        this.flash.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.reticle.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 1, 1);
        mCallback40 = new ClickCallback(this, 2, 1);
        mCallback41 = new ClickCallback(this, 3, 1);
        // Must follow every field assignment, because it schedules the first executeBindings,
        // which reads them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one-time bit. Every group mask in executeBindings (0x31, 0x32, 0x34,
                // 0x38) contains it, so the first pass evaluates all of them; for example, 0x20 &
                // 0x34 = 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views do not yet reflect the latest changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false.
        if (32 == variableId) {
            setViewModel((ImageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ImageFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every group mask, so a new view model makes the next pass re-read
            // and re-register all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a true result
        // makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableFlash((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBottomDescription((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelFlash((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelReticle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableFlash(androidx.databinding.ObservableBoolean ViewModelEnableFlash, int fieldId) {
        // Field id 0 is these observables' value-change notification. Other ids return false and
        // leave the flags alone, here and in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomDescription(androidx.databinding.ObservableField ViewModelBottomDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlash(androidx.databinding.ObservableBoolean ViewModelFlash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReticle(androidx.databinding.ObservableBoolean ViewModelReticle, int fieldId) {
        if (fieldId == 0) {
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
        // Copy and clear under the lock, so changes reported during the view updates set fresh
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraViewModel viewModel = mViewModel;
        // Starts as null because the branch below assigns it only for a non-null view model, and
        // it must still be null when there is none.
        ObservableBoolean viewModelReticle = null;
        String viewModelBottomDescriptionGet = null;
        int viewModelEnableFlashVisibility;
        Drawable viewModelFlashDrawable;
        int viewModelBottomDescriptionVisibility;
        int viewModelReticleVisibility;
        float viewModelBottomDescriptionMarginBottom;
        // 0x3f covers the four observable bits, the view model bit and the one-time bit; with none
        // set, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = enableFlash (0x1) | view model (0x10) | one-time (0x20); the other groups use
            // 0x2, 0x4 and 0x8 with the same two upper bits.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelEnableFlash;
                if (viewModel != null) {
                    // The enableFlash slot observes getAutoExposure. The flash button is GONE (8)
                    // when the value is false or missing, and VISIBLE (0) when it is true.
                    viewModelEnableFlash = viewModel.getAutoExposure();
                } else {
                    viewModelEnableFlash = null;
                }
                updateRegistration(0, viewModelEnableFlash);
                boolean viewModelEnableFlashGet;
                if (viewModelEnableFlash != null) {
                    viewModelEnableFlashGet = viewModelEnableFlash.get();
                } else {
                    viewModelEnableFlashGet = false;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= viewModelEnableFlashGet ? 0x200L : 0x100L;
                }
                if (!viewModelEnableFlashGet) {
                    viewModelEnableFlashVisibility = 8;
                } else {
                    viewModelEnableFlashVisibility = 0;
                }
            } else {
                viewModelEnableFlashVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField viewModelBottomDescription;
                if (viewModel != null) {
                    viewModelBottomDescription = viewModel.getStatusText();
                } else {
                    viewModelBottomDescription = null;
                }
                updateRegistration(1, viewModelBottomDescription);
                if (viewModelBottomDescription != null) {
                    viewModelBottomDescriptionGet = (String) viewModelBottomDescription.get();
                } else {
                    viewModelBottomDescriptionGet = null;
                }
                // TextUtils.isEmpty is true for both null and "", so a missing view model, field
                // or text hides the description.
                boolean viewModelBottomDescriptionEmpty = TextUtils.isEmpty(viewModelBottomDescriptionGet);
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= viewModelBottomDescriptionEmpty ? 0x8800L : 0x4400L;
                }
                if (viewModelBottomDescriptionEmpty) {
                    viewModelBottomDescriptionVisibility = 8;
                } else {
                    viewModelBottomDescriptionVisibility = 0;
                }
                Resources reticleResources;
                int reticleMarginId;
                // Worked example: an empty status text gives visibility 8 and takes the reticle's
                // bottom margin from dimension 2131166188; any non-empty text gives visibility 0
                // and dimension 2131166230. getDimension returns the size in pixels as a float.
                if (viewModelBottomDescriptionEmpty) {
                    reticleResources = reticle.getResources();
                    reticleMarginId = 2131166188;
                } else {
                    reticleResources = reticle.getResources();
                    reticleMarginId = 2131166230;
                }
                viewModelBottomDescriptionMarginBottom = reticleResources.getDimension(reticleMarginId);
            } else {
                viewModelBottomDescriptionGet = null;
                viewModelBottomDescriptionVisibility = 0;
                viewModelBottomDescriptionMarginBottom = 0.0F;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelFlash;
                if (viewModel != null) {
                    viewModelFlash = viewModel.flashOn;
                } else {
                    viewModelFlash = null;
                }
                updateRegistration(2, viewModelFlash);
                boolean viewModelFlashGet;
                if (viewModelFlash != null) {
                    viewModelFlashGet = viewModelFlash.get();
                } else {
                    viewModelFlashGet = false;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= viewModelFlashGet ? 0x80L : 0x40L;
                }
                // flashOn true picks drawable 2131231271 and false picks 2131231270, loaded with
                // the flash view's context.
                viewModelFlashDrawable = AppCompatResources.getDrawable(this.flash.getContext(), viewModelFlashGet ? 2131231271 : 2131231270);
            } else {
                viewModelFlashDrawable = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelReticle = viewModel.getFocusLocked();
                }
                updateRegistration(3, viewModelReticle);
                boolean viewModelReticleGet;
                if (viewModelReticle != null) {
                    viewModelReticleGet = viewModelReticle.get();
                } else {
                    viewModelReticleGet = false;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= viewModelReticleGet ? 0x2000L : 0x1000L;
                }
                // The reticle and the four extra views are shown only while getFocusLocked is
                // true, and are GONE otherwise, including when no view model is set.
                viewModelReticleVisibility = viewModelReticleGet ? 0 : 8;
            } else {
                viewModelReticleVisibility = 0;
            }
        } else {
            // Placeholders only: each setter below runs under the same mask that computed its
            // value, so none of these reaches a view.
            viewModelFlashDrawable = null;
            viewModelReticleVisibility = 0;
            viewModelBottomDescriptionVisibility = 0;
            viewModelEnableFlashVisibility = 0;
            viewModelBottomDescriptionMarginBottom = 0.0F;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.bottomDescriptionView.setVisibility(viewModelBottomDescriptionVisibility);
            TextViewBindingAdapter.setText(this.bottomDescriptionView, viewModelBottomDescriptionGet);
            // The text, its visibility and the reticle margin are applied together because all
            // three come from the same status text.
            DataBindingUtilsKt.setLayoutMarginBottom(this.reticle, viewModelBottomDescriptionMarginBottom);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are final objects that read mViewModel when clicked, so they are attached
            // once, in the one-time pass.
            ViewBindingAdapter.setOnClick(this.close, mCallback39);
            ViewBindingAdapter.setOnClick(this.flash, mCallback40);
            ViewBindingAdapter.setOnClick(this.takePhoto, mCallback41);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.flash.setImageDrawable(viewModelFlashDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.flash.setVisibility(viewModelEnableFlashVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView5.setVisibility(viewModelReticleVisibility);
            this.mboundView6.setVisibility(viewModelReticleVisibility);
            this.mboundView7.setVisibility(viewModelReticleVisibility);
            this.mboundView8.setVisibility(viewModelReticleVisibility);
            // All five views share one visibility value, so they always show and hide together.
            this.reticle.setVisibility(viewModelReticleVisibility);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback41;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing while it is null.
        switch(sourceId) {
            case 2:{
                CameraViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleFlash();
                }
                break;
            }
            case 1: {
                // Source id 1 comes from close. It starts ShutterEventEmitter in the view model's
                // scope instead of calling a view model method directly.
                ImageFragment viewModel = mViewModel;
                if (viewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShutterEventEmitter(viewModel, null));
                }
                break;
            }
            case 3: {
                CameraViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.takePicture();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewModel.enableFlash
        flag 1 (0x2L): viewModel.bottomDescription
        flag 2 (0x4L): viewModel.flash
        flag 3 (0x8L): viewModel.reticle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): one-time bindings
        flags 6, 7 (0x40L, 0x80L): branches of viewModel.flash.get()
        flags 8, 9 (0x100L, 0x200L): branches of viewModel.enableFlash.get()
        flags 10, 11, 14, 15 (0x400L, 0x800L, 0x4000L, 0x8000L): branches of TextUtils.isEmpty(viewModel.bottomDescription.get())
        flags 12, 13 (0x1000L, 0x2000L): branches of viewModel.reticle.get()
    flag mapping end*/
    ;
}
