/*
 * Declares the typed binding for the order-type filter layout. It holds four Checkbox widgets,
 * their four matching labels (4hrs, ASAP, booking, same day) and a section title, plus a slot for
 * a CalendarViewModel. Static inflate and bind methods create instances through ViewDataBinding
 * for the layout_filter_order_type resource, while a concrete subclass implements setViewModel.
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

import app.order.history.CalendarViewModel;

public abstract class LayoutFilterOrderTypeBinding extends ViewDataBinding {

    /**
     * Each checkbox pairs with the TextView of the same suffix (cb4hrs with tv4hrs, cbAsap with
     * tvAsap, and so on).
     */
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cb4hrs;
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cbAsap;
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cbBooking;
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cbSameDay;
    @NonNull
    public final android.widget.TextView tv4hrs;
    @NonNull
    public final android.widget.TextView tvAsap;
    @NonNull
    public final android.widget.TextView tvBooking;
    @NonNull
    public final android.widget.TextView tvOrderTypeTitle;
    @NonNull
    public final android.widget.TextView tvSameDay;

    /**
     * The nine views arrive in the declared order from a subclass's mapped bindings array and are
     * assigned once to final fields.
     */
    public LayoutFilterOrderTypeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , hk.zenrotec.ui.checkbox.Checkbox cb4hrs
        , hk.zenrotec.ui.checkbox.Checkbox cbAsap
        , hk.zenrotec.ui.checkbox.Checkbox cbBooking
        , hk.zenrotec.ui.checkbox.Checkbox cbSameDay
        , android.widget.TextView tv4hrs
        , android.widget.TextView tvAsap
        , android.widget.TextView tvBooking
        , android.widget.TextView tvOrderTypeTitle
        , android.widget.TextView tvSameDay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb4hrs = cb4hrs;
        this.cbAsap = cbAsap;
        this.cbBooking = cbBooking;
        this.cbSameDay = cbSameDay;
        this.tv4hrs = tv4hrs;
        this.tvAsap = tvAsap;
        this.tvBooking = tvBooking;
        this.tvOrderTypeTitle = tvOrderTypeTitle;
        this.tvSameDay = tvSameDay;
    }

    /**
     * The concrete binding implements this to store the model and schedule a rebind of the views
     * that depend on it.
     */
    public abstract void setViewModel(
        @Nullable CalendarViewModel viewModel);
    /**
     * Returns null until setViewModel has been called with a model.
     */
    @Nullable
    public CalendarViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    protected CalendarViewModel mViewModel;

    @NonNull
    public static LayoutFilterOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // loads DataBindingUtil before inflating
        DataBindingUtil.getDefaultComponent();
        // The null last argument selects inflation without a custom DataBindingComponent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutFilterOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for
        // layout_filter_order_type; root and attachToRoot behave as in LayoutInflater.inflate.
        return (LayoutFilterOrderTypeBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_filter_order_type, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutFilterOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // loads DataBindingUtil before inflating
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LayoutFilterOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Root is null and attachToRoot false, so the caller must place the returned view in a
        // container.
        return (LayoutFilterOrderTypeBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_filter_order_type, null, false, _bindingComponent);
    }

    /**
     * Use this on a view already inflated from layout_filter_order_type; the binding is resolved
     * from that layout's resource id.
     */
    public static LayoutFilterOrderTypeBinding bind(@NonNull View view) {
        // loads DataBindingUtil before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutFilterOrderTypeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (LayoutFilterOrderTypeBinding) ViewDataBinding.bind(_bindingComponent, view, hk.zenrotec.gogodriver.R.layout.layout_filter_order_type);
    }
}
