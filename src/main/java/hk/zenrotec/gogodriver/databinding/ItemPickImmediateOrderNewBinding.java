/*
 * Declares the views of the newer pick-order row layout and the item model slot, for a concrete
 * subclass to fill in and bind. The inflate and bind factories all go through ViewDataBinding with
 * this layout's id. The plain overloads pass a null component to the deprecated ones that take a
 * component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.OrderItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class ItemPickImmediateOrderNewBinding extends ViewDataBinding {


    @NonNull
    public final Button btnPickOrder;

    @NonNull
    public final ImageView ivFavouritedByOrganization;

    @NonNull
    public final ImageView ivHasBonus;

    @NonNull
    public final ImageView ivNotReleasable;

    @NonNull
    public final LinearLayout llInactiveLayer;

    /**
     * Kept protected so the concrete subclass's setItemmodel can store the model that getItemmodel
     * returns.
     */
    protected OrderItemViewModel mItemmodel;

    @NonNull
    public final ItemBaseOrderNewBinding orderBase;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvPriceRemark;

    /**
     * The subclass passes views taken from its mapped bindings array; the fields are final and set
     * once here.
     */
    public ItemPickImmediateOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPickOrder
        , ImageView ivFavouritedByOrganization
        , ImageView ivHasBonus
        , ImageView ivNotReleasable
        , LinearLayout llInactiveLayer
        , ItemBaseOrderNewBinding orderBase
        , ProgressBar pbLoading
        , TextView tvPriceRemark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPickOrder = btnPickOrder;
        this.ivFavouritedByOrganization = ivFavouritedByOrganization;
        this.ivHasBonus = ivHasBonus;
        this.ivNotReleasable = ivNotReleasable;
        this.llInactiveLayer = llInactiveLayer;
        this.orderBase = orderBase;
        this.pbLoading = pbLoading;
        this.tvPriceRemark = tvPriceRemark;
    }

/**
 * Each concrete binding stores the model and schedules a rebind.
 */
public abstract void setItemmodel(@Nullable OrderItemViewModel itemmodel);

    @Nullable
    public OrderItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @Deprecated
    @NonNull
    public static ItemPickImmediateOrderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding that matches it, attached
        // to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_immediate_order_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPickImmediateOrderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_immediate_order_new, null, false, component);
    }

    @NonNull
    public static ItemPickImmediateOrderNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemPickImmediateOrderNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // This resolves to the deprecated two-argument overload, so the layout is inflated with a
        // null root and attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemPickImmediateOrderNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated from this layout, instead of inflating a new
        // one.
        return (ItemPickImmediateOrderNewBinding)ViewDataBinding.bind(component, view, R.layout.item_pick_immediate_order_new);
    }

    public static ItemPickImmediateOrderNewBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
