/*
 * Holds the three LinearLayouts of the dialog_image layout and creates them through static inflate
 * and bind methods; the layout has no variables, so the binding carries views only. The short
 * overloads pass a null component to the deprecated ones, which let ViewDataBinding inflate or
 * bind the layout by its id.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class DialogImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseImage;

  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final LinearLayout takeImage;

  /**
   * The concrete binding passes 0 for _localFieldCount, as there is nothing to observe.
   */
  public DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseImage, LinearLayout fragmentHistoryMenuBottom, LinearLayout takeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImage = chooseImage;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.takeImage = takeImage;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    // No parent: the view is returned unattached and the XML root's layout parameters are not
    // applied.
    return inflate(inflater, null);
  }

  public static DialogImageBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root as part of inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image, null, false, component);
  }

  @Deprecated
  public static DialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_image.
    return (DialogImageBinding)ViewDataBinding.bind(component, view, R.layout.dialog_image);
  }
}
