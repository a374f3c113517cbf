/*
 * Concrete binding for item_save_filter. Its constructor finds the layout's views by id, hands
 * them to the abstract parent and queues a first rebind. Pending work is a bit set in mDirtyFlags,
 * read and written under the instance lock. executeBindings clears those bits, and setItemmodel
 * only stores the model reference.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSaveFilterBindingImpl extends ItemSaveFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
    // needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.ivBookmark, 1);
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvFilterName, 2);
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.tvRegions, 3);
    sViewsWithIds.put(hk.zenrotec.gogodriver.R.id.ivMore, 4);
  }

  /**
   * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSaveFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemSaveFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds, not parameter order. ivMore is slot 4 and tvFilterName is slot
    // 2, so each cast must match that table.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
    // Clears the root's tag once the views are mapped, then records this binding on the root
    // through setRootTag.
    this.clApply.setTag(null);
    setRootTag(root);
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
      // Any nonzero value counts as pending, including the constructor's 0x2, until
      // executeBindings resets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 16 is accepted, and a null value there clears the model. Any other id
    // returns false.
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
    // The local field count is 0, so nothing is observed and every change report is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
