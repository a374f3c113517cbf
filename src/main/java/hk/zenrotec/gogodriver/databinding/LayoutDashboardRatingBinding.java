/*
 * Declares the typed binding for the rating dashboard layout. It holds references to six views: an
 * empty-state image, its title and message texts, the overview and review containers, and a tab
 * layout. It also has a slot for a RatingViewModel. Its static inflate and bind methods obtain
 * instances through ViewDataBinding for the layout_dashboard_rating resource, and a concrete
 * subclass supplies setViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingViewModel;

public abstract class LayoutDashboardRatingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivRatingEmptyBear;
    @NonNull
    public final android.widget.LinearLayout overviewReviewLayout;
    @NonNull
    public final android.widget.LinearLayout reviewLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabRating;
    @NonNull
    public final android.widget.TextView tvRatingEmptyMessage;
    @NonNull
    public final android.widget.TextView tvRatingEmptyTitle;

    /**
     * A subclass passes in views taken from its mapped bindings array; the fields are final, so
     * each view reference is fixed for the life of the binding.
     */
    public LayoutDashboardRatingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivRatingEmptyBear
        , android.widget.LinearLayout overviewReviewLayout
        , android.widget.LinearLayout reviewLayout
        , com.google.android.material.tabs.TabLayout tabRating
        , android.widget.TextView tvRatingEmptyMessage
        , android.widget.TextView tvRatingEmptyTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRatingEmptyBear = ivRatingEmptyBear;
        this.overviewReviewLayout = overviewReviewLayout;
        this.reviewLayout = reviewLayout;
        this.tabRating = tabRating;
        this.tvRatingEmptyMessage = tvRatingEmptyMessage;
        this.tvRatingEmptyTitle = tvRatingEmptyTitle;
    }

    /**
     * In the shown subclass pattern, an implementation stores the model in mViewModel, sets a
     * dirty bit and requests a rebind.
     */
    public abstract void setViewModel(
        @Nullable RatingViewModel viewModel);
    /**
     * Returns the model most recently given to setViewModel, or null before the first call.
     */
    @Nullable
    public RatingViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    protected RatingViewModel mViewModel;

    @NonNull
    public static LayoutDashboardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // loads DataBindingUtil before inflating
        DataBindingUtil.getDefaultComponent();
        // Passing a null component makes the four-argument overload inflate without a custom
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LayoutDashboardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return (LayoutDashboardRatingBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_rating, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutDashboardRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // loads DataBindingUtil before inflating
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LayoutDashboardRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With no parent, the inflated root has no layout parameters from a container until it is
        // added to one.
        return (LayoutDashboardRatingBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_rating, null, false, _bindingComponent);
    }

    /**
     * The view must be the root of a layout_dashboard_rating hierarchy, since binding maps views
     * by that layout's resource id.
     */
    public static LayoutDashboardRatingBinding bind(@NonNull View view) {
        // loads DataBindingUtil before binding
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LayoutDashboardRatingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (LayoutDashboardRatingBinding) ViewDataBinding.bind(_bindingComponent, view, hk.zenrotec.gogodriver.R.layout.layout_dashboard_rating);
    }
}
