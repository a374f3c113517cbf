/*
 * Declares the abstract binding for the item_order_price_amendment layout, with one variable, a
 * MiscItemState stored in mViewModel. The component-less inflate and bind overloads call
 * DataBindingUtil.getDefaultComponent() and then pass a null component to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding.inflateInternal or bind and
 * cast the result to this type. A concrete subclass must implement setViewModel, which is expected
 * to fill the field that getViewModel returns.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.MiscItemState;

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
 * Base binding class for {@link R.layout.item_order_price_amendment}.
 */
public abstract class ItemOrderPriceAmendmentBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setViewModel stores a value; getViewModel only reads it.
     */
    protected MiscItemState mViewModel;

    /**
     * The subclass passes localFieldCount, the number of observable slots it tracks.
     */
    public ItemOrderPriceAmendmentBinding(Object bindingComponent, View root, int localFieldCount
                                   ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Subclasses implement this to store the value, mark the binding dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MiscItemState viewModel);

    @Nullable
    public MiscItemState getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so the caller must attach the root itself.
        return inflate(inflater, null);
    }

    public static ItemOrderPriceAmendmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the two-argument bind with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout id maps to some other binding type.
        return (ItemOrderPriceAmendmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_price_amendment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false leaves the returned root unattached.
        return (ItemOrderPriceAmendmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_order_price_amendment, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemOrderPriceAmendmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind(Object, View, int) to bind a view that is already
        // inflated.
        return (ItemOrderPriceAmendmentBinding)bind(bindingComponent, view, R.layout.item_order_price_amendment);
    }
}
