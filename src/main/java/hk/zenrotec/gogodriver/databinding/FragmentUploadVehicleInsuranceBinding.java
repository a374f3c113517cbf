/*
 * Abstract data-binding class for the fragment_upload_vehicle_insurance layout. It holds the
 * image, ivSample and tvSample views plus a nullable DriverProfileViewModel3. Its static inflate
 * and bind methods build the binding through ViewDataBinding and cast the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.driver.ui.DriverProfileViewModel3;

public abstract class FragmentUploadVehicleInsuranceBinding extends androidx.databinding.ViewDataBinding {


    // variables
    @Nullable
    protected DriverProfileViewModel3 mViewModel;

    // other views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivSample;
    @NonNull
    public final android.widget.TextView tvSample;
    public abstract void setViewModel(@Nullable DriverProfileViewModel3 ViewModel);
    @Nullable
    public DriverProfileViewModel3 getViewModel() {
        return mViewModel;
    }

    public FragmentUploadVehicleInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.ImageView ivSample
        , android.widget.TextView tvSample
    ) {
        // _localFieldCount sizes the base class's table of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.ivSample = ivSample;
        this.tvSample = tvSample;
    }
    @NonNull
    public static FragmentUploadVehicleInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUploadVehicleInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id; the cast relies on that layout producing a binding of this type.
        return (FragmentUploadVehicleInsuranceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_upload_vehicle_insurance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUploadVehicleInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUploadVehicleInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentUploadVehicleInsuranceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_upload_vehicle_insurance, null, false, bindingComponent);
    }
    public static FragmentUploadVehicleInsuranceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUploadVehicleInsuranceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (FragmentUploadVehicleInsuranceBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.fragment_upload_vehicle_insurance);
    }

}
