/*
 * View binding for the order_price_amendment_number_list_view layout, holding its ConstraintLayout
 * root and the RecyclerView inside it. Both inflate overloads end in bind, which looks up the
 * RecyclerView by id. It then either builds the binding or throws an exception that names the
 * missing id.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OrderPriceAmendmentNumberListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private OrderPriceAmendmentNumberListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPriceAmendmentNumberListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPriceAmendmentNumberListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when asked to attach, then adds the root by hand, so bind always
    // gets the layout's own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.order_price_amendment_number_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPriceAmendmentNumberListViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path: a null result breaks out to
    // the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new OrderPriceAmendmentNumberListViewBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Converts the numeric id to its resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
