/*
 * Binds a CompleteOrderViewModel to a completed-order card that embeds an included base-order
 * binding and a group of rating controls. Setting the model, a change in its ratable flag, or a
 * full invalidation sets bits in mDirtyFlags. requestRebind later runs executeBindings, which
 * reads and clears those bits, sets the visibility of the rating views, and then runs the included
 * binding. All four click listeners lead to _internalCallbackOnClick, which picks the model action
 * by source id. The included orderBase shares this binding's lifecycle owner and counts toward its
 * pending state.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CompleteOrderViewModel;
import app.order.history.EmptyRatingEmitter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;



import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.ui.card.Card;

import analytics.AnalyticsTracker;
import analytics.OrderAnalyticsTracker;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;


public class ItemCompletedOrderBindingImpl extends ItemCompletedOrderBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final Card mboundView0;
    // listeners
    private final View.OnClickListener mCallback243;
    /**
     * These listeners carry source ids fixed in the constructor: mCallback240 is id 1 on the card,
     * 241 is id 2 on tvRateOrder, 242 is id 3 on button4 and 243 is id 4 on button3. Each id
     * selects one case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback241;
    private final View.OnClickListener mCallback242;
    private final View.OnClickListener mCallback240;

    public ItemCompletedOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the itemmodel variable, and any other id returns false. A non-null
        // value of another type fails the cast.
        if (16 == variableId) {
            setItemmodel(variable == null ? null : (CompleteOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 marks a new model. requestRebind schedules executeBindings instead of running it
     * here.
     */
    @Override
    public void setItemmodel(CompleteOrderViewModel Itemmodel) {

        this.mItemmodel = Itemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.orderBase.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeItemmodelRatable(ObservableBoolean Itemmodel_ratable, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports, and other ids return
        // false. Bit 0x2 makes the next pass re-read ratable.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeOrderBase(ItemBaseOrderBinding OrderBase, int fieldId) {
        // executeBindings tests no mask for bit 0x1. The bit still keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included orderBase, registered through setContainedBinding. Slot 1 is the
        // ratable flag, registered in executeBindings. These are the two slots counted by the 2
        // passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderBase((ItemBaseOrderBinding) object, fieldId);
            case 1 :
                return onChangeItemmodelRatable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        final CompleteOrderViewModel instanceItemmodel = mItemmodel;
        // With no model set, every click is ignored. Id 1 launches the emitter on the model's
        // scope and then logs the opening with the label "completed". Ids 2, 3 and 4 call
        // showRating, showRatingUnhappy and showRatingSatisfied.
        switch (sourceId) {
            case 1 :
                // click on the whole card
                if (instanceItemmodel != null) {
                    CoroutineLauncher.launch(instanceItemmodel.getScope(), null, null,
                            new EmptyRatingEmitter(instanceItemmodel, null), 3);
                    // The connector is cast to AnalyticsTracker, so any other tracker throws
                    // ClassCastException.
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) instanceItemmodel.getDataAnalyticsConnector();
                    OrderRequest orderRequest = instanceItemmodel.getRequest();
                    analyticsTracker.trackOrderDetailsOpened(orderRequest, "completed");
                }
                break;
            case 2 :
                if (instanceItemmodel != null) {
                    instanceItemmodel.showRating();
                }
                break;
            case 3 :
                if (instanceItemmodel != null) {
                    instanceItemmodel.showRatingUnhappy();
                }
                break;
            case 4 :
                if (instanceItemmodel != null) {
                    instanceItemmodel.showRatingSatisfied();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change that arrives during this pass as
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        boolean javaLangObjectItemmodelRatable = false;
        CompleteOrderViewModel itemmodel = mItemmodel;
        ObservableBoolean itemmodelRatable = null;
        int itemmodelRatableShowRateInfo = 0;

        // Mask 0xe is a ratable change (0x2), a new model (0x4) or invalidateAll (0x8). Example:
        // after setItemmodel only 0x4 is set, so ratable is re-read and the visibilities updated,
        // while the 0x8 listener block below is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if (itemmodel != null) {
                // read itemmodel.ratable
                itemmodelRatable = itemmodel.getRatable();
            }
            // Moves the slot 1 observer onto the current flag so the previous model's flag no
            // longer triggers rebinds. With a null model the slot is cleared and ratable reads
            // false.
            updateRegistration(1, itemmodelRatable);

            javaLangObjectItemmodelRatable = (itemmodelRatable != null) ? itemmodelRatable.get() : false;
            if((dirtyFlags & 0xeL) != 0) {
                if(javaLangObjectItemmodelRatable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // rating controls are only shown while the order can still be rated
            itemmodelRatableShowRateInfo = ((javaLangObjectItemmodelRatable) ? (0) : (8));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. They
        // read mItemmodel at click time, so swapping models needs no re-attach.
        if ((0x8L & dirtyFlags) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback240);
            ViewBindingAdapter.setOnClick(this.button3, mCallback243);
            ViewBindingAdapter.setOnClick(this.button4, mCallback242);
            ViewBindingAdapter.setOnClick(this.tvRateOrder, mCallback241);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, and the four rating views always receive the
            // same value.
            this.button3.setVisibility(itemmodelRatableShowRateInfo);
            this.button4.setVisibility(itemmodelRatableShowRateInfo);
            this.tvRateOrder.setVisibility(itemmodelRatableShowRateInfo);
            this.view.setVisibility(itemmodelRatableShowRateInfo);
        }
        // The included binding runs on every pass, whatever bits were set here.
        executeBindingsOn(orderBase);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so bit 0x8 alone replaces any pending bits. Because 0x8 lies
                // inside mask 0xe, it also forces the ratable branch.
                mDirtyFlags = 0x8L;
        }
        orderBase.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slots from mapBindings: 0 is the root Card, 1 orderBaseContainer, 2 view, 3 tvRateOrder, 4
     * button4, 5 button3 and 6 the included binding. The tags used to locate the views are
     * cleared, and invalidateAll at the end queues the first full bind.
     */
    private ItemCompletedOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                          @NonNull Object[] bindings) {
        super(bindingComponent, root, 2, (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (ItemBaseOrderBinding) bindings[6]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.mboundView0 = (Card) bindings[0];
        this.mboundView0.setTag(null);

        setContainedBinding(this.orderBase);
        this.orderBaseContainer.setTag(null);
        this.tvRateOrder.setTag(null);
        this.view.setTag(null);

        setRootTag(root);
        // listeners
        mCallback243 = new ClickCallback(this, 4, 1);
        mCallback241 = new ClickCallback(this, 2, 1);
        mCallback242 = new ClickCallback(this, 3, 1);
        mCallback240 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }
    static {
        // The one include sits inside the view at slot 1, and its binding fills slot 6 of the
        // seven-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        final String[] sIncludes_0 = {"item_base_order"};
        sIncludes.setIncludes(1, sIncludes_0, new int[]{6}, new int[]{2131558699});
        sViewsWithIds = null;
    }
}
