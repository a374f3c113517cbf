/*
 * Gives typed access to the login screen's single content frame and creates the binding from
 * R.layout.activity_login by inflation or by wrapping an existing view. Each overload without a
 * component argument forwards null to its deprecated counterpart, which calls the base class's
 * inflateInternal or bind. The concrete subclass supplies the view lookup.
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

import hk.zenrotec.gogodriver.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * contentFrame is final and set once from the view the subclass found, so it never changes
     * after construction.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with a null component; with attachToRoot false, or with root null, the result
        // stays detached.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casting needs R.layout.activity_login to resolve to a subclass of this type; a different
        // mapping fails with ClassCastException.
        return (ActivityLoginBinding) inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller is responsible for placing
        // getRoot() in the window.
        return (ActivityLoginBinding) inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the deprecated bind, which looks the binding up by layout id.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }


}
