/*
 * Declares the binding type for the pending actions alert row: two ImageViews, two TextViews and
 * an OrderListViewModel variable. The static inflate and bind overloads create it from
 * R.layout.item_you_have_pending_actions_alert and cast the result. The subclass fills the texts
 * from the view model and handles the row click. The four view fields are set once by the
 * constructor.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.OrderListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ItemYouHavePendingActionsAlertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvActions;

  @NonNull
  public final TextView tvYouHavePendingActions;

  /**
   * Shared with the subclass, which reads it both when binding and when the card is clicked; it
   * may be null.
   */
  protected OrderListViewModel mViewModel;

  /**
   * Receives views the subclass has already pulled out of its bindings array: slots 3 and 4 are
   * the icons, 2 the actions text and 1 the pending-actions text.
   */
  public ItemYouHavePendingActionsAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlert, ImageView ivGo, TextView tvActions,
      TextView tvYouHavePendingActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
    this.ivGo = ivGo;
    this.tvActions = tvActions;
    this.tvYouHavePendingActions = tvYouHavePendingActions;
  }

  public OrderListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(OrderListViewModel viewModel);

  @NonNull
  public static ItemYouHavePendingActionsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemYouHavePendingActionsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, with attachToRoot false, so the caller must attach the returned
    // root itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemYouHavePendingActionsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the row is added to root, and either way the binding for the inflated
    // layout is returned.
    return (ItemYouHavePendingActionsAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_you_have_pending_actions_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemYouHavePendingActionsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemYouHavePendingActionsAlertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_you_have_pending_actions_alert, null, false, bindingComponent);
  }

  public static ItemYouHavePendingActionsAlertBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no binding component; the result is cast, so the view must belong to this
    // layout.
    return bind(view, null);
  }

  @Deprecated
  public static ItemYouHavePendingActionsAlertBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemYouHavePendingActionsAlertBinding)bind(bindingComponent, view, R.layout.item_you_have_pending_actions_alert);
  }
}
