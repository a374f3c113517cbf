/*
 * A view binding without data-binding features: it inflates the tutorial layout and looks up a
 * TabLayout and a ViewPager under the root FrameLayout. bind is the single place where the views
 * are found, and both inflate overloads end there. When either view is absent, it throws rather
 * than return a partial binding.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hk.zenrotec.gogodriver.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityTutorialBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout dot;

  @NonNull
  public final ViewPager pager;

  private ActivityTutorialBinding(@NonNull FrameLayout rootView, @NonNull TabLayout dot,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.dot = dot;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters; the
    // explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Holds the id of the view looked up last, reported if it is missing.
    int id = R.id.dot;
    TabLayout dot = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.dot);
    if (dot != null) {
      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager != null) {
        // Casts rootView to FrameLayout, so the view passed to bind must be one.
        return new ActivityTutorialBinding((FrameLayout) rootView, dot, pager);
      }
    }
    // Reached when dot or pager is missing, and id then names the view whose lookup failed. For
    // example, if dot is found but pager is null, id is left as R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
