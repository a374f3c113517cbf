/*
 * Declares the view fields and static factories for a data-bound filter dialog layout tied to a
 * RegionSearchViewModel held in mViewModel. Each factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, and these build the concrete subclass. The
 * non-deprecated forms pass a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAddFilterBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final LinearLayout llSelectRegion;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSelectRegion;

  /**
   * Written by the subclass's setViewModel; getViewModel reads it back and returns null until a
   * model is set.
   */
  protected RegionSearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable registration slots the subclass uses, and the view
   * arguments arrive already looked up.
   */
  public DialogAddFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClose, ExpandableListView list, LinearLayout llSelectRegion,
      TextView tvError, TextView tvSelectRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.list = list;
    this.llSelectRegion = llSelectRegion;
    this.tvError = tvError;
    this.tvSelectRegion = tvSelectRegion;
  }

  public abstract void setViewModel(RegionSearchViewModel viewModel);

  public RegionSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAddFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the (inflater, component) overload, so the layout is
    // inflated detached with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static DialogAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast relies on the binding mapper producing this type for the layout id.
    return (DialogAddFilterBinding)ViewDataBinding.inflateInternal(inflater, 2131558521, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddFilterBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (DialogAddFilterBinding)ViewDataBinding.inflateInternal(inflater, 2131558521, null, false, component);
  }

  public static DialogAddFilterBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Works on a view that is already inflated and creates no new views.
    return bind(view, null);
  }

  @Deprecated
  public static DialogAddFilterBinding bind(@NonNull View view, Object component) {
    // The same layout id as inflate, so the view has to come from that layout.
    return (DialogAddFilterBinding)ViewDataBinding.bind(component, view, 2131558521);
  }
}
