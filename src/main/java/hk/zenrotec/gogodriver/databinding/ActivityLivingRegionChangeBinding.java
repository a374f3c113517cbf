/*
 * Gives typed access to the region-change screen's frame and toolbar. It creates that binding
 * either by inflating R.layout.activity_living_region_change or by wrapping a tree that already
 * exists. Public overloads without a component forward null to the deprecated overload, which
 * calls the base class's inflateInternal or bind. Finding the views and rebinding are left to the
 * concrete subclass.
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

import hk.zenrotec.gogodriver.R;

public abstract class ActivityLivingRegionChangeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the two views the subclass located; both fields are final and non-null for the
     * binding's whole life.
     */
    public ActivityLivingRegionChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLivingRegionChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLivingRegionChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The downcast relies on the layout id resolving to a subclass of this binding; any other
        // mapping throws ClassCastException.
        return (ActivityLivingRegionChangeBinding) inflateInternal(inflater, R.layout.activity_living_region_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLivingRegionChangeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLivingRegionChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and false for attachment, so the returned root is detached and must
        // be added by the caller.
        return (ActivityLivingRegionChangeBinding) inflateInternal(inflater, R.layout.activity_living_region_change, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLivingRegionChangeBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityLivingRegionChangeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that already contains this layout, looked up by the layout id, with the
        // given component.
        return (ActivityLivingRegionChangeBinding) bind(bindingComponent, view, R.layout.activity_living_region_change);
    }


}
