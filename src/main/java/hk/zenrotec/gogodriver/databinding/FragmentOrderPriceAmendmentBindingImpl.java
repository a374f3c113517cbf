/*
 * Binds the order price amendment screen to an OrderAmendmentViewModel. Five observables, the
 * summary text and four booleans, are watched through local fields 0 to 4, and each change sets
 * one dirty bit. executeBindings turns those bits into visibility, the enabled state and the text
 * of the button mboundView5. Two listeners, on mboundView1 and mboundView5, launch coroutines in
 * the view model's scope. The five section layouts are found by id rather than by tag and handed
 * to the base class. The dirty bits live in one long guarded by synchronized(this).
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.EmitDetailedMiscCoroutine;
import app.order.amendment.OrderAmendmentViewModel;
import app.order.amendment.RefreshCoroutine;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;


import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.content.res.AppCompatResources;



/**
 * Dirty bits: 0x1 summary text, 0x2 submitting flag, 0x4 enableTotalPriceCommission, 0x8
 * showAmendmentTotalValue, 0x10 canEditMiscFee, 0x20 view model replaced, 0x40 full rebind.
 * executeBindings adds higher bits to its local copy; 0x4000, added when showAmendmentTotalValue
 * is true, decides whether the summary text is read.
 */
public class FragmentOrderPriceAmendmentBindingImpl extends FragmentOrderPriceAmendmentBinding implements ClickCallbackHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each section's view id to the array slots 6 to 10 that mapBindings fills, after the
        // six tagged views in slots 0 to 5. The constructor reads these same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRouteFees, 6);
        sViewsWithIds.put(R.id.llExtraRequirements, 7);
        sViewsWithIds.put(R.id.llHourlyRental, 8);
        sViewsWithIds.put(R.id.llOthers, 9);
        sViewsWithIds.put(R.id.llMiscItems, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback21;

    public FragmentOrderPriceAmendmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: tags 0 to 5 plus the five sections found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, 0 to 4 in onFieldChange. The layouts follow the base constructor's
        // parameter order, not slot order, so slot 7 is llExtraRequirements and slot 6 is
        // llRouteFees.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickCallback(this, 1, 1);
        mCallback21 = new ClickCallback(this, 2, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 passes the masks 0x7f, 0x62, 0x64, 0x69 and 0x70, so every branch is
                // recomputed. The summary text is still read only when showAmendmentTotalValue is
                // true.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is this binding's viewModel variable id, the same id notified by setViewModel. Any
        // other id is reported as not set.
        if (32 == variableId) {
            setViewModel((OrderAmendmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderAmendmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every per-field mask, so a new view model makes all five observables be
            // read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmendmentTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmittingAmendment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEnableTotalPriceCommission((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowAmendmentTotalValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCanEditMiscFee((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmendmentTotal(androidx.databinding.ObservableField<java.lang.String> ViewModelAmendmentTotal, int fieldId) {
        // fieldId 0 means the whole observable changed, as set() reports. Returning true asks the
        // base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmittingAmendment(androidx.databinding.ObservableBoolean ViewModelSubmittingAmendment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableTotalPriceCommission(androidx.databinding.ObservableBoolean ViewModelEnableTotalPriceCommission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAmendmentTotalValue(androidx.databinding.ObservableBoolean ViewModelShowAmendmentTotalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEditMiscFee(androidx.databinding.ObservableBoolean ViewModelCanEditMiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmendmentTotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmendmentTotal = null;
        java.lang.String amendmentTotalText = null;
        java.lang.String submitButtonText = null;
        boolean viewModelSubmittingAmendmentGet = false;
        boolean viewModelSubmittingAmendmentNot = false;
        androidx.databinding.ObservableBoolean viewModelSubmittingAmendment = null;
        boolean viewModelEnableTotalPriceCommissionGet = false;
        androidx.databinding.ObservableBoolean viewModelEnableTotalPriceCommission = null;
        int viewModelEnableTotalPriceCommissionViewGONEViewVISIBLE = 0;
        int viewModelEnableTotalPriceCommissionViewVISIBLEViewGONE = 0;
        boolean viewModelShowAmendmentTotalValueGet = false;
        androidx.databinding.ObservableBoolean viewModelShowAmendmentTotalValue = null;
        boolean viewModelCanEditMiscFeeGet = false;
        androidx.databinding.ObservableBoolean viewModelCanEditMiscFee = null;
        int viewModelCanEditMiscFeeViewVISIBLEViewGONE = 0;
        OrderAmendmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x62 is 0x40|0x20|0x2. The button is enabled while the submitting flag is false,
                // so no view model or a null flag leaves it enabled.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.submittingAmendment
                            viewModelSubmittingAmendment = viewModel.isSubmitting();
                        }
                        updateRegistration(1, viewModelSubmittingAmendment);

                        if (viewModelSubmittingAmendment != null) {
                            // read viewModel.submittingAmendment.get()
                            viewModelSubmittingAmendmentGet = viewModelSubmittingAmendment.get();
                        }

                        // read !viewModel.submittingAmendment.get()
                        viewModelSubmittingAmendmentNot = !viewModelSubmittingAmendmentGet;
                }
                // 0x64 swaps mboundView3 and mboundView4: true shows mboundView4 and hides
                // mboundView3, and false, including no view model, does the reverse.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enableTotalPriceCommission
                            viewModelEnableTotalPriceCommission = viewModel.enableTotalPriceCommission;
                        }
                        updateRegistration(2, viewModelEnableTotalPriceCommission);

                        if (viewModelEnableTotalPriceCommission != null) {
                            // read viewModel.enableTotalPriceCommission.get()
                            viewModelEnableTotalPriceCommissionGet = viewModelEnableTotalPriceCommission.get();
                        }
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModelEnableTotalPriceCommissionGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read viewModel.enableTotalPriceCommission.get() ? View.GONE : View.VISIBLE
                        viewModelEnableTotalPriceCommissionViewGONEViewVISIBLE = ((viewModelEnableTotalPriceCommissionGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.enableTotalPriceCommission.get() ? View.VISIBLE : View.GONE
                        viewModelEnableTotalPriceCommissionViewVISIBLEViewGONE = ((viewModelEnableTotalPriceCommissionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x69 is 0x40|0x20|0x8|0x1, so a summary text change also lands here, because
                // whether the text is shown depends on this flag. When the flag is true, bit
                // 0x4000 is added to the snapshot so that the summary is read below.
                if ((dirtyFlags & 0x69L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showAmendmentTotalValue
                            viewModelShowAmendmentTotalValue = viewModel.showAmendmentTotalValue;
                        }
                        updateRegistration(3, viewModelShowAmendmentTotalValue);

                        if (viewModelShowAmendmentTotalValue != null) {
                            // read viewModel.showAmendmentTotalValue.get()
                            viewModelShowAmendmentTotalValueGet = viewModelShowAmendmentTotalValue.get();
                        }
                    if ((dirtyFlags & 0x69L) != 0) {
                        if (viewModelShowAmendmentTotalValueGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                // 0x70: mboundView1 is visible only when the observable from
                // getHasDetailedMiscellaneous holds true.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canEditMiscFee
                            viewModelCanEditMiscFee = viewModel.getHasDetailedMiscellaneous();
                        }
                        updateRegistration(4, viewModelCanEditMiscFee);

                        if (viewModelCanEditMiscFee != null) {
                            // read viewModel.canEditMiscFee.get()
                            viewModelCanEditMiscFeeGet = viewModelCanEditMiscFee.get();
                        }
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModelCanEditMiscFeeGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read viewModel.canEditMiscFee.get() ? View.VISIBLE : View.GONE
                        viewModelCanEditMiscFeeViewVISIBLEViewGONE = ((viewModelCanEditMiscFeeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Runs only when showAmendmentTotalValue is true in this pass. For example, with the flag
        // true and a summary of "250", the button text is the resource string formatted with
        // "250".
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amendmentTotal
                    viewModelAmendmentTotal = viewModel.getSummaryText();
                }
                updateRegistration(0, viewModelAmendmentTotal);

                if (viewModelAmendmentTotal != null) {
                    // read viewModel.amendmentTotal.get()
                    viewModelAmendmentTotalGet = viewModelAmendmentTotal.get();
                }

                amendmentTotalText = mboundView5.getResources().getString(2131951831, viewModelAmendmentTotalGet);
        }
        // With the flag false, the fixed resource string is used and amendmentTotalText stays
        // null.
        if ((dirtyFlags & 0x69L) != 0) {
                // the total is only shown on the button when showAmendmentTotalValue is set
                submitButtonText = ((viewModelShowAmendmentTotalValueGet) ? (amendmentTotalText) : (mboundView5.getResources().getString(2131951830)));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback20);
            // The listeners and the fixed image are applied only on a full rebind, since neither
            // depends on the view model.
            this.mboundView2.setImageDrawable(AppCompatResources.getDrawable(this.mboundView2.getContext(), 2131231635));
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback21);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setVisibility(viewModelCanEditMiscFeeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView3.setVisibility(viewModelEnableTotalPriceCommissionViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelEnableTotalPriceCommissionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Passes the negated submitting flag, so mboundView5 is turned off while
            // isSubmitting() holds true.
            DataBindingUtilsKt.enabled(this.mboundView5, viewModelSubmittingAmendmentNot);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, submitButtonText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once; with no view model the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OrderAmendmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Launched in the view model's scope, so its lifetime follows that scope
                    // rather than this binding.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitDetailedMiscCoroutine(viewModel, null));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OrderAmendmentViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Each tap starts a new RefreshCoroutine the same way, so taps that land
                    // before the submitting flag turns the button off each launch one.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(viewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
