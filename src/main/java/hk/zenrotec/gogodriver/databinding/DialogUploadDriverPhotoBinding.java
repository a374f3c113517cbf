/*
 * Abstract binding for the dialog_upload_driver_photo layout, exposing three LinearLayouts as
 * public final fields. The non-deprecated inflate and bind overloads touch DataBindingUtil first
 * and then delegate with a null component to the deprecated ones, which pass
 * R.layout.dialog_upload_driver_photo to inflateInternal or bind and return the subclass the
 * library builds for that layout.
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

public abstract class DialogUploadDriverPhotoBinding extends ViewDataBinding {

  @NonNull
    public final LinearLayout fragmentHistoryMenuBottom;
  @NonNull
    public final LinearLayout help;
  @NonNull
    public final LinearLayout takeImage;
  /**
   * Fields are set exactly from the parameters; the subclass passes its root view as
   * fragmentHistoryMenuBottom.
   */
  public DialogUploadDriverPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentHistoryMenuBottom, LinearLayout help,
      LinearLayout takeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.help = help;
    this.takeImage = takeImage;
  }

  @NonNull
  public static DialogUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DialogUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflateInternal(inflater, R.layout.dialog_upload_driver_photo, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static DialogUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Goes through the component overload with null, so the view is inflated without a parent.
    return inflate(inflater, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DialogUploadDriverPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false means the result is detached and its XML layout parameters
    // wait for a container.
    return inflateInternal(inflater, R.layout.dialog_upload_driver_photo, null, false, bindingComponent);
  }
  
  
  public static DialogUploadDriverPhotoBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  
  @Deprecated
  public static DialogUploadDriverPhotoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a dialog_upload_driver_photo layout.
    return (DialogUploadDriverPhotoBinding)bind(bindingComponent, view, R.layout.dialog_upload_driver_photo);
  }
  
}
