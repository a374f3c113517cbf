/*
 * Abstract data binding for the segment_item layout, exposing its single text view. Component-free
 * bind and inflate calls touch DataBindingUtil and forward with a null component. The deprecated
 * component overloads then pass the segment_item id to ViewDataBinding.bind or inflateInternal.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class SegmentItemBinding extends ViewDataBinding {
  @NonNull
 public final TextView itemSegmentTv;

  /**
   * The subclass supplies the text view it found in the tree.
   */
  public SegmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSegmentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSegmentTv = itemSegmentTv;
  }

  /**
   * Expects a view that is the root of a segment_item tree rather than inflating a new one.
   */
  public static SegmentItemBinding bind(@NonNull View view) {
    // loads DataBindingUtil and its mapper
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * root supplies layout parameters and also receives the tree only when attachToRoot is true.
   */
  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SegmentItemBinding bind(@NonNull View view, Object component) {
    return (SegmentItemBinding)bind(component, view, R.layout.segment_item);
  }

  @Deprecated
  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SegmentItemBinding)inflateInternal(inflater, R.layout.segment_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; attaching the result is left to the caller.
   */
  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Null parent and false attach mean the returned tree has no parent view.
    return (SegmentItemBinding)inflateInternal(inflater, R.layout.segment_item, null, false, component);
  }
}
