/*
 * Holds a tab view made of a LinearLayout root with an icon and a text view, both found by id
 * under the root. bind fails with a NullPointerException naming the first missing view, and
 * inflate creates the layout and can add it to a parent.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DeliveryWaypointTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView text1;

  private DeliveryWaypointTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryWaypointTabBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up when the block is left early
    int id;
    missingId: {
      id = 2131362570;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362570);
      if (ivIcon == null) {
        break missingId;
      }

      // The text view uses the platform id android.R.id.text1 instead of an id from the app's own
      // resources.
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new DeliveryWaypointTabBinding((LinearLayout) rootView, ivIcon, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeliveryWaypointTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryWaypointTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, then adds it by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558505, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
