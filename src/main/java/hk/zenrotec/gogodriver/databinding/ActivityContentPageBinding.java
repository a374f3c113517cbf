/*
 * Data-binding base type for a layout exposing a FrameLayout, announcementFrame, and a Toolbar,
 * toolbar. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one shared constant. The two non-deprecated inflate overloads and the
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContentPageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout announcementFrame;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters are in field order, frame then toolbar. The subclass reorders the mapped
     * slots to fit this order.
     */
    public ActivityContentPageBinding(Object component, View root, int localFieldCount,
            FrameLayout announcementFrame, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.announcementFrame = announcementFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityContentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityContentPageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This overload, the next one and bind all use the same constant. Keep them equal so that
     * inflated and bound views match.
     */
    @Deprecated
    @NonNull
    public static ActivityContentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContentPageBinding>inflateInternal(inflater, 2131558430, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityContentPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityContentPageBinding>inflateInternal(inflater, 2131558430, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating one, with a null component. The result is cast
     * to this type.
     */
    public static ActivityContentPageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityContentPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityContentPageBinding)ViewDataBinding.bind(component, view, 2131558430);
    }
}
