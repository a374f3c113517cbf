/*
 * Abstract binding for the dialog_top_banner layout that exposes its six views as public final
 * fields and offers static ways to obtain one. The non-deprecated inflate and bind overloads first
 * touch DataBindingUtil, then delegate with a null component to deprecated overloads, which pass
 * R.layout.dialog_top_banner to inflateInternal or bind. The object returned is whichever subclass
 * the data-binding library builds for that layout id, so callers hold this abstract type rather
 * than a concrete one.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class DialogTopBannerBinding extends ViewDataBinding {

  @NonNull
    public final View dialogTopBanner;
  @NonNull
    public final LinearLayout dialogTopBannerButtonBar;
  @NonNull
    public final TextView dialogTopBannerMessage;
  @NonNull
    public final TextView dialogTopBannerNegative;
  @NonNull
    public final TextView dialogTopBannerPositive;
  @NonNull
    public final TextView dialogTopBannerTitle;
  /**
   * Stores the views exactly as passed; the subclass decides which mapped slot feeds each
   * parameter, and its implementation passes 0 for _localFieldCount.
   */
  public DialogTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dialogTopBanner, LinearLayout dialogTopBannerButtonBar, TextView dialogTopBannerMessage,
        TextView dialogTopBannerNegative, TextView dialogTopBannerPositive,
        TextView dialogTopBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTopBanner = dialogTopBanner;
    this.dialogTopBannerButtonBar = dialogTopBannerButtonBar;
    this.dialogTopBannerMessage = dialogTopBannerMessage;
    this.dialogTopBannerNegative = dialogTopBannerNegative;
    this.dialogTopBannerPositive = dialogTopBannerPositive;
    this.dialogTopBannerTitle = dialogTopBannerTitle;
  }

  @NonNull
  public static DialogTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DialogTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.dialog_top_banner, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static DialogTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Resolves to the overload that takes a component, passing null, so the view is inflated with
    // no parent and not attached.
    return inflate(inflater, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DialogTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent the root view's layout parameters from XML are not applied until it is
    // added to a container.
    return inflateInternal(inflater, R.layout.dialog_top_banner, null, false, bindingComponent);
  }
  
  
  public static DialogTopBannerBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  
  @Deprecated
  public static DialogTopBannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view; the cast assumes it is the root of a dialog_top_banner
    // layout.
    return (DialogTopBannerBinding)bind(bindingComponent, view, R.layout.dialog_top_banner);
  }
}
