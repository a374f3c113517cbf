/*
 * Declares the view fields and the variable holder for the item_dashboard_statistics_current_week
 * layout, plus static factories that inflate or bind that layout. A concrete subclass implements
 * setViewModel and pushes a DailyStatisticsItem into the five views. The base stores the views
 * once in its constructor and exposes them as public final fields, so callers can reach them
 * without lookups.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DailyStatisticsItem;

import hk.zenrotec.gogodriver.R;

public abstract class ItemDashboardStatisticsCurrentWeekBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout llLabelStatisticsCurrentWeek;
    @NonNull
    public final TextView tvBreakTime;
    @NonNull
    public final LinearLayout tvCompletionRate;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvEarning;
    // variables
    @Nullable
    protected DailyStatisticsItem mViewModel;

    /**
     * The views arrive already looked up by the subclass and are stored as given; _localFieldCount
     * sizes the base class's observable registration slots.
     */
    public ItemDashboardStatisticsCurrentWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llLabelStatisticsCurrentWeek
        , TextView tvBreakTime
        , LinearLayout tvCompletionRate
        , TextView tvDate
        , TextView tvEarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLabelStatisticsCurrentWeek = llLabelStatisticsCurrentWeek;
        this.tvBreakTime = tvBreakTime;
        this.tvCompletionRate = tvCompletionRate;
        this.tvDate = tvDate;
        this.tvEarning = tvEarning;
    }

    public abstract void setViewModel(@Nullable DailyStatisticsItem ViewModel);

    @Nullable
    public DailyStatisticsItem getViewModel() {
        // Null until setViewModel stores an item, and null again after it is set to null.
        return mViewModel;
    }

    @NonNull
    public static ItemDashboardStatisticsCurrentWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardStatisticsCurrentWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (ItemDashboardStatisticsCurrentWeekBinding)ViewDataBinding.<ItemDashboardStatisticsCurrentWeekBinding>inflateInternal(inflater, R.layout.item_dashboard_statistics_current_week, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDashboardStatisticsCurrentWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDashboardStatisticsCurrentWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return (ItemDashboardStatisticsCurrentWeekBinding)ViewDataBinding.<ItemDashboardStatisticsCurrentWeekBinding>inflateInternal(inflater, R.layout.item_dashboard_statistics_current_week, null, false, component);
    }

    public static ItemDashboardStatisticsCurrentWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDashboardStatisticsCurrentWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_dashboard_statistics_current_week layout;
        // the cast relies on the library returning the binding class registered for that layout
        // id.
        return (ItemDashboardStatisticsCurrentWeekBinding)ViewDataBinding.<ItemDashboardStatisticsCurrentWeekBinding>bind(component, view, R.layout.item_dashboard_statistics_current_week);
    }
}
