/*
 * Keeps the delivery order action views in step with a DeliveryOrderViewModel2 and turns their
 * clicks into view model work. Each of the eight observable fields the layout reads owns one dirty
 * bit, 0x1 to 0x80. The view model reference owns 0x100 and a full refresh owns 0x200. Observable
 * callbacks and setters set bits and call requestRebind, and executeBindings takes and clears the
 * bits under the object lock, then re-reads and reapplies only the affected views. Five
 * ClickCallback listeners, built once in the constructor and attached on a full refresh, route
 * clicks by source id into _internalCallbackOnClick.
 */
package hk.zenrotec.gogodriver.databinding;

import app.viewmodel.SwitchedInvoker;

import delivery.ConfirmDeliveryCoroutine;
import delivery.ConfirmPickUpCoroutine;
import app.delivery.DeliveryOrderViewModel2;
import delivery.DropOffCodeCoroutine;
import delivery.HelpBuyPickUpAction;
import delivery.OrderCompletedCoroutine;
import delivery.OrderReturnCoroutine;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.button.SlideButton;

import kotlinx.coroutines.flow.StateFlow;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;



/**
 * Implements ClickCallbackHandler so each ClickCallback can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentDeliveryOrderActionBindingImpl extends FragmentDeliveryOrderActionBinding implements ClickCallbackHandler {

    /**
     * Both stay null: the layout has no included layouts and no views bound only by id, so
     * mapBindings locates every view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final SlideButton mboundView1;
    /**
     * Each view field is cast in the constructor from the bindings array entry whose index matches
     * the number in its name.
     */
    @NonNull
    private final Button mboundView11;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final Button mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback178;
    /**
     * Each listener is created once and reused across rebinds; executeBindings attaches them only
     * when the full-refresh bit is set.
     */
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback180;
    private final View.OnClickListener mCallback179;
    private final View.OnClickListener mCallback177;

    /**
     * mapBindings walks the root and returns an array of 12 bound views, indices 0 to 11, which
     * the private constructor reads.
     */
    public FragmentDeliveryOrderActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDeliveryOrderActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding tracks, matching the local field ids 0
        // to 7 used by onFieldChange and updateRegistration. Index 7 is the confirm delivery
        // button held by the base class.
        super(bindingComponent, root, 8
                , (Button) bindings[7]
        );
        // Clearing each tag after mapping removes the binding markers the lookup relied on and
        // leaves the views' tags free for other use.
        this.confirmDeliveryButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SlideButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback178 = new ClickCallback(this, 3, 1);
        // Source ids: mCallback176 is 1, mCallback177 is 2, mCallback178 is 3, mCallback179 is 4
        // and mCallback180 is 5. _internalCallbackOnClick switches on these numbers.
        mCallback176 = new ClickCallback(this, 1, 1);
        mCallback180 = new ClickCallback(this, 5, 1);
        mCallback179 = new ClickCallback(this, 4, 1);
        mCallback177 = new ClickCallback(this, 2, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the click listeners and
        // fills every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every mask that executeBindings tests, so
            // every section runs and the earlier bits add nothing.
            mDirtyFlags = 0x200L;
        }
        // Schedules a later executeBindings pass instead of running it here, so several changes
        // before that pass share one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x200 from the constructor before the first pass, means
            // the views lag the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id of activeOrderStatusViewModel
        if (1 == variableId) {
            setActiveOrderStatusViewModel((DeliveryOrderViewModel2) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActiveOrderStatusViewModel(@Nullable DeliveryOrderViewModel2 ActiveOrderStatusViewModel) {
        this.mActiveOrderStatusViewModel = ActiveOrderStatusViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable id 1 changed, before the scheduled
        // rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
        // must stay in step with those calls. Slots 3 and 7 carry ObservableInt and the rest carry
        // ObservableBoolean, which the casts rely on.
        switch (localFieldId) {
            case 0:
                return onChangeActiveOrderStatusViewModelIsOrderCompleted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeActiveOrderStatusViewModelIsOrderConfirmed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeActiveOrderStatusViewModelShowEnterReferenceCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeActiveOrderStatusViewModelConfirmDeliveryText((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeActiveOrderStatusViewModelShowEnterSignature((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeActiveOrderStatusViewModelShowDropOffCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeActiveOrderStatusViewModelIsOrderReturn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeActiveOrderStatusViewModelConfirmPickUpText((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeActiveOrderStatusViewModelIsOrderCompleted(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelIsOrderCompleted, int fieldId) {
        // BR._all is the id an observable primitive reports when its value is set. Returning true
        // makes the base class request a rebind, and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2: a change of isOrderConfirmed redraws only the visibility of the slide button at
     * index 1.
     */
    private boolean onChangeActiveOrderStatusViewModelIsOrderConfirmed(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelIsOrderConfirmed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives only the visibility of the layout at index 2.
     */
    private boolean onChangeActiveOrderStatusViewModelShowEnterReferenceCode(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowEnterReferenceCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the text of confirmDeliveryButton.
     */
    private boolean onChangeActiveOrderStatusViewModelConfirmDeliveryText(androidx.databinding.ObservableInt ActiveOrderStatusViewModelConfirmDeliveryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives only the visibility of the layout at index 6.
     */
    private boolean onChangeActiveOrderStatusViewModelShowEnterSignature(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowEnterSignature, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives only the visibility of the layout at index 4.
     */
    private boolean onChangeActiveOrderStatusViewModelShowDropOffCode(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelShowDropOffCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives only the visibility of the layout at index 10.
     */
    private boolean onChangeActiveOrderStatusViewModelIsOrderReturn(androidx.databinding.ObservableBoolean ActiveOrderStatusViewModelIsOrderReturn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives only the text of the button at index 3.
     */
    private boolean onChangeActiveOrderStatusViewModelConfirmPickUpText(androidx.databinding.ObservableInt ActiveOrderStatusViewModelConfirmPickUpText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change reported during this pass
        // sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every section sees the same instance, even if the
        // setter replaces it during the pass.
        DeliveryOrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
        // These defaults hold when the model or a field is null: booleans false and ints 0. With
        // no model, every shown section becomes GONE except the slide button, which becomes
        // VISIBLE.
        ObservableBoolean activeOrderStatusViewModelIsOrderCompleted = null;
        boolean activeOrderStatusViewModelIsOrderCompletedGet = false;
        int activeOrderStatusViewModelIsOrderCompletedViewVISIBLEViewGONE = 0;
        ObservableBoolean activeOrderStatusViewModelIsOrderConfirmed = null;
        boolean activeOrderStatusViewModelIsOrderConfirmedGet = false;
        int activeOrderStatusViewModelIsOrderConfirmedViewGONEViewVISIBLE = 0;
        SwitchedInvoker activeOrderStatusViewModelSwipeAction = null;
        ObservableBoolean activeOrderStatusViewModelShowEnterReferenceCode = null;
        boolean activeOrderStatusViewModelShowEnterReferenceCodeGet = false;
        int activeOrderStatusViewModelShowEnterReferenceCodeViewVISIBLEViewGONE = 0;
        ObservableInt activeOrderStatusViewModelConfirmDeliveryText = null;
        int activeOrderStatusViewModelConfirmDeliveryTextGet = 0;
        ObservableBoolean activeOrderStatusViewModelShowEnterSignature = null;
        boolean activeOrderStatusViewModelShowEnterSignatureGet = false;
        int activeOrderStatusViewModelShowEnterSignatureViewVISIBLEViewGONE = 0;
        ObservableBoolean activeOrderStatusViewModelShowDropOffCode = null;
        boolean activeOrderStatusViewModelShowDropOffCodeGet = false;
        int activeOrderStatusViewModelShowDropOffCodeViewVISIBLEViewGONE = 0;
        ObservableBoolean activeOrderStatusViewModelIsOrderReturn = null;
        boolean activeOrderStatusViewModelIsOrderReturnGet = false;
        int activeOrderStatusViewModelIsOrderReturnViewVISIBLEViewGONE = 0;
        ObservableInt activeOrderStatusViewModelConfirmPickUpText = null;
        int activeOrderStatusViewModelConfirmPickUpTextGet = 0;

        // 0x3ff covers all ten bits; a pass with none of them set skips every read.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is this field's bit 0x1 plus the model bit 0x100 and the full-refresh bit
            // 0x200. Every section below uses the same scheme with its own low bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.isOrderCompleted
                        activeOrderStatusViewModelIsOrderCompleted = activeOrderStatusViewModel.isOrderCompleted;
                    }
                    // Called even when the field is null so a listener left on a previous model's
                    // observable is removed. Slot 0 matches case 0 in onFieldChange.
                    updateRegistration(0, activeOrderStatusViewModelIsOrderCompleted);

                    if (activeOrderStatusViewModelIsOrderCompleted != null) {
                        // read activeOrderStatusViewModel.isOrderCompleted.get()
                        activeOrderStatusViewModelIsOrderCompletedGet = activeOrderStatusViewModelIsOrderCompleted.get();
                    }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(activeOrderStatusViewModelIsOrderCompletedGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // Example: isOrderCompleted true gives VISIBLE for the layout at index 8;
                    // false, or no model, gives GONE.
                    activeOrderStatusViewModelIsOrderCompletedViewVISIBLEViewGONE = ((activeOrderStatusViewModelIsOrderCompletedGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.isOrderConfirmed
                        activeOrderStatusViewModelIsOrderConfirmed = activeOrderStatusViewModel.isOrderConfirmed;
                    }
                    updateRegistration(1, activeOrderStatusViewModelIsOrderConfirmed);

                    if (activeOrderStatusViewModelIsOrderConfirmed != null) {
                        // read activeOrderStatusViewModel.isOrderConfirmed.get()
                        activeOrderStatusViewModelIsOrderConfirmedGet = activeOrderStatusViewModelIsOrderConfirmed.get();
                    }
                    if((dirtyFlags & 0x302L) != 0) {
                        if(activeOrderStatusViewModelIsOrderConfirmedGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // Inverted unlike the other flags: once the order is confirmed the slide
                    // button hides, and with no model it shows.
                    activeOrderStatusViewModelIsOrderConfirmedViewGONEViewVISIBLE = ((activeOrderStatusViewModelIsOrderConfirmedGet) ? (View.GONE) : (View.VISIBLE));
            }

            // swipeAction is a plain field, not an observable, so it is re-read only on a new
            // model or a full refresh. Replacing it on the same model does not reach the slide
            // button.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.swipeAction
                        activeOrderStatusViewModelSwipeAction = activeOrderStatusViewModel.swipeAction;
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.showEnterReferenceCode
                        activeOrderStatusViewModelShowEnterReferenceCode = activeOrderStatusViewModel.showEnterReferenceCode;
                    }
                    updateRegistration(2, activeOrderStatusViewModelShowEnterReferenceCode);

                    if (activeOrderStatusViewModelShowEnterReferenceCode != null) {
                        // read activeOrderStatusViewModel.showEnterReferenceCode.get()
                        activeOrderStatusViewModelShowEnterReferenceCodeGet = activeOrderStatusViewModelShowEnterReferenceCode.get();
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        if(activeOrderStatusViewModelShowEnterReferenceCodeGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    activeOrderStatusViewModelShowEnterReferenceCodeViewVISIBLEViewGONE = ((activeOrderStatusViewModelShowEnterReferenceCodeGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.confirmDeliveryText
                        activeOrderStatusViewModelConfirmDeliveryText = activeOrderStatusViewModel.confirmDeliveryText;
                    }
                    // Slot 3 matches case 3 in onFieldChange, which casts to ObservableInt.
                    updateRegistration(3, activeOrderStatusViewModelConfirmDeliveryText);

                    // With no model or no field the value stays 0 and is still passed to setText
                    // below.
                    if(activeOrderStatusViewModelConfirmDeliveryText != null) {
                        // read activeOrderStatusViewModel.confirmDeliveryText.get()
                        activeOrderStatusViewModelConfirmDeliveryTextGet = activeOrderStatusViewModelConfirmDeliveryText.get();
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.showEnterSignature
                        activeOrderStatusViewModelShowEnterSignature = activeOrderStatusViewModel.showEnterSignature;
                    }
                    updateRegistration(4, activeOrderStatusViewModelShowEnterSignature);

                    if (activeOrderStatusViewModelShowEnterSignature != null) {
                        // read activeOrderStatusViewModel.showEnterSignature.get()
                        activeOrderStatusViewModelShowEnterSignatureGet = activeOrderStatusViewModelShowEnterSignature.get();
                    }
                    if((dirtyFlags & 0x310L) != 0) {
                        if(activeOrderStatusViewModelShowEnterSignatureGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    activeOrderStatusViewModelShowEnterSignatureViewVISIBLEViewGONE = ((activeOrderStatusViewModelShowEnterSignatureGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.showDropOffCode
                        activeOrderStatusViewModelShowDropOffCode = activeOrderStatusViewModel.showDropOffCode;
                    }
                    updateRegistration(5, activeOrderStatusViewModelShowDropOffCode);

                    if (activeOrderStatusViewModelShowDropOffCode != null) {
                        // read activeOrderStatusViewModel.showDropOffCode.get()
                        activeOrderStatusViewModelShowDropOffCodeGet = activeOrderStatusViewModelShowDropOffCode.get();
                    }
                    if((dirtyFlags & 0x320L) != 0) {
                        if(activeOrderStatusViewModelShowDropOffCodeGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    activeOrderStatusViewModelShowDropOffCodeViewVISIBLEViewGONE = ((activeOrderStatusViewModelShowDropOffCodeGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.isOrderReturn
                        activeOrderStatusViewModelIsOrderReturn = activeOrderStatusViewModel.isOrderReturn;
                    }
                    updateRegistration(6, activeOrderStatusViewModelIsOrderReturn);

                    if (activeOrderStatusViewModelIsOrderReturn != null) {
                        // read activeOrderStatusViewModel.isOrderReturn.get()
                        activeOrderStatusViewModelIsOrderReturnGet = activeOrderStatusViewModelIsOrderReturn.get();
                    }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(activeOrderStatusViewModelIsOrderReturnGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    activeOrderStatusViewModelIsOrderReturnViewVISIBLEViewGONE = ((activeOrderStatusViewModelIsOrderReturnGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (activeOrderStatusViewModel != null) {
                        // read activeOrderStatusViewModel.confirmPickUpText
                        activeOrderStatusViewModelConfirmPickUpText = activeOrderStatusViewModel.confirmPickUpText;
                    }
                    // Slot 7 matches case 7 in onFieldChange; the value read here becomes the text
                    // of the button at index 3.
                    updateRegistration(7, activeOrderStatusViewModelConfirmPickUpText);

                    if(activeOrderStatusViewModelConfirmPickUpText != null) {
                        // read activeOrderStatusViewModel.confirmPickUpText.get()
                        activeOrderStatusViewModelConfirmPickUpTextGet = activeOrderStatusViewModelConfirmPickUpText.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh. They read the current model when clicked,
        // so a new model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindingAdapter.setOnClick(this.confirmDeliveryButton, mCallback178);
            ViewBindingAdapter.setOnClick(this.mboundView11, mCallback180);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback176);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback177);
            ViewBindingAdapter.setOnClick(this.mboundView9, mCallback179);
        }
        // Each view is written only under the same mask that computed its local, so a value left
        // at its default from a skipped section is never applied.
        if ((dirtyFlags & 0x308L) != 0) {
            this.confirmDeliveryButton.setText(activeOrderStatusViewModelConfirmDeliveryTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.mboundView1.setVisibility(activeOrderStatusViewModelIsOrderConfirmedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Receives the swipe action read above, or null when no model is set.
            hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.onSwipe(this.mboundView1, activeOrderStatusViewModelSwipeAction);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView10.setVisibility(activeOrderStatusViewModelIsOrderReturnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView2.setVisibility(activeOrderStatusViewModelShowEnterReferenceCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView3.setText(activeOrderStatusViewModelConfirmPickUpTextGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView4.setVisibility(activeOrderStatusViewModelShowDropOffCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView6.setVisibility(activeOrderStatusViewModelShowEnterSignatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView8.setVisibility(activeOrderStatusViewModelIsOrderCompletedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activeOrderStatusViewModel
        DeliveryOrderViewModel2 activeOrderStatusViewModel = mActiveOrderStatusViewModel;
        // activeOrderStatusViewModel != null
        boolean activeOrderStatusViewModel1JavaLangObjectNull = false;

        // When no view model is set, a click does nothing in every case.
        switch(sourceId) {
            // Source 1 is the button at index 3, whose text comes from confirmPickUpText.
            case 1: {
                // activeOrderStatusViewModel != null
                activeOrderStatusViewModel1JavaLangObjectNull = (activeOrderStatusViewModel) != (null);
                if (activeOrderStatusViewModel1JavaLangObjectNull) {
                    // The cast assumes getSelectedOrder returns a StateFlow. The value must be
                    // a DeliveryOrder; anything else, including no selection, makes the click
                    // throw.
                    Object selectedOrder = ((StateFlow) activeOrderStatusViewModel.orderRepository.getSelectedOrder()).getValue();
                    DeliveryOrder order;
                    if (selectedOrder instanceof DeliveryOrder) {
                        order = (DeliveryOrder) selectedOrder;
                    } else {
                        order = null;
                    }
                    if (order == null) {
                        throw new IllegalStateException("order is not set yet");
                    }
                    // An order with no help-buy type confirms pick-up in a coroutine in the
                    // model's scope. An order with a type is handed to handleAction with a
                    // HelpBuyPickUpAction instead.
                    if (order.getHelpBuyType() == null) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activeOrderStatusViewModel), null, null,
                                new ConfirmPickUpCoroutine(activeOrderStatusViewModel, null), 3);
                    } else {
                        activeOrderStatusViewModel.handleAction("", new HelpBuyPickUpAction(), false);
                    }
                }
                break;
            }
            // Source 2 is the button at index 5; it starts the drop-off code coroutine.
            case 2: {
                // activeOrderStatusViewModel != null
                activeOrderStatusViewModel1JavaLangObjectNull = (activeOrderStatusViewModel) != (null);
                if (activeOrderStatusViewModel1JavaLangObjectNull) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activeOrderStatusViewModel), null, null,
                            new DropOffCodeCoroutine(activeOrderStatusViewModel, null), 3);
                }
                break;
            }
            // Source 3 is confirmDeliveryButton; it starts the confirm delivery coroutine.
            case 3: {
                // activeOrderStatusViewModel != null
                activeOrderStatusViewModel1JavaLangObjectNull = (activeOrderStatusViewModel) != (null);
                if (activeOrderStatusViewModel1JavaLangObjectNull) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activeOrderStatusViewModel), null, null,
                            new ConfirmDeliveryCoroutine(activeOrderStatusViewModel, null), 3);
                }
                break;
            }
            // Source 4 is the button at index 9; it starts the order completed coroutine.
            case 4: {
                // activeOrderStatusViewModel != null
                activeOrderStatusViewModel1JavaLangObjectNull = (activeOrderStatusViewModel) != (null);
                if (activeOrderStatusViewModel1JavaLangObjectNull) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activeOrderStatusViewModel), null, null,
                            new OrderCompletedCoroutine(activeOrderStatusViewModel, null), 3);
                }
                break;
            }
            // Source 5 is the button at index 11, the same index whose parent layout at 10 is
            // shown only for return orders. It starts the order return coroutine.
            case 5: {
                // activeOrderStatusViewModel != null
                activeOrderStatusViewModel1JavaLangObjectNull = (activeOrderStatusViewModel) != (null);
                if (activeOrderStatusViewModel1JavaLangObjectNull) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(activeOrderStatusViewModel), null, null,
                            new OrderReturnCoroutine(activeOrderStatusViewModel, null), 3);
                }
                break;
            }
        }
    }
}
