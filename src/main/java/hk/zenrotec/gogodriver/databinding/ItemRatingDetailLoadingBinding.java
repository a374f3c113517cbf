/*
 * Binds a loading item layout that exposes no child views and no variables, only the root held by
 * ViewDataBinding. The overloads without a component read the default component and pass null to
 * the ones that take a component. Those hand ViewDataBinding this class's layout id and cast the
 * result.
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

public abstract class ItemRatingDetailLoadingBinding extends ViewDataBinding {

    /**
     * Passes the binding component, the root and the count of observed fields straight to
     * ViewDataBinding; the subclass here passes zero.
     */
    public ItemRatingDetailLoadingBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRatingDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null; the read only loads DataBindingUtil.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, its layout params are applied to the inflated view, and attachToRoot
        // decides whether the view is also added to it.
        return (ItemRatingDetailLoadingBinding) ViewDataBinding.inflateInternal(inflater,
                2131558736, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRatingDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemRatingDetailLoadingBinding) ViewDataBinding.inflateInternal(inflater,
                2131558736, null, false, component);
    }

    public static ItemRatingDetailLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemRatingDetailLoadingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result of the inherited bind is cast to this type, so view must come from the layout
        // named by this id.
        return (ItemRatingDetailLoadingBinding) bind(component, view,
                2131558736);
    }
}
