/*
 * Abstract binding for the fragment_upload_vehicle_license layout: it holds the three id'd views
 * and a DatePickerViewModel variable. Its static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with that layout, and use the default
 * DataBindingComponent when none is given. A concrete subclass must implement setViewModel.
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

import app.driver.ui.DatePickerViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentUploadVehicleLicenseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivSample;
    @NonNull
    public final TextView tvSample;
    /**
     * Protected so the subclass can set it in setViewModel; it is null until then.
     */
    protected DatePickerViewModel mViewModel;

    /**
     * n is the number of observable slots the subclass registers, and is passed straight to
     * ViewDataBinding.
     */
    public FragmentUploadVehicleLicenseBinding(final Object o, final View root, final int n, final ImageView image, final ImageView ivSample, final TextView tvSample) {
        super(o, root, n);
        this.image = image;
        this.ivSample = ivSample;
        this.tvSample = tvSample;
    }

    public static FragmentUploadVehicleLicenseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUploadVehicleLicenseBinding bind(@NonNull final View view, final Object o) {
        // The binding found or created for view is cast to this type.
        return (FragmentUploadVehicleLicenseBinding)ViewDataBinding.bind(o, view, R.layout.fragment_upload_vehicle_license);
    }

    @NonNull
    public static FragmentUploadVehicleLicenseBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUploadVehicleLicenseBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // b decides whether the inflated root is attached to viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUploadVehicleLicenseBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (FragmentUploadVehicleLicenseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_upload_vehicle_license, viewGroup, b, o);
    }

    @Deprecated
    @NonNull
    public static FragmentUploadVehicleLicenseBinding inflate(@NonNull final LayoutInflater layoutInflater, final Object o) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return (FragmentUploadVehicleLicenseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_upload_vehicle_license, null, false, o);
    }

    public DatePickerViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(DatePickerViewModel p0);
}
