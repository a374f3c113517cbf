/*
 * Concrete binding for the order-type container layout that binds no expressions: it maps the
 * LinearLayout and the title, accepts the view model variable, and its executeBindings only resets
 * the dirty flag. hasPendingBindings is true from construction until that first reset.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hk.zenrotec.gogodriver.R;

public class LayoutOrderPrefOrderTypeBindingImpl extends LayoutOrderPrefOrderTypeBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts tvTitle into slot 1; slot 0 holds llOrderTypes.
    sViewsWithIds.put(R.id.tvTitle, 1);
  }

  private long mDirtyFlags = -1;

  public LayoutOrderPrefOrderTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, matching the two views the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutOrderPrefOrderTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the container's lookup tag before setRootTag records this binding on the root view.
    this.llOrderTypes.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit in use; any nonzero value counts as pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 32 is the id of the viewModel variable
    if (32 == variableId) {
      setViewModel((OrderFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderFilterViewModel ViewModel) {
    // Stores the reference only, with no dirty bit or rebind, since executeBindings reads nothing
    // from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are reserved, so every change is reported as unhandled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
