/*
 * Binds an OrderListViewModel to a pick-order screen made of three anchor text views, an order
 * list, an empty-state panel, an expired-documents panel and five click targets. Each of ten
 * observables in the view model is registered under a local id from 0 to 9. A change to one sets
 * the matching low bit of mDirtyFlags, setViewmodel sets bit 1024 and invalidateAll sets bit 2048.
 * executeBindings takes and clears those bits, recomputes only the sections whose mask they hit,
 * and pushes the results to the views. Clicks come back through _internalCallbackOnClick, which
 * calls the current view model or launches work in its scope.
 */
package hk.zenrotec.gogodriver.databinding;

import orders.EmptyStateActionCoroutine;
import app.driver.coroutines.OrderListViewModel;
import orders.UploadNowCoroutine;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.driver.Driver;


import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class FragmentVanPickOrderBindingImpl extends FragmentVanPickOrderBinding implements ClickCallbackHandler {

    /**
     * With no included layouts given to mapBindings, the six loading rows at indices 15 to 20 are
     * wrapped by ItemPendingOrderLoadingBinding.bind in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by a binding expression get slots 21 to 26 of the bindings
        // array. These slots go only to the superclass constructor and are never read in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headers, 21);
        sViewsWithIds.put(R.id.line_van_pick_ordr, 22);
        sViewsWithIds.put(R.id.line_van_pick_ordr_booking, 23);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 24);
        sViewsWithIds.put(R.id.locationNavigator, 25);
        sViewsWithIds.put(R.id.tvBookingOrdersFilter, 26);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout expiredDriverLayout;
    @NonNull
    private final LinearLayout emptyStateLayout;
    private final ItemPendingOrderLoadingBinding loadingItem1;
    private final ItemPendingOrderLoadingBinding loadingItem2;
    private final ItemPendingOrderLoadingBinding loadingItem3;
    private final ItemPendingOrderLoadingBinding loadingItem4;
    private final ItemPendingOrderLoadingBinding loadingItem5;
    private final ItemPendingOrderLoadingBinding loadingItem6;
    @NonNull
    private final ConstraintLayout orderListLayout;
    // listeners
    private final View.OnClickListener callbackUploadNow;
    /**
     * Each listener is a ClickCallback carrying the source id that _internalCallbackOnClick
     * switches on. They are created once, hold no data, and are attached to views only when bit
     * 2048 is dirty.
     */
    private final View.OnClickListener callbackAnchorBooking;
    private final View.OnClickListener callbackEmptyState;
    private final View.OnClickListener callbackAnchorAsap;
    private final View.OnClickListener callbackAnchorTodaysBooking;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree into a 27-slot array (indices 0 to 26), using sViewsWithIds
     * to fill slots 21 to 26, and hands that array to the private constructor.
     */
    public FragmentVanPickOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private FragmentVanPickOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observable local ids, matching cases 0 to 9 in onFieldChange. The
        // casts that follow fix which bindings slot each superclass view field comes from, so
        // changing an index would hand a field the wrong view.
        super(bindingComponent, root, 10
                , (hk.zenrotec.ui.button.Button) bindings[11]
                , (hk.zenrotec.ui.button.Button) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[26]
        );
        // Each bound view's tag is reset to null once mapBindings has used it to place the view in
        // the array.
        this.btnEmptyState.setTag(null);
        this.btnUploadNow.setTag(null);
        this.clAnchors.setTag(null);
        this.imgEmptyStateBear.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expiredDriverLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.expiredDriverLayout.setTag(null);
        this.emptyStateLayout = (android.widget.LinearLayout) bindings[6];
        this.emptyStateLayout.setTag(null);
        // The null checks let a loading row be absent from the layout without failing; its field
        // then stays null, so any use of loadingItem1 to loadingItem6 must allow for null.
        this.loadingItem1 = (bindings[15] != null) ? ItemPendingOrderLoadingBinding.bind((android.view.View) bindings[15]) : null;
        this.loadingItem2 = (bindings[16] != null) ? ItemPendingOrderLoadingBinding.bind((android.view.View) bindings[16]) : null;
        this.loadingItem3 = (bindings[17] != null) ? ItemPendingOrderLoadingBinding.bind((android.view.View) bindings[17]) : null;
        this.loadingItem4 = (bindings[18] != null) ? ItemPendingOrderLoadingBinding.bind((android.view.View) bindings[18]) : null;
        this.loadingItem5 = (bindings[19] != null) ? ItemPendingOrderLoadingBinding.bind((android.view.View) bindings[19]) : null;
        this.loadingItem6 = (bindings[20] != null) ? ItemPendingOrderLoadingBinding.bind((android.view.View) bindings[20]) : null;
        this.orderListLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.orderListLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvAnchorAsap.setTag(null);
        this.tvAnchorBooking.setTag(null);
        this.tvAnchorTodaysBooking.setTag(null);
        this.tvEmptyStateSubheading.setTag(null);
        this.tvEmptyStateTitle.setTag(null);
        this.tvEmptystateDocExpiredDescription.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        callbackUploadNow = new callback.ClickCallback(this, 5, 1);
        callbackAnchorBooking = new callback.ClickCallback(this, 3, 1);
        callbackEmptyState = new callback.ClickCallback(this, 4, 1);
        callbackAnchorAsap = new callback.ClickCallback(this, 1, 1);
        callbackAnchorTodaysBooking = new callback.ClickCallback(this, 2, 1);
        // Runs after the listeners exist, so the first executeBindings pass sees bit 2048, fills
        // every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing into them. Bit 2048 alone is
            // enough, because every section mask in executeBindings contains 0x800, so any field
            // bit overwritten here is recomputed anyway.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings pass, because
            // invalidateAll leaves 2048 in the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the variable id of viewmodel, the only variable this binding accepts. Any other id
        // leaves the binding unchanged and returns false, so the caller can tell the variable was
        // not applied.
        if (33 == variableId) {
            setViewmodel((OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable OrderListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 1024 is in every section mask, so a new view model makes the next pass re-read
            // and re-register all ten observables from it.
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. A true result
        // tells the base class to schedule a rebind; ids outside 0 to 9 fall through and return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelHasUnreadBookingOrders(
                        (ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewmodelDriver((ObservableField<Driver>) object, fieldId);
            case 2:
                return onChangeViewmodelCurrentAnchor((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewmodelOrderListState((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewmodelAnchorWidth((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewmodelDocumentsExpired((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewmodelHasUnreadImmediateOrders(
                        (ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewmodelHasUnreadTodaysBookingOrders(
                        (ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewmodelIsDocumentsAllUploaded(
                        (ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewmodelEmptyStateDrawable((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelHasUnreadBookingOrders(ObservableBoolean ViewmodelHasUnreadBookingOrders,
                                                            int fieldId) {
        // fieldId 0 is the whole-value change that an observable field reports on set, so only
        // that case marks bit 0x1. Bit 0x1 is tested by masks 0xc01, which redraw the unread
        // marker on tvAnchorBooking.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelDriver(ObservableField<Driver> ViewmodelDriver,
                                            int fieldId) {
        // Bit 0x2 is tested only by mask 0xc02, which re-reads the driver for
        // setDocumentExpiredText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelCurrentAnchor(ObservableInt ViewmodelCurrentAnchor,
                                                   int fieldId) {
        // Bit 0x4 drives mask 0xc04, which recolors and re-backgrounds all three anchors together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelOrderListState(ObservableInt ViewmodelOrderListState,
                                                    int fieldId) {
        // Bit 0x8 drives mask 0xc08. That mask controls the three panel visibilities and the
        // empty-state button, title and subheading.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelAnchorWidth(ObservableInt ViewmodelAnchorWidth,
                                                 int fieldId) {
        // Bit 0x10 drives mask 0xc10, which sets only the minimum width of clAnchors.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelDocumentsExpired(ObservableBoolean ViewmodelDocumentsExpired,
                                                      int fieldId) {
        // Bit 0x20 drives mask 0xc20, which sets the visibility of expiredDriverLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelHasUnreadImmediateOrders(ObservableBoolean ViewmodelHasUnreadImmediateOrders,
                                                              int fieldId) {
        // Bit 0x40 drives mask 0xc40, which sets the right-hand drawable of tvAnchorAsap.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelHasUnreadTodaysBookingOrders(ObservableBoolean ViewmodelHasUnreadTodaysBookingOrders,
                                                                  int fieldId) {
        // Bit 0x80 drives mask 0xc80, which sets the right-hand drawable of tvAnchorTodaysBooking.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsDocumentsAllUploaded(ObservableBoolean ViewmodelIsDocumentsAllUploaded,
                                                            int fieldId) {
        // Bit 0x100 drives mask 0xd00, which sets the visibility of btnUploadNow.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelEmptyStateDrawable(ObservableInt ViewmodelEmptyStateDrawable,
                                                        int fieldId) {
        // Bit 0x200 drives mask 0xe00, which sets the image of imgEmptyStateBear.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once here. If it is null, every observable read below falls back
        // to null, false or 0.
        OrderListViewModel viewmodel = mViewmodel;
        Drawable bookingBackground;
        Drawable todaysBookingBackground;
        Drawable asapBackground;
        Drawable bookingEndDrawable;
        Drawable todaysBookingEndDrawable;
        Drawable asapEndDrawable;
        int bookingTextColor;
        int todaysBookingTextColor;
        int asapTextColor;
        int emptyStateLayoutVisibility;
        int expiredDriverLayoutVisibility;
        int uploadNowVisibility;
        int emptyStateDrawable;
        int anchorWidth;
        int orderListState;
        boolean stateEqualsOne;
        boolean stateNotOne;
        Driver driver;

        // 0xfff covers bits 0 to 11. Each section mask is its field bit plus 0xc00 (1024 for a new
        // view model, 2048 for invalidateAll). Values assigned in a section's else branch are
        // never pushed to views, because each setter below is guarded by the same mask.
        if ((dirtyFlags & 0xfffL) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                // read viewModel.hasUnreadBookingOrders
                ObservableBoolean viewmodelHasUnreadBookingOrders = viewmodel != null ? viewmodel.hasUnreadBookingOrders : null;
                // Registering under local id 0 routes later changes of this observable to case 0
                // of onFieldChange. Repeating the registration on each pass moves the listener to
                // the new observable after setViewmodel swaps view models.
                updateRegistration(0, viewmodelHasUnreadBookingOrders);
                boolean hasUnreadBookingOrders = viewmodelHasUnreadBookingOrders != null && viewmodelHasUnreadBookingOrders.get();
                // Bits from 4096 upward record which branch was taken. Only 0x80000000000,
                // 0x100000000000 and 0x80000000 are read back later, where they combine the
                // orderListState tests.
                dirtyFlags |= hasUnreadBookingOrders ? 32768L : 16384L;
                // The same drawable resource marks unread orders on each of the three anchors.
                // When there are none, the drawable is null, which clears the right-hand drawable.
                bookingEndDrawable = hasUnreadBookingOrders
                        ? AppCompatResources.getDrawable(this.tvAnchorBooking.getContext(), 2131231420) : null;
            } else {
                bookingEndDrawable = null;
            }

            if ((dirtyFlags & 0xc02L) != 0L) {
                // read viewModel.driver
                ObservableField<Driver> viewmodelDriver = viewmodel != null ? viewmodel.driver : null;
                updateRegistration(1, viewmodelDriver);
                driver = viewmodelDriver != null ? viewmodelDriver.get() : null;
            } else {
                driver = null;
            }

            if ((dirtyFlags & 0xc04L) != 0L) {
                // read viewModel.currentAnchor (100 = asap, 101 = today's booking, 102 = booking)
                ObservableInt viewmodelCurrentAnchor = viewmodel != null ? viewmodel.currentAnchor : null;
                updateRegistration(2, viewmodelCurrentAnchor);
                // The three comparisons use distinct values, so at most one anchor is selected;
                // with no view model the value is 0 and none is. For example, 101 gives
                // tvAnchorTodaysBooking color 2131100616 and background 2131230879, while the
                // other two anchors get 2131100673 and 2131230880.
                int currentAnchor = viewmodelCurrentAnchor != null ? viewmodelCurrentAnchor.get() : 0;
                boolean bookingSelected = currentAnchor == 102;
                boolean todaysBookingSelected = currentAnchor == 101;
                boolean asapSelected = currentAnchor == 100;
                if ((dirtyFlags & 0xc04L) != 0L) {
                    dirtyFlags |= bookingSelected ? 42949672960L : 21474836480L;
                }
                if ((dirtyFlags & 0xc04L) != 0L) {
                    dirtyFlags |= todaysBookingSelected ? 10485760L : 5242880L;
                }
                if ((dirtyFlags & 0xc04L) != 0L) {
                    dirtyFlags |= asapSelected ? 549890031616L : 274945015808L;
                }
                // Selected and unselected anchors differ only in text color and background, and
                // each anchor resolves its resources against its own view's context.
                bookingTextColor = bookingSelected
                        ? ViewDataBinding.getColorFromResource(this.tvAnchorBooking, 2131100616)
                        : ViewDataBinding.getColorFromResource(this.tvAnchorBooking, 2131100673);
                bookingBackground = bookingSelected
                        ? AppCompatResources.getDrawable(this.tvAnchorBooking.getContext(), 2131230879)
                        : AppCompatResources.getDrawable(this.tvAnchorBooking.getContext(), 2131230880);
                todaysBookingTextColor = todaysBookingSelected
                        ? ViewDataBinding.getColorFromResource(this.tvAnchorTodaysBooking, 2131100616)
                        : ViewDataBinding.getColorFromResource(this.tvAnchorTodaysBooking, 2131100673);
                todaysBookingBackground = todaysBookingSelected
                        ? AppCompatResources.getDrawable(this.tvAnchorTodaysBooking.getContext(), 2131230879)
                        : AppCompatResources.getDrawable(this.tvAnchorTodaysBooking.getContext(), 2131230880);
                asapTextColor = asapSelected
                        ? ViewDataBinding.getColorFromResource(this.tvAnchorAsap, 2131100616)
                        : ViewDataBinding.getColorFromResource(this.tvAnchorAsap, 2131100673);
                asapBackground = asapSelected
                        ? AppCompatResources.getDrawable(this.tvAnchorAsap.getContext(), 2131230879)
                        : AppCompatResources.getDrawable(this.tvAnchorAsap.getContext(), 2131230880);
            } else {
                asapBackground = null;
                todaysBookingTextColor = 0;
                bookingBackground = null;
                todaysBookingBackground = null;
                asapTextColor = 0;
                bookingTextColor = 0;
            }

            if ((dirtyFlags & 0xc08L) != 0L) {
                // read viewModel.orderListState
                ObservableInt viewmodelOrderListState = viewmodel != null ? viewmodel.orderListState : null;
                updateRegistration(3, viewmodelOrderListState);
                // Without a view model the state reads 0, which matches none of 1, 8 or 9, so only
                // the order list panel is shown.
                orderListState = viewmodelOrderListState != null ? viewmodelOrderListState.get() : 0;
                stateEqualsOne = orderListState == 1;
                boolean stateEqualsEight = orderListState == 8;
                stateNotOne = orderListState != 1;
                if ((dirtyFlags & 0xc08L) != 0L) {
                    // Only the false-side bit 0x100000000000 is read later, as the first test in
                    // showRecyclerView.
                    dirtyFlags |= stateEqualsOne ? 0x200000000000L : 0x100000000000L;
                }
                if ((dirtyFlags & 0xc08L) != 0L) {
                    dirtyFlags |= stateEqualsEight ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0xc08L) != 0L) {
                    // The true-side bit 0x80000000000 is read later, as the first test in
                    // stateNotOneNorEight.
                    dirtyFlags |= stateNotOne ? 0x80000000000L : 0x40000000000L;
                }
                // The empty-state panel appears only for state 8; every other state hides it with
                // GONE.
                emptyStateLayoutVisibility = stateEqualsEight ? View.VISIBLE : View.GONE;
            } else {
                emptyStateLayoutVisibility = 0;
                orderListState = 0;
                stateEqualsOne = false;
                stateNotOne = false;
            }

            if ((dirtyFlags & 0xc10L) != 0L) {
                // read viewModel.anchorWidth
                ObservableInt viewmodelAnchorWidth = viewmodel != null ? viewmodel.anchorWidth : null;
                updateRegistration(4, viewmodelAnchorWidth);
                // Without a view model the width is 0, so setMinWidth sets no minimum on
                // clAnchors.
                anchorWidth = viewmodelAnchorWidth != null ? viewmodelAnchorWidth.get() : 0;
            } else {
                anchorWidth = 0;
            }

            if ((dirtyFlags & 0xc20L) != 0L) {
                // read viewModel.documentsExpired
                ObservableBoolean viewmodelDocumentsExpired = viewmodel != null ? viewmodel.documentsExpired : null;
                updateRegistration(5, viewmodelDocumentsExpired);
                boolean documentsExpired = viewmodelDocumentsExpired != null && viewmodelDocumentsExpired.get();
                dirtyFlags |= documentsExpired ? 536870912L : 268435456L;
                // The expired-driver panel is shown only while documentsExpired is true; false or
                // a missing view model hides it with GONE.
                expiredDriverLayoutVisibility = documentsExpired ? View.VISIBLE : View.GONE;
            } else {
                expiredDriverLayoutVisibility = 0;
            }

            if ((dirtyFlags & 0xc40L) != 0L) {
                // read viewModel.hasUnreadImmediateOrders
                ObservableBoolean viewmodelHasUnreadImmediateOrders = viewmodel != null ? viewmodel.hasUnreadImmediateOrders : null;
                updateRegistration(6, viewmodelHasUnreadImmediateOrders);
                boolean hasUnreadImmediateOrders = viewmodelHasUnreadImmediateOrders != null && viewmodelHasUnreadImmediateOrders.get();
                dirtyFlags |= hasUnreadImmediateOrders ? 2199023255552L : 1099511627776L;
                asapEndDrawable = hasUnreadImmediateOrders
                        ? AppCompatResources.getDrawable(this.tvAnchorAsap.getContext(), 2131231420) : null;
            } else {
                asapEndDrawable = null;
            }

            if ((dirtyFlags & 0xc80L) != 0L) {
                // read viewModel.hasUnreadTodaysBookingOrders
                ObservableBoolean viewmodelHasUnreadTodaysBookingOrders = viewmodel != null ? viewmodel.hasUnreadTodaysBookingOrders : null;
                updateRegistration(7, viewmodelHasUnreadTodaysBookingOrders);
                boolean hasUnreadTodaysBookingOrders = viewmodelHasUnreadTodaysBookingOrders != null && viewmodelHasUnreadTodaysBookingOrders.get();
                dirtyFlags |= hasUnreadTodaysBookingOrders ? 8192L : 4096L;
                todaysBookingEndDrawable = hasUnreadTodaysBookingOrders
                        ? AppCompatResources.getDrawable(this.tvAnchorTodaysBooking.getContext(), 2131231420) : null;
            } else {
                todaysBookingEndDrawable = null;
            }

            if ((dirtyFlags & 0xd00L) != 0L) {
                // read viewModel.isDocumentsAllUploaded
                ObservableBoolean viewmodelIsDocumentsAllUploaded = viewmodel != null ? viewmodel.isDocumentsAllUploaded : null;
                updateRegistration(8, viewmodelIsDocumentsAllUploaded);
                boolean isDocumentsAllUploaded = viewmodelIsDocumentsAllUploaded != null && viewmodelIsDocumentsAllUploaded.get();
                dirtyFlags |= isDocumentsAllUploaded ? 131072L : 65536L;
                // INVISIBLE hides the button but keeps its space in the layout. A missing view
                // model reads as false, so the button is shown.
                uploadNowVisibility = isDocumentsAllUploaded ? View.INVISIBLE : View.VISIBLE;
            } else {
                uploadNowVisibility = 0;
            }

            if ((dirtyFlags & 0xe00L) != 0L) {
                // read viewModel.emptyStateDrawable
                ObservableInt viewmodelEmptyStateDrawable = viewmodel != null ? viewmodel.emptyStateDrawable : null;
                updateRegistration(9, viewmodelEmptyStateDrawable);
                // The drawable value falls back to 0 without a view model, and setVectorDrawable
                // receives it unchanged.
                emptyStateDrawable = viewmodelEmptyStateDrawable != null ? viewmodelEmptyStateDrawable.get() : 0;
            } else {
                emptyStateDrawable = 0;
            }
        } else {
            // No data bit is dirty here, so no view setter below fires. These defaults exist only
            // so every local is assigned before use.
            emptyStateDrawable = 0;
            asapTextColor = 0;
            bookingTextColor = 0;
            anchorWidth = 0;
            todaysBookingTextColor = 0;
            asapBackground = null;
            expiredDriverLayoutVisibility = 0;
            emptyStateLayoutVisibility = 0;
            asapEndDrawable = null;
            bookingEndDrawable = null;
            bookingBackground = null;
            todaysBookingBackground = null;
            todaysBookingEndDrawable = null;
            uploadNowVisibility = 0;
            orderListState = 0;
            stateEqualsOne = false;
            driver = null;
            stateNotOne = false;
        }

        // orderListState != 1 && orderListState != 8
        boolean stateNotOneNorEight = (dirtyFlags & 0x80000000000L) != 0L && orderListState != 8;
        // orderListState == 1 || orderListState == 9
        boolean showRecyclerView = (dirtyFlags & 0x100000000000L) != 0L && orderListState == 9;
        int recyclerViewVisibility;
        if ((dirtyFlags & 0xc08L) != 0L) {
            // This forces false when the state is 1, repeating on the plain boolean what the bit
            // test above already checked, so the result is the same whichever form is read.
            if (!stateNotOne) {
                stateNotOneNorEight = false;
            }
            if (stateEqualsOne) {
                showRecyclerView = true;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                dirtyFlags |= stateNotOneNorEight ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                dirtyFlags |= showRecyclerView ? 33554432L : 16777216L;
            }
            // For example, state 9 leaves stateEqualsOne false, sets bit 0x100000000000 and passes
            // 9 == 9, so the RecyclerView is VISIBLE. State 3 also sets that bit but fails 3 == 9,
            // so the RecyclerView is GONE.
            recyclerViewVisibility = showRecyclerView ? View.VISIBLE : View.GONE;
        } else {
            recyclerViewVisibility = 0;
            stateNotOneNorEight = false;
        }

        // orderListState not 1, 8 or 9
        boolean showOrderList = (dirtyFlags & 0x80000000L) != 0L && orderListState != 9;
        int orderListLayoutVisibility;
        if ((dirtyFlags & 0xc08L) != 0L) {
            // For example, state 3 passes both earlier tests, sets 0x80000000 at the line above,
            // and passes 3 != 9, so the order list is shown. State 9 sets that bit but fails != 9,
            // and states 1 and 8 never set it.
            if (!stateNotOneNorEight) {
                showOrderList = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                dirtyFlags |= showOrderList ? 524288L : 262144L;
            }
            // Across the three panels exactly one is visible for any state: 8 shows the empty
            // state, 1 or 9 shows the RecyclerView, and any other value shows orderListLayout.
            orderListLayoutVisibility = showOrderList ? View.VISIBLE : View.GONE;
        } else {
            orderListLayoutVisibility = 0;
        }

        // Listeners depend on no data, so they are attached only on a full invalidation: at
        // construction and on any later invalidateAll call.
        if ((dirtyFlags & 0x800L) != 0L) {
            ViewBindingAdapter.setOnClick(this.btnEmptyState, this.callbackEmptyState);
            ViewBindingAdapter.setOnClick(this.btnUploadNow, this.callbackUploadNow);
            ViewBindingAdapter.setOnClick(this.tvAnchorAsap, this.callbackAnchorAsap);
            ViewBindingAdapter.setOnClick(this.tvAnchorBooking, this.callbackAnchorBooking);
            ViewBindingAdapter.setOnClick(this.tvAnchorTodaysBooking, this.callbackAnchorTodaysBooking);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            // All state-driven views are updated in one block, so the panel visibilities and the
            // empty-state button, title and subheading always come from the same orderListState.
            DataBindingUtilsKt.setPickOrderEmptyStateActionButton(this.btnEmptyState, orderListState);
            this.emptyStateLayout.setVisibility(emptyStateLayoutVisibility);
            this.orderListLayout.setVisibility(orderListLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            DataBindingUtilsKt.setPickOrderEmptyStateMessage(this.tvEmptyStateSubheading, orderListState);
            DataBindingUtilsKt.setPickOrderEmptyStateTitle(this.tvEmptyStateTitle, orderListState);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.btnUploadNow.setVisibility(uploadNowVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.clAnchors.setMinWidth(anchorWidth);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            DataBindingUtilsKt.setVectorDrawable(this.imgEmptyStateBear, emptyStateDrawable);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.expiredDriverLayout.setVisibility(expiredDriverLayoutVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // Each anchor gets its background and text color in the same pass, so the two never
            // disagree about which anchor is selected.
            this.tvAnchorAsap.setBackground(asapBackground);
            this.tvAnchorAsap.setTextColor(asapTextColor);
            this.tvAnchorBooking.setBackground(bookingBackground);
            this.tvAnchorBooking.setTextColor(bookingTextColor);
            this.tvAnchorTodaysBooking.setBackground(todaysBookingBackground);
            this.tvAnchorTodaysBooking.setTextColor(todaysBookingTextColor);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // A null drawable here clears the unread marker left by an earlier pass.
            TextViewBindingAdapter.setDrawableRight(this.tvAnchorAsap, asapEndDrawable);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvAnchorBooking, bookingEndDrawable);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvAnchorTodaysBooking, todaysBookingEndDrawable);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // driver is null when the view model or its driver value is absent, and
            // setDocumentExpiredText is called with it either way.
            DataBindingUtilsKt.setDocumentExpiredText(this.tvEmptystateDocExpiredDescription, driver);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback was built with; no case uses the clicked view
        // argument.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                OrderListViewModel ViewModel = mViewmodel;
                // A click before setViewmodel, or after the view model was set to null, does
                // nothing.
                if (ViewModel != null) {
                    // Passes the value that executeBindings compares to select tvAnchorAsap; cases
                    // 2 and 3 pass 101 and 102 for the other two anchors.
                    ViewModel.showMessage(100);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OrderListViewModel ViewModel = mViewmodel;
                if (ViewModel != null) {
                    ViewModel.showMessage(101);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OrderListViewModel ViewModel = mViewmodel;
                if (ViewModel != null) {
                    ViewModel.showMessage(102);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                OrderListViewModel ViewModel = mViewmodel;
                if (ViewModel != null) {
                    // The coroutine runs in the view model's viewModelScope, so it is tied to the
                    // view model's lifetime rather than to this view.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel), null, null,
                            new EmptyStateActionCoroutine(ViewModel, null), 3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                OrderListViewModel ViewModel = mViewmodel;
                if (ViewModel != null) {
                    // This follows the same launch path as case 4 but with UploadNowCoroutine, and
                    // each click starts a new coroutine.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel), null, null,
                            new UploadNowCoroutine(ViewModel, null), 3);
                }
                break;
            }
        }
    }
}
