/*
 * Binds a subheading loading layout that has no child-view fields and no variables, so only the
 * root held by ViewDataBinding is reachable. The short inflate and bind overloads read the default
 * component and then delegate with a null component. The overloads they call pass this class's
 * layout id to ViewDataBinding and cast what comes back.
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

public abstract class ItemRatingSubheadingLoadingBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding; the subclass
     * passes zero because nothing is observed.
     */
    public ItemRatingSubheadingLoadingBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRatingSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null; the read only loads DataBindingUtil.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null its layout params shape the inflated view, and attachToRoot controls
        // whether the view is also added to root.
        return (ItemRatingSubheadingLoadingBinding) ViewDataBinding.inflateInternal(inflater,
                2131558738, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRatingSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemRatingSubheadingLoadingBinding) ViewDataBinding.inflateInternal(inflater,
                2131558738, null, false, component);
    }

    public static ItemRatingSubheadingLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemRatingSubheadingLoadingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited bind result is cast, so view must have been inflated from the layout this
        // id names.
        return (ItemRatingSubheadingLoadingBinding) bind(component, view,
                2131558738);
    }
}
