/*
 * Exposes the recycler view of the fragment_top_up layout and a TopUpFragmentViewModel slot, and
 * provides static inflate and bind helpers. Each helper ends in ViewDataBinding's inflateInternal
 * or bind with the fragment_top_up layout id. setViewmodel is left for a subclass to implement.
 */
package hk.zenrotec.gogodriver.databinding;

import app.topup.TopUpFragmentViewModel;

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

public abstract class FragmentTopUpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewmodel runs. The subclass reads it again on every rebind.
   */
  @Bindable
  protected TopUpFragmentViewModel mViewmodel;

  /**
   * recyclerView is the only view exposed here. The subclass keeps the other views of the layout
   * privately.
   */
  public FragmentTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewmodel(@Nullable TopUpFragmentViewModel viewmodel);

  @Nullable
  public TopUpFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingUtil component. With attachToRoot true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopUpBinding>inflateInternal(inflater, R.layout.fragment_top_up, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopUpBinding>inflateInternal(inflater, R.layout.fragment_top_up, null, false, component);
  }

  public static FragmentTopUpBinding bind(@NonNull View view) {
    // Expects the root of a view already inflated from fragment_top_up.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopUpBinding)bind(component, view, R.layout.fragment_top_up);
  }
}
