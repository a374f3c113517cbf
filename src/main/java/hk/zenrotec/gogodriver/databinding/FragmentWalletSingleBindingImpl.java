/*
 * Binds a WithdrawViewModel to a wallet screen: the inflated views are mapped once, then their
 * text, visibility, enabled state and click handlers are kept in step with the view model's
 * observable flags and fields. Each observable gets a local id from 0 to 11 (10 is the included
 * history layout), and a change on id n sets bit 1 << n in mDirtyFlags; a new view model sets
 * 0x1000 and invalidateAll sets 0x2000. executeBindings takes and clears those bits under the
 * lock, re-reads only the observables whose masks match, records which side each condition took in
 * higher bits of a local copy, then writes to the views and runs the included layout's bindings.
 * Clicks come back through _internalCallbackOnClick, which turns a source id into an event pushed
 * to one of the view model's streams.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.DriverFlagObservable;
import app.wallet.WalletHistoryType;
import app.wallet.WithdrawViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hk.zenrotec.gogodriver.R;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

/**
 * Implements ClickCallbackHandler so the nine ClickCallback listeners can route every click back
 * into this class by source id.
 */
public class FragmentWalletSingleBindingImpl extends FragmentWalletSingleBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen views are mapped, slots 0 to 18; slot 1 hosts one included layout whose binding
        // lands in slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_wallet_history"}, 
            new int[] {16}, 
            new int[] {R.layout.layout_wallet_history});
        // Slots 17 and 18 are found by view id; they get no bindings here and are only handed on
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_advertisement, 17);
        sViewsWithIds.put(R.id.content_view, 18);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2000.
     * Bits 0 to 11 mirror local field ids, 0x1000 marks a new view model and 0x2000 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Image in slot 14, made INVISIBLE while coins are loading.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Card in slot 2, shown or removed by the isGoCreditWalletVisible flag.
     */
    @NonNull
    private final hk.zenrotec.ui.card.Card mboundView2;
    /**
     * Icon in slot 6, shown only when the breakdown flag is on and coins are not loading; its
     * click opens the dialog stream like the breakdown text.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * View in slot 9, whose visibility follows hasTopup alone.
     */
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback76;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback73;
    private final View.OnClickListener mCallback81;

    public FragmentWalletSingleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 19 slots using the include and id tables above and
        // returns the array the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWalletSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the count of local observable ids, 0 to 11, that updateRegistration and
        // onFieldChange use; the casts fix which array slot feeds each view field held by the
        // parent binding.
        super(bindingComponent, root, 12
            , (hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView) bindings[4]
            , (com.elyeproj.loaderviewlibrary.LoaderTextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (hk.zenrotec.gogodriver.databinding.LayoutWalletHistoryBinding) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (com.elyeproj.loaderviewlibrary.LoaderTextView) bindings[5]
            , (com.elyeproj.loaderviewlibrary.LoaderTextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (hk.zenrotec.ui.advertisement.AdvertisementView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            );
        // Each bound view's tag is cleared once its slot has been resolved, leaving the tag free
        // for other uses.
        this.goCoinsBalance.setTag(null);
        this.goCoinsTitle.setTag(null);
        this.ivGoCoinRecord.setTag(null);
        this.ivTopUp.setTag(null);
        this.ivWithdraw.setTag(null);
        // Registers the included history binding as a child of this one so it is tracked together
        // with it.
        setContainedBinding(this.lWalletHistory);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (hk.zenrotec.ui.card.Card) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGoCoinRecord.setTag(null);
        this.tvGoCoinsBreakdown.setTag(null);
        this.tvLatestRequest.setTag(null);
        this.tvTopUp.setTag(null);
        this.tvWithdraw.setTag(null);
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback79 = new ClickCallback(this, 7, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on; the nine
        // listeners use ids 1 to 9, with mCallback79 just above taking 7.
        mCallback74 = new ClickCallback(this, 2, 1);
        mCallback76 = new ClickCallback(this, 4, 1);
        mCallback75 = new ClickCallback(this, 3, 1);
        mCallback77 = new ClickCallback(this, 5, 1);
        mCallback80 = new ClickCallback(this, 8, 1);
        mCallback78 = new ClickCallback(this, 6, 1);
        mCallback73 = new ClickCallback(this, 1, 1);
        mCallback81 = new ClickCallback(this, 9, 1);
        // Forces the first executeBindings to evaluate every expression and to attach the click
        // listeners, which are bound only under the 0x2000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x2000 is part of every base mask tested in
                // executeBindings, so on its own it re-evaluates everything and any bits pending
                // before are covered.
                mDirtyFlags = 0x2000L;
        }
        // The included layout keeps its own dirty bits, so it must be invalidated separately or it
        // would keep stale values.
        lWalletHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit here, or any in the included layout, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lWalletHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the binding id for the viewmodel variable, the same id passed to
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (33 == variableId) {
            setViewmodel((WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable WithdrawViewModel Viewmodel) {
        // The reference is stored before the bit is set, so the next pass sees the new model;
        // 0x1000 is in every base mask, so all derived values are re-read and their observables
        // re-registered against the new instance.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(33);
        // Schedules executeBindings for later rather than running it inline.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same lifecycle as this one.
        lWalletHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each case sets
        // its single matching bit, and an unknown id returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGogocoinsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelHasTopup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelBankInfoLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelPendingGoGoCoins((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelUsableGoGoCoins((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelGogocoins((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeViewmodelHasHistory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelIsGoCreditWalletVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelShowGoCoinsBreakdown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelShowGoCoinsIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeLWalletHistory((hk.zenrotec.gogodriver.databinding.LayoutWalletHistoryBinding) object, fieldId);
            case 11 :
                return onChangeViewmodelHistoryLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGogocoinsLoading(androidx.databinding.ObservableBoolean ViewmodelGogocoinsLoading, int fieldId) {
        // Only fieldId 0, the id data binding uses when the whole observable changed, marks the
        // flag dirty; returning true asks the framework to schedule a rebind. Every handler below
        // follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the top-up checks, whose visibility also depends on the loading flag.
     */
    private boolean onChangeViewmodelHasTopup(androidx.databinding.ObservableBoolean ViewmodelHasTopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 affects only the withdraw icon and label visibility.
     */
    private boolean onChangeViewmodelBankInfoLoading(androidx.databinding.ObservableBoolean ViewmodelBankInfoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Pending and usable amounts, bits 0x8 and 0x10, both feed the breakdown text, which is
     * rebuilt only while coins are not loading.
     */
    private boolean onChangeViewmodelPendingGoGoCoins(androidx.databinding.ObservableField<java.lang.String> ViewmodelPendingGoGoCoins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUsableGoGoCoins(androidx.databinding.ObservableField<java.lang.String> ViewmodelUsableGoGoCoins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads the balance value passed to goCoinsBalance.
     */
    private boolean onChangeViewmodelGogocoins(androidx.databinding.ObservableField<java.lang.Float> ViewmodelGogocoins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only feeds a value forwarded to the included history layout.
     */
    private boolean onChangeViewmodelHasHistory(androidx.databinding.ObservableBoolean ViewmodelHasHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of the card in slot 2.
     */
    private boolean onChangeViewmodelIsGoCreditWalletVisible(androidx.databinding.ObservableBoolean ViewmodelIsGoCreditWalletVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 controls the breakdown text visibility and, together with the loading flag, the
     * icon in slot 6.
     */
    private boolean onChangeViewmodelShowGoCoinsBreakdown(androidx.databinding.ObservableBoolean ViewmodelShowGoCoinsBreakdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 toggles the coin icon on goCoinsBalance.
     */
    private boolean onChangeViewmodelShowGoCoinsIcon(androidx.databinding.ObservableBoolean ViewmodelShowGoCoinsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is left out of the 0x3bff mask, so a change reported by the included layout skips
     * every view model read and view setter and only reaches executeBindingsOn at the end.
     */
    private boolean onChangeLWalletHistory(hk.zenrotec.gogodriver.databinding.LayoutWalletHistoryBinding LWalletHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives both the included layout's loading state and the latest-request text.
     */
    private boolean onChangeViewmodelHistoryLoading(androidx.databinding.ObservableBoolean ViewmodelHistoryLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        WithdrawViewModel viewmodel = mViewmodel;
        // viewmodel.gogocoinsLoading
        ObservableBoolean viewmodelGogocoinsLoading = null;
        // viewmodel.gogocoinsLoading.get()
        boolean viewmodelGogocoinsLoadingGet = false;
        // !viewmodel.gogocoinsLoading
        boolean viewmodelGogocoinsLoadingNot = false;
        // viewmodel.gogocoinsLoading ? View.INVISIBLE : View.VISIBLE
        int viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE = 0;
        // viewmodel.gogocoinsLoading ? null : title text
        java.lang.String viewmodelGogocoinsLoadingGoCoinsTitleText = null;
        // viewmodel.hasTopup.get()
        boolean viewmodelHasTopupGet = false;
        // viewmodel.hasTopup ? View.VISIBLE : View.GONE
        int viewmodelHasTopupViewVISIBLEViewGONE = 0;
        // viewmodel.bankInfoLoading ? View.INVISIBLE : View.VISIBLE
        int viewmodelBankInfoLoadingViewINVISIBLEViewVISIBLE = 0;
        // viewmodel.hasHistory.get()
        boolean viewmodelHasHistoryGet = false;
        // viewmodel.isGoCreditWalletVisible ? View.VISIBLE : View.GONE
        int viewmodelIsGoCreditWalletVisibleViewVISIBLEViewGONE = 0;
        // viewmodel.showGoCoinsBreakdown.get()
        boolean viewmodelShowGoCoinsBreakdownGet = false;
        // viewmodel.showGoCoinsBreakdown ? View.VISIBLE : View.GONE
        int viewmodelShowGoCoinsBreakdownViewVISIBLEViewGONE = 0;
        // viewmodel.showGoCoinsIcon.get()
        boolean viewmodelShowGoCoinsIconGet = false;
        // viewmodel.historyLoading.get()
        boolean viewmodelHistoryLoadingGet = false;
        // viewmodel.historyLoading ? null : latest request text
        java.lang.String viewmodelHistoryLoadingLatestRequestText = null;

        // 0x3bff covers every base bit except 0x400; when only the included layout changed, all
        // reads below are skipped, and since no view setter's mask matches either, the views keep
        // their current values.
        if ((dirtyFlags & 0x3bffL) != 0) {


            // 0x3039 is gogocoinsLoading, pending, usable and gogocoins plus the two refresh bits,
            // because the breakdown text and the balance are both gated on the loading flag.
            if ((dirtyFlags & 0x3039L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.gogocoinsLoading
                        viewmodelGogocoinsLoading = viewmodel.getLoadingFlag();
                    }
                    // updateRegistration moves the listener on slot 0 to the current observable,
                    // or drops it when null, so later changes arrive in onFieldChange with id 0.
                    updateRegistration(0, viewmodelGogocoinsLoading);


                    // With no view model the flag stays false, and the views show their
                    // not-loading state.
                    if (viewmodelGogocoinsLoading != null) {
                        // read viewmodel.gogocoinsLoading.get()
                        viewmodelGogocoinsLoadingGet = viewmodelGogocoinsLoading.get();
                    }
                    // Branch bits set during this pass live only in the local copy; they record
                    // which side each condition took so later steps can test them.
                    if((dirtyFlags & 0x8003001L) != 0) {
                        if(viewmodelGogocoinsLoadingGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // 0x3001 marks the inputs of the title text, enabled states and INVISIBLE or
                    // VISIBLE result computed just below.
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(viewmodelGogocoinsLoadingGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // Example: pending text changes (0x8) while loading is false; 0x3019 matches,
                    // so 0x40000000 is set and the breakdown text is rebuilt further down; with
                    // loading true, 0x80000000 is set instead and the text lookup is skipped.
                    if((dirtyFlags & 0x3019L) != 0) {
                        if(viewmodelGogocoinsLoadingGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    // Likewise 0x400000000, set only when not loading, lets the balance be read
                    // from getCreditsField; while loading that read is skipped.
                    if((dirtyFlags & 0x3021L) != 0) {
                        if(viewmodelGogocoinsLoadingGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                // The title is left empty while coins load and otherwise filled from a string
                // resource looked up through the title view's resources.
                if((dirtyFlags & 0x3001L) != 0) {
                    // read viewmodel.gogocoinsLoading ? View.INVISIBLE : View.VISIBLE
                    viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE = ((viewmodelGogocoinsLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read !viewmodel.gogocoinsLoading
                    viewmodelGogocoinsLoadingNot = !viewmodelGogocoinsLoadingGet;
                    // title text only while the coins are not loading
                    viewmodelGogocoinsLoadingGoCoinsTitleText = ((viewmodelGogocoinsLoadingGet) ? (null) : (goCoinsTitle.getResources().getString(2131953665)));
                }
            }


            // Top-up visibility combines two flags, so this block runs for 0x1 as well as 0x2 and
            // re-reads hasTopup even when only loading changed.
            if ((dirtyFlags & 0x3003L) != 0) {
                    ObservableBoolean viewmodelHasTopup = null;
                    if (viewmodel != null) {
                        // read viewmodel.hasTopup
                        viewmodelHasTopup = viewmodel.getProcessingFlag();
                    }
                    updateRegistration(1, viewmodelHasTopup);


                    if (viewmodelHasTopup != null) {
                        // read viewmodel.hasTopup.get()
                        viewmodelHasTopupGet = viewmodelHasTopup.get();
                    }
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(viewmodelHasTopupGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // When hasTopup is true, 0x8000000 is set, which makes the later block read
                    // the loading flag so the combined visibility uses its current value.
                    if((dirtyFlags & 0x3003L) != 0) {
                        if(viewmodelHasTopupGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                // The view in slot 9 uses hasTopup alone, so its value is recomputed only for 0x2
                // and the refresh bits.
                if((dirtyFlags & 0x3002L) != 0) {
                    // read viewmodel.hasTopup ? View.VISIBLE : View.GONE
                    viewmodelHasTopupViewVISIBLEViewGONE = ((viewmodelHasTopupGet) ? (View.VISIBLE) : (View.GONE));
                }
            }


            // Withdraw visibility reads getConfirmFlag: INVISIBLE while it is true keeps the row's
            // space in the layout, VISIBLE otherwise.
            if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableBoolean viewmodelBankInfoLoading = null;
                    boolean viewmodelBankInfoLoadingGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.bankInfoLoading
                        viewmodelBankInfoLoading = viewmodel.getConfirmFlag();
                    }
                    updateRegistration(2, viewmodelBankInfoLoading);


                    if (viewmodelBankInfoLoading != null) {
                        // read viewmodel.bankInfoLoading.get()
                        viewmodelBankInfoLoadingGet = viewmodelBankInfoLoading.get();
                    }
                    if(viewmodelBankInfoLoadingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                // read viewmodel.bankInfoLoading ? View.INVISIBLE : View.VISIBLE
                viewmodelBankInfoLoadingViewINVISIBLEViewVISIBLE = ((viewmodelBankInfoLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }


            // hasHistory is only read here and passed through to the included layout.
            if ((dirtyFlags & 0x3040L) != 0) {
                    ObservableBoolean viewmodelHasHistory = null;
                    if (viewmodel != null) {
                        // read viewmodel.hasHistory
                        viewmodelHasHistory = viewmodel.hasHistory;
                    }
                    updateRegistration(6, viewmodelHasHistory);


                    if (viewmodelHasHistory != null) {
                        // read viewmodel.hasHistory.get()
                        viewmodelHasHistoryGet = viewmodelHasHistory.get();
                    }
            }


            // GONE removes the card from the layout entirely rather than just hiding it.
            if ((dirtyFlags & 0x3080L) != 0) {
                    DriverFlagObservable viewmodelIsGoCreditWalletVisible = null;
                    boolean viewmodelIsGoCreditWalletVisibleGet = false;
                    if (viewmodel != null) {
                        // read viewmodel.isGoCreditWalletVisible
                        viewmodelIsGoCreditWalletVisible = viewmodel.isGoCreditWalletVisible;
                    }
                    updateRegistration(7, viewmodelIsGoCreditWalletVisible);


                    if (viewmodelIsGoCreditWalletVisible != null) {
                        // read viewmodel.isGoCreditWalletVisible.get()
                        viewmodelIsGoCreditWalletVisibleGet = viewmodelIsGoCreditWalletVisible.get();
                    }
                    if(viewmodelIsGoCreditWalletVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                // read viewmodel.isGoCreditWalletVisible ? View.VISIBLE : View.GONE
                viewmodelIsGoCreditWalletVisibleViewVISIBLEViewGONE = ((viewmodelIsGoCreditWalletVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }


            // Also entered on 0x1, because the icon in slot 6 needs both the breakdown flag and
            // the loading flag.
            if ((dirtyFlags & 0x3101L) != 0) {
                    ObservableBoolean viewmodelShowGoCoinsBreakdown = null;
                    if (viewmodel != null) {
                        // read viewmodel.showGoCoinsBreakdown
                        viewmodelShowGoCoinsBreakdown = viewmodel.getSubmitFlag();
                    }
                    updateRegistration(8, viewmodelShowGoCoinsBreakdown);


                    if (viewmodelShowGoCoinsBreakdown != null) {
                        // read viewmodel.showGoCoinsBreakdown.get()
                        viewmodelShowGoCoinsBreakdownGet = viewmodelShowGoCoinsBreakdown.get();
                    }
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(viewmodelShowGoCoinsBreakdownGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // A true breakdown flag sets 0x200000000, which pulls in the loading read
                    // below when the first block skipped it.
                    if((dirtyFlags & 0x3101L) != 0) {
                        if(viewmodelShowGoCoinsBreakdownGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                if((dirtyFlags & 0x3100L) != 0) {
                    // read viewmodel.showGoCoinsBreakdown ? View.VISIBLE : View.GONE
                    viewmodelShowGoCoinsBreakdownViewVISIBLEViewGONE = ((viewmodelShowGoCoinsBreakdownGet) ? (View.VISIBLE) : (View.GONE));
                }
            }


            // Read only for 0x200 and the refresh bits and passed straight to goCoinsBalance.
            if ((dirtyFlags & 0x3200L) != 0) {
                    ObservableBoolean viewmodelShowGoCoinsIcon = null;
                    if (viewmodel != null) {
                        // read viewmodel.showGoCoinsIcon
                        viewmodelShowGoCoinsIcon = viewmodel.showGoCoinsIcon;
                    }
                    updateRegistration(9, viewmodelShowGoCoinsIcon);


                    if (viewmodelShowGoCoinsIcon != null) {
                        // read viewmodel.showGoCoinsIcon.get()
                        viewmodelShowGoCoinsIconGet = viewmodelShowGoCoinsIcon.get();
                    }
            }


            // The latest-request text is cleared while history is loading, and the same flag is
            // handed to the included layout.
            if ((dirtyFlags & 0x3800L) != 0) {
                    ObservableBoolean viewmodelHistoryLoading = null;
                    if (viewmodel != null) {
                        // read viewmodel.historyLoading
                        viewmodelHistoryLoading = viewmodel.historyLoading;
                    }
                    updateRegistration(11, viewmodelHistoryLoading);


                    if (viewmodelHistoryLoading != null) {
                        // read viewmodel.historyLoading.get()
                        viewmodelHistoryLoadingGet = viewmodelHistoryLoading.get();
                    }
                    if(viewmodelHistoryLoadingGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                // latest request text only while the history is not loading
                viewmodelHistoryLoadingLatestRequestText = ((viewmodelHistoryLoadingGet) ? (null) : (tvLatestRequest.getResources().getString(2131953684)));
            }
        }

        // gogocoinsLoading is read again when a dependent expression still needs it
        if ((dirtyFlags & 0x208000000L) != 0) {
                // 0x200000000 (breakdown on) or 0x8000000 (top-up available) means a combined
                // expression needs the loading flag. Example: only showGoCoinsBreakdown turns true
                // (0x100); 0x3039 did not match, so loading was never read, but this block reads
                // it and sets viewmodelGogocoinsLoadingNot for the icon.
                if (viewmodel != null) {
                    // read viewmodel.gogocoinsLoading
                    viewmodelGogocoinsLoading = viewmodel.getLoadingFlag();
                }
                // Registering slot 0 again keeps the loading observable watched even when the
                // first block did not run.
                updateRegistration(0, viewmodelGogocoinsLoading);


                if (viewmodelGogocoinsLoading != null) {
                    // read viewmodel.gogocoinsLoading.get()
                    viewmodelGogocoinsLoadingGet = viewmodelGogocoinsLoading.get();
                }
                if((dirtyFlags & 0x8003001L) != 0) {
                    if(viewmodelGogocoinsLoadingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewmodelGogocoinsLoadingGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3019L) != 0) {
                    if(viewmodelGogocoinsLoadingGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3021L) != 0) {
                    if(viewmodelGogocoinsLoadingGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Only the true-hasTopup side needs this visibility; the false side uses GONE.
                if((dirtyFlags & 0x8000000L) != 0) {
                    // read viewmodel.gogocoinsLoading ? View.INVISIBLE : View.VISIBLE
                    viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE = ((viewmodelGogocoinsLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x200000000L) != 0) {
                    // read !viewmodel.gogocoinsLoading
                    viewmodelGogocoinsLoadingNot = !viewmodelGogocoinsLoadingGet;
                }
        }

        // viewmodel.hasTopup ? (viewmodel.gogocoinsLoading ? View.INVISIBLE : View.VISIBLE) : View.GONE
        int viewmodelHasTopupTopUpVisibility = 0;
        if ((dirtyFlags & 0x3003L) != 0) {
                // Example: hasTopup true with loading true gives INVISIBLE, hasTopup true with
                // loading false gives VISIBLE, and hasTopup false gives GONE whatever loading is.
                viewmodelHasTopupTopUpVisibility = ((viewmodelHasTopupGet) ? (viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE) : (View.GONE));
        }

        // viewmodel.showGoCoinsBreakdown && !viewmodel.gogocoinsLoading ? View.VISIBLE : View.GONE
        int viewmodelShowGoCoinsBreakdownIconVisibility = 0;
        if ((dirtyFlags & 0x3101L) != 0) {
                // With the breakdown flag false the loading value is not consulted and the icon is
                // GONE; with it true, the icon shows only when coins are not loading.
                boolean viewmodelShowGoCoinsBreakdownAndNotLoading = ((viewmodelShowGoCoinsBreakdownGet) ? (viewmodelGogocoinsLoadingNot) : (false));
                if(viewmodelShowGoCoinsBreakdownAndNotLoading) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                viewmodelShowGoCoinsBreakdownIconVisibility = ((viewmodelShowGoCoinsBreakdownAndNotLoading) ? (View.VISIBLE) : (View.GONE));
        }

        // breakdown text built from the usable and pending coins
        java.lang.String viewmodelGoCoinsBreakdownText = null;
        // 0x40000000 is set only when one of loading, pending, usable, the view model or a refresh
        // was dirty and loading was false, so no string is formatted while loading.
        if ((dirtyFlags & 0x40000000L) != 0) {
                ObservableField<java.lang.String> viewmodelPendingGoGoCoins = null;
                ObservableField<java.lang.String> viewmodelUsableGoGoCoins = null;
                if (viewmodel != null) {
                    // read viewmodel.pendingGoGoCoins
                    viewmodelPendingGoGoCoins = viewmodel.getPendingText();
                    // read viewmodel.usableGoGoCoins
                    viewmodelUsableGoGoCoins = viewmodel.getAmountText();
                }
                // Both text fields are registered even when the view model is null, which clears
                // their listeners.
                updateRegistration(3, viewmodelPendingGoGoCoins);
                updateRegistration(4, viewmodelUsableGoGoCoins);
                java.lang.String viewmodelPendingGoGoCoinsGet = ((viewmodelPendingGoGoCoins != null) ? (viewmodelPendingGoGoCoins.get()) : (null));
                java.lang.String viewmodelUsableGoGoCoinsGet = ((viewmodelUsableGoGoCoins != null) ? (viewmodelUsableGoGoCoins.get()) : (null));
                // The format string receives usable first and pending second; a null field passes
                // null as that argument.
                viewmodelGoCoinsBreakdownText = tvGoCoinsBreakdown.getResources().getString(2131953668, viewmodelUsableGoGoCoinsGet, viewmodelPendingGoGoCoinsGet);
        }

        // viewmodel.gogocoins.get()
        java.lang.Float viewmodelGogocoinsGet = null;
        // 0x400000000 is set only when loading is false, so getCreditsField is not read during
        // loading.
        if ((dirtyFlags & 0x400000000L) != 0) {
                ObservableField<java.lang.Float> viewmodelGogocoins = null;
                if (viewmodel != null) {
                    // read viewmodel.gogocoins
                    viewmodelGogocoins = viewmodel.getCreditsField();
                }
                updateRegistration(5, viewmodelGogocoins);
                if (viewmodelGogocoins != null) {
                    viewmodelGogocoinsGet = viewmodelGogocoins.get();
                }
        }

        // The breakdown text is forced to null while loading or when none of its inputs changed;
        // in the latter case it is not applied anyway, since the setter below tests the same mask.
        long breakdownTextFlags = dirtyFlags & 0x3019L;
        if (breakdownTextFlags == 0 || viewmodelGogocoinsLoadingGet) {
                viewmodelGoCoinsBreakdownText = null;
        }
        long amountFlags = dirtyFlags & 0x3021L;
        // Null while loading or when its inputs are clean; for example, a gogocoins change to
        // 12.5f with loading false passes 12.5f to setAmount.
        java.lang.Float viewmodelGogocoinsAmount = ((amountFlags != 0 && !viewmodelGogocoinsLoadingGet) ? (viewmodelGogocoinsGet) : (null));
        // batch finished
        if (amountFlags != 0) {
                this.goCoinsBalance.setAmount(viewmodelGogocoinsAmount);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
                this.goCoinsBalance.setShowGoCoinsIcon(viewmodelShowGoCoinsIconGet);
        }
        // Listeners are attached only on a full refresh, never for a new view model; they read
        // mViewmodel when clicked, so they still reach the current model after setViewmodel.
        if ((dirtyFlags & 0x2000L) != 0) {
                ViewBindingAdapter.setOnClick(this.goCoinsBalance, mCallback73);
                ViewBindingAdapter.setOnClick(this.ivGoCoinRecord, mCallback77);
                ViewBindingAdapter.setOnClick(this.ivTopUp, mCallback79);
                ViewBindingAdapter.setOnClick(this.ivWithdraw, mCallback81);
                ViewBindingAdapter.setOnClick(this.mboundView6, mCallback75);
                ViewBindingAdapter.setOnClick(this.tvGoCoinRecord, mCallback76);
                ViewBindingAdapter.setOnClick(this.tvGoCoinsBreakdown, mCallback74);
                ViewBindingAdapter.setOnClick(this.tvTopUp, mCallback78);
                ViewBindingAdapter.setOnClick(this.tvWithdraw, mCallback80);
        }
        // While loading, the record, top-up and withdraw controls are disabled, and the record
        // views and slot 14 become INVISIBLE so the layout does not shift.
        if ((dirtyFlags & 0x3001L) != 0) {
                TextViewBindingAdapter.setText(this.goCoinsTitle, viewmodelGogocoinsLoadingGoCoinsTitleText);
                DataBindingUtilsKt.enabled(this.ivGoCoinRecord, viewmodelGogocoinsLoadingNot);
                this.ivGoCoinRecord.setVisibility(viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE);
                DataBindingUtilsKt.enabled(this.ivTopUp, viewmodelGogocoinsLoadingNot);
                DataBindingUtilsKt.enabled(this.ivWithdraw, viewmodelGogocoinsLoadingNot);
                this.mboundView14.setVisibility(viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE);
                DataBindingUtilsKt.enabled(this.tvGoCoinRecord, viewmodelGogocoinsLoadingNot);
                this.tvGoCoinRecord.setVisibility(viewmodelGogocoinsLoadingViewINVISIBLEViewVISIBLE);
                DataBindingUtilsKt.enabled(this.tvTopUp, viewmodelGogocoinsLoadingNot);
                DataBindingUtilsKt.enabled(this.tvWithdraw, viewmodelGogocoinsLoadingNot);
        }
        // The top-up icon and label both take the combined hasTopup and loading visibility from
        // above.
        if ((dirtyFlags & 0x3003L) != 0) {
                this.ivTopUp.setVisibility(viewmodelHasTopupTopUpVisibility);
                this.tvTopUp.setVisibility(viewmodelHasTopupTopUpVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                this.ivWithdraw.setVisibility(viewmodelBankInfoLoadingViewINVISIBLEViewVISIBLE);
                this.tvWithdraw.setVisibility(viewmodelBankInfoLoadingViewINVISIBLEViewVISIBLE);
        }
        // History loading goes to the included layout and also blanks the latest-request text.
        if ((dirtyFlags & 0x3800L) != 0) {
                this.lWalletHistory.setIsLoading(viewmodelHistoryLoadingGet);
                TextViewBindingAdapter.setText(this.tvLatestRequest, viewmodelHistoryLoadingLatestRequestText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
                this.lWalletHistory.setHasHistory(viewmodelHasHistoryGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
                this.mboundView2.setVisibility(viewmodelIsGoCreditWalletVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3101L) != 0) {
                this.mboundView6.setVisibility(viewmodelShowGoCoinsBreakdownIconVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
                this.mboundView9.setVisibility(viewmodelHasTopupViewVISIBLEViewGONE);
        }
        // Uses the same mask as the null-forcing step above, so the text is reset to null whenever
        // coins are loading.
        if (breakdownTextFlags != 0) {
                TextViewBindingAdapter.setText(this.tvGoCoinsBreakdown, viewmodelGoCoinsBreakdownText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
                this.tvGoCoinsBreakdown.setVisibility(viewmodelShowGoCoinsBreakdownViewVISIBLEViewGONE);
        }
        // The included layout's pending bindings run last, after setIsLoading and setHasHistory
        // have pushed this pass's values into it.
        executeBindingsOn(lWalletHistory);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback in the constructor; each case copies
        // mViewmodel to a local before use, so the null check and the call see the same instance,
        // and a null model makes the click do nothing.
        switch(sourceId) {
            // Ids 7 and 6, the top-up icon and label, push 0 onto the refresh stream.
            case 7: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.getRefreshEvents().onNext(0);
                }
                break;
            }
            // Ids 1, 2 and 3, the balance, breakdown text and breakdown icon, emit TRUE on the
            // dialog stream only while getSubmitFlag is true; otherwise the click does nothing.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null && viewmodel.getSubmitFlag().get()) {
                    viewmodel.getDialogEvents().onNext(java.lang.Boolean.TRUE);
                }
                break;
            }
            // Ids 4 and 5, the record label and icon, request TOP_UP_HISTORY on the submit stream.
            case 4: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.getSubmitEvents().onNext(WalletHistoryType.TOP_UP_HISTORY);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null && viewmodel.getSubmitFlag().get()) {
                    viewmodel.getDialogEvents().onNext(java.lang.Boolean.TRUE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.getSubmitEvents().onNext(WalletHistoryType.TOP_UP_HISTORY);
                }
                break;
            }
            // Ids 8 and 9, the withdraw label and icon, send the current getBankVerified value on
            // the cancel stream.
            case 8: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.getCancelEvents().onNext(viewmodel.getBankVerified());
                }
                break;
            }
            // Balance click, gated on getSubmitFlag like the breakdown views.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null && viewmodel.getSubmitFlag().get()) {
                    viewmodel.getDialogEvents().onNext(java.lang.Boolean.TRUE);
                }
                break;
            }
            // Top-up label click, same refresh event as the top-up icon.
            case 6: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.getRefreshEvents().onNext(0);
                }
                break;
            }
            // Withdraw icon click, same cancel event as the withdraw label.
            case 9: {
                // localize variables for thread safety
                // viewmodel
                WithdrawViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.getCancelEvents().onNext(viewmodel.getBankVerified());
                }
                break;
            }
        }
    }
}
