/*
 * Exposes the toolbar_my_order layout as a data-binding object, and callers then supply an
 * OrderHistoryViewModel through setViewModel. The static inflate and bind methods either build the
 * layout or wrap a view that already exists. The non-deprecated overloads pass a null binding
 * component on to the deprecated ones. Those hand the layout id to ViewDataBinding, so the library
 * builds the concrete subclass. The segmented control is a public final field, and the view model
 * is kept in mViewModel, written by subclasses and read back through getViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.OrderHistoryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public abstract class ToolbarMyOrderBinding extends ViewDataBinding {

    @NonNull
    public final SegmentedControl rgHeaderButtons;

    /**
     * Only the subclass's setViewModel writes this, so it stays null until a view model is
     * supplied.
     */
    protected OrderHistoryViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots that the subclass registers listeners in.
     */
    public ToolbarMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SegmentedControl rgHeaderButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rgHeaderButtons = rgHeaderButtons;
    }
    public abstract void setViewModel(OrderHistoryViewModel viewModel);
    public OrderHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ToolbarMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ToolbarMyOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ToolbarMyOrderBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching. The cast holds because the library's
        // mapper picks the concrete binding class from the layout id.
        return (ToolbarMyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_my_order, null, false,
            _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ToolbarMyOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ToolbarMyOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_my_order, root,
            attachToRoot, _bindingComponent);
    }

    public static ToolbarMyOrderBinding bind(@NonNull View _root) {
        DataBindingUtil.getDefaultComponent();
        return bind(_root, null);
    }

    @Deprecated
    public static ToolbarMyOrderBinding bind(@NonNull View _root, Object _bindingComponent) {
        return (ToolbarMyOrderBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.toolbar_my_order);
    }
}
