/*
 * Declares the typed handle for a transaction history row: eight public views, including a
 * GoCoinsTextView for the amount, and a TransactionItemViewModel that a subclass binds through
 * setItemmodel. The static inflate and bind factories all route to the library's inflateInternal
 * or bind with one shared layout id, so each returns the binding that layout produces, cast to
 * this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.TransactionItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

public abstract class ItemTransactionHistoryBinding extends ViewDataBinding {

    /**
     * Null until the subclass stores a model in setItemmodel; getItemmodel returns it as is.
     */
    protected TransactionItemViewModel mItemmodel;
    @NonNull
    public final ImageView ivChevron;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final ImageView ivTaxIncluded;
    @NonNull
    public final GoCoinsTextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMethod;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTaxIncluded;

    /**
     * The eight views arrive already resolved and are kept as final fields; _localFieldCount is
     * the number of observables the subclass registers.
     */
    public ItemTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChevron, ImageView ivStatusIcon, ImageView ivTaxIncluded, GoCoinsTextView tvAmount, TextView tvDate, TextView tvMethod, TextView tvStatus, TextView tvTaxIncluded) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChevron = ivChevron;
        this.ivStatusIcon = ivStatusIcon;
        this.ivTaxIncluded = ivTaxIncluded;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvMethod = tvMethod;
        this.tvStatus = tvStatus;
        this.tvTaxIncluded = tvTaxIncluded;
    }

    public abstract void setItemmodel(TransactionItemViewModel itemmodel);

    public TransactionItemViewModel getItemmodel() {
        return mItemmodel;
    }

    @NonNull
    public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with a null component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemTransactionHistoryBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemTransactionHistoryBinding bind(@NonNull View view, Object component) {
        return (ItemTransactionHistoryBinding)bind(component, view, 2131558750);
    }

    @NonNull
    public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is not attached and no parent's layout params are
        // applied.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemTransactionHistoryBinding)inflateInternal(inflater, 2131558750, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ItemTransactionHistoryBinding)inflateInternal(inflater, 2131558750, null, false, component);
    }

}
