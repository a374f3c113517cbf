/*
 * Declares the view binding for the fragment_collect_payment layout. It exposes one ImageView,
 * ivQrCode, and holds two variables, a PriceViewModel and a CollectPaymentViewModel, whose setters
 * are left to the concrete class. Every inflate overload ends in inflateInternal with this layout
 * and casts the result. Both bind overloads end in ViewDataBinding.bind, and the overloads without
 * a component use DataBindingUtil's default.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;

import collectpayment.CollectPaymentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentCollectPaymentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView  ivQrCode;
    // variables
    protected PriceViewModel mOrderDetailsViewModel;
    /**
     * Stored separately from mOrderDetailsViewModel, so the two can be set in either order and
     * each getter returns only its own field.
     */
    protected CollectPaymentViewModel mViewModel;

    public FragmentCollectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView  ivQrCode
        ) {
        // The subclass supplies the local field count, which limits how many observables it can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
    }
    public abstract void setOrderDetailsViewModel(PriceViewModel OrderDetailsViewModel);
    /**
     * How each setter schedules rebinding is left to the implementing class.
     */
    public abstract void setViewModel(CollectPaymentViewModel ViewModel);

    public PriceViewModel getOrderDetailsViewModel() {
        return mOrderDetailsViewModel;
    }

    public CollectPaymentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCollectPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must attach the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectPaymentBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return (FragmentCollectPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_payment, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentCollectPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The result is cast to this type, so the layout must map to a subclass of this binding.
        return (FragmentCollectPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_payment, root, attachToRoot, _bindingComponent);
    }

    public static FragmentCollectPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectPaymentBinding bind(@NonNull View view, Object _bindingComponent) {
        // Binds a view already inflated from fragment_collect_payment and casts the result to this
        // type.
        return (FragmentCollectPaymentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_collect_payment);
    }

}
