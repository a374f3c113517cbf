/*
 * Binds a layout's views to an OrderHistoryViewModel. Each observable field of the view model gets
 * a local id from 0 to 18, and a change to it sets the matching bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits, reads only the values whose bits are set,
 * and derives texts, drawables and visibility from them in two stages. It then writes only to the
 * views whose inputs changed. Setting the view model (bit 19) or invalidating all (bit 20) marks
 * every value dirty and re-registers every observable against the current view model, while five
 * click listeners made once launch a coroutine in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CallbackDispatcher;
import app.order.history.DatePickerCoroutine;
import app.order.history.EmitCalendarDateCoroutine;
import app.order.history.EmitCurrentValueLambda;
import app.order.history.EmitRefreshSignalCoroutine;
import app.order.history.EmitSelectionStateCoroutine;
import app.order.history.OrderHistoryViewModel;
import app.order.history.RecordFilter;
import order.TopMarginObservable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;



import java.util.Calendar;
import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.content.res.AppCompatResources;



/**
 * Implements ClickCallbackHandler so the five ClickCallback listeners can hand clicks back to
 * _internalCallbackOnClick. The dirty bits follow one layout throughout: bits 0 to 18 are the
 * local observable ids of onFieldChange, bit 19 (0x80000) is the view model variable, and bit 20
 * (0x100000) is invalidateAll. Bits from 21 up are only set on the local copy inside
 * executeBindings, to record which branch a condition took.
 */
public class FragmentMyOrderBindingImpl extends FragmentMyOrderBinding implements ClickCallbackHandler {

    /**
     * No include table is passed to mapBindings; the four loading rows in slots 27 to 30 are
     * instead bound by hand in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 31 to 40 of the bindings array, so mapBindings can place views that
     * carry an id but no binding tag. All ten go to the superclass, and none is written in
     * executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362455, 31);
        sViewsWithIds.put(2131363560, 32);
        sViewsWithIds.put(2131363559, 33);
        sViewsWithIds.put(2131362544, 34);
        sViewsWithIds.put(2131363548, 35);
        sViewsWithIds.put(2131363377, 36);
        sViewsWithIds.put(2131363359, 37);
        sViewsWithIds.put(2131363486, 38);
        sViewsWithIds.put(2131363484, 39);
        sViewsWithIds.put(2131363360, 40);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView10;
    /**
     * Root view in slot 0; like the other tagged views, its tag is cleared once it has been found.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Shown only while the view model's driverUnverified is true; hidden when it is false or
     * absent.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Shows the start date text and, on click, runs case 3 of _internalCallbackOnClick.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Shows the end date text and, on click, runs case 4 of _internalCallbackOnClick.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Visible only when the record filter is disabled and deliveryEarningsPickerVisible is true.
     */
    @NonNull
    private final ConstraintLayout mboundView13;
    /**
     * These four rows are null when their slot in the bindings array holds no view, so any code
     * that uses them must check for null first.
     */
    private final ItemMyOrderLoadingBinding mboundView31;
    private final ItemMyOrderLoadingBinding mboundView32;
    private final ItemMyOrderLoadingBinding mboundView33;
    private final ItemMyOrderLoadingBinding mboundView34;
    /**
     * Shown while orderLoading is true, the reverse of appBar.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Also carries click id 2; its visibility is worked out near the end of executeBindings from
     * the filter flag and the page number.
     */
    @NonNull
    private final ConstraintLayout mboundView6;
    /**
     * Shows a plural string built from recordFilterOrderCount.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Shows one of two drawables, chosen by the record filter's date type.
     */
    @NonNull
    private final ImageView mboundView9;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces it
     * with bit 20. Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // listeners
    private final android.view.View.OnClickListener mCallback99;
    /**
     * One listener per clickable view, created once in the constructor. None holds the view model,
     * so each click reads mViewmodel afresh and the listeners never need rebuilding when the view
     * model changes.
     */
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback100;

    /**
     * mapBindings walks the inflated tree and returns an array of 41 slots, filled from the views'
     * binding tags and from sViewsWithIds. The private constructor then takes its views out of
     * that array by index.
     */
    public FragmentMyOrderBindingImpl(DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41,
                sIncludes, sViewsWithIds));
    }

    /**
     * The 19 passed on is the number of local observable ids, matching cases 0 to 18 of
     * onFieldChange. The superclass receives each slot cast to the view type it expects, so the
     * slot order here must match the layout.
     */
    private FragmentMyOrderBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 19, (com.google.android.material.appbar.AppBarLayout) bindings[5],
                (hk.zenrotec.ui.button.Button) bindings[2], (android.widget.ImageView) bindings[31],
                (android.widget.ImageView) bindings[34], (android.widget.LinearLayout) bindings[23],
                (androidx.recyclerview.widget.RecyclerView) bindings[22], (com.google.android.material.tabs.TabLayout) bindings[4],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[21], (hk.zenrotec.ui.button.Button) bindings[26],
                (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[35],
                (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[32]);
        // mapBindings found these views by their tags; clearing each tag after lookup leaves it
        // free. Views found only by id, in slots 31 to 40, have no binding tag and are left alone.
        this.appBar.setTag(null);
        this.btnUnverifiedState.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Each loading row is bound through the include's own binding class only when its slot
        // holds a view; otherwise the field stays null.
        Object _mboundView31 = bindings[27];
        this.mboundView31 = (_mboundView31 != null) ? ItemMyOrderLoadingBinding.bind((android.view.View) _mboundView31) : null;
        Object _mboundView32 = bindings[28];
        this.mboundView32 = (_mboundView32 != null) ? ItemMyOrderLoadingBinding.bind((android.view.View) _mboundView32) : null;
        Object _mboundView33 = bindings[29];
        this.mboundView33 = (_mboundView33 != null) ? ItemMyOrderLoadingBinding.bind((android.view.View) _mboundView33) : null;
        Object _mboundView34 = bindings[30];
        this.mboundView34 = (_mboundView34 != null) ? ItemMyOrderLoadingBinding.bind((android.view.View) _mboundView34) : null;
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.noResultLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tab.setTag(null);
        this.tvBankTransfer.setTag(null);
        this.tvBankTransferOrder.setTag(null);
        this.tvCashOrders.setTag(null);
        this.tvCutoffDate.setTag(null);
        this.tvEmptyStateButton.setTag(null);
        this.tvEmptyStateDescription.setTag(null);
        this.tvEmptyStateTitle.setTag(null);
        this.tvFilterDateRange.setTag(null);
        this.tvPayByGOGOX.setTag(null);
        this.tvPenalties.setTag(null);
        this.tvTotalEarnings.setTag(null);
        this.tvTotalEarningsDateRange.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from the root.
        setRootTag(root);
        // listeners
        mCallback99 = new ClickCallback(this, 4, 1);
        // The second argument, 1 to 5, is the case this listener selects in
        // _internalCallbackOnClick. Listeners are paired with their views in executeBindings,
        // under bit 20.
        mCallback97 = new ClickCallback(this, 2, 1);
        mCallback96 = new ClickCallback(this, 1, 1);
        mCallback98 = new ClickCallback(this, 3, 1);
        mCallback100 = new ClickCallback(this, 5, 1);
        // Marks everything dirty and requests the first bind. The first executeBindings therefore
        // sets every view and attaches the click listeners even before a view model is set.
        invalidateAll();
    }

    /**
     * Any set bit, including the -1 start value, means a bind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs from the constructor, and may be called again to force a full rebind of every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because bit 20 is part of every mask in executeBindings.
            // That bit alone already makes each value be recomputed and each view be written.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * 33 is the only variable id this binding accepts; any other id returns false to show it was
     * not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setViewmodel((OrderHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the new view model first and only then sets bit 19, so the rebind that follows reads
     * the new one. The old observables stay registered until executeBindings calls
     * updateRegistration with the new fields, or with null.
     */
    @Override
    public void setViewmodel(OrderHistoryViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that the variable with id 33 has changed.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _flag, final View callbackArg_0) {
        // Case 1 comes from btnUnverifiedState, 2 from mboundView6, 3 from mboundView11, 4 from
        // mboundView12 and 5 from tvEmptyStateButton. Every case does nothing while no view model
        // is set.
        switch(_flag) {
            case 1 : {
                // localize variables for thread safety
                OrderHistoryViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Launches in the view model's own scope, so the coroutine is cancelled when
                    // the view model is cleared. EmptyCoroutineContext adds nothing to the scope's
                    // context, and DEFAULT schedules the coroutine at once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitRefreshSignalCoroutine(viewModel, null));
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                OrderHistoryViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same pattern as case 1, but it launches EmitCurrentValueLambda for the
                    // mboundView6 click.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCurrentValueLambda(viewModel, null));
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                OrderHistoryViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Calendar.getInstance starts from the current time in the default time zone
                    // and locale; setTime below then replaces that time with the stored start
                    // date.
                    Calendar calendar = Calendar.getInstance();
                    // dateRangeLabel (the start date) must hold a non-null Date. Calendar.setTime
                    // fails on null, and the cast fails on any other type.
                    calendar.setTime((Date) viewModel.getDateRangeLabel().get());
                    // A new Calendar is made on every click, so each coroutine gets its own
                    // instance that later clicks do not change.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitCalendarDateCoroutine(viewModel, calendar, null));
                }
                break;
            }
            case 4 : {
                // localize variables for thread safety
                OrderHistoryViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // As in case 3, a fresh Calendar is made per click, here holding the end date.
                    Calendar calendar = Calendar.getInstance();
                    // The same holds for dateRangeText (the end date): it must be a non-null Date.
                    calendar.setTime((Date) viewModel.getDateRangeText().get());
                    // Launches DatePickerCoroutine with the end date, whereas case 3 launches
                    // EmitCalendarDateCoroutine with the start date.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DatePickerCoroutine(viewModel, calendar, null));
                }
                break;
            }
            case 5 : {
                // localize variables for thread safety
                OrderHistoryViewModel viewModel = mViewmodel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Launched from the empty-state button, whose text comes from
                    // setMyOrderEmptyStateButtonText for the current page.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitSelectionStateCoroutine(viewModel, null));
                }
                break;
            }
        }
    }
    /**
     * Routes a change from the observable registered under localFieldId to its handler. The casts
     * follow the types passed to updateRegistration in executeBindings. An id outside 0 to 18
     * returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoResultMarginTop((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelDeliveryEarnings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelFilterDateEndText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPenaltyText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelRecordFilter((androidx.databinding.ObservableField<RecordFilter>) object, fieldId);
            case 5 :
                return onChangeViewmodelDriverUnverified((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelHasNoOrder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelCashOrderEarningsText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewmodelOrderLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelRecordFilterOrderCount((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewmodelShowCutoff((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewmodelPayByGOGOXText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewmodelRecordFilterEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewmodelBankTransferOrderEarningsText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewmodelCurrentMyOrderPage((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewmodelDeliveryEarningsPickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewmodelBankTransferText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewmodelFilterDateStartText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewmodelTotalEarningsText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the dirty bit equal to its local id (bit n is 1 << n) and returns true so
     * the superclass requests a rebind. fieldId 0 is the whole-value change these observables
     * send; any other id returns false.
     */
    private boolean onChangeViewmodelNoResultMarginTop(androidx.databinding.ObservableInt ViewmodelNoResultMarginTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1: deliveryEarnings feeds only mboundView10, and only through the second stage of
     * executeBindings.
     */
    private boolean onChangeViewmodelDeliveryEarnings(androidx.databinding.ObservableBoolean ViewmodelDeliveryEarnings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2: the end date feeds mboundView12, tvCutoffDate and tvTotalEarningsDateRange.
     */
    private boolean onChangeViewmodelFilterDateEndText(androidx.databinding.ObservableField<String> ViewmodelFilterDateEndText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPenaltyText(androidx.databinding.ObservableField<String> ViewmodelPenaltyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecordFilter(androidx.databinding.ObservableField<RecordFilter> ViewmodelRecordFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDriverUnverified(androidx.databinding.ObservableBoolean ViewmodelDriverUnverified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6: hasNoOrder feeds both the empty-state layout and the recycler's visibility.
     */
    private boolean onChangeViewmodelHasNoOrder(androidx.databinding.ObservableBoolean ViewmodelHasNoOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCashOrderEarningsText(androidx.databinding.ObservableField<String> ViewmodelCashOrderEarningsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8: orderLoading feeds appBar and mboundView3, and also the empty-state layout through
     * mask 0x180140.
     */
    private boolean onChangeViewmodelOrderLoading(androidx.databinding.ObservableBoolean ViewmodelOrderLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecordFilterOrderCount(androidx.databinding.ObservableInt ViewmodelRecordFilterOrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowCutoff(androidx.databinding.ObservableBoolean ViewmodelShowCutoff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPayByGOGOXText(androidx.databinding.ObservableField<String> ViewmodelPayByGOGOXText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12: recordFilterEnabled gates mboundView6, mboundView10 and mboundView13.
     */
    private boolean onChangeViewmodelRecordFilterEnabled(androidx.databinding.ObservableBoolean ViewmodelRecordFilterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankTransferOrderEarningsText(androidx.databinding.ObservableField<String> ViewmodelBankTransferOrderEarningsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14: the page number picks the empty-state texts and feeds mboundView6.
     */
    private boolean onChangeViewmodelCurrentMyOrderPage(androidx.databinding.ObservableInt ViewmodelCurrentMyOrderPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15: feeds only mboundView13.
     */
    private boolean onChangeViewmodelDeliveryEarningsPickerVisible(androidx.databinding.ObservableBoolean ViewmodelDeliveryEarningsPickerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBankTransferText(androidx.databinding.ObservableField<String> ViewmodelBankTransferText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17: the start date feeds mboundView11 and tvTotalEarningsDateRange.
     */
    private boolean onChangeViewmodelFilterDateStartText(androidx.databinding.ObservableField<String> ViewmodelFilterDateStartText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalEarningsText(androidx.databinding.ObservableField<String> ViewmodelTotalEarningsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three steps: take and clear the dirty bits, compute new values in two stages, then
     * write each view only when a bit in its mask is set. A value whose bits are clear gets a
     * default here but is never written, so its view keeps what it showed before.
     */
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during binding set fresh
        // bits in mDirtyFlags. Those bits cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OrderHistoryViewModel viewmodel = mViewmodel;
        int mboundView1Visibility;
        boolean hasNoOrder;
        boolean recordFilterEnabled;
        String totalEarningsText;
        String filterDateStartText;
        int mboundView3Visibility;
        String filterDateEndText;
        String totalEarningsDateRange;
        String penaltyText;
        int noResultMarginTop;
        Drawable filterIcon;
        String cutoffDateText;
        int appBarVisibility;
        RecordFilter recordFilter;
        int cutoffDateVisibility;
        String payByGOGOXText;
        String orderCountText;
        String cashOrderEarningsText;
        boolean recordFilterDisabled;
        boolean orderLoading;
        String bankTransferOrderEarningsText;
        String bankTransferText;
        ObservableBoolean viewmodelOrderLoading;
        ObservableInt viewmodelCurrentMyOrderPage;
        CallbackDispatcher tabSelectedListener;
        int recyclerViewVisibility;
        int currentMyOrderPage;

        // 0x1fffff covers bits 0 to 20, so this first stage runs when any observable, the view
        // model or invalidateAll is dirty.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each mask below is 0x180000 (bits 19 and 20) plus the bits of its own inputs, so a
            // new view model or a full invalidation recomputes every value.
            if ((dirtyFlags & 0x180001L) != 0) {
                TopMarginObservable viewmodelNoResultMarginTop;
                if (viewmodel != null) {
                    viewmodelNoResultMarginTop = viewmodel.noResultMarginTop;
                } else {
                    viewmodelNoResultMarginTop = null;
                }
                // Re-registering with the view model's current observable moves the change
                // listener to it. Passing null when there is no view model drops the old
                // registration.
                updateRegistration(0, viewmodelNoResultMarginTop);
                if (viewmodelNoResultMarginTop != null) {
                    noResultMarginTop = viewmodelNoResultMarginTop.get();
                } else {
                    // With no view model, or no observable, the margin falls back to 0.
                    noResultMarginTop = 0;
                }
            } else {
                noResultMarginTop = 0;
            }
            // Mask 0x1a0004 is bits 2 and 17, so a change to either date text re-reads both,
            // because the date range string needs the two together.
            if ((dirtyFlags & 0x1a0004L) != 0) {
                ObservableField<String> viewmodelFilterDateEndText;
                ObservableField<String> viewmodelFilterDateStartText;
                if (viewmodel != null) {
                    viewmodelFilterDateEndText = viewmodel.filterDateEndText;
                    viewmodelFilterDateStartText = viewmodel.filterDateStartText;
                } else {
                    viewmodelFilterDateStartText = null;
                    viewmodelFilterDateEndText = null;
                }
                updateRegistration(2, viewmodelFilterDateEndText);
                updateRegistration(17, viewmodelFilterDateStartText);
                if (viewmodelFilterDateEndText != null) {
                    filterDateEndText = viewmodelFilterDateEndText.get();
                } else {
                    filterDateEndText = null;
                }
                if (viewmodelFilterDateStartText != null) {
                    filterDateStartText = viewmodelFilterDateStartText.get();
                } else {
                    filterDateStartText = null;
                }
                if ((dirtyFlags & 0x180004L) != 0) {
                    // Formats the end date into a string resource. When only the start date
                    // changed this is skipped, since the cutoff text depends on the end date
                    // alone.
                    cutoffDateText = tvCutoffDate.getResources().getString(2131955369, filterDateEndText);
                } else {
                    cutoffDateText = null;
                }
                // Built whenever either date changed, with the start date as the first format
                // argument and the end date as the second.
                totalEarningsDateRange = tvTotalEarningsDateRange.getResources().getString(2131955370, filterDateStartText, filterDateEndText);
            } else {
                filterDateStartText = null;
                filterDateEndText = null;
                cutoffDateText = null;
                totalEarningsDateRange = null;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                ObservableField<String> viewmodelPenaltyText;
                if (viewmodel != null) {
                    viewmodelPenaltyText = viewmodel.penaltyText;
                } else {
                    viewmodelPenaltyText = null;
                }
                updateRegistration(3, viewmodelPenaltyText);
                if (viewmodelPenaltyText != null) {
                    penaltyText = viewmodelPenaltyText.get();
                } else {
                    penaltyText = null;
                }
            } else {
                penaltyText = null;
            }
            // Bit 4: the record filter drives both the filter icon and tvFilterDateRange.
            long recordFilterDirty = dirtyFlags & 0x180010L;
            if (recordFilterDirty != 0) {
                ObservableField<RecordFilter> viewmodelRecordFilter;
                if (viewmodel != null) {
                    viewmodelRecordFilter = viewmodel.recordFilter;
                } else {
                    viewmodelRecordFilter = null;
                }
                updateRegistration(4, viewmodelRecordFilter);
                if (viewmodelRecordFilter != null) {
                    recordFilter = viewmodelRecordFilter.get();
                } else {
                    recordFilter = null;
                }
                // A missing view model or filter counts as date type 0, so the first drawable is
                // the default.
                boolean dateTypeIsZero = (recordFilter != null ? recordFilter.getDateType() : 0) == 0;
                if (recordFilterDirty != 0) {
                    // Bits set from here up record which branch a condition took, and only in the
                    // local copy of the flags. Later code tests some of them to decide whether a
                    // dependent value must be read at all.
                    dirtyFlags |= dateTypeIsZero ? 70368744177664L : 35184372088832L;
                }
                Context context;
                int iconResId;
                if (dateTypeIsZero) {
                    context = mboundView9.getContext();
                    iconResId = 2131231267;
                } else {
                    context = mboundView9.getContext();
                    iconResId = 2131231268;
                }
                // AppCompatResources.getDrawable also loads vector drawables on older API levels.
                // The drawable is resolved against mboundView9's context so that view's theme
                // applies.
                filterIcon = AppCompatResources.getDrawable(context, iconResId);
            } else {
                recordFilter = null;
                filterIcon = null;
            }
            // onTabSelected is a plain field with no change listener, so it is read only when the
            // view model is set or everything is invalidated. A later change to that field is not
            // picked up.
            if ((dirtyFlags & 0x180000L) != 0 && viewmodel != null) {
                tabSelectedListener = viewmodel.onTabSelected;
            } else {
                tabSelectedListener = null;
            }
            // Bit 5: a null observable counts as false, which hides mboundView1.
            long driverUnverifiedDirty = dirtyFlags & 0x180020L;
            if (driverUnverifiedDirty != 0) {
                ObservableBoolean viewmodelDriverUnverified;
                if (viewmodel != null) {
                    viewmodelDriverUnverified = viewmodel.driverUnverified;
                } else {
                    viewmodelDriverUnverified = null;
                }
                updateRegistration(5, viewmodelDriverUnverified);
                boolean driverUnverified;
                if (viewmodelDriverUnverified != null) {
                    driverUnverified = viewmodelDriverUnverified.get();
                } else {
                    driverUnverified = false;
                }
                if (driverUnverifiedDirty != 0) {
                    dirtyFlags |= driverUnverified ? 1073741824L : 536870912L;
                }
                if (!driverUnverified) {
                    mboundView1Visibility = View.GONE;
                } else {
                    mboundView1Visibility = View.VISIBLE;
                }
            } else {
                mboundView1Visibility = 0;
            }
            // Mask 0x180140 adds bit 8 to bit 6, because the empty-state layout needs hasNoOrder
            // re-read whenever orderLoading changes.
            long hasNoOrderDirty = dirtyFlags & 0x180140L;
            if (hasNoOrderDirty != 0) {
                ObservableBoolean viewmodelHasNoOrder;
                if (viewmodel != null) {
                    viewmodelHasNoOrder = viewmodel.hasNoOrder;
                } else {
                    viewmodelHasNoOrder = null;
                }
                updateRegistration(6, viewmodelHasNoOrder);
                if (viewmodelHasNoOrder != null) {
                    hasNoOrder = viewmodelHasNoOrder.get();
                } else {
                    hasNoOrder = false;
                }
                // Bit 38 (0x4000000000) is set only when hasNoOrder is true. The second stage
                // reads orderLoading only under this bit, since the empty state cannot show
                // otherwise.
                if (hasNoOrderDirty != 0) {
                    if (hasNoOrder) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x180040L) != 0) {
                    dirtyFlags |= hasNoOrder ? 1125899906842624L : 562949953421312L;
                }
                // The recycler is hidden exactly when hasNoOrder is true. If only orderLoading
                // changed, this value is computed but not written, because the recycler's write is
                // guarded by 0x180040.
                if ((dirtyFlags & 0x180040L) != 0 && hasNoOrder) {
                    recyclerViewVisibility = View.GONE;
                } else {
                    recyclerViewVisibility = View.VISIBLE;
                }
            } else {
                hasNoOrder = false;
                recyclerViewVisibility = 0;
            }
            // Bit 7: a missing observable leaves the text null.
            if ((dirtyFlags & 0x180080L) != 0) {
                ObservableField<String> viewmodelCashOrderEarningsText;
                if (viewmodel != null) {
                    viewmodelCashOrderEarningsText = viewmodel.cashOrderEarningsText;
                } else {
                    viewmodelCashOrderEarningsText = null;
                }
                updateRegistration(7, viewmodelCashOrderEarningsText);
                if (viewmodelCashOrderEarningsText != null) {
                    cashOrderEarningsText = viewmodelCashOrderEarningsText.get();
                } else {
                    cashOrderEarningsText = null;
                }
            } else {
                cashOrderEarningsText = null;
            }
            // Bit 8: mboundView3 and appBar take opposite visibility from the same flag.
            long orderLoadingDirty = dirtyFlags & 0x180100L;
            if (orderLoadingDirty != 0) {
                if (viewmodel != null) {
                    viewmodelOrderLoading = viewmodel.orderLoading;
                } else {
                    viewmodelOrderLoading = null;
                }
                updateRegistration(8, viewmodelOrderLoading);
                if (viewmodelOrderLoading != null) {
                    orderLoading = viewmodelOrderLoading.get();
                } else {
                    orderLoading = false;
                }
                if (orderLoadingDirty != 0) {
                    if (orderLoading) {
                        dirtyFlags |= 0x1400000L;
                    } else {
                        dirtyFlags |= 0xa00000L;
                    }
                }
                if (orderLoading) {
                    mboundView3Visibility = View.VISIBLE;
                } else {
                    mboundView3Visibility = View.GONE;
                }
                // Example: orderLoading true gives appBar GONE and mboundView3 VISIBLE; false
                // gives the reverse.
                appBarVisibility = orderLoading ? View.GONE : View.VISIBLE;
            } else {
                orderLoading = false;
                mboundView3Visibility = 0;
                appBarVisibility = 0;
                // Nulling the observable here lets the second stage fetch it again from the view
                // model if the empty state needs orderLoading.
                viewmodelOrderLoading = null;
            }
            // Bit 9: the count falls back to 0 when no observable exists.
            if ((dirtyFlags & 0x180200L) != 0) {
                ObservableInt viewmodelRecordFilterOrderCount;
                if (viewmodel != null) {
                    viewmodelRecordFilterOrderCount = viewmodel.recordFilterOrderCount;
                } else {
                    viewmodelRecordFilterOrderCount = null;
                }
                updateRegistration(9, viewmodelRecordFilterOrderCount);
                int recordFilterOrderCount;
                if (viewmodelRecordFilterOrderCount != null) {
                    recordFilterOrderCount = viewmodelRecordFilterOrderCount.get();
                } else {
                    recordFilterOrderCount = 0;
                }
                mboundView8.getResources().getQuantityString(2131820559, recordFilterOrderCount, recordFilterOrderCount);
                // The count picks the plural form and is also the format argument. In English, for
                // example, 1 selects the "one" form, while 0 and 3 select "other".
                orderCountText = mboundView8.getResources().getQuantityString(2131820559, recordFilterOrderCount, recordFilterOrderCount);
            } else {
                orderCountText = null;
            }
            // Bit 10: tvCutoffDate's visibility follows showCutoff, and false or absent means
            // GONE.
            long showCutoffDirty = dirtyFlags & 0x180400L;
            if (showCutoffDirty != 0) {
                ObservableBoolean viewmodelShowCutoff;
                if (viewmodel != null) {
                    viewmodelShowCutoff = viewmodel.showCutoff;
                } else {
                    viewmodelShowCutoff = null;
                }
                updateRegistration(10, viewmodelShowCutoff);
                boolean showCutoff;
                if (viewmodelShowCutoff != null) {
                    showCutoff = viewmodelShowCutoff.get();
                } else {
                    showCutoff = false;
                }
                if (showCutoffDirty != 0) {
                    dirtyFlags |= showCutoff ? 4398046511104L : 2199023255552L;
                }
                if (!showCutoff) {
                    cutoffDateVisibility = View.GONE;
                } else {
                    cutoffDateVisibility = View.VISIBLE;
                }
            } else {
                cutoffDateVisibility = 0;
            }
            // Bit 11: the text for local id 11 is copied unchanged to its TextView.
            if ((dirtyFlags & 0x180800L) != 0) {
                ObservableField<String> viewmodelPayByGOGOXText;
                if (viewmodel != null) {
                    viewmodelPayByGOGOXText = viewmodel.payByGOGOXText;
                } else {
                    viewmodelPayByGOGOXText = null;
                }
                updateRegistration(11, viewmodelPayByGOGOXText);
                if (viewmodelPayByGOGOXText != null) {
                    payByGOGOXText = viewmodelPayByGOGOXText.get();
                } else {
                    payByGOGOXText = null;
                }
            } else {
                payByGOGOXText = null;
            }
            // Mask 0x18d002 holds bits 1, 12, 14 and 15. Besides its own change,
            // recordFilterEnabled is re-read when deliveryEarnings, the page or the picker flag
            // changes, since each view it gates needs both values.
            if ((dirtyFlags & 0x18d002L) != 0) {
                ObservableBoolean viewmodelRecordFilterEnabled;
                if (viewmodel != null) {
                    viewmodelRecordFilterEnabled = viewmodel.recordFilterEnabled;
                } else {
                    viewmodelRecordFilterEnabled = null;
                }
                updateRegistration(12, viewmodelRecordFilterEnabled);
                if (viewmodelRecordFilterEnabled != null) {
                    recordFilterEnabled = viewmodelRecordFilterEnabled.get();
                } else {
                    recordFilterEnabled = false;
                }
                // Under bits 12, 14, 19 or 20, bit 34 (0x400000000) marks the filter as enabled.
                // The second stage reads the page only under this bit, because mboundView6 stays
                // hidden while the filter is disabled.
                if ((dirtyFlags & 0x185000L) != 0) {
                    if (recordFilterEnabled) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x189002L) != 0) {
                    // Only the disabled case can show mboundView10 and mboundView13, so their
                    // inputs are read only under the bits set below.
                    recordFilterDisabled = !recordFilterEnabled;
                    // Bit 44 (0x100000000000) marks the filter as disabled for mboundView10 and
                    // makes the second stage read deliveryEarnings.
                    if ((dirtyFlags & 0x181002L) != 0) {
                        if (!recordFilterEnabled) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // Bit 48 (0x1000000000000) marks the filter as disabled for mboundView13 and
                    // makes the second stage read deliveryEarningsPickerVisible.
                    if ((dirtyFlags & 0x189000L) != 0) {
                        if (!recordFilterEnabled) {
                            dirtyFlags |= 0x1000000000000L;
                        } else {
                            dirtyFlags |= 0x800000000000L;
                        }
                    }
                } else {
                    recordFilterDisabled = false;
                }
            } else {
                recordFilterEnabled = false;
                recordFilterDisabled = false;
            }
            // Bit 13: the text is copied to tvBankTransferOrder.
            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableField<String> viewmodelBankTransferOrderEarningsText;
                if (viewmodel != null) {
                    viewmodelBankTransferOrderEarningsText = viewmodel.bankTransferOrderEarningsText;
                } else {
                    viewmodelBankTransferOrderEarningsText = null;
                }
                updateRegistration(13, viewmodelBankTransferOrderEarningsText);
                if (viewmodelBankTransferOrderEarningsText != null) {
                    bankTransferOrderEarningsText = viewmodelBankTransferOrderEarningsText.get();
                } else {
                    bankTransferOrderEarningsText = null;
                }
            } else {
                bankTransferOrderEarningsText = null;
            }
            // Bit 14: the page number drives the three empty-state texts.
            if ((dirtyFlags & 0x184000L) != 0) {
                if (viewmodel != null) {
                    viewmodelCurrentMyOrderPage = viewmodel.currentMyOrderPage;
                } else {
                    viewmodelCurrentMyOrderPage = null;
                }
                updateRegistration(14, viewmodelCurrentMyOrderPage);
                if (viewmodelCurrentMyOrderPage != null) {
                    currentMyOrderPage = viewmodelCurrentMyOrderPage.get();
                } else {
                    currentMyOrderPage = 0;
                }
            } else {
                // Cleared here so the second stage can fetch the page observable again when
                // mboundView6 needs it.
                viewmodelCurrentMyOrderPage = null;
                currentMyOrderPage = 0;
            }
            // Bit 16: this observable comes from getBankTransfer() rather than a field, so the
            // getter runs on each re-read.
            if ((dirtyFlags & 0x190000L) != 0) {
                ObservableField<String> viewmodelBankTransferText;
                if (viewmodel != null) {
                    viewmodelBankTransferText = viewmodel.getBankTransfer();
                } else {
                    viewmodelBankTransferText = null;
                }
                updateRegistration(16, viewmodelBankTransferText);
                if (viewmodelBankTransferText != null) {
                    bankTransferText = viewmodelBankTransferText.get();
                } else {
                    bankTransferText = null;
                }
            } else {
                bankTransferText = null;
            }
            // Bit 18: the total earnings text goes to tvTotalEarnings unchanged.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                ObservableField<String> viewmodelTotalEarningsText;
                if (viewmodel != null) {
                    viewmodelTotalEarningsText = viewmodel.totalEarningsText;
                } else {
                    viewmodelTotalEarningsText = null;
                }
                updateRegistration(18, viewmodelTotalEarningsText);
                if (viewmodelTotalEarningsText != null) {
                    totalEarningsText = viewmodelTotalEarningsText.get();
                } else {
                    totalEarningsText = null;
                }
            } else {
                totalEarningsText = null;
            }
        } else {
            filterDateStartText = null;
            filterDateEndText = null;
            orderCountText = null;
            bankTransferText = null;
            bankTransferOrderEarningsText = null;
            cutoffDateText = null;
            tabSelectedListener = null;
            recordFilter = null;
            filterIcon = null;
            totalEarningsText = null;
            payByGOGOXText = null;
            viewmodelOrderLoading = null;
            cashOrderEarningsText = null;
            viewmodelCurrentMyOrderPage = null;
            totalEarningsDateRange = null;
            penaltyText = null;
            appBarVisibility = 0;
            mboundView3Visibility = 0;
            mboundView1Visibility = 0;
            noResultMarginTop = 0;
            recyclerViewVisibility = 0;
            recordFilterDisabled = false;
            orderLoading = false;
            cutoffDateVisibility = 0;
            hasNoOrder = false;
            recordFilterEnabled = false;
            currentMyOrderPage = 0;
        }

        // The second stage reads only values that matter under a branch recorded in the high bits
        // by the first stage. An observable that cannot affect any view in this pass is neither
        // read nor re-registered.
        boolean deliveryEarnings;
        boolean deliveryEarningsPickerVisible;
        boolean noResultVisible;
        boolean pageIsTwo;
        // Mask 0x1104400000000 is bits 48, 44, 38 and 34, the four branch bits this stage tests.
        if ((dirtyFlags & 0x1104400000000L) != 0) {
            // Read only when bit 44 shows the filter is disabled; otherwise deliveryEarnings stays
            // false and is not re-registered in this pass.
            if ((dirtyFlags & 0x100000000000L) != 0) {
                ObservableBoolean viewmodelDeliveryEarnings;
                if (viewmodel != null) {
                    viewmodelDeliveryEarnings = viewmodel.deliveryEarnings;
                } else {
                    viewmodelDeliveryEarnings = null;
                }
                updateRegistration(1, viewmodelDeliveryEarnings);
                if (viewmodelDeliveryEarnings != null) {
                    deliveryEarnings = viewmodelDeliveryEarnings.get();
                } else {
                    deliveryEarnings = false;
                }
            } else {
                deliveryEarnings = false;
            }
            // Runs only when hasNoOrder is true. orderLoading may already have been loaded by the
            // first stage, in which case reading it again gives the same value.
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (viewmodel != null) {
                    viewmodelOrderLoading = viewmodel.orderLoading;
                }
                updateRegistration(8, viewmodelOrderLoading);
                if (viewmodelOrderLoading != null) {
                    orderLoading = viewmodelOrderLoading.get();
                }
                // The empty state needs loading to be finished; with orderLoading true this stays
                // false and the layout is hidden.
                noResultVisible = !orderLoading;
                if ((dirtyFlags & 0x180100L) != 0) {
                    if (orderLoading) {
                        dirtyFlags |= 0x1400000L;
                    } else {
                        dirtyFlags |= 0xa00000L;
                    }
                }
            } else {
                noResultVisible = false;
            }
            // Runs only when the filter is enabled. The page may already have been loaded by the
            // first stage; otherwise it is fetched here.
            long currentPageDirty = dirtyFlags & 0x400000000L;
            if (currentPageDirty != 0) {
                if (viewmodel != null) {
                    viewmodelCurrentMyOrderPage = viewmodel.currentMyOrderPage;
                }
                updateRegistration(14, viewmodelCurrentMyOrderPage);
                if (viewmodelCurrentMyOrderPage != null) {
                    currentMyOrderPage = viewmodelCurrentMyOrderPage.get();
                }
                // Bit 36 (0x1000000000) records page 2, and bit 35 (0x800000000) records any other
                // page. The page-5 test near the end runs only under bit 35.
                pageIsTwo = currentMyOrderPage == 2;
                if (currentPageDirty != 0) {
                    dirtyFlags |= pageIsTwo ? 0x1000000000L : 0x800000000L;
                }
            } else {
                pageIsTwo = false;
            }
            // Runs only when bit 48 shows the filter is disabled.
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                ObservableBoolean viewmodelDeliveryEarningsPickerVisible;
                if (viewmodel != null) {
                    viewmodelDeliveryEarningsPickerVisible = viewmodel.deliveryEarningsPickerVisible;
                } else {
                    viewmodelDeliveryEarningsPickerVisible = null;
                }
                updateRegistration(15, viewmodelDeliveryEarningsPickerVisible);
                if (viewmodelDeliveryEarningsPickerVisible != null) {
                    deliveryEarningsPickerVisible = viewmodelDeliveryEarningsPickerVisible.get();
                } else {
                    deliveryEarningsPickerVisible = false;
                }
            } else {
                deliveryEarningsPickerVisible = false;
            }
        } else {
            noResultVisible = false;
            pageIsTwo = false;
            deliveryEarningsPickerVisible = false;
            deliveryEarnings = false;
        }

        // the empty state shows only while there are no orders and nothing is loading
        long noResultDirty = dirtyFlags & 0x180140L;
        int noResultVisibility;
        // Example: hasNoOrder true and orderLoading false set bit 38, give noResultVisible true
        // and make the layout VISIBLE. With hasNoOrder false, the second stage is skipped and this
        // step forces false, so the layout is GONE.
        if (noResultDirty != 0) {
            if (!hasNoOrder) {
                noResultVisible = false;
            }
            if (noResultDirty != 0) {
                dirtyFlags |= noResultVisible ? 268435456L : 134217728L;
            }
            if (!noResultVisible) {
                noResultVisibility = View.GONE;
            } else {
                noResultVisibility = View.VISIBLE;
            }
        } else {
            noResultVisibility = 0;
        }
        // Mask 0x181002 holds bits 1 and 12, because mboundView10 depends on deliveryEarnings and
        // the filter flag.
        long mboundView10Dirty = dirtyFlags & 0x181002L;
        int mboundView10Visibility;
        if (mboundView10Dirty != 0) {
            // Example: an enabled filter gives GONE whatever deliveryEarnings says; a disabled
            // filter with deliveryEarnings true gives VISIBLE.
            if (!recordFilterDisabled) {
                deliveryEarnings = false;
            }
            if (mboundView10Dirty != 0) {
                dirtyFlags |= deliveryEarnings ? 4294967296L : 2147483648L;
            }
            mboundView10Visibility = deliveryEarnings ? View.VISIBLE : View.GONE;
        } else {
            mboundView10Visibility = 0;
        }
        // Mask 0x189000 holds bits 12 and 15. Example: a disabled filter with the picker flag true
        // gives VISIBLE; any other pair gives GONE.
        long mboundView13Dirty = dirtyFlags & 0x189000L;
        int mboundView13Visibility;
        if (mboundView13Dirty != 0) {
            if (!recordFilterDisabled) {
                deliveryEarningsPickerVisible = false;
            }
            if (mboundView13Dirty != 0) {
                dirtyFlags |= deliveryEarningsPickerVisible ? 1099511627776L : 549755813888L;
            }
            mboundView13Visibility = deliveryEarningsPickerVisible ? View.VISIBLE : View.GONE;
        } else {
            mboundView13Visibility = 0;
        }
        // shown for page 2 or page 5 while the record filter is enabled
        boolean showPageAction;
        // Bit 35 is set only when the filter is enabled and the page is not 2, so this test picks
        // up page 5.
        if ((dirtyFlags & 0x800000000L) != 0 && currentMyOrderPage == 5) {
            showPageAction = true;
        } else {
            showPageAction = false;
        }
        // When bit 34 is clear, either the filter is disabled or mboundView6 is not due for a
        // write; in both cases the value is false.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (pageIsTwo) {
                showPageAction = true;
            }
        } else {
            showPageAction = false;
        }
        // Example: an enabled filter on page 5 sets bits 34 and 35, so the tests above give true
        // and the view is VISIBLE. Page 3 gives GONE, and so does page 2 with the filter disabled.
        long mboundView6Dirty = dirtyFlags & 0x185000L;
        int mboundView6Visibility;
        if (mboundView6Dirty != 0) {
            if (!recordFilterEnabled) {
                showPageAction = false;
            }
            if (mboundView6Dirty != 0) {
                dirtyFlags |= showPageAction ? 67108864L : 33554432L;
            }
            mboundView6Visibility = showPageAction ? View.VISIBLE : View.GONE;
        } else {
            mboundView6Visibility = 0;
        }

        // From here on, each view is written only when a bit in its mask is set, using the same
        // mask as the value it shows.
        if ((dirtyFlags & 0x180100L) != 0) {
            this.appBar.setVisibility(appBarVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        // Listeners are attached only under bit 20, that is on the first bind and after
        // invalidateAll. They read the view model when clicked, so a new view model needs no
        // re-attach.
        if ((dirtyFlags & 0x100000L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnUnverifiedState, mCallback96);
            ViewBindingAdapter.setOnClick(this.mboundView11, mCallback98);
            ViewBindingAdapter.setOnClick(this.mboundView12, mCallback99);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback97);
            ViewBindingAdapter.setOnClick(this.tvEmptyStateButton, mCallback100);
        }
        // mboundView1 follows driverUnverified, using the same mask as its computation.
        if ((dirtyFlags & 0x180020L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x181002L) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        // Mask 0x1a0000 is bit 17 plus bits 19 and 20, so the start date text is written only when
        // it or the whole binding changed.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, filterDateStartText);
        }
        // The end date text and the cutoff text share bit 2, so they are written together.
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, filterDateEndText);
            TextViewBindingAdapter.setText(this.tvCutoffDate, cutoffDateText);
        }
        if ((dirtyFlags & 0x189000L) != 0) {
            this.mboundView13.setVisibility(mboundView13Visibility);
        }
        if ((dirtyFlags & 0x185000L) != 0) {
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, orderCountText);
        }
        // The icon and the date range text both follow the record filter. setFilterDateText
        // receives the whole filter, or null when there is none.
        if ((dirtyFlags & 0x180010L) != 0) {
            this.mboundView9.setImageDrawable(filterIcon);
            DataBindingUtilsKt.setFilterDateText(this.tvFilterDateRange, recordFilter);
        }
        // setTopMargin receives 0 when there is no view model or margin observable.
        if ((dirtyFlags & 0x180001L) != 0) {
            DataBindingUtilsKt.setTopMargin(this.noResultLayout, noResultMarginTop);
        }
        // Mask 0x180140 matches the noResultVisibility computation, so a change to either
        // hasNoOrder or orderLoading rewrites it.
        if ((dirtyFlags & 0x180140L) != 0) {
            this.noResultLayout.setVisibility(noResultVisibility);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Written only on a new view model or invalidateAll, matching when the listener is read;
        // it is null when there is no view model.
        if ((dirtyFlags & 0x180000L) != 0) {
            DataBindingUtilsKt.setOnTabSelectedListener(this.tab, tabSelectedListener);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBankTransfer, bankTransferText);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBankTransferOrder, bankTransferOrderEarningsText);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            TextViewBindingAdapter.setText(this.tvCashOrders, cashOrderEarningsText);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            this.tvCutoffDate.setVisibility(cutoffDateVisibility);
        }
        // All three empty-state texts take the page number, or 0 when there is none, so they
        // change together with the page.
        if ((dirtyFlags & 0x184000L) != 0) {
            DataBindingUtilsKt.setMyOrderEmptyStateButtonText(this.tvEmptyStateButton, currentMyOrderPage);
            DataBindingUtilsKt.setMyOrderEmptyStateDescription(this.tvEmptyStateDescription, currentMyOrderPage);
            DataBindingUtilsKt.setMyOrderEmptyStateText(this.tvEmptyStateTitle, currentMyOrderPage);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayByGOGOX, payByGOGOXText);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            TextViewBindingAdapter.setText(this.tvPenalties, penaltyText);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalEarnings, totalEarningsText);
        }
        // The date range uses the same mask as its computation, so it is rewritten when either
        // date changes.
        if ((dirtyFlags & 0x1a0004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalEarningsDateRange, totalEarningsDateRange);
        }
    }
}
