/*
 * Holds the loading row's root FrameLayout and shows or hides it from the isVisible flag.
 * setIsVisible stores the value, sets a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the object's lock, then applies VISIBLE or GONE when bit 0x1
 * or 0x2 is set. The constructor marks a full rebind, so the first pass applies the visibility
 * even if setIsVisible is never called.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTransactionHistoryLoadingBindingImpl extends ItemTransactionHistoryLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemTransactionHistoryLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a one-slot array; with no includes and no id table, slot 0 holds
        // the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTransactionHistoryLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 alone, so the first pass starts from a
        // known state.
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
        // Only variable id 12 is accepted, and its value must be a non-null Boolean because it is
        // unboxed. Any other id returns false, so the caller knows it was not handled.
        if (12 == variableId) {
            setIsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x1 marks isVisible as changed; executeBindings acts on it because it falls
            // inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter call made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        int isVisibleViewVISIBLEViewGONE = 0;

        // 0x3 covers the isVisible bit and the full rebind bit. Example: right after construction
        // the flags are 0x2, 0x2 & 0x3 is nonzero, mIsVisible is still false, so the frame is set
        // to GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(isVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isVisible ? View.VISIBLE : View.GONE
                isVisibleViewVISIBLEViewGONE = ((isVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Touches the view only when a relevant bit was set, so a pass with no change leaves
            // the visibility as it was.
            this.mboundView0.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isVisible
        0x2L: full rebind
        0x4L: isVisible is false
        0x8L: isVisible is true
    flag mapping end*/
}
