/*
 * Binds a loading layout that carries one boolean variable, isVisible, stored in mIsVisible. The
 * subclass sets the value through setIsVisible, and getIsVisible reads it back. The short inflate
 * and bind overloads read the default component and delegate with a null component. The overloads
 * that take a component give ViewDataBinding the layout id and cast the result.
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

public abstract class ItemRatingLoadingBinding extends ViewDataBinding {

    /**
     * Defaults to false until setIsVisible is called.
     */
    protected boolean mIsVisible;

    public ItemRatingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete subclass, which also receives the value through setVariable.
     */
    public abstract void setIsVisible(boolean isVisible);

    public boolean getIsVisible() {
        return mIsVisible;
    }

    @NonNull
    public static ItemRatingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null; the read only loads DataBindingUtil.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout id appears in every inflate and bind overload here, and they must stay
        // equal so every route yields this binding type.
        return (ItemRatingLoadingBinding) ViewDataBinding.inflateInternal(inflater, 2131558737,
                root, attachToRoot, component);
    }

    @NonNull
    public static ItemRatingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemRatingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemRatingLoadingBinding) ViewDataBinding.inflateInternal(inflater, 2131558737,
                null, false, component);
    }

    public static ItemRatingLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemRatingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRatingLoadingBinding) bind(component, view, 2131558737);
    }
}
