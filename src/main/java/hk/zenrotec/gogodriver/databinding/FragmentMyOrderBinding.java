/*
 * Declares the typed view holder for the order history layout: public final references to an app
 * bar, a tab layout, a RecyclerView, two image views, a linear layout, two buttons and many text
 * views, plus an OrderHistoryViewModel slot. The constructor only stores the views it is given;
 * storing the model and binding it to the views is left to the concrete subclass through
 * setViewmodel. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_my_order, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.OrderHistoryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import hk.zenrotec.gogodriver.R;

/**
 * Abstract because setViewmodel has no body here; instances come from the inflate and bind methods
 * below.
 */
public abstract class FragmentMyOrderBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never reassigned, so it stays tied
     * to the layout instance it was built from.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Uses the app's own Button class rather than android.widget.Button, so code that casts or
     * styles it must use that type.
     */
    @NonNull
    public final hk.zenrotec.ui.button.Button btnUnverifiedState;

    @NonNull
    public final ImageView imgUnverifiedStateBear;

    @NonNull
    public final ImageView ivDateFilterArrow;

    @NonNull
    public final LinearLayout noResultLayout;

    /**
     * The list view of this layout; its adapter and layout manager are not set in this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final TextView tvBankTransfer;

    @NonNull
    public final TextView tvBankTransferOrder;

    @NonNull
    public final TextView tvBankTransferOrderEarningsTitle;

    @NonNull
    public final TextView tvBankTransferTitle;

    @NonNull
    public final TextView tvCashOrderEarningsTitle;

    @NonNull
    public final TextView tvCashOrders;

    @NonNull
    public final TextView tvCutoffDate;

    /**
     * A Button despite the tv prefix, of the same app Button class as btnUnverifiedState.
     */
    @NonNull
    public final hk.zenrotec.ui.button.Button tvEmptyStateButton;

    @NonNull
    public final TextView tvEmptyStateDescription;

    @NonNull
    public final TextView tvEmptyStateTitle;

    @NonNull
    public final TextView tvFilterDateRange;

    @NonNull
    public final TextView tvPayByGOGOX;

    @NonNull
    public final TextView tvPayByGOGOXTitle;

    @NonNull
    public final TextView tvPenalties;

    @NonNull
    public final TextView tvPenaltiesTitle;

    @NonNull
    public final TextView tvTotalEarnings;

    @NonNull
    public final TextView tvTotalEarningsDateRange;

    @NonNull
    public final TextView tvTotalEarningsTitle;

    @NonNull
    public final TextView tvUnverifiedStateSubheading;

    @NonNull
    public final TextView tvUnverifiedStateTitle;

    /**
     * Null until the subclass's setViewmodel stores a model, so getViewmodel can return null
     * before that.
     */
    protected OrderHistoryViewModel mViewmodel;

    /**
     * The views must be passed in exactly this order, matching the parameter list; the int goes to
     * the superclass as the number of observable slots the binding may register.
     */
    public FragmentMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar,
                                     hk.zenrotec.ui.button.Button btnUnverifiedState,
                                     ImageView imgUnverifiedStateBear, ImageView ivDateFilterArrow,
                                     LinearLayout noResultLayout, RecyclerView recyclerView,
                                     TabLayout tab, TextView tvBankTransfer,
                                     TextView tvBankTransferOrder,
                                     TextView tvBankTransferOrderEarningsTitle,
                                     TextView tvBankTransferTitle,
                                     TextView tvCashOrderEarningsTitle, TextView tvCashOrders,
                                     TextView tvCutoffDate, hk.zenrotec.ui.button.Button tvEmptyStateButton,
                                     TextView tvEmptyStateDescription, TextView tvEmptyStateTitle,
                                     TextView tvFilterDateRange, TextView tvPayByGOGOX,
                                     TextView tvPayByGOGOXTitle, TextView tvPenalties,
                                     TextView tvPenaltiesTitle, TextView tvTotalEarnings,
                                     TextView tvTotalEarningsDateRange,
                                     TextView tvTotalEarningsTitle,
                                     TextView tvUnverifiedStateSubheading,
                                     TextView tvUnverifiedStateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnUnverifiedState = btnUnverifiedState;
        this.imgUnverifiedStateBear = imgUnverifiedStateBear;
        this.ivDateFilterArrow = ivDateFilterArrow;
        this.noResultLayout = noResultLayout;
        this.recyclerView = recyclerView;
        this.tab = tab;
        this.tvBankTransfer = tvBankTransfer;
        this.tvBankTransferOrder = tvBankTransferOrder;
        this.tvBankTransferOrderEarningsTitle = tvBankTransferOrderEarningsTitle;
        this.tvBankTransferTitle = tvBankTransferTitle;
        this.tvCashOrderEarningsTitle = tvCashOrderEarningsTitle;
        this.tvCashOrders = tvCashOrders;
        this.tvCutoffDate = tvCutoffDate;
        this.tvEmptyStateButton = tvEmptyStateButton;
        this.tvEmptyStateDescription = tvEmptyStateDescription;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
        this.tvFilterDateRange = tvFilterDateRange;
        this.tvPayByGOGOX = tvPayByGOGOX;
        this.tvPayByGOGOXTitle = tvPayByGOGOXTitle;
        this.tvPenalties = tvPenalties;
        this.tvPenaltiesTitle = tvPenaltiesTitle;
        this.tvTotalEarnings = tvTotalEarnings;
        this.tvTotalEarningsDateRange = tvTotalEarningsDateRange;
        this.tvTotalEarningsTitle = tvTotalEarningsTitle;
        this.tvUnverifiedStateSubheading = tvUnverifiedStateSubheading;
        this.tvUnverifiedStateTitle = tvUnverifiedStateTitle;
    }

    /**
     * The concrete subclass stores the model in mViewmodel and refreshes the views from it.
     */
    public abstract void setViewmodel(OrderHistoryViewModel viewmodel);

    public OrderHistoryViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout params and may be null.
     */
    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMyOrderBinding>inflateInternal(inflater, R.layout.fragment_my_order, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout is neither attached nor given a parent's layout
     * params.
     */
    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // The null root and false attachToRoot here are what the one-argument overload relies on.
        return ViewDataBinding.<FragmentMyOrderBinding>inflateInternal(inflater, R.layout.fragment_my_order, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_my_order instead of inflating a new one.
     */
    public static FragmentMyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyOrderBinding bind(@NonNull View view,
            Object component) {
        // The cast to this type follows the lookup by R.layout.fragment_my_order.
        return (FragmentMyOrderBinding)bind(component, view, R.layout.fragment_my_order);
    }
}
