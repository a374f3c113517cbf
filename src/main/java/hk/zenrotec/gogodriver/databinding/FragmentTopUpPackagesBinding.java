/*
 * Exposes the recycler view of the fragment_top_up_packages layout and a TopUpPackagesViewModel
 * slot, and provides static inflate and bind helpers. Each helper ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_top_up_packages layout id. The subclass implements
 * setViewmodel and wires the remaining views.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.TopUpPackagesViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentTopUpPackagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewmodel runs, and getViewmodel returns it unchanged.
   */
  @Bindable
  protected TopUpPackagesViewModel mViewmodel;

  /**
   * Only the recycler view is public. The subclass holds the error text and progress bar
   * privately.
   */
  public FragmentTopUpPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewmodel(@Nullable TopUpPackagesViewModel viewmodel);

  @Nullable
  public TopUpPackagesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTopUpPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopUpPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopUpPackagesBinding>inflateInternal(inflater, R.layout.fragment_top_up_packages, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopUpPackagesBinding>inflateInternal(inflater, R.layout.fragment_top_up_packages, null, false, component);
  }

  public static FragmentTopUpPackagesBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_top_up_packages.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopUpPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopUpPackagesBinding)bind(component, view, R.layout.fragment_top_up_packages);
  }
}
