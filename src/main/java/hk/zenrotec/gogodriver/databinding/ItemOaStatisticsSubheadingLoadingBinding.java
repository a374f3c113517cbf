/*
 * Declares the abstract binding for the item_oa_statistics_subheading_loading layout. It has no
 * variables or child bindings, only static inflate and bind factories. The overloads without a
 * component call DataBindingUtil.getDefaultComponent() and then forward null to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or bind and
 * cast the result.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

/**
 * Base binding class for {@link R.layout.item_oa_statistics_subheading_loading}.
 */
public abstract class ItemOaStatisticsSubheadingLoadingBinding extends ViewDataBinding {

    /**
     * Receives the number of observable slots from the subclass, which passes 0.
     */
    public ItemOaStatisticsSubheadingLoadingBinding(Object bindingComponent, View root, int localFieldCount
                                   ) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static ItemOaStatisticsSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the deprecated overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemOaStatisticsSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the root keeps no parent layout parameters from a container.
        return inflate(inflater, null);
    }

    public static ItemOaStatisticsSubheadingLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemOaStatisticsSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout id resolves to a binding of another
        // type.
        return (ItemOaStatisticsSubheadingLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_oa_statistics_subheading_loading, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemOaStatisticsSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attach false, the caller is responsible for adding the returned root
        // to a view group.
        return (ItemOaStatisticsSubheadingLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_oa_statistics_subheading_loading, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemOaStatisticsSubheadingLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses ViewDataBinding's static bind(Object, View, int) on a view that has already been
        // inflated.
        return (ItemOaStatisticsSubheadingLoadingBinding)bind(bindingComponent, view, R.layout.item_oa_statistics_subheading_loading);
    }
}
