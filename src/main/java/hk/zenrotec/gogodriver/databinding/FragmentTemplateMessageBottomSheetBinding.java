/*
 * Holds typed references to the views of the fragment_template_message_bottom_sheet layout and the
 * PriceViewModel they show, and offers static factories that inflate or bind that layout. A
 * subclass fills the view fields through the constructor and implements setViewModel. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * id, so the data binding runtime picks the concrete binding from that id.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.card.CardList;

public abstract class FragmentTemplateMessageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopyTemplateToWhatsApp;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CardList cardListMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Changed only through setViewModel, and getViewModel returns it unchanged, so it stays null
   * until a model is assigned.
   */
  @Bindable
  protected PriceViewModel mViewModel;

  /**
   * Receives views the subclass has already located. The local field count tells the base class
   * how many observable fields the subclass may register.
   */
  public FragmentTemplateMessageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCopyTemplateToWhatsApp, Button btnSkip,
      CardList cardListMessage, ImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyTemplateToWhatsApp = btnCopyTemplateToWhatsApp;
    this.btnSkip = btnSkip;
    this.cardListMessage = cardListMessage;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks its bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PriceViewModel viewModel);

  @Nullable
  public PriceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateMessageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component. With attachToRoot true, the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateMessageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateMessageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_template_message_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateMessageBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_template_message_bottom_sheet, null, false, component);
  }

  /**
   * Expects a view that was already inflated from this same layout, and wraps it with the default
   * component.
   */
  public static FragmentTemplateMessageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateMessageBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTemplateMessageBottomSheetBinding)bind(component, view, R.layout.fragment_template_message_bottom_sheet);
  }
}
