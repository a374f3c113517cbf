/*
 * Abstract data binding for the order_assignment_help_action_sheet layout, exposing five buttons,
 * three divider views and a LinearLayout panel as final fields. The component-free bind and
 * inflate overloads touch DataBindingUtil and then forward with a null component. The deprecated
 * overloads pass the layout id to ViewDataBinding.bind or inflateInternal, where the data-binding
 * mapper chooses the concrete subclass. The class name and the layout name differ, so look up the
 * layout by its id.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class TellaTecHelpActionSheetBinding extends ViewDataBinding {
  @NonNull
 public final Button btnBlackList;

  @NonNull
 public final Button btnCallToGogox;

  @NonNull
 public final Button btnCancel;

  @NonNull
 public final Button btnCancelOrder;

  @NonNull
 public final Button btnReleaseOrder;

  /**
   * The three lineSpace views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
 public final View lineSpace1;

  @NonNull
 public final View lineSpace2;

  @NonNull
 public final View lineSpace3;

  @NonNull
 public final LinearLayout popLayout;

  /**
   * All nine views arrive already located by the subclass; fields are final, so they cannot be
   * reassigned later.
   */
  public TellaTecHelpActionSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBlackList, Button btnCallToGogox, Button btnCancel,
      Button btnCancelOrder, Button btnReleaseOrder, View lineSpace1, View lineSpace2,
      View lineSpace3, LinearLayout popLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlackList = btnBlackList;
    this.btnCallToGogox = btnCallToGogox;
    this.btnCancel = btnCancel;
    this.btnCancelOrder = btnCancelOrder;
    this.btnReleaseOrder = btnReleaseOrder;
    this.lineSpace1 = lineSpace1;
    this.lineSpace2 = lineSpace2;
    this.lineSpace3 = lineSpace3;
    this.popLayout = popLayout;
  }

  /**
   * Expects the root of an order_assignment_help_action_sheet tree instead of inflating one.
   */
  public static TellaTecHelpActionSheetBinding bind(@NonNull View view) {
    // loads DataBindingUtil and its mapper
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root gives layout parameters and receives the tree only when attachToRoot is true.
   */
  @NonNull
  public static TellaTecHelpActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TellaTecHelpActionSheetBinding bind(@NonNull View view, Object component) {
    // The cast holds only if the mapper maps this layout id to a subclass of this class.
    return (TellaTecHelpActionSheetBinding)bind(component, view, R.layout.order_assignment_help_action_sheet);
  }

  @Deprecated
  @NonNull
  public static TellaTecHelpActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TellaTecHelpActionSheetBinding)inflateInternal(inflater, R.layout.order_assignment_help_action_sheet, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree; the caller places getRoot() into the sheet or window itself.
   */
  @NonNull
  public static TellaTecHelpActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TellaTecHelpActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (TellaTecHelpActionSheetBinding)inflateInternal(inflater, R.layout.order_assignment_help_action_sheet, null, false, component);
  }
}
