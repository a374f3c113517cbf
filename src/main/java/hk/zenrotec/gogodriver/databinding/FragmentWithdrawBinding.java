/*
 * Declares the binding for the withdraw screen layout: public final references to its labels,
 * dividers, icons, amount text field and submit button, plus a bindable view model. Subclasses
 * store the model through setViewmodel, and getViewmodel reads it back. Every static bind and
 * inflate overload ends in ViewDataBinding's bind or inflateInternal with the fragment_withdraw
 * layout and casts the result to this type. The overloads without a component argument pass null
 * as the component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.withdraw.WithdrawCashCoinsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final TextView adminChargeTV;

    @NonNull
    public final TextView bankInfo;

    @NonNull
    public final TextView btnUpdateBankAccount;

    @NonNull
    public final TextView cutOffDate;

    @NonNull
    public final TextView cutOffDateDescription;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView icBankAccount;

    @NonNull
    public final ImageView icCalendar;

    @NonNull
    public final ImageView icWithdraw;

    @NonNull
    public final TextField inputWithdrawAmount;

    @NonNull
    public final TextView minAmountWalletTV;

    @NonNull
    public final TextView noteTV;

    @NonNull
    public final Button submitWithdraw;

    @NonNull
    public final TextView tvAllInclusive;

    @NonNull
    public final TextView tvWithdraw;

    @Bindable
    protected WithdrawCashCoinsViewModel mViewmodel;

    /**
     * A subclass supplies each view after mapping the root, and the local field count tells
     * ViewDataBinding how many observables it tracks.
     */
    public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adminChargeTV
        , TextView bankInfo
        , TextView btnUpdateBankAccount
        , TextView cutOffDate
        , TextView cutOffDateDescription
        , View divider
        , View divider2
        , ImageView icBankAccount
        , ImageView icCalendar
        , ImageView icWithdraw
        , TextField inputWithdrawAmount
        , TextView minAmountWalletTV
        , TextView noteTV
        , Button submitWithdraw
        , TextView tvAllInclusive
        , TextView tvWithdraw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adminChargeTV = adminChargeTV;
        this.bankInfo = bankInfo;
        this.btnUpdateBankAccount = btnUpdateBankAccount;
        this.cutOffDate = cutOffDate;
        this.cutOffDateDescription = cutOffDateDescription;
        this.divider = divider;
        this.divider2 = divider2;
        this.icBankAccount = icBankAccount;
        this.icCalendar = icCalendar;
        this.icWithdraw = icWithdraw;
        this.inputWithdrawAmount = inputWithdrawAmount;
        this.minAmountWalletTV = minAmountWalletTV;
        this.noteTV = noteTV;
        this.submitWithdraw = submitWithdraw;
        this.tvAllInclusive = tvAllInclusive;
        this.tvWithdraw = tvWithdraw;
    }

    /**
     * Each implementation decides how storing a new model marks its bindings dirty.
     */
    public abstract void setViewmodel(@Nullable WithdrawCashCoinsViewModel viewmodel);

    @Nullable
    public WithdrawCashCoinsViewModel getViewmodel() {
        return mViewmodel;
    }

    @Deprecated
    public static FragmentWithdrawBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast holds only if the view under root was inflated from fragment_withdraw, because
        // the bind call resolves the binding class from that layout id.
        return (FragmentWithdrawBinding)bind(bindingComponent, root, hk.zenrotec.gogodriver.R.layout.fragment_withdraw);
    }

    public static FragmentWithdrawBinding bind(@NonNull View root) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the overload above.
        return bind(root, null);
    }

    @Deprecated
    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the parent only supplies layout params and the new view is not
        // added to it.
        return (FragmentWithdrawBinding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the root view gets no parent layout params.
        return (FragmentWithdrawBinding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_withdraw, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Calls the two-argument overload with a null component, which inflates without a parent.
        return inflate(inflater, null);
    }
}
