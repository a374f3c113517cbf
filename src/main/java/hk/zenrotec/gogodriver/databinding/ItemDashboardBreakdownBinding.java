/*
 * Declares the view fields and the variable holder for the item_dashboard_breakdown layout, with
 * static factories that inflate that layout or bind it into an instance. The concrete subclass
 * supplies setViewModel and the view updates. Callers reach the views through the public final
 * fields and read the current DashboardViewModel back with getViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class ItemDashboardBreakdownBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivExpandCashEarnings;
    @NonNull
    public final ImageView ivOtherInfo;
    @NonNull
    public final TextView tvCashEarnings;
    @NonNull
    public final TextView tvHeadingCashEarnings;
    // variables
    @Nullable
    protected DashboardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments are stored as given.
     */
    public ItemDashboardBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivExpandCashEarnings
        , ImageView ivOtherInfo
        , TextView tvCashEarnings
        , TextView tvHeadingCashEarnings
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpandCashEarnings = ivExpandCashEarnings;
        this.ivOtherInfo = ivOtherInfo;
        this.tvCashEarnings = tvCashEarnings;
        this.tvHeadingCashEarnings = tvHeadingCashEarnings;
    }

    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);

    @Nullable
    public DashboardViewModel getViewModel() {
        // Null until setViewModel stores a view model, and null again after it is set to null.
        return mViewModel;
    }

    @NonNull
    public static ItemDashboardBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent held by DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ItemDashboardBreakdownBinding)ViewDataBinding.<ItemDashboardBreakdownBinding>inflateInternal(inflater, R.layout.item_dashboard_breakdown, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDashboardBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return (ItemDashboardBreakdownBinding)ViewDataBinding.<ItemDashboardBreakdownBinding>inflateInternal(inflater, R.layout.item_dashboard_breakdown, null, false, component);
    }

    public static ItemDashboardBreakdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDashboardBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_dashboard_breakdown layout; the cast
        // relies on the library returning the binding class registered for that layout id.
        return (ItemDashboardBreakdownBinding)ViewDataBinding.<ItemDashboardBreakdownBinding>bind(component, view, R.layout.item_dashboard_breakdown);
    }
}
