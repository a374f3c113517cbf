/*
 * Declares the abstract binding for the order price amendment layout. It exposes five LinearLayout
 * sections as final fields, which a subclass constructor fills, and static factories that either
 * inflate the layout or wrap a view that already exists. Each factory without a component argument
 * delegates to one that uses DataBindingUtil's default component. The subclass's setViewModel
 * stores the view model in mViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.OrderAmendmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderPriceAmendmentBinding extends ViewDataBinding {

    /**
     * Written only by a subclass's setViewModel; getViewModel returns it unchanged, and it is null
     * until one is set.
     */
    protected OrderAmendmentViewModel mViewModel;

    @NonNull
    public final LinearLayout llExtraRequirements;

    @NonNull
    public final LinearLayout llHourlyRental;

    @NonNull
    public final LinearLayout llMiscItems;

    @NonNull
    public final LinearLayout llOthers;

    @NonNull
    public final LinearLayout llRouteFees;

    /**
     * localFieldCount is the number of observable slots the subclass watches. The subclass
     * supplies the five layouts from its mapped view array in this parameter order.
     */
    public FragmentOrderPriceAmendmentBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout llExtraRequirements, LinearLayout llHourlyRental, LinearLayout llMiscItems,
        LinearLayout llOthers, LinearLayout llRouteFees) {
        super(bindingComponent, root, localFieldCount);
        this.llExtraRequirements = llExtraRequirements;
        this.llHourlyRental = llHourlyRental;
        this.llMiscItems = llMiscItems;
        this.llOthers = llOthers;
        this.llRouteFees = llRouteFees;
    }

    @NonNull
    public static FragmentOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup container, boolean attachToParent) {
            return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates the fixed layout resource with no parent, and the result is typed as this
        // abstract class.
        return ViewDataBinding.<FragmentOrderPriceAmendmentBinding>inflateInternal(inflater, 2131558604, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to container; if it is not,
        // container may still supply layout parameters.
        return ViewDataBinding.<FragmentOrderPriceAmendmentBinding>inflateInternal(inflater, 2131558604, container, attachToParent, component);
    }

    public static FragmentOrderPriceAmendmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderPriceAmendmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from the same layout resource, which selects the binding
        // class to build.
        return (FragmentOrderPriceAmendmentBinding)bind(component, view, 2131558604);
    }

    public abstract void setViewModel(@Nullable OrderAmendmentViewModel viewModel);

    public OrderAmendmentViewModel getViewModel() {
        return mViewModel;
    }
}
