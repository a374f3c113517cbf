/*
 * Declares the views of the transaction history layout (a RecyclerView, a date-range text and two
 * texts for the empty state) together with a TransactionHistoryViewModel slot that subclasses fill
 * through the abstract setViewmodel. All of the static inflate and bind paths end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_transaction_history. The
 * overloads without a component first call DataBindingUtil.getDefaultComponent and then pass null
 * as the component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.TransactionHistoryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentTransactionHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvFilterDateRange;
    @NonNull
    public final TextView tvTransactionEmptyDescription;
    @NonNull
    public final TextView tvTransactionEmptyTitle;
    /**
     * Read back by getViewmodel; it is null until a subclass's setViewmodel stores a value.
     */
    protected TransactionHistoryViewModel mViewmodel;
    public FragmentTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView recyclerView, TextView tvFilterDateRange, TextView tvTransactionEmptyDescription,
                                                TextView tvTransactionEmptyTitle) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvFilterDateRange = tvFilterDateRange;
        this.tvTransactionEmptyDescription = tvTransactionEmptyDescription;
        this.tvTransactionEmptyTitle = tvTransactionEmptyTitle;
    }
    /**
     * Subclasses store the view model here and schedule a rebind so the views pick it up.
     */
    public abstract void setViewmodel(@Nullable TransactionHistoryViewModel viewmodel);
    @Nullable
    public TransactionHistoryViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot unchanged, with a null component, to the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, through the overload that uses a null root and attachToRoot
        // false.
        return inflate(inflater, null);
    }
    public static FragmentTransactionHistoryBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an already inflated view, passing a null component.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation paths end here, so this is where the layout id is fixed.
        return ViewDataBinding.<FragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.fragment_transaction_history, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.fragment_transaction_history, null, false, component);
    }
    @Deprecated
    public static FragmentTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of the transaction history layout.
        return (FragmentTransactionHistoryBinding)bind(component, view, R.layout.fragment_transaction_history);
    }
}
