/*
 * Abstract binding for the order price layout that exposes its two complete-order buttons and its
 * price breakdown container, and holds a PriceViewModel plus an OrderViewModel2 whose setters a
 * concrete subclass implements. The static bind and inflate helpers all resolve to ViewDataBinding
 * with the fragment_order_price layout and cast the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;
import app.order.ui.OrderViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentOrderPriceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCompleteOrder;
    @NonNull
    public final Button btnTellaTecCompleteOrder;
    @NonNull
    public final LinearLayout llPriceBreakdown;
    /**
     * Set only through the abstract setter; the getter may return null until then.
     */
    protected OrderViewModel2 mActiveOrderStatusViewModel;
    protected PriceViewModel mViewmodel;
    public abstract void setActiveOrderStatusViewModel(@Nullable OrderViewModel2 activeOrderStatusViewModel) ;
    @Nullable
    public OrderViewModel2 getActiveOrderStatusViewModel() {
        return mActiveOrderStatusViewModel;
    }
    public abstract void setViewmodel(@Nullable PriceViewModel viewmodel) ;
    @Nullable
    public PriceViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * _localFieldCount is the number of observable slots the subclass will register, passed
     * straight to ViewDataBinding.
     */
    public FragmentOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCompleteOrder
        , Button btnTellaTecCompleteOrder
        , LinearLayout llPriceBreakdown
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCompleteOrder = btnCompleteOrder;
        this.btnTellaTecCompleteOrder = btnTellaTecCompleteOrder;
        this.llPriceBreakdown = llPriceBreakdown;
    }

    /**
     * Null selects the default binding component.
     */
    public static FragmentOrderPriceBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static FragmentOrderPriceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, null);
    }

    @Deprecated
    public static FragmentOrderPriceBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast succeeds only when the view really was inflated from fragment_order_price.
        return (FragmentOrderPriceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_order_price);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, Object object) {
        // attachToViewGroup decides whether the new root is added to viewGroup, while viewGroup
        // still supplies layout parameters.
        return (FragmentOrderPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price,
                viewGroup, attachToViewGroup, object);
    }

    @NonNull
    public static FragmentOrderPriceBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null); }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (FragmentOrderPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price,
                null, false, bindingComponent);
    }
}
