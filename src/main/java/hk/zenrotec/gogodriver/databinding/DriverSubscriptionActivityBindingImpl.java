/*
 * Concrete binding for driver_subscription_activity with no variables, so it only resolves views
 * and tracks one pending flag. mapBindings fills five slots, the root LinearLayout at 0 and four
 * id-mapped views at 1 to 4, which the constructor passes to the base class in its parameter
 * order. invalidateAll sets bit 0x1 and requests a rebind; executeBindings only clears it.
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

public class DriverSubscriptionActivityBindingImpl extends DriverSubscriptionActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.clActionBar, 1);
      sViewsWithIds.put(R.id.ivBack, 2);
      sViewsWithIds.put(R.id.tvTitle, 3);
      // contentFrame sits in slot 4 yet is the base constructor's second view, so slot numbers and
      // parameter order differ.
      sViewsWithIds.put(R.id.contentFrame, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 keeps the binding reporting pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DriverSubscriptionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DriverSubscriptionActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker mapBindings used to find the root.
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
      // Accepts any id without storing a value; the layout declares none.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

}
