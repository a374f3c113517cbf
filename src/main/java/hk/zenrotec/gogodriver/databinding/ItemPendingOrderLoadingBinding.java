/*
 * Wraps the item_pending_order_loading layout, whose root view is a Card and which exposes no
 * other views; getRoot returns that Card.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.card.Card;

public final class ItemPendingOrderLoadingBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  private ItemPendingOrderLoadingBinding(@NonNull Card rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingOrderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingOrderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent may be null only when
    // attachToParent is false; when parent is given it still supplies the layout params.
    View root = inflater.inflate(R.layout.item_pending_order_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingOrderLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a Card, so bind fits only this
    // layout's root.
    return new ItemPendingOrderLoadingBinding((Card) rootView);
  }
}
