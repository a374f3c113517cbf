/*
 * Gives typed access to the views of the fragment_partner_wallet layout and carries the
 * WalletViewModel bound to it. Callers get an instance through inflate or bind, which pass the
 * layout id to ViewDataBinding and cast the result back to this type. A concrete subclass supplies
 * setViewmodel and fills mViewmodel, which getViewmodel then returns. Each public view field is
 * set once in the constructor and never reassigned.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.WalletViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.advertisement.AdvertisementView;

public abstract class FragmentPartnerWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoCoinRecord;

  @NonNull
  public final ImageView ivGracePeriodWarning;

  @NonNull
  public final ImageView ivTopUp;

  @NonNull
  public final ImageView ivWithdraw;

  /**
   * Unlike the fields around it, this holds a LayoutWalletHistoryBinding object rather than a
   * View.
   */
  @NonNull
  public final LayoutWalletHistoryBinding layoutWalletHistory;

  @NonNull
  public final TextView nonWithdrawableAmountTextView;

  @NonNull
  public final TextView tvGoCoinRecord;

  @NonNull
  public final TextView tvGracePeriodWarning;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final AdvertisementView viewAdvertisement;

  @NonNull
  public final NestedScrollView viewMain;

  @NonNull
  public final TextView withdrawableAmountTextView;

  /**
   * Null until a subclass's setViewmodel stores a model, so getViewmodel can return null.
   */
  @Bindable
  protected WalletViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * FragmentPreviewImageBindingImpl, for example, passes 3 for its three watched fields. The view
   * arguments come in the same order as the fields and are stored unchanged, so swapping two of
   * the same type would still compile but point fields at the wrong views.
   */
  public FragmentPartnerWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoCoinRecord, ImageView ivGracePeriodWarning, ImageView ivTopUp,
      ImageView ivWithdraw, LayoutWalletHistoryBinding layoutWalletHistory,
      TextView nonWithdrawableAmountTextView, TextView tvGoCoinRecord,
      TextView tvGracePeriodWarning, TextView tvTopUp, TextView tvWithdraw,
      AdvertisementView viewAdvertisement, NestedScrollView viewMain,
      TextView withdrawableAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoCoinRecord = ivGoCoinRecord;
    this.ivGracePeriodWarning = ivGracePeriodWarning;
    this.ivTopUp = ivTopUp;
    this.ivWithdraw = ivWithdraw;
    this.layoutWalletHistory = layoutWalletHistory;
    this.nonWithdrawableAmountTextView = nonWithdrawableAmountTextView;
    this.tvGoCoinRecord = tvGoCoinRecord;
    this.tvGracePeriodWarning = tvGracePeriodWarning;
    this.tvTopUp = tvTopUp;
    this.tvWithdraw = tvWithdraw;
    this.viewAdvertisement = viewAdvertisement;
    this.viewMain = viewMain;
    this.withdrawableAmountTextView = withdrawableAmountTextView;
  }

  /**
   * Implemented by the concrete subclass, which must write the value into mViewmodel for
   * getViewmodel to see it; null is accepted.
   */
  public abstract void setViewmodel(@Nullable WalletViewModel viewmodel);

  @Nullable
  public WalletViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters and the returned root view has
   * no parent yet; with true the view is added to root.
   */
  @NonNull
  public static FragmentPartnerWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes inflateInternal returns a FragmentPartnerWalletBinding for this layout id;
    // any other object makes it throw ClassCastException.
    return (FragmentPartnerWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_partner_wallet, root, attachToRoot, bindingComponent);
  }

  /**
   * Leads to inflateInternal with a null root and attachToRoot false, so the view is detached and
   * gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentPartnerWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPartnerWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_partner_wallet, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that already exists, which should be the root of fragment_partner_wallet,
   * instead of inflating a new one.
   */
  @NonNull
  public static FragmentPartnerWalletBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The same cast rule as in inflate holds: the returned object must be a
    // FragmentPartnerWalletBinding.
    return (FragmentPartnerWalletBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_partner_wallet);
  }
}
