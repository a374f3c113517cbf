/*
 * Gives code access to the fragment_contracted_order_details layout through its payment-method
 * ImageView and an OrderViewModel slot. The inflate overloads build a fresh view tree, and the
 * bind overloads wrap one that is already inflated. Each overload routes to the library's
 * inflateInternal or bind with the details layout id, and the concrete subclass implements
 * setViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.contractorder.OrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentContractedOrderDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBreakdownPaymentMethod;

  /**
   * Holds whatever the subclass's setViewModel stored, and is null before the first call.
   */
  protected OrderViewModel mViewModel;

  public FragmentContractedOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBreakdownPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBreakdownPaymentMethod = ivBreakdownPaymentMethod;
  }

  /**
   * Abstract, so the concrete subclass decides whether storing a view model also schedules a
   * rebind.
   */
  public abstract void setViewModel(OrderViewModel viewModel);

  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContractedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure the data binding utility class is initialised
    DataBindingUtil.getDefaultComponent();
    // The three-argument form lets the caller pick a parent and whether the root is attached to
    // it, and it passes no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentContractedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contracted_order_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentContractedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the returned root is detached until the caller adds it to a
    // view group.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentContractedOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Both the parent and attachToRoot are fixed to null and false before delegating.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static FragmentContractedOrderDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentContractedOrderDetailsBinding bind(@NonNull View view, Object bindingComponent) {
    // Works only on a view whose layout is fragment_contracted_order_details, because the cast
    // relies on the library mapping that id to this class.
    return (FragmentContractedOrderDetailsBinding)bind(bindingComponent, view, R.layout.fragment_contracted_order_details);
  }
}
