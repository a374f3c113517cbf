/*
 * Binds a completed-order card to a CompleteOrderViewModel: the ratable flag decides whether the
 * rating controls show, and four tap targets call into the model. The card also embeds an
 * ItemBaseMyOrderBinding from an included layout. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each forward to that nested binding so it refreshes with
 * this one. Changes flow through mDirtyFlags: the ratable observable, a new model and a full
 * refresh each set a bit, and executeBindings takes the bits, reads ratable and applies the
 * visibilities.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CompleteOrderViewModel;
import app.order.history.EmptyRatingEmitter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.ui.card.Card;

import analytics.AnalyticsTracker;
import analytics.OrderAnalyticsTracker;



import callback.ClickCallback;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import callback.ClickCallbackHandler;

public class ItemCompletedMyOrderBindingImpl extends ItemCompletedMyOrderBinding implements ClickCallbackHandler {
    /**
     * There are seven bound views in all. Index 1, the FrameLayout container, holds the included
     * item_base_my_order layout, whose binding goes to index 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    static {
        String[] includeIds = new String[]{"item_base_my_order"};
        int[] includeLayouts = new int[]{R.layout.item_base_my_order};
        sIncludes.setIncludes(1, includeIds, new int[]{
            0x6
        }, includeLayouts);
    }

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1 until the constructor's invalidateAll sets 0x8; any set bit means a pass is
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final Card mboundView0;
    /**
     * This group's visibility follows ratable, together with the two buttons and the rate text.
     */
    @NonNull
    private final ConstraintLayout mboundView2;


    /**
     * Each listener carries the source id it reports, and executeBindings decides which view gets
     * which listener.
     */
    private final View.OnClickListener mCallback287;
    private final View.OnClickListener mCallback285;
    private final View.OnClickListener mCallback286;
    private final View.OnClickListener mCallback284;

    public ItemCompletedMyOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCompletedMyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the nested orderBase binding and 1 for itemmodel.ratable.
        // The array order is 5 button3, 4 button4, 6 orderBase, 1 container and 3 tvRateOrder.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (ItemBaseMyOrderBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (Card) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the container of orderBase, so a rebind requested by orderBase goes
        // through this binding.
        setContainedBinding(this.orderBase);
        this.orderBaseContainer.setTag(null);
        this.tvRateOrder.setTag(null);
        setRootTag(root);
        // listeners
        mCallback287 = new ClickCallback(this, 4, 1);
        mCallback285 = new ClickCallback(this, 2, 1);
        mCallback286 = new ClickCallback(this, 3, 1);
        mCallback284 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so a full refresh also redraws the base-order
        // views.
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
        // Pending work in orderBase counts as pending here, because executeBindings runs it as
        // well.
        if (orderBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id mapped to setItemmodel; other ids return false.
        if (16 == variableId) {
            setItemmodel((CompleteOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderBase((ItemBaseMyOrderBinding) object, fieldId);
            case 1 :
                return onChangeItemmodelRatable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderBase(ItemBaseMyOrderBinding OrderBase, int fieldId) {
        // Bit 0x1 is set on a whole-value change of the nested binding. It is outside the 0xe
        // mask, so this bit alone changes none of this binding's own views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelRatable(androidx.databinding.ObservableBoolean ItemmodelRatable, int fieldId) {
        // Bit 0x2 re-reads ratable and resets all four visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemmodel(CompleteOrderViewModel ItemModel) {
        this.mItemmodel = ItemModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read ratable from the new model and move the listener to
            // its observable. The click listeners are not reattached, because 0x8 stays clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock, so a change that arrives during the pass sets a new
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ItemmodelRatable = null;
        // Read once into a local. With a null model, ratable stays false and all four controls are
        // hidden.
        CompleteOrderViewModel itemmodel = mItemmodel;
        int if2VISIBLEGONE = 0;
        boolean itemmodelRatable = false;
        int if3VISIBLEGONE = 0;
        int if1VISIBLEGONE = 0;

        // 0xe is bits 1 to 3 (ratable, model and full refresh); orderBase's bit 0x1 does not
        // enter.
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.ratable
                        ItemmodelRatable = itemmodel.getRatable();
                    }
                    // Slot 1 now watches the model's current ratable observable, or none when that
                    // observable is null.
                    updateRegistration(1, ItemmodelRatable);


                    if (ItemmodelRatable != null) {
                        // read the value of itemmodel.ratable
                        itemmodelRatable = ItemmodelRatable.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemmodelRatable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read itemmodel.ratable ? View.VISIBLE : View.GONE
                    if2VISIBLEGONE = ((itemmodelRatable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0xeL) != 0) {

                        // read itemmodel.ratable ? View.VISIBLE : View.GONE
                        if3VISIBLEGONE = (itemmodelRatable) ? View.VISIBLE :View.GONE;
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read itemmodel.ratable ? View.VISIBLE : View.GONE
                        if1VISIBLEGONE = (itemmodelRatable) ? View.VISIBLE :View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh and read mItemmodel at tap time.
            ViewBindingAdapter.setOnClick(this.button3, mCallback287);
            ViewBindingAdapter.setOnClick(this.button4, mCallback286);
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback284);
            ViewBindingAdapter.setOnClick(this.tvRateOrder, mCallback285);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.button3.setVisibility(if1VISIBLEGONE);
            this.button4.setVisibility(if3VISIBLEGONE);
            this.mboundView2.setVisibility(if2VISIBLEGONE);
            this.tvRateOrder.setVisibility(if3VISIBLEGONE);
        }
        // The nested binding's pending updates run after this binding's own, in the same pass.
        executeBindingsOn(orderBase);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included layout's binding.
        orderBase.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 4 is button3, 3 is button4, 2 is tvRateOrder and 1 is the card itself.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // itemmodel
                CompleteOrderViewModel itemmodel = mItemmodel;
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {



                    // The three rating actions make a plain call on the model and launch no
                    // coroutine.
                    itemmodel.showRatingUnhappy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemmodel
                CompleteOrderViewModel itemmodel = mItemmodel;
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {



                    itemmodel.showRating();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemmodel
                CompleteOrderViewModel itemmodel = mItemmodel;
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {



                    itemmodel.showRatingSatisfied();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // itemmodel
                CompleteOrderViewModel itemmodel = mItemmodel;
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {


                    // The coroutine is launched on the model's scope before tracking happens, so
                    // it has already started if the cast below throws.
                    BuildersKt.launch(itemmodel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyRatingEmitter(itemmodel, null));
                    // the connector must be an AnalyticsTracker, or the cast below throws
                    // ClassCastException.
                    AnalyticsTracker tracker = (AnalyticsTracker) itemmodel.getDataAnalyticsConnector();
                    OrderRequest orderRequest = itemmodel.getRequest();
                    // The order's request is reported with the fixed label "completed".
                    tracker.trackOrderDetailsOpened(orderRequest, "completed");
                }
                break;
            }
        }
    }
    /** flag mapping
        flag 0 (0x1L): orderBase
        flag 1 (0x2L): itemmodel.ratable
        flag 2 (0x4L): itemmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): itemmodel.ratable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): itemmodel.ratable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
