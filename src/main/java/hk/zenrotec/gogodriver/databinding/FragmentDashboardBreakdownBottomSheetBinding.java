/*
 * Declares the binding for the breakdown bottom sheet layout, holding the llDetailedBreakdown view
 * and a DashboardViewModel slot whose setter a concrete subclass supplies. Each static factory
 * inflates or binds R.layout.fragment_dashboard_breakdown_bottom_sheet through ViewDataBinding and
 * casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DashboardViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentDashboardBreakdownBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llDetailedBreakdown;

    /**
     * The subclass's setViewModel writes this field, and getViewModel returns null until then.
     */
    protected DashboardViewModel mViewModel;

    /**
     * The subclass passes the view it found in the layout, and _localFieldCount is the number of
     * observables it may register.
     */
    public FragmentDashboardBreakdownBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llDetailedBreakdown
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDetailedBreakdown = llDetailedBreakdown;
    }
    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);
    @Nullable
    public DashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDashboardBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reads the binder mapper so that data binding is initialised
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FragmentDashboardBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the layout maps to a binding of this type. attachToRoot works
        // as it does for LayoutInflater and adds the inflated root to the given parent.
        return (FragmentDashboardBreakdownBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_breakdown_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentDashboardBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return (FragmentDashboardBreakdownBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_breakdown_bottom_sheet, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDashboardBreakdownBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // reads the binder mapper so that data binding is initialised
        DataBindingUtil.getDefaultComponent();
        // Delegates with no binding component.
        return inflate(inflater, null);
    }

    public static FragmentDashboardBreakdownBottomSheetBinding bind(@NonNull View view) {
      // reads the binder mapper so that data binding is initialised
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
    }

    @Deprecated
    public static FragmentDashboardBreakdownBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The lookup is keyed by this layout id, so the view should be the root of that layout.
      return (FragmentDashboardBreakdownBottomSheetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_dashboard_breakdown_bottom_sheet);
    }

}
