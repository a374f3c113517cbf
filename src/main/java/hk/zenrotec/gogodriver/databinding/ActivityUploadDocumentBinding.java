/*
 * Exposes the upload document layout's frame and toolbar and keeps an optional
 * DriverProfileViewModel2 for the subclass to manage. All factories reach the data-binding library
 * with R.layout.activity_upload_document, either inflating a new hierarchy or binding an existing
 * view, and cast the outcome to this type. The non-deprecated overloads add only a null component.
 * getViewModel returns the field last written by the subclass's setViewModel, or null before that.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.DriverProfileViewModel2;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityUploadDocumentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the concrete subclass can assign it in setViewModel.
   */
  protected DriverProfileViewModel2 mViewModel;

  public ActivityUploadDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DriverProfileViewModel2 viewModel);

  @Nullable
  public DriverProfileViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUploadDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload with a null component, inflating detached
    // from any parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUploadDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_document, null, false, component);
  }

  public static ActivityUploadDocumentBinding bind(@NonNull View view) {
    // Binds a view that already exists, passing a null component to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUploadDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUploadDocumentBinding)ViewDataBinding.bind(component, view, R.layout.activity_upload_document);
  }
}
