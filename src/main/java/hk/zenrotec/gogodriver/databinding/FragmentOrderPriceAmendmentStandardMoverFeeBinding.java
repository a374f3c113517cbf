/*
 * Abstract binding for the standard mover-fee layout, exposing ivAdd, ivRemove, tvCount and
 * tvTunnelName plus a MoveDoorToDoorViewModel variable. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal, and each bind overload into ViewDataBinding.bind, with one
 * fixed layout resource id. A subclass supplies setViewModel and the actual view updates.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderPriceAmendmentStandardMoverFeeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivRemove;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvTunnelName;
    // variables
    @Bindable
    protected app.order.amendment.MoveDoorToDoorViewModel mViewModel;

    /**
     * The view references are found and passed in by the subclass. _localFieldCount is forwarded
     * to size the observable registrations.
     */
    public FragmentOrderPriceAmendmentStandardMoverFeeBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.ImageView ivAdd
        , android.widget.ImageView ivRemove
        , android.widget.TextView tvCount
        , android.widget.TextView tvTunnelName
        ) {
            super(_bindingComponent, _root, _localFieldCount
            );
            this.ivAdd = ivAdd;
            this.ivRemove = ivRemove;
            this.tvCount = tvCount;
            this.tvTunnelName = tvTunnelName;
    }

    /**
     * Implementations are expected to store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable app.order.amendment.MoveDoorToDoorViewModel viewModel);

    @Nullable
    public app.order.amendment.MoveDoorToDoorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderPriceAmendmentStandardMoverFeeBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, so the default component set on DataBindingUtil is
        // used.
        return inflate(inflater, root, attachToRoot, null);

    }

    public static FragmentOrderPriceAmendmentStandardMoverFeeBinding bind(@NonNull View root) {
        return bind(root, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentStandardMoverFeeBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the fixed layout id resolves to this binding class. Any
        // other layout id would fail the cast.
        return (FragmentOrderPriceAmendmentStandardMoverFeeBinding) ViewDataBinding.inflateInternal(inflater, 2131558613, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderPriceAmendmentStandardMoverFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentStandardMoverFeeBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    public static FragmentOrderPriceAmendmentStandardMoverFeeBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds an already inflated view that must come from the same fixed layout.
        return (FragmentOrderPriceAmendmentStandardMoverFeeBinding) ViewDataBinding.bind(component, root, 2131558613);
    }
}
