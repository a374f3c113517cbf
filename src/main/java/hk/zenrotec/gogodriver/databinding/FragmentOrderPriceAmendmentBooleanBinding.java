package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.OrderPriceAmendmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for layout 2131558607. This layout has no views with ids, so the class only holds
 * the view model.
 */
abstract public class FragmentOrderPriceAmendmentBooleanBinding extends ViewDataBinding {

    /**
    * The viewModel variable that can be set to this binding.
    */
    protected OrderPriceAmendmentViewModel mViewModel;
    
    @NonNull
    /**
     * Inflates and binds a view to this binding.
     */
    public static FragmentOrderPriceAmendmentBooleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    /**
     * Inflates a view using this binding and sets its parent.
     */
    public static FragmentOrderPriceAmendmentBooleanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    /**
     * Inflates a view using this binding where you can provide a component.
     */
    public static FragmentOrderPriceAmendmentBooleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderPriceAmendmentBooleanBinding>inflateInternal(inflater, 2131558607, null, false, component);
    }
    @Deprecated
    @NonNull
    /**
     * Inflates a view using this binding where you can provide a component and optionally set the parent.
     */
    public static FragmentOrderPriceAmendmentBooleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderPriceAmendmentBooleanBinding>inflateInternal(inflater, 2131558607, container, attachToParent, component);
    }
    /**
     * Uses the default DataBindingComponent. The cast in the overload assumes the view came from
     * this layout.
     */
    public static FragmentOrderPriceAmendmentBooleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view to this binding where you can provide a component.
     * @param component Data Binding component to be used.
     */
    @Deprecated
    public static FragmentOrderPriceAmendmentBooleanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOrderPriceAmendmentBooleanBinding)bind(component, view, 2131558607);
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable OrderPriceAmendmentViewModel viewModel);

    public OrderPriceAmendmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldCount is the number of observable fields the subclass listens to.
     */
    public FragmentOrderPriceAmendmentBooleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
