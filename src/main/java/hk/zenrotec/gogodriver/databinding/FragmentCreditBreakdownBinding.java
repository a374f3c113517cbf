/*
 * Gives code access to the fragment_credit_breakdown layout through four GoCoinsTextView amount
 * views and a CoinBalanceViewModel slot. FragmentCreditBreakdownBindingImpl extends it, fills
 * these fields from the mapped views and writes amounts to them whenever the view model's
 * observables change. The static inflate overloads create the layout, and the bind overloads wrap
 * an existing view of it. All of them end in the library's inflateInternal or bind with this
 * layout's id.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.CoinBalanceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

public abstract class FragmentCreditBreakdownBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel, and stays null until a view model is set.
   */
  protected CoinBalanceViewModel mViewModel;

  /**
   * The four coin views are final and are assigned once from the views mapped in the subclass.
   */
  @NonNull
  public final GoCoinsTextView tvAvailableCoins;

  @NonNull
  public final GoCoinsTextView tvCPFCoins;

  @NonNull
  public final GoCoinsTextView tvFreeCoins;

  @NonNull
  public final GoCoinsTextView tvPendingCoins;

  /**
   * The argument order matters: the subclass passes mapped slots 1, 7, 2 and 4 in that order, so
   * the available, CPF, free and pending views must stay in this sequence.
   */
  public FragmentCreditBreakdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoCoinsTextView tvAvailableCoins, GoCoinsTextView tvCPFCoins,
      GoCoinsTextView tvFreeCoins, GoCoinsTextView tvPendingCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvailableCoins = tvAvailableCoins;
    this.tvCPFCoins = tvCPFCoins;
    this.tvFreeCoins = tvFreeCoins;
    this.tvPendingCoins = tvPendingCoins;
  }

  public abstract void setViewModel(CoinBalanceViewModel viewModel);

  public CoinBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreditBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding utility class is initialised
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_breakdown, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCreditBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Fixes the parent to null and attachToRoot to false.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static FragmentCreditBreakdownBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCreditBreakdownBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view came from fragment_credit_breakdown.
    return (FragmentCreditBreakdownBinding)bind(bindingComponent, view, R.layout.fragment_credit_breakdown);
  }
}
