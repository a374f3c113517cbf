/*
 * Concrete binding for the confirmed-order dialog layout. The constructor maps the inflated tree
 * into a three-slot array and hands those slots to the abstract parent. The layout declares no
 * variables, so the dirty flag is the only state: it starts at -1, invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings only clears it back to 0.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class OrderConfirmedByDrivingModeDialogBindingImpl extends OrderConfirmedByDrivingModeDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 is kept for the root, so the two ids take
   * slots 1 and 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_full_screen_ripple, 1);
    sViewsWithIds.put(R.id.fl_confetti_layer, 2);
  }

  private long mDirtyFlags = -1L;

  public OrderConfirmedByDrivingModeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 3 covers the root plus the two id entries; an id not found in the tree leaves its
    // slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OrderConfirmedByDrivingModeDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are read by index, not by argument order: flConfettiLayer comes from slot 2 and
    // ivFullScreenRipple from slot 1, matching the table above. Zero local fields means nothing is
    // observed.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[1]
        );
    // Clears the tag that the layout set on the root view.
    this.dialogRoot.setTag(null);
    // Stores this binding on the root view, so it can be retrieved later from the view.
    setRootTag(root);
    // Marks the binding dirty so the scheduled pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for every id and stores nothing, because the layout has no variables to
    // receive.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the same lock that invalidateAll uses is the whole pass; no view
      // is touched.
      mDirtyFlags = 0;
    }
  }
}
