/*
 * Declares the typed binding for the cancelled order card, exposing its image, its cancel-reason
 * text view and the nested ItemBaseOrderBinding as public fields. The concrete subclass implements
 * setItemmodel, which stores the CancelReasonViewModel in mItemmodel. The static factories either
 * bind an existing view or inflate item_cancelled_order. The overloads without a binding component
 * pass null to the deprecated ones.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CancelReasonViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ItemCancelledOrderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView3;

    protected CancelReasonViewModel mItemmodel;

    @NonNull
    public final ItemBaseOrderBinding orderBase;

    @NonNull
    public final TextView tvCancelReason;

  /**
   * localFieldCount is the number of observable slots the subclass tracks; the three views arrive
   * already resolved from the inflated layout.
   */
  public ItemCancelledOrderBinding(Object aBindingComponent, View aRoot, int localFieldCount,
      ImageView imageView3, ItemBaseOrderBinding orderBase, TextView tvCancelReason) {
    super(aBindingComponent, aRoot, localFieldCount);
    this.imageView3 = imageView3;
    this.orderBase = orderBase;
    this.tvCancelReason = tvCancelReason;
  }

  public abstract void setItemmodel(CancelReasonViewModel Itemmodel);

  /**
   * Returns the model last set, or null before setItemmodel is called.
   */
  public CancelReasonViewModel getItemmodel() {
    return mItemmodel;
  }

  public static ItemCancelledOrderBinding bind(@NonNull View view) {
        return bind(view, null);
    }

  @Deprecated
  public static ItemCancelledOrderBinding bind(@NonNull View view, Object aBindingComponent) {
        // The cast expects the view to come from item_cancelled_order.
        return (ItemCancelledOrderBinding)bind(aBindingComponent, view, R.layout.item_cancelled_order);
    }

  @NonNull
  public static ItemCancelledOrderBinding inflate(@NonNull LayoutInflater aInflater,
      ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view stays
        // unattached.
        return inflate(aInflater, root, attachToRoot, null);
    }

  @Deprecated
  @NonNull
  public static ItemCancelledOrderBinding inflate(@NonNull LayoutInflater aInflater,
      ViewGroup root, boolean attachToRoot, Object aBindingComponent) {
        return (ItemCancelledOrderBinding)inflateInternal(aInflater, R.layout.item_cancelled_order, root, attachToRoot, aBindingComponent);
    }

  @NonNull
  public static ItemCancelledOrderBinding inflate(@NonNull LayoutInflater aInflater) {
        // Neither a root nor attaching, so the returned root view has no parent.
        return inflate(aInflater, null);
    }

  @Deprecated
  @NonNull
  public static ItemCancelledOrderBinding inflate(@NonNull LayoutInflater aInflater,
      Object aBindingComponent) {
        return (ItemCancelledOrderBinding)inflateInternal(aInflater, R.layout.item_cancelled_order, null, false, aBindingComponent);
    }
}
