/*
 * Typed base for the misc amendment layout's binding. It holds a PriceAmendmentViewModel reference
 * and the typeTextField view, and exposes static inflate and bind factories that cast the mapper's
 * result to this type. A subclass supplies setViewModel and the field wiring.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.PriceAmendmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.textfield.TextField;

public abstract class FragmentOrderPriceAmendmentMiscBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setViewModel; getViewModel returns it and may return null.
     */
    protected PriceAmendmentViewModel mViewModel;
    /**
     * Passed in by the subclass constructor and never reassigned, so callers can reach the text
     * field directly without a lookup.
     */
    @NonNull
    public final TextField typeTextField;

    public FragmentOrderPriceAmendmentMiscBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextField typeTextField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeTextField = typeTextField;
    }
    public abstract void setViewModel(@Nullable PriceAmendmentViewModel ViewModel);

    @Nullable
    public PriceAmendmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderPriceAmendmentMiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // loads the default binding mapper
        DataBindingUtil.getDefaultComponent();
        // Passes a null component so the default component loaded above applies.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentOrderPriceAmendmentMiscBinding inflate(@NonNull LayoutInflater inflater) {
        // loads the default binding mapper
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching; the caller must place the returned root
        // itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentMiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data-binding mapper picks the concrete binding for this layout id, and the cast
        // assumes it extends this class.
        return (FragmentOrderPriceAmendmentMiscBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_misc, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentMiscBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentOrderPriceAmendmentMiscBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_misc, null, false, component);
    }

    public static FragmentOrderPriceAmendmentMiscBinding bind(@NonNull View view) {
        // loads the default binding mapper
        DataBindingUtil.getDefaultComponent();
        // Binds to a view that is already inflated, using the default component.
        return bind(view, null);
    }
    @Deprecated
    public static FragmentOrderPriceAmendmentMiscBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, because the mapper selects the binding class by the
        // layout id given here.
        return (FragmentOrderPriceAmendmentMiscBinding)bind(component, view, R.layout.fragment_order_price_amendment_misc);
    }
}
