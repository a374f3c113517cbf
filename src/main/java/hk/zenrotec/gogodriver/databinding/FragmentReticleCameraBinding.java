/*
 * Abstract base binding for the reticle camera layout. It holds the bound views and the
 * ImageFragment view model, and its static inflate and bind helpers create the concrete binding
 * through the library for layout resource 2131558623.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.imageupload.CameraPreview;

import camera.capture.ImageFragment;

public abstract class FragmentReticleCameraBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomDescriptionView;
    @NonNull
    public final CameraPreview cameraPreview;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView flash;
    @NonNull
    public final View reticle;
    @NonNull
    public final ImageView takePhoto;
    /**
     * Set by the concrete setViewModel; null until a view model is attached, and getViewModel
     * returns it as stored.
     */
    protected ImageFragment mViewModel;

  public FragmentReticleCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bottomDescriptionView, CameraPreview cameraPreview, ImageView close, ImageView flash
        , View reticle, ImageView takePhoto) {
        // _localFieldCount is the number of observable slots the subclass registers through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDescriptionView = bottomDescriptionView;
        this.cameraPreview = cameraPreview;
        this.close = close;
        this.flash = flash;
        this.reticle = reticle;
        this.takePhoto = takePhoto;
    }
    public abstract void setViewModel(ImageFragment ViewModel);
    public ImageFragment getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentReticleCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // The non-deprecated helpers pass DataBindingUtil's default component to the deprecated
        // overloads below, which do the actual inflation or binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReticleCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReticleCameraBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReticleCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (FragmentReticleCameraBinding)ViewDataBinding.inflateInternal(inflater, 2131558623, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentReticleCameraBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentReticleCameraBinding)ViewDataBinding.inflateInternal(inflater, 2131558623, null, false, component);
    }

    @Deprecated
    public static FragmentReticleCameraBinding bind(@NonNull View root, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentReticleCameraBinding)ViewDataBinding.bind(component, root, 2131558623);
    }
}
