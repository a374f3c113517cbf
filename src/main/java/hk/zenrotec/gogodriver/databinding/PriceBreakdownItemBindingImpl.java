/*
 * Concrete binding for one price breakdown row. The constructor maps the tree into five slots,
 * passes four of them to the parent and keeps the ConstraintLayout root privately. With no
 * variables declared, the dirty flag only moves from -1 to 1 in invalidateAll and back to 0 in
 * executeBindings.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class PriceBreakdownItemBindingImpl extends PriceBreakdownItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the four ids fill slots 1 to 4 in the order they are put here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_extra_requirement, 1);
    sViewsWithIds.put(R.id.tv_extra_requirement, 2);
    sViewsWithIds.put(R.id.iv_info, 3);
    sViewsWithIds.put(R.id.tv_extra_requirement_cost, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PriceBreakdownItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 is the root plus four id entries; a view missing from the tree leaves a null slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PriceBreakdownItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order differs from the slot order: ivInfo is slot 3 and tvExtraRequirement slot
    // 2, so editing the id table means editing these indexes too.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // The root has no public field, so it is kept here to clear its tag.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so it can be found from that view later.
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass.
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
    // Returns true for any id while storing nothing, because no variable exists.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The only work is clearing the flag, which makes hasPendingBindings return false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
