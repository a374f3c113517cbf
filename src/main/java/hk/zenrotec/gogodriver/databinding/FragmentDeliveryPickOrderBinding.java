/*
 * Declares the typed base of the pick-order list binding. It holds eleven public view fields (two
 * Buttons, two ImageViews, four TextViews, a LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout) and a DeliveryOrderListViewModel slot. It also has static factories for the
 * fragment_delivery_pick_order layout. The variable and its accessors are spelled viewmodel rather
 * than viewModel, so callers must use setViewmodel and getViewmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.delivery.orders.DeliveryOrderListViewModel;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentDeliveryPickOrderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnEmptyState;
    @NonNull
    public final Button btnUploadNow;
    @NonNull
    public final ImageView imgEmptyStateBear;
    @NonNull
    public final ImageView ivDriverDocumentExpirationReminder;
    @NonNull
    public final LinearLayout locationFilterContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvEmptyStateSubheading;
    @NonNull
    public final TextView tvEmptyStateTitle;
    @NonNull
    public final TextView tvEmptystateDocExpiredDescription;
    @NonNull
    public final TextView tvEmptystateDocExpiredTitle;
    // variables
    protected DeliveryOrderListViewModel mViewmodel;
    // methods
    public abstract void setViewmodel(@Nullable DeliveryOrderListViewModel viewmodel);
    /**
     * Returns whatever setViewmodel last stored, or null before the first call.
     */
    public DeliveryOrderListViewModel getViewmodel() {
        return mViewmodel;
    }
    // static inflate
    @NonNull
    public static FragmentDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component installed in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return (FragmentDeliveryPickOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_pick_order, null, false, dataBindingComponent);
    }
    // static inflate
    @NonNull
    public static FragmentDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // With attachToRoot true the layout is added to root as part of inflation; root may be
        // null only when attachToRoot is false.
        return (FragmentDeliveryPickOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_pick_order, root, attachToRoot, dataBindingComponent);
    }
    // static bind
    @NonNull
    public static FragmentDeliveryPickOrderBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeliveryPickOrderBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds a view already inflated from fragment_delivery_pick_order; the cast assumes the
        // layout matches.
        return (FragmentDeliveryPickOrderBinding)ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_delivery_pick_order);
    }

    /**
     * Each view argument is stored as given. The subclass supplies them from its bindings array,
     * and localFieldCount goes to the base class to size its table of observable registrations.
     */
    public FragmentDeliveryPickOrderBinding(Object dataBindingComponent, View root
        , int localFieldCount
        , Button btnEmptyState
        , Button btnUploadNow
        , ImageView imgEmptyStateBear
        , ImageView ivDriverDocumentExpirationReminder
        , LinearLayout locationFilterContainer
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView tvEmptyStateSubheading
        , TextView tvEmptyStateTitle
        , TextView tvEmptystateDocExpiredDescription
        , TextView tvEmptystateDocExpiredTitle
        ) {
        // The base constructor runs before the assignments below, so the view fields are still
        // null while it runs.
        super(dataBindingComponent, root, localFieldCount);
        this.btnEmptyState = btnEmptyState;
        this.btnUploadNow = btnUploadNow;
        this.imgEmptyStateBear = imgEmptyStateBear;
        this.ivDriverDocumentExpirationReminder = ivDriverDocumentExpirationReminder;
        this.locationFilterContainer = locationFilterContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmptyStateSubheading = tvEmptyStateSubheading;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
        this.tvEmptystateDocExpiredDescription = tvEmptystateDocExpiredDescription;
        this.tvEmptystateDocExpiredTitle = tvEmptystateDocExpiredTitle;
    }
}
