/*
 * Abstract base for the wallet-history layout: it exposes the list, the two empty-state texts, and
 * the hasHistory and isLoading variables. Subclasses implement the setters, and the getters return
 * what those setters stored. All static inflate and bind factories resolve the same layout
 * resource through ViewDataBinding. The non-deprecated ones first touch DataBindingUtil and then
 * delegate with a null component.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutWalletHistoryBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRecentWalletEmptyDescription;

  @NonNull
  public final TextView tvRecentWalletEmptyTitle;

  /**
   * Written only by subclass setters; read back by getHasHistory.
   */
  protected boolean mHasHistory;

  protected boolean mIsLoading;

  public LayoutWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvRecentWalletEmptyDescription,
      TextView tvRecentWalletEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvRecentWalletEmptyDescription = tvRecentWalletEmptyDescription;
    this.tvRecentWalletEmptyTitle = tvRecentWalletEmptyTitle;
  }

  public abstract void setHasHistory(boolean hasHistory);

  public boolean getHasHistory() {
    return mHasHistory;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static LayoutWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so that its mapper is loaded.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, which inflates without a parent and does
    // not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that its mapper is loaded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the data binding mapper returning this binding type for that layout id.
    return (LayoutWalletHistoryBinding)ViewDataBinding.inflateInternal(inflater, 2131558776, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (LayoutWalletHistoryBinding)ViewDataBinding.inflateInternal(inflater, 2131558776, null, false, component);
  }

  public static LayoutWalletHistoryBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so that its mapper is loaded.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutWalletHistoryBinding bind(@NonNull View view, Object component) {
    // Calls ViewDataBinding's static bind with the layout id, so the view must come from that
    // layout.
    return (LayoutWalletHistoryBinding)bind(component, view, 2131558776);
  }
}
