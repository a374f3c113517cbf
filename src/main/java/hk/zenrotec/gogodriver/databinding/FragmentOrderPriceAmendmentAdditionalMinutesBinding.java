/*
 * Abstract binding for a layout tied to one AmendmentViewModel2. It keeps the view model for a
 * subclass setter to fill and the getter to read, and offers bind and inflate factories that all
 * go through one fixed layout id.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderPriceAmendmentAdditionalMinutesBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
     */
    protected AmendmentViewModel2 mViewModel;

    /**
     * No view fields are kept here, so only the base-class arguments are passed on.
     */
    public FragmentOrderPriceAmendmentAdditionalMinutesBinding(Object _bindingComponent,
            View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getViewModel only returns mViewModel, so an implementation has to store the value there for
     * the getter to see it.
     */
    public abstract void setViewModel(AmendmentViewModel2 viewModel);

    public AmendmentViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with a null component through the four-argument overload.
     */
    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalMinutesBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalMinutesBinding inflate(
            @NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static FragmentOrderPriceAmendmentAdditionalMinutesBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The cast needs the binding the library builds for this layout id to be a subclass of this
     * type, or a ClassCastException is thrown.
     */
    @Deprecated
    public static FragmentOrderPriceAmendmentAdditionalMinutesBinding bind(@NonNull View view,
            Object component) {
        return (FragmentOrderPriceAmendmentAdditionalMinutesBinding) ViewDataBinding.bind(component, view,
                2131558606);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalMinutesBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentOrderPriceAmendmentAdditionalMinutesBinding) ViewDataBinding.inflateInternal(inflater,
                2131558606, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view has no parent yet.
     */
    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentAdditionalMinutesBinding inflate(
            @NonNull LayoutInflater inflater, Object component) {
        return (FragmentOrderPriceAmendmentAdditionalMinutesBinding) ViewDataBinding.inflateInternal(inflater,
                2131558606, null, false, component);
    }
}
