/*
 * Abstract binding for the fragment_content_page layout. It exposes the layout's RecyclerView and
 * TabLayout, holds the ContentPageViewModel variable that the subclass binds, and offers static
 * inflate and bind factories that all resolve to that one layout through ViewDataBinding. Callers
 * use only this type, while the data binding library supplies the concrete subclass.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import contentpage.ContentPageViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentContentPageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tab;

  /**
   * Written by the subclass setter; getViewModel returns whatever was last set, possibly null.
   */
  protected ContentPageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the view arguments come
   * from the subclass's mapped bindings array.
   */
  public FragmentContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tab = tab;
  }

  public abstract void setViewModel(@Nullable ContentPageViewModel viewModel);

  @Nullable
  public ContentPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Whether the view is attached to root follows attachToRoot as in LayoutInflater; this overload
   * passes a null component.
   */
  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component object is passed through to inflateInternal so custom binding adapters can be
   * supplied.
   */
  @Deprecated
  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContentPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and the parent's layout params are not
   * applied.
   */
  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_page, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentContentPageBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentContentPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentPageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_content_page);
  }
}
