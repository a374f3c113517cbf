/*
 * Wraps the root LinearLayout of the tab_select_region layout, which has no other bound views, and
 * returns it from getRoot. Callers either inflate the layout with one of the two inflate methods
 * or wrap an existing view with bind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;

public final class TabSelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TabSelectRegionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added by hand below. parent must be non-null when
    // attachToParent is true, or the addView call fails.
    View root = inflater.inflate(R.layout.tab_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSelectRegionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabSelectRegionBinding((LinearLayout) rootView);
  }
}
