/*
 * Data-binding base type for a layout whose only exposed view is the FrameLayout accountFrame.
 * Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same constant. The two non-deprecated inflate overloads and the
 * one-argument bind first call DataBindingUtil.getDefaultComponent(). The three-argument inflate
 * and the one-argument bind then pass a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout accountFrame;

    /**
     * The generated subclass supplies accountFrame, taking it from the array of views mapped from
     * the root.
     */
    public ActivityAccountBinding(Object component, View root, int localFieldCount,
            FrameLayout accountFrame) {
        super(component, root, localFieldCount);
        this.accountFrame = accountFrame;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * All four overloads that reach ViewDataBinding pass the same constant. Changing it in one
     * place would make inflate and bind disagree on the layout.
     */
    @Deprecated
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, 2131558428, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, 2131558428, null, false, component);
    }

    /**
     * Attaches a binding to a view that is already inflated instead of inflating a new one. The
     * result is cast to this type.
     */
    public static ActivityAccountBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountBinding)ViewDataBinding.bind(component, view, 2131558428);
    }
}
