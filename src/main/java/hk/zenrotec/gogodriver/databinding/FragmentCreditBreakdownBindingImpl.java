/*
 * Keeps the credit breakdown screen in step with a CoinBalanceViewModel: four coin amounts, a
 * pending-transaction label, two views shown only when CPF is enabled, and a click target that
 * asks for a refresh. Each of the six view-model observables owns one bit in mDirtyFlags (0x1 to
 * 0x20), 0x40 marks a new view model and 0x80 marks invalidateAll. Change callbacks and setters
 * only set bits and request a rebind. executeBindings later takes the bits under the lock,
 * re-reads and re-registers each observable whose mask is hit, and then writes only the views
 * those bits affect.
 */
package hk.zenrotec.gogodriver.databinding;

import app.wallet.CoinBalanceViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView;


import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;

public class FragmentCreditBreakdownBindingImpl extends FragmentCreditBreakdownBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These views have no public field and are used by executeBindings: mboundView3 receives the
     * click, mboundView5 shows the transaction label, and mboundView6 and mboundView8 follow the
     * CPF flag.
     */
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ConstraintLayout mboundView6;
    @NonNull
    private final TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback184;

    public FragmentCreditBreakdownBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into slots 0 to 8; the public fields take slots 1, 7, 2 and
        // 4, and the private fields take the remaining slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreditBreakdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each onFieldChange case from 0 to 5.
        super(bindingComponent, root, 6
            , (GoCoinsTextView) bindings[1]
            , (GoCoinsTextView) bindings[7]
            , (GoCoinsTextView) bindings[2]
            , (GoCoinsTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag the layout carried so that mapBindings could find the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAvailableCoins.setTag(null);
        this.tvCPFCoins.setTag(null);
        this.tvFreeCoins.setTag(null);
        this.tvPendingCoins.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback184 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this one bit forces every read
                // and write, including attaching the click listener, which only 0x80 triggers.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false because the layout declares no other variable; a value that
        // is not a CoinBalanceViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CoinBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CoinBalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every read mask, so a new view model causes all six observables to
            // be re-read and re-registered; with a null view model the amounts fall back to 0f and
            // the CPF flag to false.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding about the viewModel property before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings, and a true result tells
        // the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPending((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelAvailable((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelIsCPFEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFree((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelCpfAmount((ObservableFloat) object, fieldId);
            case 5 :
                return onChangeViewModelPendingTransactionCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPending(ObservableFloat ViewModelPending, int fieldId) {
        // Observable primitives and fields report a change with BR._all, so only that id sets the
        // bit, and any other id is ignored with false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is read under mask 0xc1, which is 0x80, 0x40 and 0x1 combined.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailable(ObservableFloat ViewModelAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is read under mask 0xc2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCPFEnabled(ObservableBoolean ViewModelIsCPFEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is read under mask 0xc4 and also controls the visibility of the two CPF
                    // views.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFree(ObservableFloat ViewModelFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is read under mask 0xc8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCpfAmount(ObservableFloat ViewModelCpfAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is read under mask 0xd0.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingTransactionCount(ObservableField<String> ViewModelPendingTransactionCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is read under mask 0xe0 and rebuilds the label text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so that every read in this pass uses one view model.
        CoinBalanceViewModel viewModel = mViewModel;
        String viewModelPendingTransactionCountGet = null;
        String pendingTransactionCountLabel = null;
        // Defaults apply when the view model or an observable is null: amounts are 0f, the CPF
        // flag is false and the label argument is null.
        float viewModelPendingGet = 0f;
        boolean viewModelIsCPFEnabledGet = false;
        ObservableField<String> ViewModelPendingTransactionCount = null;
        int viewModelIsCPFEnabledViewVISIBLEViewGONE = 0;
        float viewModelCpfAmountGet = 0f;
        float viewModelAvailableGet = 0f;
        ObservableFloat ViewModelPending = null;
        ObservableFloat ViewModelAvailable = null;
        ObservableFloat ViewModelFree = null;
        ObservableBoolean ViewModelIsCPFEnabled = null;
        float viewModelFreeGet = 0f;
        ObservableFloat ViewModelCpfAmount = null;

        // 0xff covers all eight bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, a pending change alone sets 0x1, so only this block and the
            // tvPendingCoins write run, and the other amounts are neither re-read nor rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pending
                        ViewModelPending = viewModel.getPendingCoins();
                    }
                    // Called even with null, so this slot drops the previous view model's
                    // observable, while a non-null value is watched and reports through
                    // onFieldChange case 0.
                    updateRegistration(0, ViewModelPending);


                    if (ViewModelPending != null) {
                        // read viewModel.pending.get()
                        viewModelPendingGet = ViewModelPending.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.available
                        ViewModelAvailable = viewModel.getAvailableCoins();
                    }
                    updateRegistration(1, ViewModelAvailable);


                    if (ViewModelAvailable != null) {
                        // read viewModel.available.get()
                        viewModelAvailableGet = ViewModelAvailable.get();
                    }
            }
            // A missing view model or observable reads as false here, which hides both CPF views.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCPFEnabled
                        ViewModelIsCPFEnabled = viewModel.getCpfEnabled();
                    }
                    updateRegistration(2, ViewModelIsCPFEnabled);


                    if (ViewModelIsCPFEnabled != null) {
                        // read viewModel.isCPFEnabled.get()
                        viewModelIsCPFEnabledGet = ViewModelIsCPFEnabled.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsCPFEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isCPFEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsCPFEnabledViewVISIBLEViewGONE = ((viewModelIsCPFEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.free
                        ViewModelFree = viewModel.getFreeCoins();
                    }
                    updateRegistration(3, ViewModelFree);


                    if (ViewModelFree != null) {
                        // read viewModel.free.get()
                        viewModelFreeGet = ViewModelFree.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cpfAmount
                        ViewModelCpfAmount = viewModel.getPendingCpf();
                    }
                    updateRegistration(4, ViewModelCpfAmount);


                    if (ViewModelCpfAmount != null) {
                        // read viewModel.cpfAmount.get()
                        viewModelCpfAmountGet = ViewModelCpfAmount.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingTransactionCount
                        ViewModelPendingTransactionCount = viewModel.getBalanceText();
                    }
                    updateRegistration(5, ViewModelPendingTransactionCount);


                    if (ViewModelPendingTransactionCount != null) {
                        // read viewModel.pendingTransactionCount.get()
                        viewModelPendingTransactionCountGet = ViewModelPendingTransactionCount.get();
                    }


                    // read @string/label_cpf_coins_transaction_count
                    pendingTransactionCountLabel = mboundView5.getResources().getString(R.string.label_cpf_coins_transaction_count, viewModelPendingTransactionCountGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // Attached only on full invalidation, because mCallback184 never changes after
                // construction.
                ViewBindingAdapter.setOnClick(this.mboundView3, mCallback184);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs for the same bits that rebuilt the label, so mboundView5 never shows stale text
            // after the view model changes.
            TextViewBindingAdapter.setText(this.mboundView5, pendingTransactionCountLabel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Both CPF views share one visibility, VISIBLE when the flag is true and GONE
            // otherwise, so a hidden view takes no space.
            this.mboundView6.setVisibility(viewModelIsCPFEnabledViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelIsCPFEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // setAmount receives the float read above, which is 0f when no value was available.
            this.tvAvailableCoins.setAmount(viewModelAvailableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Writes the value read from getPendingCpf.
            this.tvCPFCoins.setAmount(viewModelCpfAmountGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tvFreeCoins.setAmount(viewModelFreeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs under the same mask, 0xc1, that re-read pending.
            this.tvPendingCoins.setAmount(viewModelPendingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CoinBalanceViewModel viewModel = mViewModel;



        // The null check and the call below use the same local, so both see one view model; when
        // none is set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because mCallback184 is the only callback, and each click
            // emits Unit on the view model's refresh subject.
            viewModel.getRefreshSubject().onNext(kotlin.Unit.INSTANCE);
        }
    }
}
