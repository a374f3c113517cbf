/*
 * Gives typed access to the alert icon, dismiss icon and two text views of the
 * item_apply_oa_roster_alert layout, and holds the OrderListViewModel that the binding reads. The
 * non-deprecated bind and inflate overloads call DataBindingUtil.getDefaultComponent and pass a
 * null component to deprecated overloads, which give the layout id to ViewDataBinding. Only
 * setViewModel, implemented by a subclass, writes the protected model field, and getViewModel
 * returns it as is.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.OrderListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ItemApplyOaRosterAlertBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAlert;
    @NonNull
    public final ImageView ivDismiss;
    @NonNull
    public final TextView tvApplyOaRosterAlert;
    @NonNull
    public final TextView tvApplyOaRosterApplyNow;
    /**
     * Null until setViewModel is called. The subclass reads it both when binding and when handling
     * taps, so it may still be null at those times.
     */
    protected OrderListViewModel mViewModel;

    /**
     * Implementations store the model in mViewModel and schedule a rebind, because this class
     * never writes the field itself.
     */
    public abstract void setViewModel(OrderListViewModel orderListViewModel);

    /**
     * The int tells ViewDataBinding how many observable fields the subclass registers. It must
     * cover every local field id the subclass passes to updateRegistration.
     */
    public ItemApplyOaRosterAlertBinding(Object obj, View view, int i, ImageView ivAlert, ImageView ivDismiss, TextView tvApplyOaRosterAlert, TextView tvApplyOaRosterApplyNow) {
        super(obj, view, i);
        this.ivAlert = ivAlert;
        this.ivDismiss = ivDismiss;
        this.tvApplyOaRosterAlert = tvApplyOaRosterAlert;
        this.tvApplyOaRosterApplyNow = tvApplyOaRosterApplyNow;
    }

    public static ItemApplyOaRosterAlertBinding bind(@NonNull View view) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemApplyOaRosterAlertBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ItemApplyOaRosterAlertBinding bind(@NonNull View view, Object obj) {
        // The cast holds only if ViewDataBinding resolves this layout id to a subclass of this
        // type.
        return (ItemApplyOaRosterAlertBinding) ViewDataBinding.bind(obj, view, R.layout.item_apply_oa_roster_alert);
    }

    @Deprecated
    @NonNull
    public static ItemApplyOaRosterAlertBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ItemApplyOaRosterAlertBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_apply_oa_roster_alert, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemApplyOaRosterAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // initialises DataBindingUtil; no default binding component is passed
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemApplyOaRosterAlertBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Passing no parent means the root is not attached and the inflater ignores its XML layout
        // parameters.
        return (ItemApplyOaRosterAlertBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_apply_oa_roster_alert, null, false, obj);
    }

    /**
     * Returns whatever was last set, which may be null.
     */
    public OrderListViewModel getViewModel() {
        return this.mViewModel;
    }
}
