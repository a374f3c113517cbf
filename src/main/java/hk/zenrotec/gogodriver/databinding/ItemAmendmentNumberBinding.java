/*
 * Base binding for the amendment number row. It holds the two bound views and the current item
 * model, and offers static factories that inflate the item_amendment_number layout or bind a view
 * already inflated from it.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AdditionalHoursItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.stepper.Stepper;

/**
 * Base type for the amendment number item. It exposes the stepper and tunnel name views and holds
 * the AdditionalHoursItemViewModel item model.
 */
public abstract class ItemAmendmentNumberBinding extends ViewDataBinding {

    /**
     * Filled in by the subclass constructor from the mapped layout slots.
     */
    @NonNull
    public final Stepper stepperCount;
    @NonNull
    public final TextView tvTunnelName;

    /**
     * Written only through setItemModel in the subclass, which also schedules the rebind. May be
     * null.
     */
    protected AdditionalHoursItemViewModel mItemModel;

    /**
     * The local field count tells the base class how many observables the subclass will register.
     */
    public ItemAmendmentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Stepper stepperCount
        , TextView tvTunnelName
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.stepperCount = stepperCount;
        this.tvTunnelName = tvTunnelName;
    }

    /**
     * Implementations store the model and mark it dirty, so the next pass rebinds both views.
     */
    public abstract void setItemModel(@Nullable AdditionalHoursItemViewModel ItemModel);

    public AdditionalHoursItemViewModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static ItemAmendmentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static ItemAmendmentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through the data binding mapper, which returns the implementation
        // for this layout id. When attachToRoot is true, the new view is added to root.
        return ((ItemAmendmentNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_amendment_number, root, attachToRoot, component));
    }
    @NonNull
    public static ItemAmendmentNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is loaded
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static ItemAmendmentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is left unattached and the layout params of the layout's root
        // are not applied.
        return ((ItemAmendmentNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_amendment_number, null, false, component));
    }
    public static ItemAmendmentNumberBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is loaded
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemAmendmentNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from item_amendment_number, without inflating
        // again.
        return (ItemAmendmentNumberBinding)ViewDataBinding.bind(component, view, R.layout.item_amendment_number);
    }
}
