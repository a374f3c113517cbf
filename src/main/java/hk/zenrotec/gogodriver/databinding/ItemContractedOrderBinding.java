/*
 * Declares the views and the item model of the contracted-order row. It also has static helpers
 * that inflate or bind that layout and cast the result to this type. A subclass supplies
 * setItemModel and the binding logic.
 */
package hk.zenrotec.gogodriver.databinding;

import app.contractorder.ContractOrderItemViewModel;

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
import hk.zenrotec.gogodriver.landing.order.WaypointsView;

/**
 * 本类给 {@code databinding} 使用，用于绑定 {@code item_contracted_order.xml} 中的组件
 */
@SuppressWarnings("unused")
public abstract class ItemContractedOrderBinding
        extends ViewDataBinding {
    /**
     * 指示一个箭头
     */
    @NonNull
    public final ImageView ivChevron;
    @NonNull
    public final ImageView ivLocation;


    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvNature;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;

    /**
     * 用于展示地址
     */
    @NonNull
    public final WaypointsView waypointsView;
    /**
     * Null until the subclass's setItemModel stores a model. getItemModel returns it as is.
     */
    protected ContractOrderItemViewModel mItemModel;


    /**
     * idx goes straight to ViewDataBinding as the number of observed fields. The views arrive in
     * the order the subclass takes them from its bindings array.
     */
    public ItemContractedOrderBinding(Object _bindingComponent, View root, int idx,
                                      ImageView ivChevron,
                                      ImageView ivLocation,
                                      TextView tvDescription,
                                      TextView tvNature,
                                      TextView tvPrice,
                                      TextView tvTime,
                                      WaypointsView waypointsView
    ) {
        super(_bindingComponent, root, idx);
        this.ivChevron = ivChevron;
        this.ivLocation = ivLocation;
        this.tvDescription = tvDescription;
        this.tvNature = tvNature;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.waypointsView = waypointsView;
    }


    /**
     * The subclass stores the model in mItemModel and schedules a rebind.
     */
    public abstract void setItemModel(ContractOrderItemViewModel ItemModel);

    public ContractOrderItemViewModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemContractedOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These helpers pass a null component to the deprecated overloads, which inflate or bind
        // against the item_contracted_order layout.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemContractedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ItemContractedOrderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    /**
     * The deprecated overloads call the ViewDataBinding helpers with the layout id and cast the
     * returned binding to this type.
     */
    @Deprecated
    public static ItemContractedOrderBinding bind(@NonNull View view, Object component) {
        return (ItemContractedOrderBinding) bind(component, view, R.layout.item_contracted_order);
    }
    @Deprecated
    @NonNull
    public static ItemContractedOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemContractedOrderBinding) inflateInternal(inflater, R.layout.item_contracted_order, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemContractedOrderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ItemContractedOrderBinding) inflateInternal(inflater, R.layout.item_contracted_order, null, false, component);
    }
}
