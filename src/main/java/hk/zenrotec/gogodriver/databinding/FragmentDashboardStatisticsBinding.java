/*
 * Declares the binding for the dashboard statistics layout, exposing thirteen views as final
 * public fields and an OrderStatisticsViewModel slot whose setter a concrete subclass supplies.
 * The constructor takes the views in a fixed order that the subclass must follow. Each static
 * inflate or bind factory goes through ViewDataBinding with R.layout.fragment_dashboard_statistics
 * and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.OrderStatisticsViewModel;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentDashboardStatisticsBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so it keeps the view found when the
     * layout was bound.
     */
    @NonNull
    public final Button btnOaRecordEmptyStateContactUs;

    @NonNull
    public final ConstraintLayout clCurrentWeek;

    @NonNull
    public final ConstraintLayout clNoRecord;

    @NonNull
    public final LinearLayout llLabelStatistics;

    @NonNull
    public final RecyclerView rvDashboardStatisticsCurrentWeek;

    @NonNull
    public final RecyclerView rvDashboardStatisticsPastWeeks;

    @NonNull
    public final TextView tvLabelThisWeekCompletionRate;

    @NonNull
    public final TextView tvOaRecordEmptyStateDescription;

    @NonNull
    public final TextView tvOaRecordEmptyStateTitle;

    @NonNull
    public final TextView tvPastWeeks;

    @NonNull
    public final TextView tvThisWeek;

    @NonNull
    public final TextView tvThisWeekCompletionRate;

    @NonNull
    public final View view;

    /**
     * Null until the subclass's setViewModel stores a value, and getViewModel returns it as it is.
     */
    protected OrderStatisticsViewModel mViewModel;

    /**
     * The subclass must pass the views in this order. Neighbours of the same type, such as the six
     * TextViews, would otherwise land in each other's fields without any error.
     */
    public FragmentDashboardStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOaRecordEmptyStateContactUs
        , ConstraintLayout clCurrentWeek
        , ConstraintLayout clNoRecord
        , LinearLayout llLabelStatistics
        , RecyclerView rvDashboardStatisticsCurrentWeek
        , RecyclerView rvDashboardStatisticsPastWeeks
        , TextView tvLabelThisWeekCompletionRate
        , TextView tvOaRecordEmptyStateDescription
        , TextView tvOaRecordEmptyStateTitle
        , TextView tvPastWeeks
        , TextView tvThisWeek
        , TextView tvThisWeekCompletionRate
        , View view
        ) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOaRecordEmptyStateContactUs = btnOaRecordEmptyStateContactUs;
        this.clCurrentWeek = clCurrentWeek;
        this.clNoRecord = clNoRecord;
        this.llLabelStatistics = llLabelStatistics;
        this.rvDashboardStatisticsCurrentWeek = rvDashboardStatisticsCurrentWeek;
        this.rvDashboardStatisticsPastWeeks = rvDashboardStatisticsPastWeeks;
        this.tvLabelThisWeekCompletionRate = tvLabelThisWeekCompletionRate;
        this.tvOaRecordEmptyStateDescription = tvOaRecordEmptyStateDescription;
        this.tvOaRecordEmptyStateTitle = tvOaRecordEmptyStateTitle;
        this.tvPastWeeks = tvPastWeeks;
        this.tvThisWeek = tvThisWeek;
        this.tvThisWeekCompletionRate = tvThisWeekCompletionRate;
        this.view = view;
    }
    /**
     * Left to the subclass, which decides whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable OrderStatisticsViewModel ViewModel);
    @Nullable
    public OrderStatisticsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDashboardStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reads the binder mapper so that data binding is initialised
        DataBindingUtil.getDefaultComponent();
        // A null binding component falls through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentDashboardStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot set to true adds the inflated root to root. The cast needs the layout to
        // map to a binding of this type.
        return (FragmentDashboardStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_statistics, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentDashboardStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so layout parameters from a parent are not
        // applied.
        return (FragmentDashboardStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_statistics, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDashboardStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the binder mapper so that data binding is initialised
        DataBindingUtil.getDefaultComponent();
        // Same as calling the deprecated two-argument overload with a null component.
        return inflate(inflater, null);
    }

    public static FragmentDashboardStatisticsBinding bind(@NonNull View view) {
      // reads the binder mapper so that data binding is initialised
      DataBindingUtil.getDefaultComponent();
      // Binds a view that has already been inflated rather than inflating a new one.
      return bind(view, null);
    }

    @Deprecated
    public static FragmentDashboardStatisticsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Looks the binding up by this layout id, so the view should be the root of a
      // fragment_dashboard_statistics layout.
      return (FragmentDashboardStatisticsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_dashboard_statistics);
    }

}
