/*
 * Exposes typed references to the six views of the delivery order details layout (three frames,
 * two tab bars and the toolbar) and holds the three view models that drive it: one for the order,
 * one for the map tabs and one for the active order status. The model fields are protected and are
 * written only through the abstract setters, which the concrete binding implements so that each
 * call also schedules a rebind. The static bind and inflate overloads all end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_delivery_order_details.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DeliveryOrderActionViewModel;
import app.delivery.DeliveryOrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityDeliveryOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final FrameLayout orderContainer;
    @NonNull
    public final FrameLayout orderFrame;
    @NonNull
    public final TabLayout tabMapWaypoints;
    @NonNull
    public final TabLayout tabWaypoints;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Each of the three model fields stays null until its setter runs, and the getters return the
     * fields unchanged.
     */
    @Nullable
    protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;
    @Nullable
    protected DeliveryOrderActionViewModel mMapViewModel;
    @Nullable
    protected DeliveryOrderViewModel mViewModel;
    
    /**
     * The int is the number of observable fields the subclass watches; the concrete binding passes
     * four.
     */
    public ActivityDeliveryOrderDetailsBinding(Object mapper, View root,
            int i, FrameLayout actionFrame, FrameLayout orderContainer,
            FrameLayout orderFrame, TabLayout tabMapWaypoints,
            TabLayout tabWaypoints, Toolbar toolbar) {
        super(mapper, root, i);
        this.actionFrame = actionFrame;
        this.orderContainer = orderContainer;
        this.orderFrame = orderFrame;
        this.tabMapWaypoints = tabMapWaypoints;
        this.tabWaypoints = tabWaypoints;
        this.toolbar = toolbar;
    }

    public static ActivityDeliveryOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static ActivityDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public DeliveryOrderViewModel2 getActiveOrderStatusViewModel() {
        return mActiveOrderStatusViewModel;
    }

    @Nullable
    public DeliveryOrderActionViewModel getMapViewModel() {
        return mMapViewModel;
    }

    @Nullable
    public DeliveryOrderViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static ActivityDeliveryOrderDetailsBinding bind(@NonNull View view, @Nullable Object mapper) {
        // The cast assumes the view tree was built from the order details layout.
        return (ActivityDeliveryOrderDetailsBinding) ViewDataBinding.bind(mapper, view, R.layout.activity_delivery_order_details);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object mapper) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_order_details, root, attachToRoot, mapper);
    }

    @NonNull
    public static ActivityDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityDeliveryOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object mapper){
        // Inflates without a parent, so the root view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_order_details, null, false, mapper);
    }

    /**
     * Sets the status model; in the concrete binding, its isOrderConfirmed flag controls whether
     * tabWaypoints is visible.
     */
    public abstract void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 activeOrderStatusViewModel);

    /**
     * Sets the model whose indexed action the concrete binding wires up as the listener for the
     * map tabs.
     */
    public abstract void setMapViewModel(@Nullable DeliveryOrderActionViewModel mapViewModel);

    public abstract void setViewModel(@Nullable DeliveryOrderViewModel viewModel);
}
