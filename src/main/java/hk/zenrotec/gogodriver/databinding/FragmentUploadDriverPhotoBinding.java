/*
 * Declares the views and the view-model slot of the photo-capture screen. It offers static bind
 * and inflate entry points, each of which resolves the fragment_upload_driver_photo layout through
 * ViewDataBinding and casts the result to this type. The concrete subclass supplies setViewModel
 * and the rebinding logic.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.PhotoUploadViewModel;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.imageupload.CameraPreview;

/**
 * Base binding for the photo-capture layout. It exposes the camera preview and the close, flash
 * and shutter icons, and holds a PhotoUploadViewModel view model.
 */
public abstract class FragmentUploadDriverPhotoBinding extends ViewDataBinding {
    // variables
    protected app.driver.ui.PhotoUploadViewModel mViewModel;
    @NonNull
    public final hk.zenrotec.gogodriver.imageupload.CameraPreview cameraPreview;
    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView flash;
    @NonNull
    public final android.widget.ImageView takePhoto;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observables the subclass
     * registers; the four views are stored as final public fields.
     */
    public FragmentUploadDriverPhotoBinding(Object bindingComponent, View root_, int localFieldCount
        , hk.zenrotec.gogodriver.imageupload.CameraPreview cameraPreview
        , android.widget.ImageView close
        , android.widget.ImageView flash
        , android.widget.ImageView takePhoto
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cameraPreview = cameraPreview;
        this.close = close;
        this.flash = flash;
        this.takePhoto = takePhoto;
    }

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
     * deprecated variants that take a component.
     */
    public static FragmentUploadDriverPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns mViewModel, which is null until setViewModel stores a model.
     */
    public app.driver.ui.PhotoUploadViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * ViewDataBinding.bind looks up the binding for this layout id on an already inflated view,
     * and the result is cast to this type.
     */
    @Deprecated
    public static FragmentUploadDriverPhotoBinding bind(@NonNull View view, Object component) {
        return (FragmentUploadDriverPhotoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_upload_driver_photo);
    }

    @Deprecated
    @NonNull
    public static FragmentUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        return (FragmentUploadDriverPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_driver_photo, container, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static FragmentUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentUploadDriverPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_driver_photo, null, false, component);
    }

    /**
     * FragmentUploadDriverPhotoBindingImpl implements this: it stores the model, sets its dirty
     * bit and requests a rebind.
     */
    public abstract void setViewModel(app.driver.ui.PhotoUploadViewModel viewModel);
}
