/*
 * Holds the manual-completion dialog's radio group and its two option buttons, with factory
 * methods that inflate the layout or bind an existing view. No view model is declared, so this
 * binding only exposes these three views.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCompleteOrderManuallyBinding extends ViewDataBinding {

  @NonNull
  public final RadioGroup rgOption;

  @NonNull
  public final RadioButton rgOption1;

  @NonNull
  public final RadioButton rgOption2;

  /**
   * The subclass supplies the views, cast from its bindings array, together with its local field
   * count.
   */
  public DialogCompleteOrderManuallyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup rgOption, RadioButton rgOption1, RadioButton rgOption2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgOption = rgOption;
    this.rgOption1 = rgOption1;
    this.rgOption2 = rgOption2;
  }

  @NonNull
  public static DialogCompleteOrderManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing null here selects no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogCompleteOrderManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogCompleteOrderManuallyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogCompleteOrderManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id and this class must stay paired.
    return (DialogCompleteOrderManuallyBinding) ViewDataBinding.inflateInternal(inflater, 2131558524, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCompleteOrderManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogCompleteOrderManuallyBinding) ViewDataBinding.inflateInternal(inflater, 2131558524, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCompleteOrderManuallyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind works on a view already inflated from this layout instead of inflating a new one.
    return (DialogCompleteOrderManuallyBinding) ViewDataBinding.bind(component, view, 2131558524);
  }
}
