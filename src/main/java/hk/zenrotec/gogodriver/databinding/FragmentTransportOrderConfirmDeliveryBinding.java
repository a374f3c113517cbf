/*
 * Holds the network banner, photo and signature views of one layout, plus the order-status and
 * ePOD view-model variables that subclasses bind. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id. The non-deprecated overloads
 * first call DataBindingUtil.getDefaultComponent and then pass a null component to their
 * deprecated counterparts.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.EpodSubmitViewModel;
import app.order.ui.OrderViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the confirm-delivery layout, with two variables: an OrderViewModel2 and an
 * EpodSubmitViewModel. Subclasses implement the setters and their rebinding.
 */
public abstract class FragmentTransportOrderConfirmDeliveryBinding extends ViewDataBinding {
    /**
     * These fields are only read through the getters; the abstract setters in subclasses are
     * expected to assign them.
     */
    protected OrderViewModel2 mActiveOrderStatusViewModel;
    protected EpodSubmitViewModel mViewModel;
    @NonNull
    public final TextView networkBanner;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final ImageView signatureView;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its observable
     * registration slots from it.
     */
    public FragmentTransportOrderConfirmDeliveryBinding(Object bindingComponent, View root, int localFieldCount, TextView networkBanner, ImageView photoView, ImageView signatureView) {
        super(bindingComponent, root, localFieldCount);
        this.networkBanner = networkBanner;
        this.photoView = photoView;
        this.signatureView = signatureView;
    }

    public static FragmentTransportOrderConfirmDeliveryBinding bind(@NonNull View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised.
        DataBindingUtil.getDefaultComponent();
        // The result of getDefaultComponent is discarded, and null is passed on as the component.
        return FragmentTransportOrderConfirmDeliveryBinding.bind(view, null);
    }

    @Deprecated
    public static FragmentTransportOrderConfirmDeliveryBinding bind(@NonNull View view, Object bindingComponent) {
        // The same layout id is used here as in every inflate overload, so all entry points
        // produce this one binding type.
        return ((FragmentTransportOrderConfirmDeliveryBinding) ViewDataBinding.bind(bindingComponent, view, 2131558637));
    }

    @NonNull
    public static FragmentTransportOrderConfirmDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return FragmentTransportOrderConfirmDeliveryBinding.inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentTransportOrderConfirmDeliveryBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached.
        return ((FragmentTransportOrderConfirmDeliveryBinding) ViewDataBinding.inflateInternal(inflater, 2131558637, null, false, bindingComponent));
    }

    @NonNull
    public static FragmentTransportOrderConfirmDeliveryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return FragmentTransportOrderConfirmDeliveryBinding.inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentTransportOrderConfirmDeliveryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Unlike the overload above, this one can attach the inflated view to root when
        // attachToRoot is true.
        return ((FragmentTransportOrderConfirmDeliveryBinding) ViewDataBinding.inflateInternal(inflater, 2131558637, root, attachToRoot, bindingComponent));
    }

    public OrderViewModel2 getActiveOrderStatusViewModel() {
        // Returns null until a subclass setter has stored a view model.
        return this.mActiveOrderStatusViewModel;
    }

    public EpodSubmitViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setActiveOrderStatusViewModel(OrderViewModel2 activeOrderStatusViewModel);

    public abstract void setViewModel(EpodSubmitViewModel viewModel);
}
