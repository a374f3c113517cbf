/*
 * Abstract binding for the fragment_content_page_content layout. It exposes a MarkdownView and a
 * WebView, holds the ContentPageViewModel that the subclass binds, and provides inflate and bind
 * factories that resolve to that layout through ViewDataBinding.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import contentpage.ContentPageViewModel;

import hk.zenrotec.gogodriver.R;

import us.feras.mdv.MarkdownView;

public abstract class FragmentContentPageContentBinding extends ViewDataBinding {

  @NonNull
  public final MarkdownView markdownView;

  @NonNull
  public final WebView webView;

  /**
   * Set only by the subclass setter; getViewModel returns the last value, possibly null.
   */
  protected ContentPageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the two views come
   * from its mapped bindings array.
   */
  public FragmentContentPageContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarkdownView markdownView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markdownView = markdownView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable ContentPageViewModel viewModel);

  @Nullable
  public ContentPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContentPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The optional component is passed through to inflateInternal to supply custom binding adapters.
   */
  @Deprecated
  @NonNull
  public static FragmentContentPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentContentPageContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_page_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is unattached.
   */
  @NonNull
  public static FragmentContentPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentContentPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContentPageContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_page_content, null, false, component);
  }

  public static FragmentContentPageContentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  @Deprecated
  public static FragmentContentPageContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentPageContentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_content_page_content);
  }
}
