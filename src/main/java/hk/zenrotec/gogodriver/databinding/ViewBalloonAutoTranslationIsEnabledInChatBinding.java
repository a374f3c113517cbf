/*
 * Holds the typed reference to the close icon of layout 2131558915, plus the static inflate and
 * bind entry points that create this binding or attach it to an existing view. All overloads end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass supplies the icon from its mapped views. No variables are declared, so the icon field
 * is the only thing this binding exposes.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBalloonAutoTranslationIsEnabledInChatBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icClose;

  public ViewBalloonAutoTranslationIsEnabledInChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icClose) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and final; the subclass passes the view found for the close icon's id.
    this.icClose = icClose;
  }

  @NonNull
  public static ViewBalloonAutoTranslationIsEnabledInChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The view is inflated unattached, since no root is given.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewBalloonAutoTranslationIsEnabledInChatBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewBalloonAutoTranslationIsEnabledInChatBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object _bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root. root may be null only when
    // attachToRoot is false.
    return (ViewBalloonAutoTranslationIsEnabledInChatBinding) ViewDataBinding.inflateInternal(inflater, 2131558915, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewBalloonAutoTranslationIsEnabledInChatBinding inflate(
      @NonNull LayoutInflater inflater, Object _bindingComponent) {
    return (ViewBalloonAutoTranslationIsEnabledInChatBinding) ViewDataBinding.inflateInternal(inflater, 2131558915, null, false, _bindingComponent);
  }

  public static ViewBalloonAutoTranslationIsEnabledInChatBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewBalloonAutoTranslationIsEnabledInChatBinding bind(@NonNull View view,
      Object _bindingComponent) {
    // Returns the binding mapped for layout 2131558915 on an inflated view, cast to this type.
    return (ViewBalloonAutoTranslationIsEnabledInChatBinding) ViewDataBinding.bind(_bindingComponent, view, 2131558915);
  }
}
