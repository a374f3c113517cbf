/*
 * Holds the views of the fragment_order_rate layout that bindings refer to, namely a submit
 * button, two thumb image views, five radio buttons and two text views, together with a nullable
 * DriverOrderViewModel. A concrete subclass supplies setViewModel and the binding logic. The
 * static methods here inflate the layout, or bind a view that is already inflated, and cast the
 * result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.order.ui.DriverOrderViewModel;

/**
 * An extension class for add support to data binding.
 */
@SuppressWarnings("all")
public abstract class FragmentOrderRateBinding extends ViewDataBinding {

    @NonNull
    public final hk.zenrotec.ui.button.Button btnSubmit;

    @NonNull
    public final android.widget.ImageView ivThumbDown;

    @NonNull
    public final android.widget.ImageView ivThumbUp;

    @NonNull
    public final android.widget.RadioButton rgClient;

    @NonNull
    public final android.widget.RadioButton rgGoods;

    @NonNull
    public final android.widget.RadioButton rgLocation;

    @NonNull
    public final android.widget.RadioButton rgRoute;

    @NonNull
    public final android.widget.RadioButton rgTraffic;

    @NonNull
    public final android.widget.TextView tvRateOrderSubheader;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Protected so a subclass can store what its setViewModel receives; it stays null until a view
     * model is set.
     */
    @Nullable
    protected DriverOrderViewModel mViewModel;

    /**
     * A subclass calls this with views it has already located. localFieldCount is the number of
     * observable slots that subclass registers, and it is passed straight to ViewDataBinding.
     */
    public FragmentOrderRateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , hk.zenrotec.ui.button.Button btnSubmit
        , android.widget.ImageView ivThumbDown
        , android.widget.ImageView ivThumbUp
        , android.widget.RadioButton rgClient
        , android.widget.RadioButton rgGoods
        , android.widget.RadioButton rgLocation
        , android.widget.RadioButton rgRoute
        , android.widget.RadioButton rgTraffic
        , android.widget.TextView tvRateOrderSubheader
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivThumbDown = ivThumbDown;
        this.ivThumbUp = ivThumbUp;
        this.rgClient = rgClient;
        this.rgGoods = rgGoods;
        this.rgLocation = rgLocation;
        this.rgRoute = rgRoute;
        this.rgTraffic = rgTraffic;
        this.tvRateOrderSubheader = tvRateOrderSubheader;
        this.tvTitle = tvTitle;
    }

    /**
     * Each subclass decides how a new view model is stored and bound; getViewModel simply returns
     * whatever mViewModel holds.
     */
    public abstract void setViewModel(@Nullable DriverOrderViewModel viewModel);

    @Nullable
    public DriverOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrderRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Makes sure DataBindingUtil and its mapper are initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attach, so no container's layout params apply to the root.
     */
    @NonNull
    public static FragmentOrderRateBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Binds a view already inflated from fragment_order_rate; the view must come from that layout,
     * since the result is cast to this type.
     */
    public static FragmentOrderRateBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_order_rate and has the binding mapper build
        // the binding for it. The cast assumes that this layout maps to this type.
        return (FragmentOrderRateBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_order_rate, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentOrderRateBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_order_rate, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentOrderRateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bindingComponent is passed through as given; the overloads without a component pass
        // null.
        return (FragmentOrderRateBinding)ViewDataBinding.bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.fragment_order_rate);
    }
}
