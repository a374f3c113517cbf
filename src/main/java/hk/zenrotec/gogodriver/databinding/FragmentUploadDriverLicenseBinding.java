/*
 * Declares the abstract binding for a layout with two image views, one text view and a
 * DriverViewModel variable, plus static factories that inflate that layout or bind an existing
 * view to it. Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout
 * resource, and a concrete subclass supplies setViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import app.driver.ui.DriverViewModel;

public abstract class FragmentUploadDriverLicenseBinding extends ViewDataBinding {

   @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivSample;

    @NonNull
    public final TextView tvSample;

    /**
     * Returned by getViewModel; nothing in this class assigns it.
     */
    protected DriverViewModel mViewModel;

    /**
     * localFieldCount is how many observables the subclass can register for change tracking.
     */
    public FragmentUploadDriverLicenseBinding(Object component, View root, int localFieldCount
        , ImageView image, ImageView ivSample, TextView tvSample
        ) {
        super(component, root, localFieldCount);
        this.image = image;
        this.ivSample = ivSample;
        this.tvSample = tvSample;
    }
    public abstract void setViewModel(@Nullable DriverViewModel viewModel);

    @Nullable
    public DriverViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUploadDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
            // The default component's value is discarded. Passing null resolves to the
            // two-argument overload below, which inflates with no parent and no attachment.
            DataBindingUtil.getDefaultComponent();
            return inflate(inflater, null);
    }


    @NonNull
    public static FragmentUploadDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
            // With attachToRoot true, the inflated tree is added to root; the binding is returned
            // either way.
            DataBindingUtil.getDefaultComponent();
            return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentUploadDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentUploadDriverLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_driver_license, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static FragmentUploadDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentUploadDriverLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_upload_driver_license, null, false, component);
    }

        /**
         * Binds a view that is already inflated instead of inflating a new one, going through
         * ViewDataBinding.bind with this layout's id.
         */
        public static FragmentUploadDriverLicenseBinding bind(@NonNull View view) {
            DataBindingUtil.getDefaultComponent();
            return bind(view, null);
        }

    @Deprecated
    public static FragmentUploadDriverLicenseBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentUploadDriverLicenseBinding)bind(component, view, R.layout.fragment_upload_driver_license);
    }

}
