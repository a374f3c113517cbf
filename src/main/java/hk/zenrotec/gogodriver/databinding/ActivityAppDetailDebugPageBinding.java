/*
 * Data-binding base type for a layout exposing a LinearLayout, llContainer, and a Toolbar,
 * toolbar. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one shared constant. The two non-deprecated inflate overloads and the
 * one-argument bind first call DataBindingUtil.getDefaultComponent(). The three-argument inflate
 * and the one-argument bind then forward a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppDetailDebugPageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Both views come from the subclass, which takes them from the mapped view array. llContainer
     * is the layout root itself.
     */
    public ActivityAppDetailDebugPageBinding(Object component, View root, int localFieldCount,
            LinearLayout llContainer, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.llContainer = llContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAppDetailDebugPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityAppDetailDebugPageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This overload and the two-argument one below share a constant with bind. All three must stay
     * equal so that inflating and binding refer to the same layout.
     */
    @Deprecated
    @NonNull
    public static ActivityAppDetailDebugPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAppDetailDebugPageBinding>inflateInternal(inflater, 2131558429, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAppDetailDebugPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAppDetailDebugPageBinding>inflateInternal(inflater, 2131558429, null, false, component);
    }

    public static ActivityAppDetailDebugPageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Casts the result of ViewDataBinding.bind to this type. The component may be null, and the
     * one-argument overload always passes null.
     */
    @Deprecated
    public static ActivityAppDetailDebugPageBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityAppDetailDebugPageBinding)ViewDataBinding.bind(component, view, 2131558429);
    }
}
