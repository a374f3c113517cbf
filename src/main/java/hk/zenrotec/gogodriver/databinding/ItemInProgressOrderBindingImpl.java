/*
 * Binds the item_in_progress_order layout: a Card root at slot 0, a LinearLayout at slot 1, and
 * the included base order binding at slot 2. mDirtyFlags records pending work. 0x1 is a field-0
 * change from the included binding, 0x2 is a new item model, and 0x4 is a full invalidation.
 * executeBindings clears the flags under the lock and sets the root Card's click listener only
 * when 0x4 is set. It then always runs the included binding. Clicks come back through
 * ClickCallback to _internalCallbackOnClick, which calls selectOrderRequest when a model is
 * present.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.OrderRequestItemViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.card.Card;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;



public class ItemInProgressOrderBindingImpl extends ItemInProgressOrderBinding implements ClickCallbackHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The LinearLayout at slot 1 holds the include named item_base_order, and its
        // binding is placed at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
                        new String[]{"item_base_order"}, new int[]{2},
                        new int[]{R.layout.item_base_order});
        // No view is found by id; the slot mapping supplies them all.
        sViewsWithIds = null;
    }
    @NonNull
    private final Card mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Built once in the constructor and attached to the root Card during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback82;

    /**
     * -1 sets every bit, so the binding is dirty until invalidateAll in the constructor narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemInProgressOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three binding slots, matching ViewDataBinding.IncludedLayouts(3): 0 is the Card root, 1 is the
        // LinearLayout, and 2 is the included item_base_order binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInProgressOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot, id 0, holds the included binding.
        super(bindingComponent, root, 1
            , (hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding) bindings[2]
            );
        this.mboundView0 = (Card) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Removes the tag left on the LinearLayout by the slot mapping.
        this.mboundView1.setTag(null);
        // Makes the included binding a child of this binding.
        setContainedBinding(this.orderBase);
        setRootTag(root);
        // listeners
        mCallback82 = new ClickCallback(this, 1, 1);
        // Runs after all fields are set, so the first rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4. Any 0x1 or 0x2 bits can be dropped, because only
                // 0x4 triggers work in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Marks the included binding dirty as well, so both bindings refresh together.
        orderBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit; otherwise the answer depends on the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the itemmodel variable
        if (16 == variableId) {
            // Null is allowed; a value of the wrong type throws ClassCastException.
            setItemmodel((OrderRequestItemViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(@Nullable OrderRequestItemViewModel Itemmodel) {
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            // Only 0x2 is set, which executeBindings does not test, so the views stay as they are.
            // The click handler reads the new model when clicked.
            mDirtyFlags |= 0x2L;
        }
        // Fires a property change for id 16 to the listeners on this binding.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding; no other slot exists.
                return onChangeOrderBase((hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderBase(hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding OrderBase, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks 0x1 and returns true to request a rebind; every other id returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @MainThread
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the field zeroed under one lock, so a change that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x4, so the listener is attached. If the
        // flags are 0x2, nothing here runs.
        if ((dirtyFlags & 0x4L) != 0) {

                ViewBindingAdapter.setOnClick(this.mboundView0, mCallback82);
        }

        // The included binding is always given its turn, whatever the flags were.
        ViewDataBinding.executeBindingsOn(orderBase);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemmodel
        OrderRequestItemViewModel itemmodel = mItemmodel;
        // itemmodel != null
        boolean itemmodelJavaLangObjectNull = false;



        // The null test uses a local copy, so the call cannot hit a model that another thread
        // cleared after the check.
        itemmodelJavaLangObjectNull = (itemmodel) != (null);
        if (itemmodelJavaLangObjectNull) {


            // sourceId is unused; this binding has only one click source.
            itemmodel.selectOrderRequest();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both observe with the same lifecycle.
        orderBase.setLifecycleOwner(lifecycleOwner);
    }
}
