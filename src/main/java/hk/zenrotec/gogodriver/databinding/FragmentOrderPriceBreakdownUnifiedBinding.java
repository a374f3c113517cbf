/*
 * Abstract binding for the unified order price breakdown layout: it exposes two complete-order
 * buttons, the breakdown container, a toolbar and a total-earnings text, and holds one
 * PriceBreakdownViewModel that a concrete subclass stores through setViewModel. Every bind and
 * inflate helper funnels into ViewDataBinding with the fragment_order_price_breakdown_unified
 * layout and casts the result to this type, so callers choose only whether to attach to a parent
 * and which binding component to use.
 */
package hk.zenrotec.gogodriver.databinding;

import delivery.price.ui.PriceBreakdownViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentOrderPriceBreakdownUnifiedBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCompleteOrder;
    @NonNull
    public final Button btnTellaTecCompleteOrder;
    @NonNull
    public final LinearLayout llPriceBreakdown;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTotalEarnings;
    /**
     * Null until setViewModel has been called.
     */
    protected PriceBreakdownViewModel mViewModel;
    public abstract void setViewModel(@Nullable PriceBreakdownViewModel viewModel) ;
    @Nullable
    public PriceBreakdownViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The views are assigned once here and never change afterward; _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass uses.
     */
    public FragmentOrderPriceBreakdownUnifiedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCompleteOrder
        , Button btnTellaTecCompleteOrder
        , LinearLayout llPriceBreakdown
        , Toolbar toolbar
        , TextView tvTotalEarnings
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCompleteOrder = btnCompleteOrder;
        this.btnTellaTecCompleteOrder = btnTellaTecCompleteOrder;
        this.llPriceBreakdown = llPriceBreakdown;
        this.toolbar = toolbar;
        this.tvTotalEarnings = tvTotalEarnings;
    }

    /**
     * Passing null falls back to the default binding component.
     */
    public static FragmentOrderPriceBreakdownUnifiedBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    public static FragmentOrderPriceBreakdownUnifiedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, null);
    }

    @Deprecated
    public static FragmentOrderPriceBreakdownUnifiedBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_order_price_breakdown_unified.
        return (FragmentOrderPriceBreakdownUnifiedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_order_price_breakdown_unified);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceBreakdownUnifiedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, Object object) {
        // viewGroup supplies layout parameters even when attachToViewGroup is false, in which case
        // the root is not added to it.
        return (FragmentOrderPriceBreakdownUnifiedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_breakdown_unified,
                viewGroup, attachToViewGroup, object);
    }

    @NonNull
    public static FragmentOrderPriceBreakdownUnifiedBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null); }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceBreakdownUnifiedBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (FragmentOrderPriceBreakdownUnifiedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_breakdown_unified,
                null, false, bindingComponent);
    }
}
