/*
 * Exposes the six views of a waypoint row as public final fields, assigned once in the
 * constructor, plus the item model a subclass stores in mItemmodel. The inflate and bind overloads
 * all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, passing a
 * null component where the caller gives none. Subclasses implement setItemmodel and the actual
 * binding.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.InProgressDeliveryOrderItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

/**
 * Typed holder for the views of item_in_progress_delivery_waypoint, one stop of an in-progress
 * delivery. A subclass fills these fields and binds itemmodel to them.
 */
public abstract class ItemInProgressDeliveryWaypointBinding extends ViewDataBinding {
    @NonNull
    public final View vLineTop;
    @NonNull
    public final ImageView ivDot;
    @NonNull
    public final View vLineBottom;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvAddress;

    /**
     * getItemmodel returns whatever the last setItemmodel stored, and it is null before that.
     */
    protected InProgressDeliveryOrderItemViewModel mItemmodel;

    /**
     * The views arrive in the order top line, dot, bottom line, time, region, address. The
     * subclass passes them in that order from its mapped slots.
     */
    public ItemInProgressDeliveryWaypointBinding(Object _bindingComponent, View _root, int _localFieldCount, View vLineTop,
            ImageView ivDot, View vLineBottom, TextView tvTime, TextView tvRegion, TextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLineTop = vLineTop;
        this.ivDot = ivDot;
        this.vLineBottom = vLineBottom;
        this.tvTime = tvTime;
        this.tvRegion = tvRegion;
        this.tvAddress = tvAddress;
    }

    public abstract void setItemmodel(InProgressDeliveryOrderItemViewModel itemmodel);

    public InProgressDeliveryOrderItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @NonNull
    public static ItemInProgressDeliveryWaypointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // A null component, so the data binding default component applies.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemInProgressDeliveryWaypointBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false, null);
    }

    public static ItemInProgressDeliveryWaypointBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemInProgressDeliveryWaypointBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The parent and attachToRoot are passed through unchanged, together with this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_in_progress_delivery_waypoint, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemInProgressDeliveryWaypointBinding bind(@NonNull View view, Object component) {
        // The view must come from item_in_progress_delivery_waypoint.
        return (ItemInProgressDeliveryWaypointBinding) ViewDataBinding.bind(component, view, R.layout.item_in_progress_delivery_waypoint);
    }
}
