/*
 * Declares the abstract binding for the item_in_progress_order layout. It holds the included
 * ItemBaseOrderBinding and an OrderRequestItemViewModel variable. The component-less inflate and
 * bind overloads call DataBindingUtil.getDefaultComponent() and then forward a null component to
 * the deprecated overloads. Those overloads pass the layout id to ViewDataBinding.inflateInternal
 * or bind and cast the result. Subclasses implement setItemmodel, which fills mItemmodel for
 * getItemmodel to return.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.OrderRequestItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

/**
 * Base binding class for {@link R.layout.item_in_progress_order}.
 */
public abstract class ItemInProgressOrderBinding extends ViewDataBinding {

    /**
     * Binding of the included item_base_order layout; it is final and set only by the constructor.
     */
    @NonNull
    public final ItemBaseOrderBinding orderBase;

    /**
     * Remains null until a subclass's setItemmodel assigns it.
     */
    protected OrderRequestItemViewModel mItemmodel;

    /**
     * The subclass passes localFieldCount 1, because it observes a single slot: the included
     * binding.
     */
    public ItemInProgressOrderBinding(Object bindingComponent, View root, int localFieldCount,
                                         ItemBaseOrderBinding orderBase) {
        super(bindingComponent, root, localFieldCount);
        this.orderBase = orderBase;
    }
    public abstract void setItemmodel(@Nullable OrderRequestItemViewModel itemmodel);

    @Nullable
    public OrderRequestItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @NonNull
    public static ItemInProgressOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemInProgressOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ItemInProgressOrderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemInProgressOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        // The result is cast to this type. A layout id that maps to a different binding type would
        // throw ClassCastException.
        return (ItemInProgressOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_in_progress_order, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemInProgressOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemInProgressOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_in_progress_order, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemInProgressOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind(Object, View, int) on an already inflated view.
        return (ItemInProgressOrderBinding)bind(bindingComponent, view, R.layout.item_in_progress_order);
    }
}
