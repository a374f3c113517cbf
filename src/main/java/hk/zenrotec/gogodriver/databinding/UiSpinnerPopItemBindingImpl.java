/*
 * Shows one selectable item. The row's text is the item's string form, and the check icon is
 * visible only when the item is selected. setItem stores the item, sets bit 0x1 and asks for a
 * rebind. executeBindings copies and clears the flags, then writes both views when 0x1 or the
 * invalidate-all bit 0x2 is set. The local field count is 0, so nothing inside the item is
 * observed; the views change only through setItem or invalidateAll.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spinner.SpinnerItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class UiSpinnerPopItemBindingImpl extends UiSpinnerPopItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;

    public UiSpinnerPopItemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 3 tagged views: the container in slot 0, the text in slot 1 and the check icon
        // in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UiSpinnerPopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.checkBox.setTag(null);
        this.itemHolder.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the item bit. Mask 0x3 in executeBindings
                // accepts either one.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            // a null or spinner item is accepted
            setItem((SpinnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable SpinnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setItem during the pass sets a fresh bit
            // and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOf = null;
        int itemSelectedViewVISIBLEViewINVISIBLE = 0;
        SpinnerItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item counts as not selected.
            boolean itemSelected = item != null && item.getSelected();
            // String.valueOf uses the item's toString. A null item leaves the text null.
            stringValueOf = item != null ? String.valueOf(item) : null;

            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 record the selected branch; only the visibility value below is
                // written.
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The variable starts at 0, which equals View.VISIBLE, so only the unselected case has
            // to change it. INVISIBLE keeps the icon's space in the layout, unlike GONE.
            if (!itemSelected) {
                itemSelectedViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkBox.setVisibility(itemSelectedViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, stringValueOf);
        }
    }
}
