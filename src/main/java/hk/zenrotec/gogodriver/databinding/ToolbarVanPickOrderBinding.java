/*
 * Exposes the toolbar_van_pick_order layout as a data-binding object that takes two models. An
 * OrderListViewModel arrives through setViewModel and a DriverHomeViewModel through
 * setPickOrderContainerViewModel. The static inflate and bind methods create the binding. The
 * non-deprecated overloads pass a null binding component to the deprecated ones, which hand the
 * layout id to ViewDataBinding. Five views are kept as final fields, and both model references are
 * written by subclasses and read back through their getters.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.item.DriverHomeViewModel;
import app.driver.coroutines.OrderListViewModel;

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

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public abstract class ToolbarVanPickOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivRouteFilter;

    @NonNull
    public final SegmentedControl rgHeaderButtons;

    @NonNull
    public final TextView tvCurrentLocationSubtitle;

    @NonNull
    public final TextView tvCurrentLocationTitle;

    /**
     * Null until setViewModel is called on the concrete subclass; getViewModel returns it as
     * stored.
     */
    protected OrderListViewModel mViewModel;

    /**
     * Held apart from mViewModel, so each model can be set or replaced on its own. It is null
     * until set.
     */
    protected DriverHomeViewModel mPickOrderContainerViewModel;

    /**
     * _localFieldCount sizes the subclass's table of observable registrations; the five views are
     * stored as given.
     */
    public ToolbarVanPickOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFilter, ImageView ivRouteFilter, SegmentedControl rgHeaderButtons,
            TextView tvCurrentLocationSubtitle, TextView tvCurrentLocationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilter = ivFilter;
        this.ivRouteFilter = ivRouteFilter;
        this.rgHeaderButtons = rgHeaderButtons;
        this.tvCurrentLocationSubtitle = tvCurrentLocationSubtitle;
        this.tvCurrentLocationTitle = tvCurrentLocationTitle;
    }
    public abstract void setViewModel(OrderListViewModel viewModel);
    public abstract void setPickOrderContainerViewModel(DriverHomeViewModel pickOrderContainerViewModel);
    public OrderListViewModel getViewModel() {
        return mViewModel;
    }
    public DriverHomeViewModel getPickOrderContainerViewModel() {
        return mPickOrderContainerViewModel;
    }

    @NonNull
    public static ToolbarVanPickOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ToolbarVanPickOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ToolbarVanPickOrderBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and no attachment. The cast relies on the library mapping this
        // layout id to a ToolbarVanPickOrderBinding subclass.
        return (ToolbarVanPickOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_van_pick_order, null, false,
            _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ToolbarVanPickOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ToolbarVanPickOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_van_pick_order, root,
            attachToRoot, _bindingComponent);
    }

    public static ToolbarVanPickOrderBinding bind(@NonNull View _root) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated overload with a null component, and expects a view inflated
        // from toolbar_van_pick_order.
        return bind(_root, null);
    }

    @Deprecated
    public static ToolbarVanPickOrderBinding bind(@NonNull View _root, Object _bindingComponent) {
        return (ToolbarVanPickOrderBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.toolbar_van_pick_order);
    }
}
