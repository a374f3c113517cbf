/*
 * Binds the amount-entry layout to an OrderPriceAmendmentViewModel2. The views are an instruction
 * TextView, an amount TextField with two-way text binding, a clear Button and a submit Button
 * whose label embeds the current amount. Field-change callbacks and setViewModel set bits in
 * mDirtyFlags, and executeBindings consumes them, re-registers listeners on the four observable
 * fields and updates only the views whose inputs changed. Text typed into the TextField flows back
 * through mboundView2androidTextAttrChanged into amountText. The submit click checks amountText as
 * a BigDecimal, then either writes an error id or clears it and launches AmendmentTypeEmitter.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentTypeEmitter;
import app.order.amendment.OrderPriceAmendmentViewModel2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;


import hk.zenrotec.gogodriver.BR;
import hk.zenrotec.ui.button.Button;
import hk.zenrotec.ui.textfield.TextField;

import app.binding2.TextFieldBindingAdapters;

import java.math.BigDecimal;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickCallbackHandler;
import app.binding2.ViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public class FragmentOrderPriceAmendmentEditBindingImpl extends FragmentOrderPriceAmendmentEditBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every bound view is found through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * The amount input; its text is bound in both directions, and setTextFieldError writes its
     * error state.
     */
    @NonNull
    private final TextField mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;

    public FragmentOrderPriceAmendmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one for each mboundView field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderPriceAmendmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields, numbered as in onFieldChange: 0 amountText, 1
        // amountErrorParam, 2 instruction, 3 errorTextId.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextField) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new ClickCallback(this, 1, 1);
        // Ids 1 and 2 select the cases in _internalCallbackOnClick, for the clear button
        // mboundView3 and the submit button mboundView4.
        mCallback222 = new ClickCallback(this, 2, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 amountText, 0x2 amountErrorParam, 0x4 instruction, 0x8 errorTextId,
                // 0x10 view model replaced, 0x20 full refresh. Setting 0x20 alone is enough
                // because every mask includes it.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((OrderPriceAmendmentViewModel2) variable);
        }
        else {
            // Any other variable id is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderPriceAmendmentViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask (0x31, 0x3a, 0x34), so a new or null view model
            // re-reads all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmountText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAmountErrorParam((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelInstruction((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelErrorTextId((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmountText(ObservableField<String> ViewModelAmountText, int fieldId) {
        // Only whole-object notifications dirty a field; returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountErrorParam(ObservableField<Integer> ViewModelAmountErrorParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstruction(ObservableField<String> ViewModelInstruction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTextId(ObservableField<Integer> ViewModelErrorTextId, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmountTextGetValue = null;
        java.lang.String javaLangStringGetResourcesGetStringMboundView4PjavaLangStringViewModelAmountTextGetValue = null;
        java.lang.Integer viewModelAmountErrorParamGetValue = null;
        java.lang.Integer viewModelErrorTextIdGetValue = null;
        OrderPriceAmendmentViewModel2 viewModel2 = mViewModel;
        ObservableField viewModelAmountText = null;
        java.lang.String viewModelInstructionGetValue = null;
        ObservableField viewModelInstruction = null;
        ObservableField viewModelErrorTextId = null;
        ObservableField viewModelAmountErrorParam = null;



        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is amountText, view model or full refresh. A keystroke sets only 0x1, which
            // refreshes the field text and the button label but leaves the error and instruction
            // alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel2 != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel2.amountText;
                    }
                    // Re-points the field-0 listener to the current observable, or drops it when
                    // the view model is null.
                    updateRegistration(0, viewModelAmountText);

                    if (viewModelAmountText != null) {
                        // read (viewModel.amountText).get()
                        viewModelAmountTextGetValue = (java.lang.String) viewModelAmountText.get();
                    }


                    // format viewModel.amountText into the button text
                    javaLangStringGetResourcesGetStringMboundView4PjavaLangStringViewModelAmountTextGetValue = mboundView4.getResources().getString(2131951823, viewModelAmountTextGetValue);
            }
            // 0x3a joins the two error inputs with the view model and refresh bits, because the
            // error display needs both values together.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel2 != null) {
                        // read viewModel.amountErrorParam
                        viewModelAmountErrorParam = viewModel2.amountErrorParam;
                        // read viewModel.errorTextId
                        viewModelErrorTextId = viewModel2.errorTextId;
                    }
                    // Both error observables are re-registered in the same pass, so a change to
                    // either one brings both back through setTextFieldError.
                    updateRegistration(1, viewModelAmountErrorParam);
                    updateRegistration(3, viewModelErrorTextId);

                    if (viewModelAmountErrorParam != null) {
                        // read (viewModel.amountErrorParam).get()
                        viewModelAmountErrorParamGetValue = (java.lang.Integer) viewModelAmountErrorParam.get();
                    }
                    if (viewModelErrorTextId != null) {
                        // read (viewModel.errorTextId).get()
                        viewModelErrorTextIdGetValue = (java.lang.Integer) viewModelErrorTextId.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel2 != null) {
                        // read viewModel.instruction
                        viewModelInstruction = viewModel2.instruction;
                    }
                    updateRegistration(2, viewModelInstruction);

                    if (viewModelInstruction != null) {
                        // read (viewModel.instruction).get()
                        viewModelInstructionGetValue = (java.lang.String) viewModelInstruction.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelInstructionGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextFieldBindingAdapters.setText(this.mboundView2, viewModelAmountTextGetValue);
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringGetResourcesGetStringMboundView4PjavaLangStringViewModelAmountTextGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // The inverse text listener and both click listeners are attached only on a full
                // refresh; they are final fields and do not depend on the view model.
                TextFieldBindingAdapters.setTextAttrChanged(this.mboundView2, mboundView2androidTextAttrChanged);
                ViewBindingAdapter.setOnClick(this.mboundView3, mCallback221);
                ViewBindingAdapter.setOnClick(this.mboundView4, mCallback222);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The error id and its parameter are passed together and either may be null. The clear
            // button sets the id to null, and so does a successful submit.
            DataBindingUtilsKt.setTextFieldError(this.mboundView2, viewModelErrorTextIdGetValue, viewModelAmountErrorParamGetValue);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback221;
    private final View.OnClickListener mCallback222;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel once into a local, so its null check and later uses see the
        // same object.
        OrderPriceAmendmentViewModel2 viewModel2 = null;
        OrderPriceAmendmentViewModel2 viewModel3 = null;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel3 = mViewModel;
                if (viewModel3 != null) {
                    // viewModel.amountText.set("")
                    viewModel3.amountText.set("");
                    // viewModel.errorTextId.set(null)
                    viewModel3.errorTextId.set(null);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {

                    // validate the entered amount before submitting it
                    java.lang.Integer invalidAmountError = 2131952805;
                    ObservableField viewModelErrorTextId = viewModel2.errorTextId;
                    try {
                        java.lang.String amountText;
                        // A null amount is replaced by a string that is not a number, so the
                        // constructor throws and the catch below reports it as invalid input.
                        BigDecimal amount = new BigDecimal((amountText = (java.lang.String) viewModel2.amountText.get()) == null ? "NA" : amountText);
                        BigDecimal zero = BigDecimal.ZERO;
                        // The checks run in order and each failure returns early. For example,
                        // "-3" gives the invalid error, "0.5" gives the error for below one, and
                        // "12" with maxAmount 10 gives the over-maximum error.
                        if (amount.compareTo(zero) < 0) {
                            viewModelErrorTextId.set(invalidAmountError);
                            return;
                        }
                        if (amount.compareTo(BigDecimal.ONE) < 0) {
                            viewModelErrorTextId.set(2131952799);
                            return;
                        }
                        if (amount.compareTo(viewModel2.maxAmount) > 0) {
                            viewModelErrorTextId.set(2131952793);
                            ObservableField viewModelAmountErrorParam = viewModel2.amountErrorParam;
                            BigDecimal maxAmount = viewModel2.maxAmount;
                            // The limit is shown as a whole number: intValue truncates, so a
                            // maxAmount of 10.9 is shown as 10.
                            viewModelAmountErrorParam.set(maxAmount != null ? java.lang.Integer.valueOf(maxAmount.intValue()) : null);
                            return;
                        }
                        // Reached only when 1 ≤ amount ≤ maxAmount, so this branch always runs at
                        // this point. It clears the error and submits the parsed BigDecimal, not
                        // the raw text.
                        if (amount.compareTo(zero) >= 0) {
                            viewModelErrorTextId.set(null);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AmendmentTypeEmitter(viewModel2, amount, null));
                            return;
                        }
                    } catch (NumberFormatException e) {
                        // Any text that cannot be parsed, such as "abc" or an empty string, shows
                        // the same error id as a negative amount.
                        viewModelErrorTextId.set(invalidAmountError);
                        return;
                    }
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountText.get()
            //         is viewModel.amountText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView2.getText();
            // viewModel
            OrderPriceAmendmentViewModel2 viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no amountText observable the edit is dropped, and the view
            // model does not see it.
            if (viewModelJavaLangObjectNull) {

                // viewModel.amountText
                ObservableField viewModelAmountText = viewModel.amountText;
                // viewModel.amountText != null
                boolean viewModelAmountTextJavaLangObjectNull = false;

                viewModelAmountTextJavaLangObjectNull = (viewModelAmountText) != (null);
                if (viewModelAmountTextJavaLangObjectNull) {

                    viewModelAmountText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor before the first
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
