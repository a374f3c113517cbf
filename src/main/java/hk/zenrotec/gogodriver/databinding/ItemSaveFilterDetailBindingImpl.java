/*
 * Concrete binding for item_save_filter_detail. It locates both TextViews by id, keeps the root
 * ConstraintLayout privately and queues an initial rebind. Pending work is tracked in mDirtyFlags
 * under the instance lock. executeBindings clears it, and setItemmodel stores the model reference.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSaveFilterDetailBindingImpl extends ItemSaveFilterDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for mapBindings. Slot 0 is reserved for the root view.
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvRegionParent, 1);
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvRegions, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set until invalidateAll in the constructor narrows them to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSaveFilterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSaveFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes only the two TextViews. Slot 0, the root, is kept in mboundView0 instead.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, and setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything pending so that a first rebind is requested.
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
        // Stays true from construction until executeBindings zeroes the flags.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 16. Any other id returns false without touching the model.
    if (16 == variableId) {
      setItemmodel((RegionSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemmodel(@Nullable RegionSearchViewModel Itemmodel) {
    this.mItemmodel = Itemmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so every change report returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
