/*
 * Binds one order list row to an OrderItemViewModel and keeps the row's views in step with the
 * model's observable fields. It is driven by a bit mask in mDirtyFlags. Bits 0x1 to 0x80 are the
 * eight observed fields, 0x100 is the included orderBase binding, 0x200 is a new model and 0x400
 * is a full rebind. The onChange handlers and the setters only set bits under the object lock.
 * executeBindings later takes and clears the mask, re-reads only the values whose bits are set,
 * and pushes them to the views. Clicks on the card and on the pick button come back through
 * _internalCallbackOnClick.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.OrderItemViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;




import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.OrderRequest;
import hk.zenrotec.gogodriver.data.order.OrderStatus;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

public class ItemPickImmediateOrderBindingImpl extends ItemPickImmediateOrderBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; the include at slot 2 uses the item_base_order layout and its
        // binding lands in slot 12, which the constructor casts to ItemBaseOrderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2,
            new String[] {"item_base_order"}, 
            new int[] {12},
            new int[] {R.layout.item_base_order});
        // Null because no view here is looked up by id alone; every view comes from the tag-based
        // mapping into the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final hk.zenrotec.ui.card.Card mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Two click listeners, created once in the constructor: source id 1 is wired to the card
     * mboundView1 and source id 2 to btnPickOrder, and _internalCallbackOnClick dispatches on
     * those ids.
     */
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback173;

    public ItemPickImmediateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array whose indices match the casts in the private
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPickImmediateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one slot per case 0 to 8 in onFieldChange; the registration
        // ids in executeBindings must stay below it.
        super(bindingComponent, root, 9
            , (hk.zenrotec.ui.button.Button) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the views now held in fields, once their positions have been read
        // into the bindings array.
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Links the included orderBase binding to this one as its container.
        this.setContainedBinding(this.orderBase);
        this.pbLoading.setTag(null);
        this.tvExtraInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback172 = new ClickCallback(this, 1, 1);
        mCallback173 = new ClickCallback(this, 2, 1);
        // Queues the first full bind; until it runs, no click listener is attached and no
        // visibility is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because every mask tested in executeBindings
                // includes 0x400, so this one bit already forces every block to run.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the base order
        // part of the row.
        orderBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if orderBase still has
            // bindings of its own to run.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 (the item model) is accepted; any other id leaves the binding
        // unchanged and returns false.
        if (16 == variableId) {
            setItemmodel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemmodel(@Nullable OrderItemViewModel Itemmodel) {
        // The field is written before the bit is set, so the next executeBindings pass reads the
        // new model.
        this.mItemmodel = Itemmodel;
        synchronized(this) {
            // 0x200 is in every data mask, so a new model re-reads all eight observables. It is
            // not in the listener-only 0x400 block, so the click listeners are not reattached;
            // they read mItemmodel at click time instead.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding follows the same lifecycle.
        orderBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case n is the id given to updateRegistration(n, ...) and marks bit 1<<n. A true
        // result means a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemmodelEditDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemmodelExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemmodelHasBonus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemmodelOrderStatus((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderStatus>) object, fieldId);
            case 4 :
                return onChangeItemmodelNotReleasable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemmodelIsFavourited((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemmodelExtraText((androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderRequest>) object, fieldId);
            case 8 :
                return onChangeOrderBase((hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers below all follow one pattern. They set their bit only when fieldId equals
     * BR._all and then return true; any other fieldId marks nothing and returns false.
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
    private boolean onChangeItemmodelHasBonus(androidx.databinding.ObservableBoolean ItemmodelHasBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelOrderStatus(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderStatus> ItemmodelOrderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelNotReleasable(androidx.databinding.ObservableBoolean ItemmodelNotReleasable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsFavourited(androidx.databinding.ObservableBoolean ItemmodelIsFavourited, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelIsLoading(androidx.databinding.ObservableBoolean ItemmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemmodelExtraText(androidx.databinding.ObservableField<hk.zenrotec.gogodriver.data.order.OrderRequest> ItemmodelExtraText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * No view update in executeBindings tests 0x100, so a change reported by orderBase only leads
     * to a pass that ends in executeBindingsOn(orderBase).
     */
    private boolean onChangeOrderBase(hk.zenrotec.gogodriver.databinding.ItemBaseOrderBinding OrderBase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt itemmodelEditDrawableId = null;
        ObservableBoolean itemmodelExpanded = null;
        boolean itemmodelExpandedGet = false;
        int itemmodelLoadingVisibility = 0;
        int itemmodelEditDrawableIdGet = 0;
        int itemmodelExpandedViewVISIBLEViewGONE = 0;
        ObservableBoolean itemmodelHasBonus = null;
        boolean itemmodelHasBonusGet = false;
        int itemmodelHasBonusViewVISIBLEViewGONE = 0;
        ObservableField<OrderStatus> itemmodelOrderStatus = null;
        OrderStatus itemmodelOrderStatusGet = null;
        ObservableBoolean itemmodelNotReleasable = null;
        boolean itemmodelNotReleasableGet = false;
        boolean itemmodelNotPending = false;
        int itemmodelNotPendingViewVISIBLEViewGONE = 0;
        ObservableBoolean itemmodelIsFavourited = null;
        boolean itemmodelIsFavouritedGet = false;
        float itemmodelNotPendingCommonUtilValue = 0f;
        ObservableBoolean itemmodelIsLoading = null;
        boolean itemmodelIsLoadingGet = false;
        // The model is read once into a local, so the whole pass uses one model even if
        // setItemmodel runs meanwhile. With a null model every value keeps its default: views
        // GONE, text inputs null, and alpha 0f.
        final OrderItemViewModel itemmodel = mItemmodel;
        int itemmodelNotReleasableViewVISIBLEViewGONE = 0;
        ObservableField<OrderRequest> itemmodelExtraText = null;
        OrderRequest itemmodelExtraTextGet = null;
        boolean itemmodelIsLoadingNot = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemmodelIsFavouritedViewVISIBLEViewGONE = 0;

        // 0x6ff covers bits 0 to 7, 0x200 and 0x400. A pass triggered only by 0x100 skips all
        // reads and re-registrations.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // For example, if only the icon observable fires, onChangeItemmodelEditDrawableId sets
            // 0x1. Here 0x1 & 0x601 is nonzero, so only this read runs, and later only
            // setLeftDrawable on tvExtraInfo is called.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.editDrawableId
                        itemmodelEditDrawableId = itemmodel.getIconResId();
                    }
                    // Re-registers local field 0 on whatever the model now returns, so later
                    // changes to it reach case 0 of onFieldChange. A null model registers null.
                    updateRegistration(0, itemmodelEditDrawableId);
                if (itemmodelEditDrawableId != null) {
                    // read itemmodel.editDrawableId.get()
                    itemmodelEditDrawableIdGet = itemmodelEditDrawableId.get();
                }
            }


            if ((dirtyFlags & 0x602L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.expanded
                        itemmodelExpanded = itemmodel.isExpanded();
                    }
                    // Expanded drives two views: both btnPickOrder and tvExtraInfo are VISIBLE
                    // when it is true and GONE otherwise.
                    updateRegistration(1, itemmodelExpanded);
                if (itemmodelExpanded != null) {
                    // read itemmodel.expanded.get()
                    itemmodelExpandedGet = itemmodelExpanded.get();
                }


                if ((dirtyFlags & 0x602L) != 0) {
                    if(itemmodelExpandedGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read itemmodel.expanded.get() ? View.VISIBLE : View.GONE
                    itemmodelExpandedViewVISIBLEViewGONE = ((itemmodelExpandedGet) ? View.VISIBLE : View.GONE);
            }


            if ((dirtyFlags & 0x604L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.getTipsVisible()
                        itemmodelHasBonus = itemmodel.getTipsVisible();
                    }
                    updateRegistration(2, itemmodelHasBonus);
                if (itemmodelHasBonus != null) {
                    // read itemmodel.getTipsVisible().get()
                    itemmodelHasBonusGet = itemmodelHasBonus.get();
                }


                if ((dirtyFlags & 0x604L) != 0) {
                    if(itemmodelHasBonusGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read itemmodel.getTipsVisible().get() ? View.VISIBLE : View.GONE
                    itemmodelHasBonusViewVISIBLEViewGONE = ((itemmodelHasBonusGet) ? View.VISIBLE : View.GONE);
            }


            if ((dirtyFlags & 0x608L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.orderStatus
                        itemmodelOrderStatus = itemmodel.getStatusField();
                    }
                    // The status field is only passed through as the raw value; setOrderStatusText
                    // turns it into mboundView6's text.
                    updateRegistration(3, itemmodelOrderStatus);
                if (itemmodelOrderStatus != null) {
                    // read itemmodel.orderStatus.get()
                    itemmodelOrderStatusGet = itemmodelOrderStatus.get();
                }
            }


            if ((dirtyFlags & 0x610L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.notReleasable
                        itemmodelNotReleasable = itemmodel.getReleaseQuotaExceeded();
                    }
                    // When the not-releasable flag is true, ivNotReleasable is shown.
                    updateRegistration(4, itemmodelNotReleasable);
                if (itemmodelNotReleasable != null) {
                    // read itemmodel.notReleasable.get()
                    itemmodelNotReleasableGet = itemmodelNotReleasable.get();
                }


                if ((dirtyFlags & 0x610L) != 0) {
                    if(itemmodelNotReleasableGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read itemmodel.notReleasable.get() ? View.VISIBLE : View.GONE
                    itemmodelNotReleasableViewVISIBLEViewGONE = ((itemmodelNotReleasableGet) ? View.VISIBLE : View.GONE);
            }


            // The order request is not observed, so this block runs only on a new model (0x200) or
            // a full rebind (0x400). A status change reported through the orderStatus observable
            // (0x8) updates the text but not the inactive layer or the alpha.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.orderRequest.getStatus() != OrderStatus.PENDING
                        itemmodelNotPending = !itemmodel.getOrderRequest().isStatusPending();
                        // read OrderRequestItemViewModel.alphaFor(itemmodel.orderRequest)
                        itemmodelNotPendingCommonUtilValue = app.order.item.OrderRequestItemViewModel.Companion.alphaFor(itemmodel.getOrderRequest());
                    }


                if ((dirtyFlags & 0x600L) != 0) {
                    if(itemmodelNotPending) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read itemmodel.orderRequest.getStatus() != OrderStatus.PENDING ? View.VISIBLE : View.GONE
                    itemmodelNotPendingViewVISIBLEViewGONE = ((itemmodelNotPending) ? View.VISIBLE : View.GONE);
            }


            if ((dirtyFlags & 0x620L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.isFavourited
                        itemmodelIsFavourited = itemmodel.isFavouriteDriver();
                    }
                    // Favourited state only toggles the ivFavouritedByOrganization icon between
                    // VISIBLE and GONE.
                    updateRegistration(5, itemmodelIsFavourited);
                if (itemmodelIsFavourited != null) {
                    // read itemmodel.isFavourited.get()
                    itemmodelIsFavouritedGet = itemmodelIsFavourited.get();
                }


                if ((dirtyFlags & 0x620L) != 0) {
                    if(itemmodelIsFavouritedGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read itemmodel.isFavourited.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemmodelIsFavouritedViewVISIBLEViewGONE = ((itemmodelIsFavouritedGet) ? View.VISIBLE : View.GONE);
            }


            if ((dirtyFlags & 0x640L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.isLoading
                        itemmodelIsLoading = itemmodel.isLoading();
                    }
                    updateRegistration(6, itemmodelIsLoading);
                if (itemmodelIsLoading != null) {
                    // read itemmodel.isLoading.get()
                    itemmodelIsLoadingGet = itemmodelIsLoading.get();
                }


                if ((dirtyFlags & 0x640L) != 0) {
                    if(itemmodelIsLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read !itemmodel.isLoading.get()
                    itemmodelIsLoadingNot = !itemmodelIsLoadingGet;
                    // read itemmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    itemmodelLoadingVisibility = ((itemmodelIsLoadingGet) ? View.VISIBLE : View.GONE);
            }


            if ((dirtyFlags & 0x680L) != 0) {
                    if (itemmodel != null) {
                        // read itemmodel.extraText
                        itemmodelExtraText = itemmodel.getOrderRequestHolder();
                    }
                    // The extra text comes from the order request holder observable, and its whole
                    // OrderRequest value goes to setOrderExtraText.
                    updateRegistration(7, itemmodelExtraText);
                if (itemmodelExtraText != null) {
                    // read itemmodel.extraText.get()
                    itemmodelExtraTextGet = itemmodelExtraText.get();
                }
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.enabled(this.btnPickOrder, itemmodelIsLoadingNot);
                this.pbLoading.setVisibility(itemmodelLoadingVisibility);
        }
        // Listeners are attached only on the full-rebind bit. The constructor's invalidateAll sets
        // that bit, so they are attached on the first pass and are not attached again after that.
        if ((dirtyFlags & 0x400L) != 0) {

                ViewBindingAdapter.setOnClick(this.btnPickOrder, mCallback173);
                ViewBindingAdapter.setOnClick(this.mboundView1, mCallback172);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                this.btnPickOrder.setVisibility(itemmodelExpandedViewVISIBLEViewGONE);
                this.tvExtraInfo.setVisibility(itemmodelExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                this.ivFavouritedByOrganization.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemmodelIsFavouritedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

                this.ivHasBonus.setVisibility(itemmodelHasBonusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                this.ivNotReleasable.setVisibility(itemmodelNotReleasableViewVISIBLEViewGONE);
        }
        // Not-pending orders show the inactive layer and fade both content blocks by the same
        // alpha value.
        if ((dirtyFlags & 0x600L) != 0) {

                this.llInactiveLayer.setVisibility(itemmodelNotPendingViewVISIBLEViewGONE);
                hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setAlpha(this.mboundView2, itemmodelNotPendingCommonUtilValue);
                hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setAlpha(this.mboundView8, itemmodelNotPendingCommonUtilValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setOrderStatusText(this.mboundView6, itemmodelOrderStatusGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                // Two different inputs write to tvExtraInfo: the extra text here and the left
                // drawable below, under separate bits, so either can change without re-applying
                // the other.
                hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setOrderExtraText(this.tvExtraInfo, itemmodelExtraTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                hk.zenrotec.gogodriver.databinding.DataBindingUtilsKt.setLeftDrawable(this.tvExtraInfo, itemmodelEditDrawableIdGet);
        }
        // The included binding runs last, on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(orderBase);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        final OrderItemViewModel itemmodel = mItemmodel;
        boolean itemmodelJavaLangObjectNull = false;



        // sourceId is the id given to each ClickCallback in the constructor. A null model makes
        // either click do nothing.
        switch(sourceId) {
            case 1: {

                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {



                    itemmodel.confirmOrder();
                }
                break;
            }
            case 2: {

                itemmodelJavaLangObjectNull = (itemmodel) != (null);
                if (itemmodelJavaLangObjectNull) {



                    itemmodel.pickOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
