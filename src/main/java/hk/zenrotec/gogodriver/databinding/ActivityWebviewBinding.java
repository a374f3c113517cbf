/*
 * Base binding for the webview activity layout, exposing its content frame and toolbar and
 * declaring no variables. The static inflate and bind overloads look up activity_webview through
 * ViewDataBinding and cast the result to this type. The non-deprecated overloads first touch
 * DataBindingUtil and then call the matching overload with a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The local field count is passed straight to ViewDataBinding, which uses it for its
     * observable-field tracking.
     */
    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with no component object.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null when attachToRoot is false; if it is given, it is used during inflation
        // even when the view is not attached.
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.activity_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the returned root view is not attached
        // to any parent.
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.activity_webview, null, false, component);
    }

    public static ActivityWebviewBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with no component object.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, Object component) {
        // Works on a view tree already inflated from activity_webview rather than creating a new
        // one.
        return (ActivityWebviewBinding) bind(component, view, hk.zenrotec.gogodriver.R.layout.activity_webview);
    }
}
