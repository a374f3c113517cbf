/*
 * Declares the typed view fields and the layout-specific inflate and bind entry points for a row
 * holding a check icon and a container. The binding of an item to those views is left to a
 * subclass through setItem. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, all with layout id 2131558914, so the concrete
 * binding returned is the one mapped to that layout.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spinner.SpinnerItem;

public abstract class UiSpinnerPopItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout itemHolder;

  /**
   * Holds the item last given to setItem; the subclass reads it when it binds.
   */
  protected SpinnerItem mItem;

  public UiSpinnerPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox, LinearLayout itemHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.itemHolder = itemHolder;
  }

  public abstract void setItem(SpinnerItem item);

  public SpinnerItem getItem() {
    return null;
  }

  @NonNull
  public static UiSpinnerPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no root, the inflated view is left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static UiSpinnerPopItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static UiSpinnerPopItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // The concrete binding's constructor fills checkBox and itemHolder from the views mapped in
    // this layout.
    return (UiSpinnerPopItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558914, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static UiSpinnerPopItemBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (UiSpinnerPopItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558914, null, false, _bindingComponent);
  }

  public static UiSpinnerPopItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static UiSpinnerPopItemBinding bind(@NonNull View view, Object _bindingComponent) {
    // Returns the binding mapped for layout 2131558914 on an already inflated view, cast to this
    // type.
    return (UiSpinnerPopItemBinding) ViewDataBinding.bind(_bindingComponent, view, 2131558914);
  }
}
