/*
 * Binds the waypoint_tab layout, a ConstraintLayout holding the framework's icon ImageView and
 * text1 TextView, as a ViewBinding. inflate inflates the layout without attaching it, adds it to
 * parent if asked, and then calls bind. bind looks up both children and throws an exception naming
 * the first one it cannot find.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.zenrotec.gogodriver.R;

public final class WaypointTabBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView icon;

  @androidx.annotation.NonNull
  public final android.widget.TextView text1;

  private WaypointTabBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ImageView icon, @androidx.annotation.NonNull android.widget.TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WaypointTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WaypointTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.waypoint_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WaypointTabBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id already set
    // to the view it was looking for.
    missingId: {
      id = android.R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, android.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // id is updated before each lookup, so a missing text1 is reported as text1 rather than
      // icon.
      id = android.R.id.text1;
      android.widget.TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // Reached only when both children are found, and the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new WaypointTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          icon, text1);
    }
    // Converts the numeric id into its resource name so the exception shows a readable name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
