/*
 * Exposes the toolbar_order_assignment layout as a data-binding object driven by a
 * TellaTecViewModel. The static inflate and bind methods create the binding, and callers supply
 * the model through setViewModel. It keeps final references to the route filter icon, the title
 * image and the title text. The non-deprecated overloads forward a null binding component to the
 * deprecated ones, which pass the layout id to ViewDataBinding so the library builds the concrete
 * subclass.
 */
package hk.zenrotec.gogodriver.databinding;

import app.tellatec.TellaTecViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ToolbarTellaTecBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRouteFilter;

    @NonNull
    public final ImageView toolbarTitleImage;

    @NonNull
    public final TextView toolbarTitleText;

    /**
     * The subclass's setViewModel writes this, and getViewModel and the subclass's click handler
     * read it. It is null until set.
     */
    protected TellaTecViewModel mViewModel;

    public ToolbarTellaTecBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRouteFilter, ImageView toolbarTitleImage,
            TextView toolbarTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRouteFilter = ivRouteFilter;
        this.toolbarTitleImage = toolbarTitleImage;
        this.toolbarTitleText = toolbarTitleText;
    }
    public abstract void setViewModel(TellaTecViewModel viewModel);
    public TellaTecViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarTellaTecBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The two-argument call resolves to the deprecated overload with a null component, which
        // inflates without a parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ToolbarTellaTecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ToolbarTellaTecBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return (ToolbarTellaTecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_order_assignment, null, false,
            _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ToolbarTellaTecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ToolbarTellaTecBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_order_assignment, root,
            attachToRoot, _bindingComponent);
    }

    public static ToolbarTellaTecBinding bind(@NonNull View _root) {
        DataBindingUtil.getDefaultComponent();
        return bind(_root, null);
    }

    @Deprecated
    public static ToolbarTellaTecBinding bind(@NonNull View _root, Object _bindingComponent) {
        // Binds a view already inflated from the same layout. The cast relies on the library
        // mapping that layout id to this binding type.
        return (ToolbarTellaTecBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.toolbar_order_assignment);
    }
}
