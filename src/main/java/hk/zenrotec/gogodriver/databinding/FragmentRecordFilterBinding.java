/*
 * Exposes the views of the fragment_record_filter layout and carries a CalendarViewModel. Among
 * them are start and end date buttons, four date-choice radio buttons with their labels, two
 * dividers and two nested layout bindings. inflate and bind pass the layout id to ViewDataBinding
 * and cast the result. The overloads without a component touch DataBindingUtil first and then pass
 * null. The model is set only through a subclass's setViewModel and read back with getViewModel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CalendarViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.radiobutton.RadioButton;

public abstract class FragmentRecordFilterBinding extends ViewDataBinding {
  /**
   * btnApply, btnDateEnd and btnDateStart use hk.zenrotec.ui.button.Button, not
   * android.widget.Button.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnDateEnd;

  @NonNull
  public final Button btnDateStart;

  @NonNull
  public final MaterialDivider dividerIncludedTypes;

  @NonNull
  public final MaterialDivider dividerOrderType;

  @NonNull
  public final ImageView ivDateRange;

  /**
   * This field and layoutOrderType hold binding objects, LayoutFilterRecordTypeBinding and
   * LayoutFilterOrderTypeBinding, rather than views.
   */
  @NonNull
  public final LayoutFilterRecordTypeBinding layoutFilterIncludedTypes;

  @NonNull
  public final LayoutFilterOrderTypeBinding layoutOrderType;

  @NonNull
  public final LinearLayout llActionButton;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Per the imports, the four rb fields are hk.zenrotec.ui.radiobutton.RadioButton, not the
   * platform widget.
   */
  @NonNull
  public final RadioButton rbDateRange;

  @NonNull
  public final RadioButton rbThisMonth;

  @NonNull
  public final RadioButton rbThisWeek;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDateRangeDescription;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  /**
   * Null until the concrete subclass's setViewModel stores a model, so getViewModel can return
   * null.
   */
  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * The twenty view arguments arrive in field order, which is alphabetical by field name, and are
   * stored unchanged. Many share a type, so a subclass that swaps two of them still compiles but
   * wires fields to the wrong views. _localFieldCount is forwarded so the superclass can size its
   * observable slots.
   */
  public FragmentRecordFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, Button btnDateEnd, Button btnDateStart, MaterialDivider dividerIncludedTypes,
      MaterialDivider dividerOrderType, ImageView ivDateRange,
      LayoutFilterRecordTypeBinding layoutFilterIncludedTypes,
      LayoutFilterOrderTypeBinding layoutOrderType, LinearLayout llActionButton,
      ConstraintLayout main, RadioButton rbDateRange, RadioButton rbThisMonth, RadioButton rbThisWeek,
      RadioButton rbToday, TextView tvDateRange, TextView tvDateRangeDescription,
      TextView tvDateTitle, TextView tvThisMonth, TextView tvThisWeek, TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnDateEnd = btnDateEnd;
    this.btnDateStart = btnDateStart;
    this.dividerIncludedTypes = dividerIncludedTypes;
    this.dividerOrderType = dividerOrderType;
    this.ivDateRange = ivDateRange;
    this.layoutFilterIncludedTypes = layoutFilterIncludedTypes;
    this.layoutOrderType = layoutOrderType;
    this.llActionButton = llActionButton;
    this.main = main;
    this.rbDateRange = rbDateRange;
    this.rbThisMonth = rbThisMonth;
    this.rbThisWeek = rbThisWeek;
    this.rbToday = rbToday;
    this.tvDateRange = tvDateRange;
    this.tvDateRangeDescription = tvDateRangeDescription;
    this.tvDateTitle = tvDateTitle;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
  }

  /**
   * The implementing subclass must write the model into mViewModel for getViewModel to return it;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static FragmentRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if inflateInternal returns another binding type for
    // fragment_record_filter.
    return (FragmentRecordFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record_filter, root, attachToRoot, bindingComponent);
  }

  /**
   * Ends in inflateInternal with a null root and false, so the view is returned without a parent.
   */
  @NonNull
  public static FragmentRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root gives the inflated views no parent layout parameters until the caller adds them
    // to a container.
    return (FragmentRecordFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record_filter, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated fragment_record_filter view tree instead of inflating one.
   */
  @NonNull
  public static FragmentRecordFilterBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRecordFilterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Same cast rule as inflate: the result must be a FragmentRecordFilterBinding.
    return (FragmentRecordFilterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_record_filter);
  }
}
