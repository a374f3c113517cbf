/*
 * Wraps an order card around an included base-order layout and forwards binding work to that
 * nested binding. It has no expressions of its own: executeBindings only clears its flags and runs
 * the nested binding. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on
 * orderBase, so the pair behaves as one unit.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hk.zenrotec.ui.card.Card;

public class ItemDefaultOrderBindingImpl extends ItemDefaultOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        // The root, at index 0, holds one include. That include goes to bindings index 1 and is
        // inflated from the paired layout number. The total of 2 matches the mapBindings size
        // below.
        includes.setIncludes(0
            , new String[] {"item_base_order"}
            , new int[] {1}
            , new int[] {2131558699});
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final Card cardView;

    public ItemDefaultOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemDefaultOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ItemBaseOrderBinding) bindings[1]
            );
        this.cardView = (Card) bindings[0];
        this.cardView.setTag(null);
        // Links orderBase to this binding as its container.
        setContainedBinding(this.orderBase);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, otherwise a full refresh here would leave its
        // views unrefreshed.
        orderBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending here, even when this
        // binding's own flags are clear.
        if (orderBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that expressions inside the included layout observe under the same
        // lifecycle owner.
        orderBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderBase((ItemBaseOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and asks for a rebind. executeBindings later clears
     * that bit without reading it.
     */
    private boolean onChangeOrderBase(ItemBaseOrderBinding OrderBase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All flags are dropped unread because no view here depends on them. executeBindingsOn
            // then runs the nested binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(orderBase);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderBase
        flag 1 (0x2L): null
    flag mapping end*/
}
