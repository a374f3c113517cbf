/*
 * Declares the typed base of the signature-screen binding. It holds the public paintView and
 * submitButton views and a DeliveryEventsViewModel slot, and it has static factories that inflate
 * or bind the fragment_delivery_order_signature layout. Subclasses supply setViewModel, and the
 * implementation stores the value in mViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryEventsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.PaintView;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentDeliveryOrderSignatureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final PaintView paintView;
    @NonNull
    public final Button submitButton;
    // variables
    protected DeliveryEventsViewModel mViewModel;
    // methods
    public abstract void setViewModel(@Nullable DeliveryEventsViewModel viewModel);
    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public DeliveryEventsViewModel getViewModel() {
        return mViewModel;
    }
    // static inflate
    @NonNull
    public static FragmentDeliveryOrderSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component installed in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeliveryOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (FragmentDeliveryOrderSignatureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_signature, null, false, dataBindingComponent);
    }
    // static inflate
    @NonNull
    public static FragmentDeliveryOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeliveryOrderSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return (FragmentDeliveryOrderSignatureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_signature, root, attachToRoot, dataBindingComponent);
    }
    // static bind
    @NonNull
    public static FragmentDeliveryOrderSignatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeliveryOrderSignatureBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view already inflated from fragment_delivery_order_signature; the cast assumes
        // the layout matches.
        return (FragmentDeliveryOrderSignatureBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_delivery_order_signature);
    }

    /**
     * localFieldCount sizes the base class's table of observable registrations. The signature
     * implementation passes 0 because it observes nothing.
     */
    public FragmentDeliveryOrderSignatureBinding(Object dataBindingComponent, View root
        , int localFieldCount
        , PaintView paintView
        , Button submitButton
        ) {
        super(dataBindingComponent, root, localFieldCount);
        this.paintView = paintView;
        this.submitButton = submitButton;
    }
}
