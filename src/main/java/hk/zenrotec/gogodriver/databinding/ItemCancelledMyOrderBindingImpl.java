/*
 * Binds a cancelled "my order" card to a CancelReasonViewModel: the model's observable cancel
 * reason goes through setOrderCancelReasonText into tvCancelReason, while the included
 * ItemBaseMyOrderBinding is driven as a child. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, re-reads the
 * reason when they call for it, and always runs the child's bindings. Invalidation, the lifecycle
 * owner and pending checks are passed down so parent and child stay in step.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CancelReasonViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;

public class ItemCancelledMyOrderBindingImpl extends ItemCancelledMyOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the view at slot 1 contains item_base_my_order, whose binding lands in slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"item_base_my_order"},
            new int[] {3},
            new int[] {R.layout.item_base_my_order});
        sViewsWithIds = new SparseIntArray();
        // imageView3 is found by its id and placed in slot 4; slot 2 holds tvCancelReason.
        sViewsWithIds.put(R.id.imageView3, 4);
    }
    // fields
    @NonNull
    private final hk.zenrotec.ui.card.Card mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bits: 0x1 orderBase changed, 0x2 cancel-reason field changed, 0x4 new item model, 0x8 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemCancelledMyOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCancelledMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for orderBase and 1 for the cancel-reason field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (hk.zenrotec.gogodriver.databinding.ItemBaseMyOrderBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Links orderBase to this binding so its rebind requests go through this one.
        setContainedBinding(this.orderBase);
        this.mboundView0 = (hk.zenrotec.ui.card.Card) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCancelReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well; without this its views would keep old values after a
        // full refresh.
        orderBase.invalidateAll();
        requestRebind();
    }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    orderBase.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone still counts as pending for the card.
        if (orderBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted, the same id setItemmodel reports; other ids return false.
        if (16 == variableId) {
            setItemmodel((CancelReasonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(CancelReasonViewModel Itemmodel) {
        this.mItemmodel = Itemmodel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding itself; a change there only sets 0x1.
                return onChangeOrderBase((hk.zenrotec.gogodriver.databinding.ItemBaseMyOrderBinding) object, fieldId);
            case 1 :
                return onChangeItemmodelCancelReason((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.Reason>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderBase(hk.zenrotec.gogodriver.databinding.ItemBaseMyOrderBinding OrderBase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelCancelReason(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.Reason> ItemmodelCancelReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hk.zenrotec.gogodriver.data.order.Reason itemmodelCancelReasonGet = null;
        CancelReasonViewModel itemmodel = mItemmodel;
        androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.Reason> itemmodelCancelReason = null;

        // 0xe = 0x8 | 0x4 | 0x2 leaves out 0x1, so a change only in orderBase skips the reason
        // read. Example: a new reason value sets 0x2, which matches, so the reason is re-read and
        // tvCancelReason rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
                if (itemmodel != null) {
                    // read itemmodel.cancelReason
                    itemmodelCancelReason = itemmodel.getCancelReason();
                }
                // Moves slot 1 to the current model's field, or clears it when null, so an old
                // model's field no longer triggers rebinds.
                updateRegistration(1, itemmodelCancelReason);

                if (itemmodelCancelReason != null) {
                    // read itemmodel.cancelReason.get()
                    itemmodelCancelReasonGet = itemmodelCancelReason.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when there is no item model, no field, or no value in the field.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setOrderCancelReasonText(this.tvCancelReason, itemmodelCancelReasonGet);
        }
        // Runs on every pass, so the included card refreshes even when dirtyFlags holds only 0x1.
        executeBindingsOn(orderBase);
    }
}
