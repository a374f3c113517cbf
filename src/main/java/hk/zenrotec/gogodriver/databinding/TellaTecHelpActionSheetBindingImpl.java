/*
 * Concrete binding for the help action sheet. The constructor maps the tree into ten slots and
 * passes nine of them to the parent. It keeps the RelativeLayout root, which has no public field,
 * for itself. With no variables declared, invalidateAll and executeBindings only set and clear a
 * dirty flag.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class TellaTecHelpActionSheetBindingImpl extends TellaTecHelpActionSheetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 to 9 in layout order, from pop_layout to btn_cancel; slot 0 belongs to
   * the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pop_layout, 1);
    sViewsWithIds.put(R.id.btn_release_order, 2);
    sViewsWithIds.put(R.id.line_space_1, 3);
    sViewsWithIds.put(R.id.btn_cancel_order, 4);
    sViewsWithIds.put(R.id.line_space_2, 5);
    sViewsWithIds.put(R.id.btn_blackList, 6);
    sViewsWithIds.put(R.id.line_space_3, 7);
    sViewsWithIds.put(R.id.btn_call_to_gogox, 8);
    sViewsWithIds.put(R.id.btn_cancel, 9);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public TellaTecHelpActionSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 10 is the root plus nine id entries; a view absent from the tree leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TellaTecHelpActionSheetBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's field order, not the slot order: btnBlackList is slot 6,
    // btnCallToGogox 8, btnCancel 9, btnCancelOrder 4 and btnReleaseOrder 2. Changing either order
    // means editing these indexes.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[8]
        , (Button) bindings[9]
        , (Button) bindings[4]
        , (Button) bindings[2]
        , (View) bindings[3]
        , (View) bindings[5]
        , (View) bindings[7]
        , (LinearLayout) bindings[1]
        );
    // The root is held here only so its tag can be cleared.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so it can be found from that view.
    setRootTag(root);
    // Starts with the flag set to 1 and a rebind scheduled.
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
      // True from construction or invalidateAll until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id while keeping nothing, since the layout has no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag under the same lock that invalidateAll uses; no view state changes.
      mDirtyFlags = 0;
    }
  }
}
