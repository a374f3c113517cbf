/*
 * Typed base for the amount-edit layout's binding. It holds the OrderPriceAmendmentViewModel2
 * reference and exposes static inflate and bind factories for that layout. The subclass supplies
 * setViewModel and the view wiring, and the factories return instances of it cast to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.OrderPriceAmendmentViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentOrderPriceAmendmentEditBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setViewModel; getViewModel returns it and may return null.
     */
    protected OrderPriceAmendmentViewModel2 mViewModel;

    public FragmentOrderPriceAmendmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable OrderPriceAmendmentViewModel2 ViewModel);

    @Nullable
    public OrderPriceAmendmentViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderPriceAmendmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // loads the default binding mapper
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the default component loaded above is used.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentOrderPriceAmendmentEditBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the default binding mapper
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the data-binding mapper, which returns the concrete binding
        // registered for this layout id; the cast relies on that mapping.
        return (FragmentOrderPriceAmendmentEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_edit, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentOrderPriceAmendmentEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_edit, null, false, component);
    }

    public static FragmentOrderPriceAmendmentEditBinding bind(@NonNull View view) {
        // loads the default binding mapper
        DataBindingUtil.getDefaultComponent();
        // Binds to an already inflated view of this layout instead of inflating a new one.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentOrderPriceAmendmentEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout id; the mapper chooses the binding class by that id.
        return (FragmentOrderPriceAmendmentEditBinding)bind(component, view, R.layout.fragment_order_price_amendment_edit);
    }
}
