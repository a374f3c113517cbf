/*
 * Holds the frame and toolbar of the net-capability update screen, plus a DriverProfileViewModel
 * that the layout can use. The view model sits in a protected field. Its setter is left to the
 * concrete subclass, and getViewModel returns whatever was stored, null until then. Static
 * factories inflate R.layout.activity_net_capability_update or bind an existing tree, and each
 * overload without a component passes null to the deprecated overload that does the work.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.DriverProfileViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityNetCapabilityUpdateBinding extends ViewDataBinding {

    /**
     * Written through the subclass's setViewModel; getViewModel returns it unchanged and it stays
     * null until the first set.
     */
    protected DriverProfileViewModel mViewModel;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Views are taken by position and stored in final fields; the view model is not a parameter
     * and must be supplied later through setViewModel.
     */
    public ActivityNetCapabilityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass; null is allowed and clears the stored model.
     */
    public abstract void setViewModel(@Nullable DriverProfileViewModel viewModel);

    @Nullable
    public DriverProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component; attachToRoot takes effect only when root is non-null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast needs the layout id to resolve to a subclass of this binding; otherwise
        // ClassCastException is thrown.
        return (ActivityNetCapabilityUpdateBinding) inflateInternal(inflater, R.layout.activity_net_capability_update, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent, so the caller must attach getRoot() itself.
        return (ActivityNetCapabilityUpdateBinding) inflateInternal(inflater, R.layout.activity_net_capability_update, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityNetCapabilityUpdateBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityNetCapabilityUpdateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding over a view that already holds this layout, chosen by the layout id.
        return (ActivityNetCapabilityUpdateBinding) bind(bindingComponent, view, R.layout.activity_net_capability_update);
    }


}
