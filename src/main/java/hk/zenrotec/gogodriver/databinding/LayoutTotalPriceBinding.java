/*
 * Declares the typed handle for the total-price layout. It holds eleven view references:
 * payment-method and subsidy icons, cash and wallet labels, collect-fee notes and three
 * GoCoinsTextView amounts. It also carries three variables, a TotalPriceBreakdown and two display
 * flags. Callers obtain an instance through inflate or bind, which pass this layout's resource id
 * to the library and downcast the result, and then set the variables through the abstract setters
 * a subclass provides. The getters only return the protected fields, so they report whatever the
 * subclass's setters last stored.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.TotalPriceBreakdown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

public abstract class LayoutTotalPriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivSubsidyIcon;

  @NonNull
  public final ImageView ivSubsidyPaidByGGXIcon;

  @NonNull
  public final TextView tvCashLabel;

  @NonNull
  public final TextView tvIncludeCollectFeeCash;

  @NonNull
  public final TextView tvIncludeCollectFeeWallet;

  @NonNull
  public final TextView tvPaidByGGXLabel;

  @NonNull
  public final GoCoinsTextView tvPaidByGGXPrice;

  @NonNull
  public final GoCoinsTextView tvTotalPrice;

  @NonNull
  public final GoCoinsTextView tvTotalSubsidy;

  @NonNull
  public final TextView tvWalletLabel;

  /**
   * Null until the subclass's setBreakdown stores a value.
   */
  protected TotalPriceBreakdown mBreakdown;

  /**
   * Starts as Java's default false, so getShowAllInclusive returns false until a setter stores
   * true.
   */
  protected boolean mShowAllInclusive;

  /**
   * Also starts false, the boolean default, until the subclass's setter writes it.
   */
  protected boolean mWithBreakdownColor;

  public LayoutTotalPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPaymentMethod, ImageView ivSubsidyIcon, ImageView ivSubsidyPaidByGGXIcon,
      TextView tvCashLabel, TextView tvIncludeCollectFeeCash, TextView tvIncludeCollectFeeWallet,
      TextView tvPaidByGGXLabel, GoCoinsTextView tvPaidByGGXPrice, GoCoinsTextView tvTotalPrice,
      GoCoinsTextView tvTotalSubsidy, TextView tvWalletLabel) {
    // The parent receives the binding component, the root and the local field count; each view
    // below is stored as given, with no null check in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivSubsidyIcon = ivSubsidyIcon;
    this.ivSubsidyPaidByGGXIcon = ivSubsidyPaidByGGXIcon;
    this.tvCashLabel = tvCashLabel;
    this.tvIncludeCollectFeeCash = tvIncludeCollectFeeCash;
    this.tvIncludeCollectFeeWallet = tvIncludeCollectFeeWallet;
    this.tvPaidByGGXLabel = tvPaidByGGXLabel;
    this.tvPaidByGGXPrice = tvPaidByGGXPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalSubsidy = tvTotalSubsidy;
    this.tvWalletLabel = tvWalletLabel;
  }

  /**
   * Left to the subclass; getBreakdown sees the new value only if that setter writes mBreakdown.
   */
  public abstract void setBreakdown(TotalPriceBreakdown breakdown);

  public TotalPriceBreakdown getBreakdown() {
    return mBreakdown;
  }

  public abstract void setShowAllInclusive(boolean showAllInclusive);

  public boolean getShowAllInclusive() {
    return mShowAllInclusive;
  }

  public abstract void setWithBreakdownColor(boolean withBreakdownColor);

  public boolean getWithBreakdownColor() {
    return mWithBreakdownColor;
  }

  @NonNull
  public static LayoutTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (LayoutTotalPriceBinding) inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_total_price, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with false inflates the layout detached, so the caller must add the root to a
    // hierarchy itself.
    return (LayoutTotalPriceBinding) inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_total_price, null, false, bindingComponent);
  }

  public static LayoutTotalPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTotalPriceBinding bind(@NonNull View view, Object bindingComponent) {
    // The library picks the binding for this layout id, and the cast assumes that binding extends
    // this type.
    return (LayoutTotalPriceBinding) bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.layout_total_price);
  }
}
