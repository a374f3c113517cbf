/*
 * Concrete binding for the debug page item: it locates the root ConstraintLayout and three child
 * views, and holds no bound data. mapBindings finds the views using the id-to-slot table built in
 * the static block, and the private constructor casts each slot to its field type. With no
 * variables or observables, the dirty flag only marks that a first executeBindings pass is due,
 * and that pass just clears it.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAppDetailDebugPageBindingImpl extends ItemAppDetailDebugPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Each key is paired with a slot in the array mapBindings returns. Slot 0 is the root, and
        // slots 1 to 3 go to tvTitle, ivCopy and tvBody, as the private constructor reads them.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363540, 1);
        sViewsWithIds.put(2131362542, 2);
        sViewsWithIds.put(2131363363, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public ItemAppDetailDebugPageBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 sizes the view array: the root plus the three ids in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemAppDetailDebugPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clearing the root's tag and tagging the view with this binding lets the binding be found
        // from the view later. invalidateAll then sets the flag to 1, so hasPendingBindings stays
        // true until the first executeBindings.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
