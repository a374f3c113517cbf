/*
 * Gives typed access to the views of the item_completed_order layout, including the nested
 * ItemBaseOrderBinding of an included layout and a plain View, and to the CompleteOrderViewModel
 * they present. bind wraps an inflated view and inflate creates one from the layout. The plain
 * overloads fetch the default component first and pass null to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. A subclass supplies setItemmodel and fills mItemmodel,
 * which getItemmodel returns.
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

public abstract class ItemCompletedOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton button3;
    @NonNull
    public final ImageButton button4;
    /**
     * This is the binding of the included base-order layout rather than a view, and its views are
     * reached through it.
     */
    @NonNull
    public final ItemBaseOrderBinding orderBase;
    @NonNull
    public final FrameLayout orderBaseContainer;
    @NonNull
    public final TextView tvRateOrder;
    /**
     * Typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View view;

    /**
     * Null until a subclass's setItemmodel stores a model.
     */
    protected CompleteOrderViewModel mItemmodel;

    /**
     * Each view is stored once into a final field, and _localFieldCount tells the base class how
     * many observable slots the subclass uses.
     */
    public ItemCompletedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton button3,
            ImageButton button4, ItemBaseOrderBinding orderBase, FrameLayout orderBaseContainer, TextView tvRateOrder, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.button4 = button4;
        this.orderBase = orderBase;
        this.orderBaseContainer = orderBaseContainer;
        this.tvRateOrder = tvRateOrder;
        this.view = view;
    }

    public static ItemCompletedOrderBinding bind(@NonNull View view) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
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
    public static ItemCompletedOrderBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind looks up the binding class for item_completed_order by its layout
        // id, and the cast relies on the view coming from that layout.
        return (ItemCompletedOrderBinding) ViewDataBinding.bind(component, view, R.layout.item_completed_order);
    }

    @Deprecated
    @NonNull
    public static ItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root supplies the layout params, and the new view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_completed_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Creates a detached view with no parent, for callers that place it themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_completed_order, null, false, component);
    }
}
