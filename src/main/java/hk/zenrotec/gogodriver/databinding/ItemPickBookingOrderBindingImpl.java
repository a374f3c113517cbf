/*
 * Drives one pick-booking order row from an OrderItemViewModel. Setting a model, a change in one
 * of its nine observed fields, a change in the included orderBase binding, or invalidateAll raises
 * bits in mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes
 * and clears those bits, re-reads only the affected values, moves its listeners onto the current
 * observables, updates the matching views and finally runs orderBase. Clicks are handled in
 * _internalCallbackOnClick, whose source ids 1 to 3 match the ids given to the three ClickCallback
 * listeners.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.OrderItemViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import app.order.item.OrderRequestItemViewModel;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.gogodriver.data.order.OrderStatus;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.card.Card;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

/**
 * Binds a OrderItemViewModel to item_pick_booking_order. Dirty bits 0x1–0x100 are the
 * model's nine observable fields (local ids 0–8), 0x200 is orderBase (id 9), 0x400 the itemmodel
 * variable and 0x800 a full invalidate. Each mask joins a field bit with 0x400 and 0x800, e.g.
 * 0xc01 = 0x800 | 0x400 | 0x1, so that value refreshes on its own change, a new model or
 * invalidateAll. Bits from 0x1000 up are set only on the local copy in executeBindings.
 */
public class ItemPickBookingOrderBindingImpl extends ItemPickBookingOrderBinding implements ClickCallbackHandler {

    /**
     * Fourteen mapped slots; item_base_order is included inside view 2 and lands in slot 13, which
     * the constructor casts to ItemBaseOrderBinding for orderBase.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings fills slots only from tagged views and the include, with no extra views
     * found by id alone.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The mboundViewN fields hold views reached only through this binding, N being their slot in
     * bindings: 0 the root RelativeLayout, 1 the clickable Card, 2 and 9 the views given the order
     * alpha, 3 the text with the extra text and left drawable, 4 the second button, 7 the status
     * text.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Card mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Built once in the constructor and attached only during a full-invalidate pass, since they
     * never change afterwards.
     */
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback63;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x800 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;
    static {
        // The 14 here must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // included layout item_base_order at index 13 inside view 2
        sIncludes.setIncludes(2,
                new String[] {"item_base_order"},
                new int[] {13},
                new int[] {R.layout.item_base_order});
        sViewsWithIds = null;
    }

    public ItemPickBookingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array that the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPickBookingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local observable slots: ids 0 to 8 for the model's fields and 9 for orderBase, as
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 10
            , (hk.zenrotec.ui.button.Button) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Tags are cleared once mapBindings has placed each view in its slot, so the views carry
        // no binding tag afterwards.
        this.btnPickOrder.setTag(null);
        this.ivFavouritedByOrganization.setTag(null);
        this.ivHasBonus.setTag(null);
        this.ivNotReleasable.setTag(null);
        this.llInactiveLayer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hk.zenrotec.ui.card.Card) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (hk.zenrotec.ui.button.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Makes orderBase report its changes to this binding, where they arrive as local field 9.
        setContainedBinding(this.orderBase);
        this.pbLoading.setTag(null);
        // Marks the root view as belonging to this binding so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback65 = new ClickCallback(this, 3, 1);
        mCallback64 = new ClickCallback(this, 2, 1);
        mCallback63 = new ClickCallback(this, 1, 1);
        // Runs last, after every field and listener is set, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops pending bits, which is harmless: 0x800 is in every
            // mask that executeBindings tests first, so all values are re-read anyway.
            mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, keeping the whole row consistent after a full
        // refresh.
        orderBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding has any bit set or if orderBase still has its
            // own.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only itemmodel belongs to this layout; any other id returns false and leaves the binding
        // unchanged. A value of another type makes the cast throw ClassCastException.
        if (BR.itemmodel == variableId) {
            setItemmodel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(OrderItemViewModel Itemmodel) {
        // The model is stored before 0x400 is raised, so the pass that the bit triggers reads the
        // new model.
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding learn that itemmodel changed, separate from the rebind
        // requested next.
        notifyPropertyChanged(BR.itemmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow the same
        // lifecycle.
        orderBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local slot id to the handler that raises its bit; an unknown id
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelEditDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemmodelExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemmodelIsFavouritedByOrganization((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemmodelHasBonus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemmodelOrderStatus((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeItemmodelIsBooking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemmodelNotReleasable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemmodelExtraText((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeOrderBase((hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here marks its bit only for a whole-object change (BR._all) and returns true so
     * a rebind follows; any other fieldId returns false and is ignored.
     */
    private boolean onChangeItemmodelEditDrawableId(androidx.databinding.ObservableInt ItemmodelEditDrawableId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelExpanded(androidx.databinding.ObservableBoolean ItemmodelExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsFavouritedByOrganization(androidx.databinding.ObservableBoolean ItemmodelIsFavouritedByOrganization, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelHasBonus(androidx.databinding.ObservableBoolean ItemmodelHasBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelOrderStatus(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderStatus> ItemmodelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsBooking(androidx.databinding.ObservableBoolean ItemmodelIsBooking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelNotReleasable(androidx.databinding.ObservableBoolean ItemmodelNotReleasable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsLoading(androidx.databinding.ObservableBoolean ItemmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelExtraText(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderRequest> ItemmodelExtraText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 lies outside 0xdff and every later mask, so an orderBase change updates none of
     * this row's own views; the pass it triggers only does work in executeBindingsOn(orderBase).
     */
    private boolean onChangeOrderBase(hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding OrderBase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock; a change arriving mid-pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt itemmodelEditDrawableId = null;
        int itemmodelEditDrawableIdGet = 0;
        ObservableBoolean itemmodelExpanded = null;
        boolean itemmodelExpandedGet = false;
        int itemmodelExpandedViewVISIBLEViewGONE = 0;
        ObservableBoolean itemmodelIsFavouritedByOrganization = null;
        boolean itemmodelIsFavouritedByOrganizationGet = false;
        int itemmodelIsFavouritedByOrganizationViewVISIBLEViewGONE = 0;
        ObservableBoolean itemmodelHasBonus = null;
        boolean itemmodelHasBonusGet = false;
        int itemmodelHasBonusViewVISIBLEViewGONE = 0;
        ObservableField<OrderStatus> itemmodelOrderStatus = null;
        OrderStatus itemmodelOrderStatusGet = null;
        ObservableBoolean itemmodelIsBooking = null;
        boolean itemmodelIsBookingGet = false;
        boolean itemmodelIsBookingInverse = false;
        ObservableBoolean itemmodelNotReleasable = null;
        boolean itemmodelNotReleasableGet = false;
        int itemmodelNotReleasableViewVISIBLEViewGONE = 0;
        boolean itemmodelOrderNotPending = false;
        int itemmodelOrderNotPendingViewVISIBLEViewGONE = 0;
        float itemmodelOrderAlpha = 0.0F;
        ObservableBoolean itemmodelIsLoading = null;
        boolean itemmodelIsLoadingGet = false;
        boolean itemmodelIsLoadingInverse = false;
        int itemmodelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableField<OrderRequest> itemmodelExtraText = null;
        OrderRequest itemmodelExtraTextGet = null;
        boolean itemmodelIsBookingItemmodelExpandedBooleanFalse = false;
        boolean itemmodelIsBookingInverseItemmodelExpandedBooleanFalse = false;
        int itemmodelIsBookingItemmodelExpandedBooleanFalseViewVISIBLEViewGONE = 0;
        int itemmodelIsBookingInverseItemmodelExpandedBooleanFalseViewVISIBLEViewGONE = 0;

        // The model is read once, so a whole pass works on one model even if setItemmodel runs
        // meanwhile; with a null model every value keeps its default of null, false, 0 or 0.0F.
        OrderItemViewModel itemmodel = mItemmodel;

        // 0xdff covers field bits 0x1 to 0x100 plus 0x400 and 0x800, but not 0x200, so a change to
        // orderBase alone skips all of these reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.editDrawableId
                        itemmodelEditDrawableId = itemmodel.getIconResId();
                    }
                    // Moves slot 0's listener onto the current observable; passing null, as with a
                    // null model, leaves the slot without a listener.
                    updateRegistration(0, itemmodelEditDrawableId);


                    if (itemmodelEditDrawableId != null) {
                        // read itemmodel.editDrawableId.get()
                        itemmodelEditDrawableIdGet = itemmodelEditDrawableId.get();
                    }
            }
            // Expanded drives mboundView3's visibility here and also feeds the button visibilities
            // worked out after the 0x80008000 re-read.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.expanded
                        itemmodelExpanded = itemmodel.isExpanded();
                    }
                    updateRegistration(1, itemmodelExpanded);


                    if (itemmodelExpanded != null) {
                        // read itemmodel.expanded.get()
                        itemmodelExpandedGet = itemmodelExpanded.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(itemmodelExpandedGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read itemmodel.expanded.get() ? View.VISIBLE : View.GONE
                    itemmodelExpandedViewVISIBLEViewGONE = ((itemmodelExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The value from isFavouriteDriver() decides whether ivFavouritedByOrganization is
            // VISIBLE or GONE.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.isFavouritedByOrganization
                        itemmodelIsFavouritedByOrganization = itemmodel.isFavouriteDriver();
                    }
                    updateRegistration(2, itemmodelIsFavouritedByOrganization);


                    if (itemmodelIsFavouritedByOrganization != null) {
                        // read itemmodel.isFavouritedByOrganization.get()
                        itemmodelIsFavouritedByOrganizationGet = itemmodelIsFavouritedByOrganization.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(itemmodelIsFavouritedByOrganizationGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read itemmodel.isFavouritedByOrganization.get() ? View.VISIBLE : View.GONE
                    itemmodelIsFavouritedByOrganizationViewVISIBLEViewGONE = ((itemmodelIsFavouritedByOrganizationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The value from getTipsVisible() decides whether ivHasBonus is VISIBLE or GONE.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.hasBonus
                        itemmodelHasBonus = itemmodel.getTipsVisible();
                    }
                    updateRegistration(3, itemmodelHasBonus);


                    if (itemmodelHasBonus != null) {
                        // read itemmodel.hasBonus.get()
                        itemmodelHasBonusGet = itemmodelHasBonus.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(itemmodelHasBonusGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read itemmodel.hasBonus.get() ? View.VISIBLE : View.GONE
                    itemmodelHasBonusViewVISIBLEViewGONE = ((itemmodelHasBonusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The status is only read here; setOrderStatusText turns it into mboundView7's text
            // later in the pass.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.orderStatus
                        itemmodelOrderStatus = itemmodel.getStatusField();
                    }
                    updateRegistration(4, itemmodelOrderStatus);


                    if (itemmodelOrderStatus != null) {
                        // read itemmodel.orderStatus.get()
                        itemmodelOrderStatusGet = itemmodelOrderStatus.get();
                    }
            }
            // 0xc22 also holds 0x2, so a change to expanded re-reads isBooking as well; both are
            // needed to choose between btnPickOrder and mboundView4.
            if ((dirtyFlags & 0xc22L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.isBooking
                        itemmodelIsBooking = itemmodel.isBooking;
                    }
                    // isBooking is read as a public field of the model rather than through a
                    // getter, and slot 5 follows whatever object it holds.
                    updateRegistration(5, itemmodelIsBooking);


                    if (itemmodelIsBooking != null) {
                        // read itemmodel.isBooking.get()
                        itemmodelIsBookingGet = itemmodelIsBooking.get();
                    }
                if((dirtyFlags & 0xc22L) != 0) {
                    if(itemmodelIsBookingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !itemmodel.isBooking.get()
                    itemmodelIsBookingInverse = !itemmodelIsBookingGet;
                // Exactly one of 0x80000000 and 0x40000000 is set whenever this block runs, and
                // the same holds for 0x8000 and 0x4000.
                if((dirtyFlags & 0xc22L) != 0) {
                    if(itemmodelIsBookingInverse) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // The value from getReleaseQuotaExceeded() decides whether ivNotReleasable is VISIBLE
            // or GONE.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.notReleasable
                        itemmodelNotReleasable = itemmodel.getReleaseQuotaExceeded();
                    }
                    updateRegistration(6, itemmodelNotReleasable);


                    if (itemmodelNotReleasable != null) {
                        // read itemmodel.notReleasable.get()
                        itemmodelNotReleasableGet = itemmodelNotReleasable.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(itemmodelNotReleasableGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read itemmodel.notReleasable.get() ? View.VISIBLE : View.GONE
                    itemmodelNotReleasableViewVISIBLEViewGONE = ((itemmodelNotReleasableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only 0x400 and 0x800 are tested, because these values come from plain getters that
            // nothing observes; they refresh only when a new model is set or everything is
            // invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // Example: an order that is not pending gives true, so llInactiveLayer becomes
                    // VISIBLE; with a null model the value stays false (GONE) and the alpha stays
                    // 0.0F.
                    if (itemmodel != null) {
                        // read itemmodel.order.getStatus() != OrderStatus.PENDING
                        itemmodelOrderNotPending = !itemmodel.getOrderRequest().isStatusPending();
                        // read the card alpha for itemmodel.order
                        itemmodelOrderAlpha = OrderRequestItemViewModel.Companion.alphaFor(itemmodel.getOrderRequest());
                    }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(itemmodelOrderNotPending) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read itemmodel.order.getStatus() != OrderStatus.PENDING ? View.VISIBLE : View.GONE
                    itemmodelOrderNotPendingViewVISIBLEViewGONE = ((itemmodelOrderNotPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isLoading sets pbLoading's visibility, and its inverse sets whether both buttons are
            // enabled.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.isLoading
                        itemmodelIsLoading = itemmodel.isLoading();
                    }
                    // Slot 7 follows the object returned by isLoading(), so later changes to it
                    // raise 0x80.
                    updateRegistration(7, itemmodelIsLoading);


                    if (itemmodelIsLoading != null) {
                        // read itemmodel.isLoading.get()
                        itemmodelIsLoadingGet = itemmodelIsLoading.get();
                    }


                    // read itemmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    itemmodelIsLoadingViewVISIBLEViewGONE = ((itemmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !itemmodel.isLoading.get()
                    itemmodelIsLoadingInverse = !itemmodelIsLoadingGet;
                if((dirtyFlags & 0xc80L) != 0) {
                    if(itemmodelIsLoadingGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // 0xd00 is 0x100, 0x400 and 0x800; the holder's current OrderRequest goes to
            // setOrderExtraText on mboundView3.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (itemmodel != null) {
                        // read itemmodel.extraText
                        itemmodelExtraText = itemmodel.getOrderRequestHolder();
                    }
                    updateRegistration(8, itemmodelExtraText);


                    if (itemmodelExtraText != null) {
                        // read itemmodel.extraText.get()
                        itemmodelExtraTextGet = itemmodelExtraText.get();
                    }
            }
        }
        // the expanded state is also needed when only isBooking changed
        if ((dirtyFlags & 0x80008000L) != 0) {

                // Example: only isBooking changed, so dirtyFlags is 0x20 and the 0xc02 block was
                // skipped. The 0xc22 block still set 0x8000 or 0x80000000, so expanded is read
                // here, and the button visibilities use its real value instead of the default
                // false.
                if (itemmodel != null) {
                    // read itemmodel.expanded
                    itemmodelExpanded = itemmodel.isExpanded();
                }
                updateRegistration(1, itemmodelExpanded);


                if (itemmodelExpanded != null) {
                    // read itemmodel.expanded.get()
                    itemmodelExpandedGet = itemmodelExpanded.get();
                }
            if((dirtyFlags & 0xc02L) != 0) {
                if(itemmodelExpandedGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Example: isBooking true and expanded true give mboundView4 VISIBLE and btnPickOrder
        // GONE; isBooking false and expanded true give the reverse; with expanded false both are
        // GONE.
        if ((dirtyFlags & 0xc22L) != 0) {

                // read itemmodel.isBooking.get() ? itemmodel.expanded.get() : false
                itemmodelIsBookingItemmodelExpandedBooleanFalse = ((itemmodelIsBookingGet) ? (itemmodelExpandedGet) : (false));
                // read !itemmodel.isBooking.get() ? itemmodel.expanded.get() : false
                itemmodelIsBookingInverseItemmodelExpandedBooleanFalse = ((itemmodelIsBookingInverse) ? (itemmodelExpandedGet) : (false));
            if((dirtyFlags & 0xc22L) != 0) {
                if(itemmodelIsBookingItemmodelExpandedBooleanFalse) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc22L) != 0) {
                if(itemmodelIsBookingInverseItemmodelExpandedBooleanFalse) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (itemmodel.isBooking.get() ? itemmodel.expanded.get() : false) ? View.VISIBLE : View.GONE
                itemmodelIsBookingItemmodelExpandedBooleanFalseViewVISIBLEViewGONE = ((itemmodelIsBookingItemmodelExpandedBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (!itemmodel.isBooking.get() ? itemmodel.expanded.get() : false) ? View.VISIBLE : View.GONE
                itemmodelIsBookingInverseItemmodelExpandedBooleanFalseViewVISIBLEViewGONE = ((itemmodelIsBookingInverseItemmodelExpandedBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isLoading true passes false to enabled for both buttons and shows pbLoading;
        // with a null model isLoading reads false, so the buttons are enabled and pbLoading is
        // GONE.
        if ((dirtyFlags & 0xc80L) != 0) {

                DataBindingUtilsKt.enabled(this.btnPickOrder, itemmodelIsLoadingInverse);
                DataBindingUtilsKt.enabled(this.mboundView4, itemmodelIsLoadingInverse);
                this.pbLoading.setVisibility(itemmodelIsLoadingViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full invalidate: card clicks go to source 1, mboundView4 to
        // source 2, btnPickOrder to source 3.
        if ((dirtyFlags & 0x800L) != 0) {

                ViewBindingAdapter.setOnClick(this.btnPickOrder, mCallback65);
                ViewBindingAdapter.setOnClick(this.mboundView1, mCallback63);
                ViewBindingAdapter.setOnClick(this.mboundView4, mCallback64);
        }
        // Both buttons are set together from the same pair of results, so at most one of them is
        // VISIBLE at a time.
        if ((dirtyFlags & 0xc22L) != 0) {

                this.btnPickOrder.setVisibility(itemmodelIsBookingInverseItemmodelExpandedBooleanFalseViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(itemmodelIsBookingItemmodelExpandedBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                this.ivFavouritedByOrganization.setVisibility(itemmodelIsFavouritedByOrganizationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                this.ivHasBonus.setVisibility(itemmodelHasBonusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                this.ivNotReleasable.setVisibility(itemmodelNotReleasableViewVISIBLEViewGONE);
        }
        // The same alpha goes to mboundView2 and mboundView9, while llInactiveLayer's visibility
        // follows the not-pending check.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.llInactiveLayer.setVisibility(itemmodelOrderNotPendingViewVISIBLEViewGONE);
                DataBindingUtilsKt.setAlpha(this.mboundView2, itemmodelOrderAlpha);
                DataBindingUtilsKt.setAlpha(this.mboundView9, itemmodelOrderAlpha);
        }
        // mboundView3 takes three separate updates, visibility, extra text and left drawable, each
        // behind its own mask, so one change does not redo the others.
        if ((dirtyFlags & 0xc02L) != 0) {

                this.mboundView3.setVisibility(itemmodelExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                DataBindingUtilsKt.setOrderExtraText(this.mboundView3, itemmodelExtraTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                DataBindingUtilsKt.setLeftDrawable(this.mboundView3, itemmodelEditDrawableIdGet);
        }
        // A null status, as with a null model or an empty field, is passed through to
        // setOrderStatusText unchanged.
        if ((dirtyFlags & 0xc10L) != 0) {

                DataBindingUtilsKt.setOrderStatusText(this.mboundView7, itemmodelOrderStatusGet);
        }
        // The included binding runs after this one's own updates, whether or not any of its bits
        // were set here.
        executeBindingsOn(orderBase);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the ClickCallback listeners in the constructor; an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;
                // itemmodel
                OrderItemViewModel itemmodel = mItemmodel;



                // The model is copied to a local before the check, so a click while no model is
                // set is ignored instead of throwing.
                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {




                    // Source 1 is the card mboundView1, which calls confirmOrder.
                    itemmodel.confirmOrder();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;
                // itemmodel
                OrderItemViewModel itemmodel = mItemmodel;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {




                    // Source 2 is the button mboundView4, which calls loadOrderDetails.
                    itemmodel.loadOrderDetails();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemmodel != null
                boolean itemmodelJavaLangObjectNull = false;
                // itemmodel
                OrderItemViewModel itemmodel = mItemmodel;



                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {




                    // Source 3 is btnPickOrder, which calls pickOrder.
                    itemmodel.pickOrder();
                }
                break;
            }
        }
    }

}
