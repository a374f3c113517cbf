/*
 * Declares the public handle for the record-type filter panel: three checkboxes, four text views
 * and a CalendarViewModel slot. Static helpers inflate layout_filter_record_type or bind an
 * already inflated view. LayoutFilterRecordTypeBindingImpl supplies setViewModel and the update
 * logic, while this type holds view references assigned once in the constructor.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CalendarViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFilterRecordTypeBinding extends ViewDataBinding {
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cbCpfContribution;
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cbOrderTransaction;
    @NonNull
    public final hk.zenrotec.ui.checkbox.Checkbox cbWalletRequests;
    @NonNull
    public final TextView tvCpfContribution;
    @NonNull
    public final TextView tvOrderTransaction;
    @NonNull
    public final TextView tvRecordTypeTitle;
    @NonNull
    public final TextView tvWalletRequests;
    /**
     * Holds the model last passed to setViewModel. It is null until then, and getViewModel returns
     * it.
     */
    protected CalendarViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass can watch. The view fields are
     * final and set only here.
     */
    public LayoutFilterRecordTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , hk.zenrotec.ui.checkbox.Checkbox cbCpfContribution
        , hk.zenrotec.ui.checkbox.Checkbox cbOrderTransaction
        , hk.zenrotec.ui.checkbox.Checkbox cbWalletRequests
        , TextView tvCpfContribution
        , TextView tvOrderTransaction
        , TextView tvRecordTypeTitle
        , TextView tvWalletRequests
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCpfContribution = cbCpfContribution;
        this.cbOrderTransaction = cbOrderTransaction;
        this.cbWalletRequests = cbWalletRequests;
        this.tvCpfContribution = tvCpfContribution;
        this.tvOrderTransaction = tvOrderTransaction;
        this.tvRecordTypeTitle = tvRecordTypeTitle;
        this.tvWalletRequests = tvWalletRequests;
    }
    /**
     * Implementations store the model and schedule a rebind, and they accept null.
     */
    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);
    @Nullable
    public CalendarViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LayoutFilterRecordTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The short overloads pass null as the binding component and forward to the deprecated
        // forms.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LayoutFilterRecordTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    public static LayoutFilterRecordTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static LayoutFilterRecordTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast
        // holds for this layout id.
        return ((LayoutFilterRecordTypeBinding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_filter_record_type, root, attachToRoot, bindingComponent));
    }
    @Deprecated
    @NonNull
    public static LayoutFilterRecordTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((LayoutFilterRecordTypeBinding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_filter_record_type, null, false, bindingComponent));
    }
    @Deprecated
    @NonNull
    public static LayoutFilterRecordTypeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from layout_filter_record_type.
        return ((LayoutFilterRecordTypeBinding)bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.layout_filter_record_type));
    }
}
