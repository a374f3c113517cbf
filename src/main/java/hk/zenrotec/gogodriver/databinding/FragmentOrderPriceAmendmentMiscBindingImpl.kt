/*
 * Binds a price amendment form (a title, a name field, an amount field and two buttons) to a
 * PriceAmendmentViewModel through Android data binding. Seven observable fields of the view model
 * are registered in numbered slots. A change in any of them sets one bit in mDirtyFlags and asks
 * for a rebind, and executeBindings then refreshes only the views whose bits are set. Text typed
 * into either field flows back into the view model through the two inverse listeners. Both buttons
 * route through ClickCallback into _internalCallbackOnClick, which either clears the form or
 * validates it and launches AmendmentEmitter2 on the view model scope.
 */
package hk.zenrotec.gogodriver.databinding

import app.order.amendment.AmendmentEmitter2
import app.order.amendment.PriceAmendmentViewModel
import hk.zenrotec.gogodriver.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import hk.zenrotec.ui.button.Button
import hk.zenrotec.ui.textfield.TextField
import app.binding2.TextFieldBindingAdapters
import app.binding2.ViewBindingAdapter
import java.math.BigDecimal
import app.binding.adapters.TextViewBindings
import callback.ClickCallbackHandler
import callback.ClickCallback

/**
 * Implements ClickCallbackHandler so that both ClickCallback instances built in the constructor
 * call back into this binding with their ids.
 */
open class FragmentOrderPriceAmendmentMiscBindingImpl : FragmentOrderPriceAmendmentMiscBinding, ClickCallbackHandler {

    /**
     * These views are taken by index from the array built by mapBindings; index 2 goes to the
     * superclass as typeTextField instead.
     */
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView3: TextField
    private val mboundView4: Button
    private val mboundView5: Button

    /**
     * These are the click listeners for mboundView4 (id 1) and mboundView5 (id 2); executeBindings
     * attaches them only on a full bind.
     */
    private val mCallback50: View.OnClickListener
    private val mCallback51: View.OnClickListener

    /**
     * Copies the amount field's text into viewModel.amountText when the field reports a text
     * change, and does nothing when no view model is set. That set fires
     * onChangeViewModelAmountText, which schedules a rebind.
     */
    private val mboundView3androidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textFieldText = mboundView3.getText()
            val priceAmendmentViewModel = mViewModel
            val amountText: ObservableField<String>?
            if (priceAmendmentViewModel != null) {
                amountText = priceAmendmentViewModel.amountText
                if (amountText != null) {
                    amountText.set(textFieldText)
                }
            }
        }
    }
    /**
     * Works like the amount listener, but for typeTextField and viewModel.nameText.
     */
    private val typeTextFieldandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textFieldText = typeTextField.getText()
            val priceAmendmentViewModel = mViewModel
            val nameText: ObservableField<String>?
            if (priceAmendmentViewModel != null) {
                nameText = priceAmendmentViewModel.nameText
                if (nameText != null) {
                    nameText.set(textFieldText)
                }
            }
        }
    }

    /**
     * The bits are 0x1 fromStandardMoverFee, 0x2 amountErrorParam, 0x4 nameText, 0x8 nameErrorId,
     * 0x10 amountText, 0x20 amountErrorId, 0x40 standardMoverFeePrice, 0x80 view model replaced
     * and 0x100 full invalidation. Access is guarded by synchronized(this). It starts with every
     * bit set, and the constructor's invalidateAll narrows it to 0x100.
     */
    private var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        super(bindingComponent, root, 7, bindings[2] as TextField) {
        mboundView0 = bindings[0] as LinearLayout
        // Each mapped view's tag is reset to null.
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView3 = bindings[3] as TextField
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as Button
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as Button
        mboundView5.setTag(null)
        typeTextField.setTag(null)
        setRootTag(root)
        // Ids 1 and 2 are the callbackId values handled in _internalCallbackOnClick.
        mCallback50 = ClickCallback(this, 1, 1)
        mCallback51 = ClickCallback(this, 2, 1)
        // Marks a full bind, so the first executeBindings sets the fixed title text and attaches
        // every listener.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 32 is accepted. Any other id returns false, so the caller knows it was
        // not handled.
        if (32 == variableId) {
            setViewModel(variable as PriceAmendmentViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: PriceAmendmentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Every field mask in executeBindings includes 0x80, so all view model fields are
            // re-read and re-registered against the new instance.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x100. Every mask in executeBindings includes 0x100, so this still
            // refreshes all views and also reattaches the listeners.
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // maps back to one view model field and one dirty bit.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFromStandardMoverFee(observable as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelAmountErrorParam(observable as ObservableInt?, fieldId)
            }
            2 -> {
                return onChangeViewModelNameText(observable as ObservableField<String>?, fieldId)
            }
            3 -> {
                return onChangeViewModelNameErrorId(observable as ObservableInt?, fieldId)
            }
            4 -> {
                return onChangeViewModelAmountText(observable as ObservableField<String>?, fieldId)
            }
            5 -> {
                return onChangeViewModelAmountErrorId(observable as ObservableInt?, fieldId)
            }
            6 -> {
                return onChangeViewModelStandardMoverFeePrice(observable as ObservableField<String>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelFromStandardMoverFee(
        ViewModelFromStandardMoverFee: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only a whole-object change (BR._all) marks the bit. Other field ids return false and
        // trigger no rebind. The six handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAmountErrorParam(
        ViewModelAmountErrorParam: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNameText(
        ViewModelNameText: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNameErrorId(
        ViewModelNameErrorId: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAmountText(
        ViewModelAmountText: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAmountErrorId(
        ViewModelAmountErrorId: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStandardMoverFeePrice(
        ViewModelStandardMoverFeePrice: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelFromStandardMoverFee: Boolean = false
        val ViewModelFromStandardMoverFee: ObservableBoolean?
        var viewModelAmountErrorParam = 0
        val ViewModelAmountErrorParam: ObservableInt?
        val ViewModelNameText: ObservableField<String>?
        var ViewModelNameText1: String? = null
        var viewModelNameErrorId = 0
        val ViewModelAmountErrorId: ObservableInt?
        val ViewModelAmountText: ObservableField<String>?
        var ViewModelAmountText1: String? = null
        val ViewModel: PriceAmendmentViewModel? = mViewModel
        val ViewModelNameErrorId: ObservableInt?
        val ViewModelStandardMoverFeePrice: ObservableField<String>?
        var ViewModelStandardMoverFeePrice1: String? = null
        var viewModelAmountErrorId = 0
        var mboundView5Text: String? = null
        // 0x1ff covers all nine bits; nothing is read from the view model when no bit is set.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // 0x1c1 is 0x100, 0x80, 0x40 and 0x1, so the title inputs are reloaded on a full
            // invalidation, a new view model, or a change to either of these two fields.
            if ((dirtyFlags and 0x1c1L) != 0L) {
                if (ViewModel != null) {
                    ViewModelFromStandardMoverFee = ViewModel.fromStandardMoverFee
                    ViewModelStandardMoverFeePrice = ViewModel.standardMoverFeePrice
                } else {
                    ViewModelStandardMoverFeePrice = null
                    ViewModelFromStandardMoverFee = null
                }
                // updateRegistration keeps the slot's listener on the current observable, or
                // removes it when given null, so a replaced view model no longer drives this
                // binding.
                updateRegistration(0, ViewModelFromStandardMoverFee)
                updateRegistration(6, ViewModelStandardMoverFeePrice)

                if (ViewModelFromStandardMoverFee != null) {
                    viewModelFromStandardMoverFee = ViewModelFromStandardMoverFee.get()
                }
                if (ViewModelStandardMoverFeePrice != null) {
                    ViewModelStandardMoverFeePrice1 = ViewModelStandardMoverFeePrice.get()
                }
            }
            // 0x1a2 combines the amount error id (0x20) and its parameter (0x2) with 0x100 and
            // 0x80.
            if ((dirtyFlags and 0x1a2L) != 0L) {
                if (ViewModel != null) {
                    ViewModelAmountErrorParam = ViewModel.amountErrorParam
                    ViewModelAmountErrorId = ViewModel.amountErrorId
                } else {
                    ViewModelAmountErrorParam = null
                    ViewModelAmountErrorId = null
                }
                updateRegistration(1, ViewModelAmountErrorParam)
                updateRegistration(5, ViewModelAmountErrorId)

                if (ViewModelAmountErrorParam != null) {
                    viewModelAmountErrorParam = ViewModelAmountErrorParam.get()
                }
                if (ViewModelAmountErrorId != null) {
                    viewModelAmountErrorId = ViewModelAmountErrorId.get()
                }
            }
            // For example, typing in typeTextField sets nameText, which sets only 0x4. Of all the
            // masks only 0x184 matches, so only typeTextField's text is rewritten.
            if ((dirtyFlags and 0x184L) != 0L) {
                if (ViewModel != null) {
                    ViewModelNameText = ViewModel.nameText
                } else {
                    ViewModelNameText = null
                }
                updateRegistration(2, ViewModelNameText)

                if (ViewModelNameText != null) {
                    ViewModelNameText1 = ViewModelNameText.get()
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                if (ViewModel != null) {
                    ViewModelNameErrorId = ViewModel.nameErrorId
                } else {
                    ViewModelNameErrorId = null
                }
                updateRegistration(3, ViewModelNameErrorId)

                if (ViewModelNameErrorId != null) {
                    viewModelNameErrorId = ViewModelNameErrorId.get()
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                if (ViewModel != null) {
                    ViewModelAmountText = ViewModel.amountText
                } else {
                    ViewModelAmountText = null
                }
                updateRegistration(4, ViewModelAmountText)
                if (ViewModelAmountText != null) {
                    ViewModelAmountText1 = ViewModelAmountText.get()
                }

                // The button label is a format string filled with the current amount text, so it
                // is recomputed only when amountText changes.
                mboundView5Text = mboundView5.getResources().getString(2131951823, ViewModelAmountText1)
            }
        }
        // Runs only on a full invalidation, so the fixed title text and all four listeners are
        // attached then and not on each field change.
        if ((dirtyFlags and 0x100L) != 0L) {
            TextViewBindings.setTextIfChanged(mboundView1, mboundView1.getResources().getString(2131955184, mboundView1.getResources().getString(2131951706)))
            TextFieldBindingAdapters.setTextAttrChanged(this.mboundView3,
                    mboundView3androidTextAttrChanged)
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback50)
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback51)
            TextFieldBindingAdapters.setTextAttrChanged(this.typeTextField,
                    typeTextFieldandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x1c1L) != 0L) {
            // 0x1c1 includes 0x100, so on a full bind this call runs after the fixed text was set
            // on mboundView1 earlier in the same pass.
            setPriceAmendmentMiscTitle(this.mboundView1, viewModelFromStandardMoverFee, ViewModelStandardMoverFeePrice1)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            TextFieldBindingAdapters.setText(this.mboundView3, ViewModelAmountText1)
            TextViewBindings.setTextIfChanged(this.mboundView5, mboundView5Text)
        }
        if ((dirtyFlags and 0x1a2L) != 0L) {
            // Passes the error id together with amountErrorParam, which the click handler sets to
            // the surcharge limit when the amount exceeds it.
            setTextFieldError(this.mboundView3, viewModelAmountErrorId, viewModelAmountErrorParam)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            // The name error is passed without a parameter.
            setTextFieldError(this.typeTextField, viewModelNameErrorId)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            TextFieldBindingAdapters.setText(this.typeTextField, ViewModelNameText1)
        }
    }

    /**
     * callbackId is the id given to ClickCallback in the constructor: 1 comes from mboundView4 and
     * 2 from mboundView5. Both branches do nothing when no view model is set.
     */
    final override fun _internalCallbackOnClick(callbackId: Int, viewClick: View) {
        when (callbackId) {
            1 -> {
                // Clears both inputs and their errors
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Each set fires that field's change handler, so the cleared values reach the
                    // views on the next rebind.
                    viewModel.nameText.set("")
                    viewModel.amountText.set("")
                    viewModel.nameErrorId.set(0)
                    viewModel.amountErrorId.set(0)
                }
            }
            2 -> {
                // Validates name and amount, then saves when both are valid
                val viewModel = mViewModel
                if (viewModel != null) {
                    val limits = viewModel.settings
                    val amountText = viewModel.amountText
                    val nameErrorId = viewModel.nameErrorId
                    // Both errors are reset first, so only problems found in this pass stay shown.
                    nameErrorId.set(0)
                    val amountErrorId = viewModel.amountErrorId
                    amountErrorId.set(0)
                    val name = viewModel.nameText.get()
                    var isValid: Boolean
                    // A null or empty name counts as length 0 and gets an error id.
                    if ((name?.length ?: 0) <= 0) {
                        nameErrorId.set(2131952801)
                        isValid = false
                    } else {
                        isValid = true
                    }
                    // A name longer than 100 characters fails validation, but this check sets no
                    // error id.
                    if ((name?.length ?: 0) > 100) {
                        isValid = false
                    }
                    val amount = amountText.get()
                    val decimal: BigDecimal
                    // An empty amount still assigns decimal, so it is definitely initialized for
                    // the final check.
                    if (amount == null || amount.length == 0) {
                        decimal = BigDecimal.ZERO
                        amountErrorId.set(2131952801)
                        isValid = false
                    } else {
                        try {
                            decimal = BigDecimal(amountText.get() ?: "NA")
                            // For example, "0.5" compares below 1 and fails.
                            if (decimal.compareTo(BigDecimal.ONE) < 0) {
                                amountErrorId.set(2131952805)
                                isValid = false
                            }
                            // For example, with limits.surcharge at 500, "600" fails and
                            // amountErrorParam becomes 500 for the message. toInt drops any
                            // fractional part of the limit.
                            if (decimal.compareTo(limits.surcharge) > 0) {
                                amountErrorId.set(2131952793)
                                viewModel.amountErrorParam.set(limits.surcharge.toInt())
                                isValid = false
                            }
                        } catch (e: NumberFormatException) {
                            // Text that BigDecimal cannot parse, such as "12a", sets the error and
                            // leaves the handler at once, so nothing is emitted.
                            amountErrorId.set(2131952805)
                            return
                        }
                    }
                    // Emission happens only when every check above left isValid true. The amount
                    // error is cleared again before launching.
                    if (isValid && decimal.compareTo(BigDecimal.ZERO) >= 0) {
                        amountErrorId.set(0)
                        // The coroutine runs on viewModelScope, so its lifetime follows the view
                        // model rather than this binding.
                        viewModel.viewModelScope.launch { AmendmentEmitter2(viewModel, decimal, name).emit() }
                        return
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Null here tells mapBindings there are no included layouts and no extra id-only views to
         * collect.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

}
