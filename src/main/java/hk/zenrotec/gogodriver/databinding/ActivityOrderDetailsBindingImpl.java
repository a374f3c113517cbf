/*
 * Binds the order-details views to a PriceViewModel. It shows or hides the coin title and feeds it
 * the negated coin amount, and it shows, fills and hides a pair of large-image views. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock, reads the model, re-registers listeners on every observable it
 * read, and writes only the views whose bits are set. Two click listeners call
 * _internalCallbackOnClick, which either launches a coroutine on the model or resets its
 * large-image fields; that reset flows back through the same dirty-bit path.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;
import app.order.ui.OrderFlowEmitCoroutine;

import app.landing.NetworkStateDetector;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



/**
 * Keeps a bit set of pending changes in mDirtyFlags and, on executeBindings, pushes view model
 * values into the views. Clicks come back through ClickCallbackHandler.
 */
@SuppressWarnings("unchecked")
public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding implements ClickCallbackHandler {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 5 to 10 of the bindings array.
     * Slots 0 to 4 hold the tagged views that expressions write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_order_detail_id_title, 6);
        sViewsWithIds.put(R.id.iv_copy_id, 7);
        sViewsWithIds.put(R.id.space_view, 8);
        sViewsWithIds.put(R.id.more_image, 9);
        sViewsWithIds.put(R.id.order_frame, 10);
    }
    /**
     * Each bit marks one input whose dependent views must be rewritten; the bit meanings are
     * listed at the end of the class. The field starts as all ones, but the constructor replaces
     * that with the invalidate-all bit 0x80 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final PhotoView mboundView3;
    /**
     * Shares the PhotoView's visibility rule and carries click callback 2, which clears the large
     * image.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the inflated tree and fills 11 slots: tagged views at 0 to 4 and id-mapped
     * views at 5 to 10.
     */
    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes here must match the tags and sViewsWithIds. The 5 passed up is the number
     * of observable local fields, ids 0 to 4, which updateRegistration and onFieldChange share.
     */
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (GoCoinsTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then stores this
        // binding on the root so later lookups from that view find it.
        this.flRoot.setTag(null);
        this.llOrderDetailIdTitle.setTag(null);
        this.mboundView3 = (PhotoView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGoCoinsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new ClickCallback(this, 2, 1);
        // Ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on. The
        // listeners are created before invalidateAll so the first pass can attach them.
        mCallback137 = new ClickCallback(this, 1, 1);
        // Schedules the first full pass; without it no view is written until some input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests, so the next pass recomputes
                // every expression and also re-attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The 0x100 to 0x800 branch bits are set only on the local copy
     * inside executeBindings, so they never show up here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by BR id to one of the two typed setters and returns false for any other id. A value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.offlineBannerHandler == variableId) {
            setOfflineBannerHandler((NetworkStateDetector) variable);
        }
        else if (BR.orderDetailsViewModel == variableId) {
            setOrderDetailsViewModel((PriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOfflineBannerHandler(@Nullable NetworkStateDetector OfflineBannerHandler) {
        this.mOfflineBannerHandler = OfflineBannerHandler;
    }
    @Override
    public void setOrderDetailsViewModel(@Nullable PriceViewModel OrderDetailsViewModel) {
        // The field is written before bit 0x40 is set, so the pass that bit triggers reads the new
        // model. 0x40 is in every expression mask, so all model expressions are re-read and their
        // listeners move to the new model's observables.
        this.mOrderDetailsViewModel = OrderDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs callbacks observing this binding. requestRebind schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(BR.orderDetailsViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under local id 0 to 4 changes, and the id chooses the
     * dirty bit. Returning true tells ViewDataBinding to request a rebind; an unknown id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailsViewModelShowGoCoins((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrderDetailsViewModelLargeImageNeedWhiteBg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOrderDetailsViewModelGoCoinsText((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeOrderDetailsViewModelShowLargeImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeOrderDetailsViewModelLargeImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which is the field id ObservableBoolean, ObservableFloat and
     * ObservableField report from set; any other field id is ignored. Bit 0x1 drives the coin
     * title's visibility.
     */
    private boolean onChangeOrderDetailsViewModelShowGoCoins(androidx.databinding.ObservableBoolean OrderDetailsViewModelShowGoCoins, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule; bit 0x2 drives the white-background argument passed with the large image.
     */
    private boolean onChangeOrderDetailsViewModelLargeImageNeedWhiteBg(androidx.databinding.ObservableField<java.lang.Boolean> OrderDetailsViewModelLargeImageNeedWhiteBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the amount passed to tvGoCoinsTitle.setAmount.
     */
    private boolean onChangeOrderDetailsViewModelGoCoinsText(androidx.databinding.ObservableFloat OrderDetailsViewModelGoCoinsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the one visibility shared by mboundView3 and mboundView4.
     */
    private boolean onChangeOrderDetailsViewModelShowLargeImage(androidx.databinding.ObservableField<java.lang.Boolean> OrderDetailsViewModelShowLargeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the image string handed to the PhotoView.
     */
    private boolean onChangeOrderDetailsViewModelLargeImage(androidx.databinding.ObservableField<java.lang.String> OrderDetailsViewModelLargeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change that lands during this pass sets
     * fresh bits and causes another pass instead of being lost. Each block's mask is its field bit
     * plus 0x40 and 0x80; for example 0xd2 is 0x80, 0x40, 0x10 and 0x2 combined. A new model or
     * full invalidate therefore reaches every expression, while one field change reaches only its
     * own views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceViewModel orderDetailsViewModel = mOrderDetailsViewModel;
        androidx.databinding.ObservableBoolean orderDetailsViewModelShowGoCoins = null;
        int orderDetailsViewModelShowGoCoinsViewVISIBLEViewGONE = 0;
        java.lang.String orderDetailsViewModelLargeImageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsViewModelLargeImageNeedWhiteBg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsViewModelShowLargeImage = null;
        float orderDetailsViewModelGoCoinsNegValue$Float0fLtValue0f = 0f;
        boolean orderDetailsViewModelShowGoCoinsBoolean = false;
        androidx.databinding.ObservableFloat orderDetailsViewModelGoCoins = null;
        int orderDetailsViewModelShowLargeImageViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> orderDetailsViewModelLargeImage = null;
        java.lang.Boolean orderDetailsViewModelLargeImageNeedWhiteBgGet = null;
        java.lang.Boolean orderDetailsViewModelShowLargeImageGet = null;
        boolean orderDetailsViewModelShowLargeImageSafeUnbox = false;
        float orderDetailsViewModelGoCoins$Floatvalue = 0f;

        // 0xdf is the union of all input bits in the flag mapping, so model reads are skipped only
        // when no input has changed.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null model the observable stays null, updateRegistration drops the
                    // old listener, and the boolean stays false, so the coin title becomes GONE.
                    if (orderDetailsViewModel != null) {
                        // read OrderDetailsViewModel.showGoCoins
                        orderDetailsViewModelShowGoCoins = orderDetailsViewModel.getHasGoGoCoins();
                    }
                    // Moves local slot 0's listener to the observable just read, so its later set
                    // calls come back through onFieldChange case 0.
                    updateRegistration(0, orderDetailsViewModelShowGoCoins);
                    if (orderDetailsViewModelShowGoCoins != null) {
                        // read OrderDetailsViewModel.showGoCoins.get()
                        orderDetailsViewModelShowGoCoinsBoolean = orderDetailsViewModelShowGoCoins.get();
                    }
                // Bits 0x200 and 0x100 record which branch the visibility took. They exist only on
                // this local copy, and no write below tests them.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(orderDetailsViewModelShowGoCoinsBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read OrderDetailsViewModel.showGoCoins.get() ? View.VISIBLE : View.GONE
                    orderDetailsViewModelShowGoCoinsViewVISIBLEViewGONE = ((orderDetailsViewModelShowGoCoinsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The image string and the white-background flag are read together because
            // setBitmapDrawable takes both, so a change to either bit refreshes the pair.
            if ((dirtyFlags & 0xd2L) != 0) {


                    if (orderDetailsViewModel != null) {
                        // read OrderDetailsViewModel.largeImageNeedWhiteBg
                        orderDetailsViewModelLargeImageNeedWhiteBg = orderDetailsViewModel.largeImageNeedWhiteBg;
                        // read OrderDetailsViewModel.largeImage
                        orderDetailsViewModelLargeImage = orderDetailsViewModel.largeImage;
                    }
                    // Ids 1 and 4 match onFieldChange cases 1 and 4 for these two fields.
                    updateRegistration(1, orderDetailsViewModelLargeImageNeedWhiteBg);
                    updateRegistration(4, orderDetailsViewModelLargeImage);


                    // A null observable leaves its value null, and setBitmapDrawable receives that
                    // null.
                    if (orderDetailsViewModelLargeImageNeedWhiteBg != null) {
                        // read OrderDetailsViewModel.largeImageNeedWhiteBg.get()
                        orderDetailsViewModelLargeImageNeedWhiteBgGet = orderDetailsViewModelLargeImageNeedWhiteBg.get();
                    }
                    if (orderDetailsViewModelLargeImage != null) {
                        // read OrderDetailsViewModel.largeImage.get()
                        orderDetailsViewModelLargeImageGet = orderDetailsViewModelLargeImage.get();
                    }
            }
            // Example: goCoins holding 12.5 sends -12.5 to setAmount. A null model or observable
            // leaves the value at 0f, and the negation then passes -0.0f.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (orderDetailsViewModel != null) {
                        // read OrderDetailsViewModel.goCoins
                        orderDetailsViewModelGoCoins = orderDetailsViewModel.getGoGoCoins();
                    }
                    // Local id 2 matches onFieldChange case 2.
                    updateRegistration(2, orderDetailsViewModelGoCoins);
                    if (orderDetailsViewModelGoCoins != null) {
                        // read the value of OrderDetailsViewModel.goCoins
                        orderDetailsViewModelGoCoins$Floatvalue = orderDetailsViewModelGoCoins.get();
                    }


                    // read -OrderDetailsViewModel.goCoins
                    orderDetailsViewModelGoCoinsNegValue$Float0fLtValue0f = (-orderDetailsViewModelGoCoins$Floatvalue);
            }
            // showLargeImage holds a nullable Boolean. safeUnbox turns null into false, so an
            // unset value hides both image views.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (orderDetailsViewModel != null) {
                        // read OrderDetailsViewModel.showLargeImage
                        orderDetailsViewModelShowLargeImage = orderDetailsViewModel.showLargeImage;
                    }
                    // Local id 3 matches onFieldChange case 3.
                    updateRegistration(3, orderDetailsViewModelShowLargeImage);


                    if (orderDetailsViewModelShowLargeImage != null) {
                        // read OrderDetailsViewModel.showLargeImage.get()
                        orderDetailsViewModelShowLargeImageGet = orderDetailsViewModelShowLargeImage.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(OrderDetailsViewModel.showLargeImage.get())
                    orderDetailsViewModelShowLargeImageSafeUnbox = safeUnbox(orderDetailsViewModelShowLargeImageGet);
                // Local-only branch bits again: 0x800 records visible and 0x400 records hidden.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(orderDetailsViewModelShowLargeImageSafeUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(OrderDetailsViewModel.showLargeImage.get()) ? View.VISIBLE : View.GONE
                    orderDetailsViewModelShowLargeImageViewVISIBLEViewGONE = ((orderDetailsViewModelShowLargeImageSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on a full invalidate because the listener objects are final.
        // A new model needs no re-attach, since the handlers read mOrderDetailsViewModel at click
        // time.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindingAdapter.setOnClick(this.llOrderDetailIdTitle, mCallback137);
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback138);
        }
        // Both views receive the same value, so they are always shown or hidden together.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView3.setVisibility(orderDetailsViewModelShowLargeImageViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(orderDetailsViewModelShowLargeImageViewVISIBLEViewGONE);
        }
        // Runs for bit 0x2, 0x10, 0x40 or 0x80, passing the image string and Boolean even when
        // they are null.
        if ((dirtyFlags & 0xd2L) != 0) {

            DataBindingUtilsKt.setBitmapDrawable(this.mboundView3, orderDetailsViewModelLargeImageGet, orderDetailsViewModelLargeImageNeedWhiteBgGet);
        }
        // Uses the value computed under mask 0xc1; for other passes that local stays 0 and this
        // write is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvGoCoinsTitle.setVisibility(orderDetailsViewModelShowGoCoinsViewVISIBLEViewGONE);
        }
        // Writes the negated coin amount computed under the same mask.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvGoCoinsTitle.setAmount(orderDetailsViewModelGoCoinsNegValue$Float0fLtValue0f);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Assigned in the constructor: mCallback137 carries sourceId 1 and mCallback138 carries
     * sourceId 2.
     */
    private final android.view.View.OnClickListener mCallback137;
    /**
     * Copies the model into a local first, so a concurrent setOrderDetailsViewModel cannot swap it
     * mid-handler. A null model makes either click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // orderDetailsViewModel
                PriceViewModel orderDetailsViewModel = mOrderDetailsViewModel;
                // orderDetailsViewModel != null
                boolean orderDetailsViewModelJavaLangObjectNull = false;



                orderDetailsViewModelJavaLangObjectNull = (orderDetailsViewModel) != (null);
                if (orderDetailsViewModelJavaLangObjectNull) {




                    // Runs OrderFlowEmitCoroutine in the model's viewModelScope with default
                    // start, so the work is cancelled along with that scope when the model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(orderDetailsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderFlowEmitCoroutine(orderDetailsViewModel, null));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // orderDetailsViewModel != null
                boolean orderDetailsViewModelJavaLangObjectNull = false;
                // orderDetailsViewModel
                PriceViewModel orderDetailsViewModel = mOrderDetailsViewModel;
                // orderDetailsViewModel.largeImageNeedWhiteBg
                androidx.databinding.ObservableField<java.lang.Boolean> orderDetailsViewModelLargeImageNeedWhiteBg = null;



                orderDetailsViewModelJavaLangObjectNull = (orderDetailsViewModel) != (null);
                if (orderDetailsViewModelJavaLangObjectNull) {



                    // read orderDetailsViewModel.largeImageNeedWhiteBg
                    orderDetailsViewModelLargeImageNeedWhiteBg = orderDetailsViewModel.largeImageNeedWhiteBg;

                    // Each of the three set calls fires a field change, marking 0x2, 0x10 and 0x8.
                    // The next pass then clears the PhotoView's image and hides both image views.
                    orderDetailsViewModelLargeImageNeedWhiteBg.set(java.lang.Boolean.FALSE);

                    orderDetailsViewModel.largeImage.set(null);

                    orderDetailsViewModel.showLargeImage.set(java.lang.Boolean.FALSE);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): orderDetailsViewModel.showGoCoins
        flag 1 (0x2L): orderDetailsViewModel.largeImageNeedWhiteBg
        flag 2 (0x4L): orderDetailsViewModel.goCoins
        flag 3 (0x8L): orderDetailsViewModel.showLargeImage
        flag 4 (0x10L): orderDetailsViewModel.largeImage
        flag 6 (0x40L): orderDetailsViewModel
        flag 8 (0x100L): orderDetailsViewModel.showGoCoins.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): orderDetailsViewModel.showGoCoins.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(orderDetailsViewModel.showLargeImage.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(orderDetailsViewModel.showLargeImage.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
