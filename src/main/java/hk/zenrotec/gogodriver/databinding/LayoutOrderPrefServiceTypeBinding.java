/*
 * Typed binding for layout_order_pref_service_type. It exposes the llAdditionalRequirements
 * container and the tvTitle text view as public final fields and stores a viewModel variable. Its
 * static inflate and bind methods create or attach the concrete binding for that layout through
 * ViewDataBinding and cast it to this type. setViewModel is abstract, and getViewModel returns the
 * stored field.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.annotation.NonNull;

import hk.zenrotec.gogodriver.R;
import app.order.ui.OrderFilterViewModel;

public abstract class LayoutOrderPrefServiceTypeBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected OrderFilterViewModel mViewModel;

    /**
     * The subclass passes bindings[0] here, which is the layout's root. This field and getRoot()
     * therefore refer to the same LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout llAdditionalRequirements;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The two views come from the subclass's mapped bindings array. localFieldCount is the number
     * of observable slots it watches.
     */
    public LayoutOrderPrefServiceTypeBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ,android.widget.LinearLayout llAdditionalRequirements,android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.llAdditionalRequirements = llAdditionalRequirements;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(OrderFilterViewModel viewModel);
    public OrderFilterViewModel getViewModel() {
        return mViewModel;
    }

    //static parse methods
    @NonNull
    public static LayoutOrderPrefServiceTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The null second argument selects the deprecated (inflater, Object bindingComponent)
        // overload, so the view has no parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static LayoutOrderPrefServiceTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot through with a null binding component. With attachToRoot
        // true, the view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefServiceTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Casts the binding that inflateInternal builds for layout_order_pref_service_type.
        return (LayoutOrderPrefServiceTypeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_service_type, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutOrderPrefServiceTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (LayoutOrderPrefServiceTypeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_pref_service_type, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutOrderPrefServiceTypeBinding bind(@NonNull android.view.View view) {
        // makes sure the binding mapper is loaded
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutOrderPrefServiceTypeBinding bind(@NonNull android.view.View view, Object bindingComponent) {
        return (LayoutOrderPrefServiceTypeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.layout_order_pref_service_type);
    }
}
