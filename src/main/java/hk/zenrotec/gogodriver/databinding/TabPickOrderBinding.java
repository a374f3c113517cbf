/*
 * View binding for the tab_pick_order layout, pairing its LinearLayout root with the text view
 * that uses the framework id text1. Both inflate overloads end in bind, which looks up that view
 * and either builds the binding or throws an exception naming the missing id.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.zenrotec.gogodriver.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TabPickOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  private TabPickOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root manually when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pick_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPickOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from android.R, not the app's R, so the layout must use the platform's text1
      // id.
      id = android.R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        // Jumps past the return to the throw, with id still holding the lookup that failed.
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new TabPickOrderBinding((LinearLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
