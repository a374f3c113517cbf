/*
 * Concrete binding for the container-plus-title layout that binds no expressions: it maps the two
 * views, accepts the view model variable, and its executeBindings only clears the dirty state. The
 * flag starts with every bit set. The constructor's invalidateAll narrows it to 0x2 and requests a
 * rebind, and the first executeBindings resets it to zero, which is all that hasPendingBindings
 * checks.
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

public class LayoutOrderPrefAdditionalRequirementsBindingImpl extends LayoutOrderPrefAdditionalRequirementsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts tvTitle into slot 1 of the array mapBindings fills; slot 0 holds the LinearLayout.
    sViewsWithIds.put(R.id.tvTitle, 1);
  }

  private long mDirtyFlags = -1;

  public LayoutOrderPrefAdditionalRequirementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 for the LinearLayout and index 1 for tvTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutOrderPrefAdditionalRequirementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the container's lookup tag; setRootTag then stores this binding on the root so it can
    // be found from the view later.
    this.llAdditionalRequirements.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings; until that runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Stores the reference only, without setting a dirty bit or requesting a rebind, since
    // executeBindings reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observable slots, so no field change ever reaches here to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
