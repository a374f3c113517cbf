/*
 * Gives typed access to the views of the item_completed_delivery_order layout and to the
 * CompletedDeliveryOrderItemViewModel shown in them. Callers get an instance in one of two ways:
 * bind wraps a view that is already inflated, and inflate creates the view from the layout. The
 * plain overloads fetch the default component and then pass null to the deprecated overloads,
 * which hand the layout id to ViewDataBinding. The concrete subclass implements setItemmodel and
 * stores the model in mItemmodel, which getItemmodel reads back.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CompletedDeliveryOrderItemViewModel;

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

public abstract class ItemCompletedDeliveryOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReturnInfo;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvStatus;

    /**
     * Written by the subclass's setItemmodel and null until a model is set.
     */
    protected CompletedDeliveryOrderItemViewModel mItemmodel;

    /**
     * Receives views already looked up from the layout, so each public view field is fixed for the
     * binding's lifetime. _localFieldCount is the number of observable slots the subclass
     * registers.
     */
    public ItemCompletedDeliveryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivReturnInfo,
            TextView tvCost, TextView tvDate, TextView tvId, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReturnInfo = ivReturnInfo;
        this.tvCost = tvCost;
        this.tvDate = tvDate;
        this.tvId = tvId;
        this.tvStatus = tvStatus;
    }

    public static ItemCompletedDeliveryOrderBinding bind(@NonNull View view) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemCompletedDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public abstract void setItemmodel(CompletedDeliveryOrderItemViewModel itemmodel);

    public CompletedDeliveryOrderItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @Deprecated
    public static ItemCompletedDeliveryOrderBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind picks the binding class by the layout id
        // item_completed_delivery_order, and the cast relies on the view coming from that layout.
        return (ItemCompletedDeliveryOrderBinding) ViewDataBinding.bind(component, view, R.layout.item_completed_delivery_order);
    }

    @Deprecated
    @NonNull
    public static ItemCompletedDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root supplies the layout params, and the new view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_completed_delivery_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompletedDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the field initializes DataBindingUtil
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemCompletedDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Creates a detached view with no parent, for callers that place it themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_completed_delivery_order, null, false, component);
    }
}
