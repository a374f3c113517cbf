/*
 * Keeps a price-breakdown layout in step with a PriceBreakdownViewModel and sends its button
 * clicks back to that view model. Four observables of the view model, showCompleteOrder,
 * showCollectPayment, totalEarnings and showAmendmentButton, each own one bit of mDirtyFlags, and
 * setViewModel and invalidateAll own two more. A change to a registered observable reaches
 * onFieldChange, which sets its bit. The rebind that follows runs executeBindings, which clears
 * the bits and recomputes only the views those bits cover. Clicks come in through five
 * ClickCallback objects and land in _internalCallbackOnClick, which launches an event in the view
 * model's viewModelScope.
 */
package hk.zenrotec.gogodriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;




import coroutines.CoroutineLauncher;

import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

import delivery.price.ui.EmitDiscountEvent;
import delivery.price.ui.EmitFeeEvent;
import delivery.price.ui.EmitPriceEvent;
import delivery.price.ui.PriceBreakdownViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

/**
 * An implementation of the binding extension class with a data binding.
 */
public class FragmentOrderPriceBreakdownUnifiedBindingImpl extends FragmentOrderPriceBreakdownUnifiedBinding implements ClickCallbackHandler {

    /**
     * No other layout is included in this one, so there are no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag, each mapped to its slot in the bindings
     * array: the toolbar goes to slot 7 and the priceBreakdown layout to slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceBarLayout, 7);
        sViewsWithIds.put(R.id.priceBreakdown, 8);
    }

    /**
     * Root layout from slot 0; it carries no expression and is held so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Button in slot 2: its visibility follows showAmendmentButton and its clicks arrive as source
     * 1.
     */
    @NonNull
    private final Button mboundView2;

    /**
     * Button in slot 5, shown only when showCollectPayment is true and isTellaTec is false; its
     * clicks arrive as source 4.
     */
    @NonNull
    private final Button mboundView5;

    /**
     * Button in slot 6, the isTellaTec counterpart of mboundView5; its clicks arrive as source 5.
     */
    @NonNull
    private final Button mboundView6;

    /**
     * Bits: 0x1 showCompleteOrder, 0x2 showCollectPayment, 0x4 totalEarnings, 0x8
     * showAmendmentButton, 0x10 a new view model, 0x20 a full rebind. It starts with every bit
     * set, and the constructor's invalidateAll then replaces it with 0x20. Every read and write
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of nine slots, 0 to 8, one for each
     * tagged or id-listed view.
     */
    public FragmentOrderPriceBreakdownUnifiedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed up is the count of observable slots, matching local field ids 0 to 3 in
     * onFieldChange. Slots 3, 4, 8, 7 and 1 become the base class's public button, layout, toolbar
     * and text fields.
     */
    private FragmentOrderPriceBreakdownUnifiedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 4
                    , (Button) bindings[3]
                    , (Button) bindings[4]
                    , (LinearLayout) bindings[8]
                    , (Toolbar) bindings[7]
                    , (TextView) bindings[1]
                );

        // Each bound view's tag is cleared now that the view is held in a field.
        this.btnCompleteOrder.setTag(null);
        this.btnTellaTecCompleteOrder.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTotalEarnings.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);

        // The second argument is the source id sent to _internalCallbackOnClick: 1 mboundView2, 2
        // btnCompleteOrder, 3 btnTellaTecCompleteOrder, 4 mboundView5, 5 mboundView6.
        mCallback154 = new ClickCallback(this, 5, 1);
        mCallback152 = new ClickCallback(this, 3, 1);
        mCallback150 = new ClickCallback(this, 1, 1);
        mCallback153 = new ClickCallback(this, 4, 1);
        mCallback151 = new ClickCallback(this, 2, 1);
        // Must come after the callbacks are built, because the pass it schedules carries bit 0x20,
        // which is the bit that attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 lies inside every mask that
                // executeBindings tests (0x31, 0x32, 0x34, 0x38 and 0x20 itself), so any other
                // pending bit would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so a scheduled pass counts as pending until
            // executeBindings has cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32, the same id that setViewModel announces, is accepted; any other id
        // leaves the binding untouched and returns false.
        if (32 == variableId) {
            setViewModel((PriceBreakdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PriceBreakdownViewModel ViewModel) {
        // The field is written before the bit so that the next pass reads the new view model. Bit
        // 0x10 lies in all four field masks, so every observable is fetched again and
        // re-registered. For example, a new model whose showCollectPayment is already true shows
        // its button even though that observable never fired.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        // requestRebind schedules the pass rather than running it, so several setter calls in a
        // row can share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // showCompleteOrder, 1 showCollectPayment, 2 totalEarnings, 3 showAmendmentButton. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCompleteOrder((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCollectPayment((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTotalEarnings((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowAmendmentButton((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCompleteOrder(ObservableBoolean ViewModelShowCompleteOrder, int fieldId) {
        // ObservableBoolean and ObservableField report a set through BR._all, so that is the only
        // id that marks the binding dirty; returning true tells the base class a rebind is needed.
        // Other field ids set no bit and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCollectPayment(ObservableBoolean ViewModelShowCollectPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers; bit 0x4 drives only the earnings text.
     */
    private boolean onChangeViewModelTotalEarnings(ObservableField<String> ViewModelTotalEarnings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAmendmentButton(ObservableBoolean ViewModelShowAmendmentButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one view model, even if setViewModel
        // runs meanwhile.
        PriceBreakdownViewModel ViewModel = mViewModel;
        // These defaults never reach a view unchanged, because each setter block below tests the
        // same mask as the block that computes its value.
        boolean showCompleteOrder = false;
        boolean showCollectPayment = false;
        String totalEarningsText = null;
        int amendmentButtonVisibility = View.VISIBLE;
        boolean isTellaTec = false;
        boolean notTellaTec = false;
        int collectPaymentVisibility = View.VISIBLE;
        int assignmentCollectPaymentVisibility = View.VISIBLE;
        int completeOrderVisibility = View.VISIBLE;
        int assignmentCompleteOrderVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableBoolean ViewModelShowCompleteOrder = null;
                        if (ViewModel != null) {
                                ViewModelShowCompleteOrder = ViewModel.showCompleteOrder;
                        }
                        // updateRegistration moves slot 0's listener onto the current observable.
                        // With no view model it is given null, so changes on the previous model's
                        // observable stop arriving.
                        updateRegistration(0, ViewModelShowCompleteOrder);

                        if (ViewModelShowCompleteOrder != null) {
                                // A missing view model or observable leaves false, which hides
                                // both complete-order buttons.
                                showCompleteOrder = ViewModelShowCompleteOrder.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(showCompleteOrder) {
                                // These high bits are local branch markers. 0x800800 means
                                // showCompleteOrder is true and 0x400400 means false; the 0x800000
                                // and 0x800 halves later decide whether isTellaTec is read.
                                dirtyFlags |= 0x800800L;
                        }
                        else {
                                dirtyFlags |= 0x400400L;
                        }
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableBoolean ViewModelShowCollectPayment = null;
                        if (ViewModel != null) {
                                ViewModelShowCollectPayment = ViewModel.showCollectPayment;
                        }
                        updateRegistration(1, ViewModelShowCollectPayment);

                        if (ViewModelShowCollectPayment != null) {
                                showCollectPayment = ViewModelShowCollectPayment.get();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(showCollectPayment) {
                                // Same scheme as the complete-order markers. 0x280 carries 0x80
                                // and 0x200, so isTellaTec and notTellaTec are read further down,
                                // while 0x140 carries neither.
                                dirtyFlags |= 0x280L;
                        }
                        else {
                                dirtyFlags |= 0x140L;
                        }
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<String> ViewModelTotalEarnings = null;
                        if (ViewModel != null) {
                                ViewModelTotalEarnings = ViewModel.totalEarnings;
                        }
                        updateRegistration(2, ViewModelTotalEarnings);

                        // A missing view model or field passes null as the format argument instead
                        // of skipping the text.
                        String totalEarnings = ViewModelTotalEarnings != null ? (String) ViewModelTotalEarnings.get() : null;
                        // getString formats the priceBreakdown_total_earnings resource with the
                        // earnings value, using the resources of the text view itself.
                        totalEarningsText = tvTotalEarnings.getResources().getString(R.string.priceBreakdown_total_earnings, totalEarnings);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableBoolean ViewModelShowAmendmentButton = null;
                        if (ViewModel != null) {
                                ViewModelShowAmendmentButton = ViewModel.showAmendmentButton;
                        }
                        updateRegistration(3, ViewModelShowAmendmentButton);

                        boolean showAmendmentButton = false;
                        if (ViewModelShowAmendmentButton != null) {
                                showAmendmentButton = ViewModelShowAmendmentButton.get();
                        }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(showAmendmentButton) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // GONE rather than INVISIBLE, so a hidden amendment button takes no room
                        // in the layout.
                        amendmentButtonVisibility = ((showAmendmentButton) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Each button pair is split by the view model's order assignment flag.
        if ((dirtyFlags & 0x800a80L) != 0) {
                // isTellaTec is a plain field, not an observable. It is read only when a
                // show flag is true during a pass, and changing it alone schedules no rebind.
                if (ViewModel != null) {
                        isTellaTec = ViewModel.isTellaTec;
                }
                // notTellaTec is inverted only under 0x800200, that is, when a show flag was true.
                // Otherwise it stays false, which already gives the hidden result.
                if ((dirtyFlags & 0x800200L) != 0) {
                        notTellaTec = !isTellaTec;
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // Example: showCollectPayment true with isTellaTec true makes mboundView6
                // VISIBLE and mboundView5 GONE. With showCollectPayment false, both are GONE.
                boolean showAssignmentCollectPayment = showCollectPayment ? isTellaTec : false;
                // Because notTellaTec is the inverse of isTellaTec whenever showCollectPayment is
                // true, at most one of these two flags can be true.
                boolean showOwnCollectPayment = showCollectPayment ? notTellaTec : false;
            if((dirtyFlags & 0x32L) != 0) {
                if(showAssignmentCollectPayment) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(showOwnCollectPayment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                assignmentCollectPaymentVisibility = ((showAssignmentCollectPayment) ? (View.VISIBLE) : (View.GONE));
                collectPaymentVisibility = ((showOwnCollectPayment) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // When showCompleteOrder is true, exactly one of btnCompleteOrder and
                // btnTellaTecCompleteOrder becomes visible. When it is false, both are
                // hidden.
                boolean showAssignmentCompleteOrder = showCompleteOrder ? isTellaTec : false;
                boolean showOwnCompleteOrder = showCompleteOrder ? notTellaTec : false;
            if((dirtyFlags & 0x31L) != 0) {
                if(showAssignmentCompleteOrder) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(showOwnCompleteOrder) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                assignmentCompleteOrderVisibility = ((showAssignmentCompleteOrder) ? (View.VISIBLE) : (View.GONE));
                completeOrderVisibility = ((showOwnCompleteOrder) ? (View.VISIBLE) : (View.GONE));
        }

        // Click listeners are attached only on a full rebind (0x20). A new view model needs no
        // reattachment, since each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setOnClick(this.btnCompleteOrder, mCallback151);
            ViewBindingAdapter.setOnClick(this.btnTellaTecCompleteOrder, mCallback152);
            ViewBindingAdapter.setOnClick(this.mboundView2, mCallback150);
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback153);
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback154);
        }
        // Both complete-order buttons are set in the same block, so their visibilities always come
        // from the same showCompleteOrder and isTellaTec values.
        if ((dirtyFlags & 0x31L) != 0) {
            this.btnCompleteOrder.setVisibility(completeOrderVisibility);
            this.btnTellaTecCompleteOrder.setVisibility(assignmentCompleteOrderVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(amendmentButtonVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView5.setVisibility(collectPaymentVisibility);
            this.mboundView6.setVisibility(assignmentCollectPaymentVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // TextViewBindingAdapter.setText leaves the view alone when the new text equals
                // the text it already shows.
                TextViewBindingAdapter.setText(this.tvTotalEarnings, totalEarningsText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the second ClickCallback argument set in the constructor. Each case reads
        // mViewModel at click time and does nothing when it is null. Source 1 launches
        // EmitPriceEvent, sources 2 and 3 both launch EmitFeeEvent, and sources 4 and 5 both
        // launch EmitDiscountEvent.
        switch(sourceId) {
            case 1: {
                boolean ViewModelJavaLangObjectNull = false;
                PriceBreakdownViewModel ViewModel = mViewModel;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                        // Launched in viewModelScope, so the work is cancelled once the view model
                        // is cleared.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel), null, null,
                                new EmitPriceEvent(ViewModel, null), 3);
                }
                break;
            }
            case 2: {
                boolean ViewModelJavaLangObjectNull_1 = false;
                PriceBreakdownViewModel ViewModel_1 = mViewModel;

                ViewModelJavaLangObjectNull_1 = (ViewModel_1) != (null);
                if (ViewModelJavaLangObjectNull_1) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel_1), null, null,
                                new EmitFeeEvent(ViewModel_1, null), 3);
                }
                break;
            }
            case 3: {
                boolean ViewModelJavaLangObjectNull_2 = false;
                PriceBreakdownViewModel ViewModel_2 = mViewModel;

                ViewModelJavaLangObjectNull_2 = (ViewModel_2) != (null);
                if (ViewModelJavaLangObjectNull_2) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel_2), null, null,
                                new EmitFeeEvent(ViewModel_2, null), 3);
                }
                break;
            }
            case 4: {
                boolean ViewModelJavaLangObjectNull_3 = false;
                PriceBreakdownViewModel ViewModel_3 = mViewModel;

                ViewModelJavaLangObjectNull_3 = (ViewModel_3) != (null);
                if (ViewModelJavaLangObjectNull_3) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel_3), null, null,
                                new EmitDiscountEvent(ViewModel_3, null), 3);
                }
                break;
            }
            case 5: {
                boolean ViewModelJavaLangObjectNull_4 = false;
                PriceBreakdownViewModel ViewModel_4 = mViewModel;

                ViewModelJavaLangObjectNull_4 = (ViewModel_4) != (null);
                if (ViewModelJavaLangObjectNull_4) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(ViewModel_4), null, null,
                                new EmitDiscountEvent(ViewModel_4, null), 3);
                }
                break;
            }
        }
    }

    /**
     * Final listener fields, each assigned once in the constructor; the numbers only tell them
     * apart.
     */
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback151;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback154;
}
