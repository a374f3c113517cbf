/*
 * Declares the binding type for the rating count loading item. It holds the isVisible variable,
 * leaves the setter to the concrete class, and offers static inflate and bind factories that all
 * resolve to the same layout resource.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRatingCountLoadingBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setIsVisible and is returned by getIsVisible.
     */
    protected boolean mIsVisible;

    public boolean getIsVisible() {
        return mIsVisible;
    }

    public abstract void setIsVisible(boolean isVisible);

    public ItemRatingCountLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable slots the concrete binding uses.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemRatingCountLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemRatingCountLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root. The cast expects the binding
        // created for this layout.
        return (ItemRatingCountLoadingBinding) ViewDataBinding.inflateInternal(inflater, 2131558734, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRatingCountLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent, the view is inflated detached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemRatingCountLoadingBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ItemRatingCountLoadingBinding) ViewDataBinding.inflateInternal(inflater, 2131558734, null, false, component);
    }

    public static ItemRatingCountLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemRatingCountLoadingBinding bind(@NonNull View view, Object component) {
        // Returns the binding for a view already inflated from this layout.
        return (ItemRatingCountLoadingBinding)bind(component, view, 2131558734);
    }
}
