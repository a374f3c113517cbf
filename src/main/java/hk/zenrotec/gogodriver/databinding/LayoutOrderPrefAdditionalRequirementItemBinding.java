/*
 * Abstract data binding type for an item layout with four nullable bound values: an icon drawable,
 * an item string, a display text and the shared OrderFilterViewModel. Subclasses implement the
 * setters and store into the protected fields, and the getters here read those fields back. Every
 * static bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with the same
 * layout constant, then casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderPrefAdditionalRequirementItemBinding extends ViewDataBinding {

  /**
   * Bound values live in protected fields so a subclass setter can store them and the getters
   * below need no override; any of the four may be null.
   */
  @Nullable
  protected Drawable mIcon;

  @Nullable
  protected String mItem;

  @Nullable
  protected String mText;

  @Nullable
  protected OrderFilterViewModel mViewModel;

  public LayoutOrderPrefAdditionalRequirementItemBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passes a null component, so the two-argument overload binds through the default component.
   */
  public static LayoutOrderPrefAdditionalRequirementItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOrderPrefAdditionalRequirementItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the layout this constant names, and the constant must match every
    // inflate overload so that bind and inflate target the same layout.
    return (LayoutOrderPrefAdditionalRequirementItemBinding)bind(component, view, 2131558762);
  }

  @NonNull
  public static LayoutOrderPrefAdditionalRequirementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  /**
   * Abstract, so the concrete binding decides whether setting the icon marks state dirty and
   * rebinds the views.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);

  @Nullable
  public OrderFilterViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefAdditionalRequirementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null viewGroup, the inflated root is added to viewGroup;
    // with false, viewGroup only supplies layout parameters.
    return (LayoutOrderPrefAdditionalRequirementItemBinding)inflateInternal(inflater, 2131558762, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderPrefAdditionalRequirementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefAdditionalRequirementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // hierarchy.
    return (LayoutOrderPrefAdditionalRequirementItemBinding)inflateInternal(inflater, 2131558762, null, false, component);
  }
}
