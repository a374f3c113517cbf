/*
 * Declares the typed view holder for the fragment_wallet_single layout. It holds the balance and
 * title texts, the top-up, withdraw and record icons with their labels, an advertisement view, the
 * scrolling main container, the binding of an included wallet history layout and a
 * WithdrawViewModel variable slot. The static factories pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which construct the concrete subclass
 * and feed the views to the constructor. Two more views are found by id from the root rather than
 * passed in, and they are ready once construction finishes.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.WithdrawViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elyeproj.loaderviewlibrary.LoaderTextView;

import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;
import hk.zenrotec.ui.advertisement.AdvertisementView;

public abstract class FragmentWalletSingleBinding extends ViewDataBinding {

    @NonNull
    public final GoCoinsTextView goCoinsBalance;

    @NonNull
    public final LoaderTextView goCoinsTitle;

    @NonNull
    public final ImageView ivGoCoinRecord;

    @NonNull
    public final ImageView ivTopUp;

    @NonNull
    public final ImageView ivWithdraw;

    /**
     * A nested binding for an included layout; its own views are reached through this object
     * rather than as fields here.
     */
    @NonNull
    public final LayoutWalletHistoryBinding lWalletHistory;

    @NonNull
    public final TextView tvGoCoinRecord;

    @NonNull
    public final LoaderTextView tvGoCoinsBreakdown;

    @NonNull
    public final LoaderTextView tvLatestRequest;

    @NonNull
    public final TextView tvTopUp;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final AdvertisementView viewAdvertisement;

    @NonNull
    public final NestedScrollView viewMain;

    /**
     * Set by the subclass's setViewmodel; it is null until then, and getViewmodel returns it as
     * is.
     */
    protected WithdrawViewModel mViewmodel;

    /**
     * Java runs the eWalletError and lWallet initializers after this super call but before the
     * assignments below, so those lookups can use getRoot but cannot rely on the other fields.
     */
    public FragmentWalletSingleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, GoCoinsTextView goCoinsBalance, LoaderTextView goCoinsTitle,
        ImageView ivGoCoinRecord, ImageView ivTopUp, ImageView ivWithdraw,
        LayoutWalletHistoryBinding lWalletHistory, TextView tvGoCoinRecord,
        LoaderTextView tvGoCoinsBreakdown, LoaderTextView tvLatestRequest, TextView tvTopUp,
        TextView tvWithdraw, AdvertisementView viewAdvertisement, NestedScrollView viewMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goCoinsBalance = goCoinsBalance;
        this.goCoinsTitle = goCoinsTitle;
        this.ivGoCoinRecord = ivGoCoinRecord;
        this.ivTopUp = ivTopUp;
        this.ivWithdraw = ivWithdraw;
        this.lWalletHistory = lWalletHistory;
        this.tvGoCoinRecord = tvGoCoinRecord;
        this.tvGoCoinsBreakdown = tvGoCoinsBreakdown;
        this.tvLatestRequest = tvLatestRequest;
        this.tvTopUp = tvTopUp;
        this.tvWithdraw = tvWithdraw;
        this.viewAdvertisement = viewAdvertisement;
        this.viewMain = viewMain;
    }

    /**
     * The subclass decides how a new model is stored and whether it triggers a rebind.
     */
    public abstract void setViewmodel(WithdrawViewModel viewmodel);

    public WithdrawViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default component; attachToRoot decides whether the tree is added to root or root
     * only lends layout parameters.
     */
    @NonNull
    public static FragmentWalletSingleBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWalletSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWalletSingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the untyped library result is cast to this class.
     */
    @Deprecated
    @NonNull
    public static FragmentWalletSingleBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentWalletSingleBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_wallet_single, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentWalletSingleBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        return (FragmentWalletSingleBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_wallet_single, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_wallet_single instead of inflating a new one.
     */
    @Deprecated
    public static FragmentWalletSingleBinding bind(@NonNull View view,
        Object component) {
        return (FragmentWalletSingleBinding) ViewDataBinding.bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_wallet_single);
    }

    /**
     * The wallet error banner (e_wallet_error) and the wallet row (l_wallet) of
     * fragment_wallet_single, which WalletFragment shows after each balance load; looked up in the
     * root once the base constructor has stored it.
     */
    @NonNull
    public final View eWalletError = getRoot().findViewById(hk.zenrotec.gogodriver.R.id.e_wallet_error);

    /**
     * findViewById infers GoCoinsTextView here, so a view of another type under l_wallet throws
     * ClassCastException when the binding is built.
     */
    @NonNull
    public final GoCoinsTextView lWallet = getRoot().findViewById(hk.zenrotec.gogodriver.R.id.l_wallet);
}
