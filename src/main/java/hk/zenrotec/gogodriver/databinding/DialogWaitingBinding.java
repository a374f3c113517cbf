/*
 * Abstract binding for the dialog_waiting layout, exposing its single TextView as contentText. The
 * non-deprecated inflate and bind overloads touch DataBindingUtil and delegate with a null
 * component to deprecated overloads that pass R.layout.dialog_waiting to inflateInternal or bind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class DialogWaitingBinding extends ViewDataBinding {

  @NonNull
    public final TextView contentText;
  /**
   * contentText is stored exactly as the subclass passes it, taken from slot 1.
   */
  public DialogWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflateInternal(inflater, R.layout.dialog_waiting, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Routes to the component overload with null, inflating without a parent.
    return inflate(inflater, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.dialog_waiting, null, false, bindingComponent);
  }
  
  
  public static DialogWaitingBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  
  @Deprecated
  public static DialogWaitingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a dialog_waiting layout.
    return (DialogWaitingBinding)bind(bindingComponent, view, R.layout.dialog_waiting);
  }
}
