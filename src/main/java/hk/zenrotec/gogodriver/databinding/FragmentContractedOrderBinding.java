/*
 * Gives code access to the fragment_contracted_order layout through its RecyclerView and a
 * ContractedOrderViewModel slot. The static inflate overloads create a new view tree from that
 * layout, and the bind overloads wrap a tree that already exists. Every path ends in the data
 * binding library's inflateInternal or bind with this layout's id, and the concrete subclass
 * supplies setViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.contractorder.ContractedOrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentContractedOrderBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a view model is set.
   */
  protected ContractedOrderViewModel mViewModel;

  public FragmentContractedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ContractedOrderViewModel viewModel);

  public ContractedOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContractedOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // reading the mapper makes sure the data binding utility class is initialised
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentContractedOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contracted_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentContractedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // root view to a hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentContractedOrderBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false means no layout params from a container are applied to
    // the root view.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static FragmentContractedOrderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentContractedOrderBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_contracted_order; the library resolves
    // the concrete class from that layout id.
    return (FragmentContractedOrderBinding)bind(bindingComponent, view, R.layout.fragment_contracted_order);
  }
}
