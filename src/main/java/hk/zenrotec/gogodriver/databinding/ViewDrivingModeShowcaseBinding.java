/*
 * Wraps the view_driving_mode_showcase layout, whose root is itself a TextView, in a ViewBinding.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent afterwards
 * if asked, and then call bind. bind casts the root and keeps it for getRoot.
 */
package hk.zenrotec.gogodriver.databinding;

import androidx.viewbinding.ViewBinding;

import hk.zenrotec.gogodriver.R;

public final class ViewDrivingModeShowcaseBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.TextView rootView;

  private ViewDrivingModeShowcaseBinding(@androidx.annotation.NonNull android.widget.TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewDrivingModeShowcaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewDrivingModeShowcaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies parent's layout params and still returns
    // the layout's own root rather than parent. attachToParent true therefore needs a non-null
    // parent.
    android.view.View root = inflater.inflate(R.layout.view_driving_mode_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewDrivingModeShowcaseBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDrivingModeShowcaseBinding((android.widget.TextView) rootView);
  }
}
