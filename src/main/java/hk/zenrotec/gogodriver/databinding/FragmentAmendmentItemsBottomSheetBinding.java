/*
 * Describes the amendment-items bottom sheet layout for data binding. Public final fields hold the
 * tunnel checkbox, its label and the OrderPriceAmendmentNumberListView, and the concrete
 * subclass's setViewModel fills a bindable NumberListAmendmentViewModel slot. The static factories
 * inflate or bind R.layout.fragment_amendment_items_bottom_sheet through ViewDataBinding and cast
 * the result; a view model is set afterwards and getViewModel returns it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.amendment.NumberListAmendmentViewModel;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListView;
import hk.zenrotec.ui.checkbox.Checkbox;

public abstract class FragmentAmendmentItemsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Checkbox cbNotPassingThroughTunnel;

  @NonNull
  public final OrderPriceAmendmentNumberListView orderPriceAmendmentNumberListView;

  @NonNull
  public final TextView tvNotPassingThroughTunnel;

  /**
   * Null until setViewModel stores a model; it is protected so the subclass setter can assign it
   * directly.
   */
  @Bindable
  protected NumberListAmendmentViewModel mViewModel;

  /**
   * The checkbox, number list view and label arrive already located, in this order, and are stored
   * before any view model can be set.
   */
  public FragmentAmendmentItemsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Checkbox cbNotPassingThroughTunnel,
      OrderPriceAmendmentNumberListView orderPriceAmendmentNumberListView,
      TextView tvNotPassingThroughTunnel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNotPassingThroughTunnel = cbNotPassingThroughTunnel;
    this.orderPriceAmendmentNumberListView = orderPriceAmendmentNumberListView;
    this.tvNotPassingThroughTunnel = tvNotPassingThroughTunnel;
  }

  public abstract void setViewModel(@Nullable NumberListAmendmentViewModel viewModel);

  @Nullable
  public NumberListAmendmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmendmentItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAmendmentItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return (FragmentAmendmentItemsBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_amendment_items_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmendmentItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, which ends in inflateInternal with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAmendmentItemsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAmendmentItemsBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_amendment_items_bottom_sheet, null, false, component);
  }

  public static FragmentAmendmentItemsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAmendmentItemsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against R.layout.fragment_amendment_items_bottom_sheet and
    // passes the component argument through unchanged.
    return (FragmentAmendmentItemsBottomSheetBinding)bind(component, view, R.layout.fragment_amendment_items_bottom_sheet);
  }
}
