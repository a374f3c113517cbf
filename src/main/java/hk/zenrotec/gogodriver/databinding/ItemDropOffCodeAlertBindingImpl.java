/*
 * Binds the drop-off code alert item, which has no observed fields and no expressions that write
 * to its views. The view model given as variable id 1 is only stored. executeBindings just clears
 * the dirty flags, so a bind pass never changes the card or the image.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.card.Card;

public class ItemDropOffCodeAlertBindingImpl extends ItemDropOffCodeAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The keyed image view lands at index 1 and reaches the superclass as ivAlert; index 0 is
        // the root card.
        viewsWithIds.put(2131362658, 1);
    }
    // views
    @NonNull
    private final Card cardView;

    public ItemDropOffCodeAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemDropOffCodeAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change callbacks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.cardView = (Card) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in the mapping. It makes hasPendingBindings report true
                // until the next executeBindings clears it.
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
        // Only id 1 is accepted; any other id returns false and stores nothing.
        if (1 == variableId) {
            setActiveOrderStatusViewModel((DeliveryOrderViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 ActiveOrderStatusViewModel) {
        // Stored without a dirty bit or a rebind request; executeBindings reads nothing from it.
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a pass does is reset the flags, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
