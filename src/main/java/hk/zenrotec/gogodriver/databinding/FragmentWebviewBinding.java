/*
 * Declares the typed view holder for the fragment_webview layout: a ProgressBar and a WebView
 * exposed as final fields, with no layout variable. The static inflate and bind overloads pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this
 * type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webview;

    /**
     * Called from the concrete subclass with views already located; _localFieldCount sets how many
     * observables the base class may track.
     */
    public FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webview = webview;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_webview instead of inflating a new one.
     */
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets callers pass a specific binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        return (FragmentWebviewBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_webview, null, false, component);
    }

    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, Object component) {
        return (FragmentWebviewBinding) ViewDataBinding.bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_webview);
    }
}
