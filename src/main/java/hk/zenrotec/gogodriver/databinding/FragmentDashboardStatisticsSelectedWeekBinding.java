/*
 * Declares the binding for the selected-week statistics layout: four views as public fields plus a
 * DashboardSummaryViewModel slot. The generated subclass supplies setViewModel and the binding
 * logic. Every static inflate and bind helper ends in ViewDataBinding with the same layout
 * resource; they differ only in parent, attach flag and binding component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardSummaryViewModel;

public abstract class FragmentDashboardStatisticsSelectedWeekBinding extends ViewDataBinding {

    // variables
    protected DashboardSummaryViewModel mViewModel;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCurrentWeek;
    @NonNull
    public final android.widget.LinearLayout llLabelStatistics;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDashboardStatisticsCurrentWeek;
    @NonNull
    public final android.view.View view;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. The view
     * arguments come from the subclass's mapped bindings array.
     */
    public FragmentDashboardStatisticsSelectedWeekBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCurrentWeek, android.widget.LinearLayout llLabelStatistics, androidx.recyclerview.widget.RecyclerView rvDashboardStatisticsCurrentWeek, android.view.View view) {
        super(_bindingComponent, _root, _localFieldCount);

        this.clCurrentWeek = clCurrentWeek;
        this.llLabelStatistics = llLabelStatistics;
        this.rvDashboardStatisticsCurrentWeek = rvDashboardStatisticsCurrentWeek;
        this.view = view;
    }
    /**
     * Inflates with no parent and no binding component, so the root is not attached and gets no
     * layout params from a container.
     */
    @NonNull
    public static FragmentDashboardStatisticsSelectedWeekBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Forwards to the deprecated four-argument variant with a null component.
     */
    @NonNull
    public static FragmentDashboardStatisticsSelectedWeekBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentDashboardStatisticsSelectedWeekBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentDashboardStatisticsSelectedWeekBinding) ViewDataBinding.inflateInternal(inflater, 2131558582, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentDashboardStatisticsSelectedWeekBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
      return (FragmentDashboardStatisticsSelectedWeekBinding) ViewDataBinding.inflateInternal(inflater, 2131558582, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout without a binding component.
     */
    @NonNull
    public static FragmentDashboardStatisticsSelectedWeekBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentDashboardStatisticsSelectedWeekBinding bind(@NonNull View view, Object component) {
        return (FragmentDashboardStatisticsSelectedWeekBinding) ViewDataBinding.bind(component, view, 2131558582);
    }
    /**
     * Returns what setViewModel last stored, possibly null.
     */
    public DashboardSummaryViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(DashboardSummaryViewModel viewModel);
}
