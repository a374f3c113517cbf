/*
 * Concrete binding for dialog_top_banner that has no variables or expressions, so its work is
 * locating views and tracking one pending flag. mapBindings fills seven slots, the root
 * LinearLayout at 0 and the six id-mapped views at 1 to 6, and the constructor hands them to the
 * base class in its parameter order. invalidateAll sets bit 0x1 and requests a rebind;
 * executeBindings only clears the flags.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class DialogTopBannerBindingImpl extends DialogTopBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      // The slot numbers here are what the constructor below indexes into, so reordering them
      // changes which view each field receives.
      sViewsWithIds.put(R.id.dialogTopBanner, 1);
      sViewsWithIds.put(R.id.dialogTopBannerTitle, 2);
      sViewsWithIds.put(R.id.dialogTopBannerMessage, 3);
      sViewsWithIds.put(R.id.dialogTopBannerButtonBar, 4);
      sViewsWithIds.put(R.id.dialogTopBannerNegative, 5);
      sViewsWithIds.put(R.id.dialogTopBannerPositive, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 marks work as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogTopBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogTopBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed out of numeric order to match the base constructor; for example slot 4, the
    // button bar, goes second.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is kept privately; clearing its tag removes the marker mapBindings looked for.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Accepts any id without storing a value, since the layout declares no variables.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to apply, so clearing the flags is enough to make hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }

}
