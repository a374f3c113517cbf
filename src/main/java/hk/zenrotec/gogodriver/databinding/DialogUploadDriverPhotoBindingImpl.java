/*
 * Concrete binding for dialog_upload_driver_photo with no variables, so it only finds views and
 * tracks a pending flag. Its root LinearLayout doubles as the fragmentHistoryMenuBottom field, so
 * unlike the other layouts here it keeps no separate root field; mapBindings fills three slots.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public class DialogUploadDriverPhotoBindingImpl extends DialogUploadDriverPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      // takeImage goes to slot 1 and help to slot 2; slot 0 is the root.
      sViewsWithIds.put(R.id.takeImage, 1);
      sViewsWithIds.put(R.id.help, 2);
  }

  private long mDirtyFlags = -1L;

  public DialogUploadDriverPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogUploadDriverPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed as slots 0, 2, 1 to line up with the base order fragmentHistoryMenuBottom, help,
    // takeImage.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    // The root's tag is cleared through the public field, since the root is that view.
    this.fragmentHistoryMenuBottom.setTag(null);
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
      // Any id is accepted and ignored; the layout binds no variables.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; there is nothing to apply.
      mDirtyFlags = 0;
    }
  }

}
