/*
 * Gives typed access to the views of the item_completed_my_order layout, including the nested
 * ItemBaseMyOrderBinding of an included layout, and to the CompleteOrderViewModel they show. bind
 * wraps an inflated view and inflate creates one from the layout. The plain overloads fetch the
 * default component and pass null to the deprecated overloads, which give the layout id to
 * ViewDataBinding. setItemmodel is left to the subclass, which stores the model in mItemmodel for
 * getItemmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CompleteOrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ItemCompletedMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton button3;
    @NonNull
    public final ImageButton button4;
    /**
     * This is the binding of the included base-order layout, not a view, and its own views and
     * state are reached through it.
     */
    @NonNull
    public final ItemBaseMyOrderBinding orderBase;
    @NonNull
    public final FrameLayout orderBaseContainer;
    @NonNull
    public final TextView tvRateOrder;

    /**
     * Null until setItemmodel is called; getItemmodel returns whatever was last stored.
     */
    protected CompleteOrderViewModel mItemmodel;

    /**
     * Every view reference is final and set once here, and _localFieldCount sizes the subclass's
     * observable slots.
     */
    public ItemCompletedMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button3,
            ImageButton button4, ItemBaseMyOrderBinding orderBase, FrameLayout orderBaseContainer, TextView tvRateOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.button4 = button4;
        this.orderBase = orderBase;
        this.orderBaseContainer = orderBaseContainer;
        this.tvRateOrder = tvRateOrder;
    }

    public static ItemCompletedMyOrderBinding bind(@NonNull View view) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemCompletedMyOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public abstract void setItemmodel(CompleteOrderViewModel itemmodel);

    public CompleteOrderViewModel getItemmodel() {
        return mItemmodel;
    }

    @Deprecated
    public static ItemCompletedMyOrderBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind picks the binding class by the layout id item_completed_my_order,
        // and the cast relies on the view coming from that layout.
        return (ItemCompletedMyOrderBinding) ViewDataBinding.bind(component, view, R.layout.item_completed_my_order);
    }

    @Deprecated
    @NonNull
    public static ItemCompletedMyOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root supplies the layout params, and the new view joins root only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_completed_my_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompletedMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemCompletedMyOrderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Creates a detached view with no parent, for callers that add it themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_completed_my_order, null, false, component);
    }
}
