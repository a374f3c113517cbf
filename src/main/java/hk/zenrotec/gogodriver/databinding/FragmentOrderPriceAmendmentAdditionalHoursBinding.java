/*
 * Abstract binding for a layout tied to one NumberListViewModel.
 * FragmentOrderPriceAmendmentAdditionalHoursBindingImpl supplies the setter and the view updates,
 * while this class stores the view model and offers bind and inflate factories that all go through
 * one fixed layout id.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.NumberListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderPriceAmendmentAdditionalHoursBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until the setter
     * runs.
     */
    protected NumberListViewModel mViewModel;

    /**
     * No view fields are kept here, so only the base-class arguments are passed on; the subclass
     * holds its views in private fields.
     */
    public FragmentOrderPriceAmendmentAdditionalHoursBinding(Object _bindingComponent,
            View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(NumberListViewModel viewModel);

    public NumberListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with a null component through the four-argument overload.
     */
    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalHoursBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalHoursBinding inflate(
            @NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static FragmentOrderPriceAmendmentAdditionalHoursBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The cast needs the binding the library builds for this layout id to be a subclass of this
     * type.
     */
    @Deprecated
    public static FragmentOrderPriceAmendmentAdditionalHoursBinding bind(@NonNull View view,
            Object component) {
        return (FragmentOrderPriceAmendmentAdditionalHoursBinding) ViewDataBinding.bind(component, view,
                2131558605);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalHoursBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentOrderPriceAmendmentAdditionalHoursBinding) ViewDataBinding.inflateInternal(inflater,
                2131558605, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalHoursBinding inflate(
            @NonNull LayoutInflater inflater, Object component) {
        return (FragmentOrderPriceAmendmentAdditionalHoursBinding) ViewDataBinding.inflateInternal(inflater,
                2131558605, null, false, component);
    }
}
