/*
 * Typed binding for layout_order_pref_service_type_item. It holds a ServiceType item and an
 * OrderFilterViewModel as variables and exposes no view fields. The setters are abstract, so the
 * concrete binding can track its own changes, and the getters return the stored fields. Its static
 * inflate and bind methods create or attach the binding for that layout through ViewDataBinding
 * and cast it to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.ServiceType;
import app.order.ui.OrderFilterViewModel;

public abstract class LayoutOrderPrefServiceTypeItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected ServiceType mItem;
    /**
     * The filter view model shared with the other order-preference bindings, stored for
     * getViewModel.
     */
    protected OrderFilterViewModel mViewModel;


    /**
     * No views are stored here; localFieldCount is the number of observable slots the subclass
     * watches.
     */
    public LayoutOrderPrefServiceTypeItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implemented by the concrete binding. getItem simply returns the mItem field.
     */
    public abstract void setItem(ServiceType Item);
    public ServiceType getItem() {
        return mItem;
    }

    public abstract void setViewModel(OrderFilterViewModel viewModel);
    public OrderFilterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutOrderPrefServiceTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The null second argument selects the deprecated (inflater, Object bindingComponent)
        // overload, so the view is inflated with no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutOrderPrefServiceTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot through with a null binding component. With attachToRoot
        // true, the view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefServiceTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Casts the binding that inflateInternal builds for layout_order_pref_service_type_item.
        return (LayoutOrderPrefServiceTypeItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_service_type_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefServiceTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (LayoutOrderPrefServiceTypeItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_service_type_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutOrderPrefServiceTypeItemBinding bind(@NonNull android.view.View view) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderPrefServiceTypeItemBinding bind(@NonNull android.view.View view, Object bindingComponent) {
        return (LayoutOrderPrefServiceTypeItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.layout_order_pref_service_type_item);
    }
}
