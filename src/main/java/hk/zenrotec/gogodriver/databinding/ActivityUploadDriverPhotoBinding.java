/*
 * Base binding for the upload-driver-photo layout, exposing its frame and toolbar views and one
 * ImageFragment variable. The static inflate and bind methods resolve the layout resource through
 * ViewDataBinding and cast the result to this type. A subclass supplies the found views through
 * the constructor and implements setViewModel. The variable lives in a protected field that
 * getViewModel reads back.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import camera.capture.ImageFragment;

public abstract class ActivityUploadDriverPhotoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until setViewModel stores a value; getViewModel returns whatever was stored last.
     */
    protected ImageFragment mViewModel;

    /**
     * The views arrive already found, so the fields are final and set once for each binding.
     */
    public ActivityUploadDriverPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ImageFragment ViewModel);

    public ImageFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with no component object.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root only
        // takes part in inflation and the view stays detached.
        return (ActivityUploadDriverPhotoBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.activity_upload_driver_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, matching the behaviour of the
        // single-argument overload.
        return (ActivityUploadDriverPhotoBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.activity_upload_driver_photo, null, false, component);
    }

    public static ActivityUploadDriverPhotoBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with no component object.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityUploadDriverPhotoBinding bind(@NonNull View view, Object component) {
        // Binds a view tree already inflated from activity_upload_driver_photo instead of
        // inflating a new one.
        return (ActivityUploadDriverPhotoBinding) bind(component, view, hk.zenrotec.gogodriver.R.layout.activity_upload_driver_photo);
    }
}
