/*
 * Typed binding for layout_order_pref_passenger_count. It stores the count and viewModel
 * variables, and its static inflate and bind methods create or attach the concrete binding for
 * that layout through ViewDataBinding. The setters are abstract, so the subclass can set its own
 * dirty bits and rebind; the getters return the stored fields.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import app.order.ui.OrderFilterViewModel;

public abstract class LayoutOrderPrefPassengerCountBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected int mCount;
    /**
     * Read by the subclass in executeBindings and in its click handler to find the shared filter
     * state.
     */
    protected OrderFilterViewModel mViewModel;


    public LayoutOrderPrefPassengerCountBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCount(int count);
    public int getCount() {
        return mCount;
    }

    public abstract void setViewModel(OrderFilterViewModel viewModel);
    public OrderFilterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutOrderPrefPassengerCountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The null second argument selects the deprecated (inflater, Object bindingComponent)
        // overload. The view is therefore inflated with no parent and no binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutOrderPrefPassengerCountBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot through unchanged with a null binding component. When
        // attachToRoot is true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefPassengerCountBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Casts the binding that inflateInternal builds for layout_order_pref_passenger_count to
        // this type.
        return (LayoutOrderPrefPassengerCountBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_passenger_count, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefPassengerCountBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (LayoutOrderPrefPassengerCountBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_passenger_count, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutOrderPrefPassengerCountBinding bind(@NonNull android.view.View view) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderPrefPassengerCountBinding bind(@NonNull android.view.View view, Object bindingComponent) {
        return (LayoutOrderPrefPassengerCountBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.layout_order_pref_passenger_count);
    }
}
