/*
 * Exposes the password-reset layout's three views: the content frame, the root LinearLayout
 * container and the toolbar. Static factories either inflate R.layout.activity_password_reset or
 * bind to a view already inflated from it. With no bindable variables, the binding serves as typed
 * view lookup. Every factory delegates to ViewDataBinding with this layout id and casts the result
 * to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPasswordResetBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout passwordResetContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Receives views already resolved by the subclass, which passes 0 for _localFieldCount because
     * it tracks no observables.
     */
    public ActivityPasswordResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentFrame, LinearLayout passwordResetContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.passwordResetContainer = passwordResetContainer;
        this.toolbar = toolbar;
    }

    /**
     * Inflates under root. With attachToRoot true the view is added to root; otherwise root only
     * supplies layout params.
     */
    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPasswordResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_reset, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root has no layout params until it is placed in a container.
     */
    @NonNull
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityPasswordResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_password_reset, null, false, component);
    }

    /**
     * Attaches to a view already inflated from R.layout.activity_password_reset instead of
     * inflating a new one.
     */
    public static ActivityPasswordResetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityPasswordResetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPasswordResetBinding)ViewDataBinding.bind(component, view, R.layout.activity_password_reset);
    }
}
