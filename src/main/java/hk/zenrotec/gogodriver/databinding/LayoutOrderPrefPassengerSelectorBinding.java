/*
 * Typed binding for layout_order_pref_passenger_selector. It exposes the layout's llPassengerLimit
 * container and tvTitle text view as public final fields and stores a viewModel variable. Its
 * static inflate and bind methods create or attach the concrete binding for that layout through
 * ViewDataBinding and cast the result to this type. setViewModel is left to the subclass, and
 * getViewModel returns the stored field.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import app.order.ui.OrderFilterViewModel;

public abstract class LayoutOrderPrefPassengerSelectorBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected OrderFilterViewModel mViewModel;

    /**
     * Passed in by the subclass from its mapped bindings array, so it is the view with id
     * llPassengerLimit in this layout.
     */
    @NonNull
    public final android.widget.LinearLayout llPassengerLimit;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Both views come from the subclass's bindings array and are stored once. localFieldCount is
     * the number of observable slots the subclass watches.
     */
    public LayoutOrderPrefPassengerSelectorBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ,android.widget.LinearLayout llPassengerLimit,android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llPassengerLimit = llPassengerLimit;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(OrderFilterViewModel viewModel);
    public OrderFilterViewModel getViewModel() {
        return mViewModel;
    }

    //static parse methods
    @NonNull
    public static LayoutOrderPrefPassengerSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The null second argument selects the deprecated (inflater, Object bindingComponent)
        // overload, so the view has no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutOrderPrefPassengerSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot through with a null binding component. With attachToRoot
        // true, the view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefPassengerSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Casts the binding that inflateInternal builds for layout_order_pref_passenger_selector.
        return (LayoutOrderPrefPassengerSelectorBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_passenger_selector, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefPassengerSelectorBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (LayoutOrderPrefPassengerSelectorBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_passenger_selector, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static LayoutOrderPrefPassengerSelectorBinding bind(@NonNull android.view.View view) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderPrefPassengerSelectorBinding bind(@NonNull android.view.View view, Object bindingComponent) {
        return (LayoutOrderPrefPassengerSelectorBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.layout_order_pref_passenger_selector);
    }
}
