/*
 * Binds one price amendment row to a MiscItemState. Changes to five observable fields on that
 * state set bits in mDirtyFlags, and executeBindings later reads those bits to decide which views
 * to refresh. Setting the state or calling invalidateAll also marks bits and requests a rebind.
 * executeBindings takes and clears the bits under a lock, re-registers listeners on the current
 * observables, and then pushes text, icon and visibility into the seven mapped views. Clicks on
 * the row container and on the remove icon both reach _internalCallbackOnClick, which either
 * launches the amendment editor coroutine or resets the matching part of the amendment and
 * recomputes totals.
 */
package hk.zenrotec.gogodriver.databinding

import actions.RemoveCallback
import app.binding.adapters.TextViewBindings
import app.order.amendment.MiscItemState
import app.order.amendment.AmendmentItemOption as AmendmentOptionsHolder
import app.order.amendment.emitAmendmentTypeCoroutine
import app.order.amendment.OrderAmendmentViewModel
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import callbacks.EditCallback
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.MoveDoorToDoorType
import hk.zenrotec.gogodriver.data.order.MovingHelp
import hk.zenrotec.gogodriver.data.order.RemoveNet
import callback.ClickCallback
import java.math.BigDecimal

/**
 * Implements ClickCallbackHandler itself, so both click listeners report back here with a source
 * id instead of holding their own logic.
 */
open class ItemOrderPriceAmendmentBindingImpl : ItemOrderPriceAmendmentBinding, ClickCallbackHandler  {

    companion object {

        /**
         * With no included layouts and no id-only views, mapBindings collects just the seven
         * tagged views read in the constructor.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?
        init {
            sIncludes = null
            sViewsWithIds = null
        }
    }

    /**
     * Bit set of pending work: 0x1, 0x2, 0x4, 0x8 and 0x10 are the observables in slots 0 to 4,
     * 0x20 is a new view model and 0x40 is a full invalidate. Starting at -1 sets every bit, so
     * hasPendingBindings is true even before invalidateAll replaces the value with 0x40.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: LinearLayout
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: ImageView
    private val mboundView6: View

    /**
     * Reports source id 2, the remove branch; it is attached to mboundView5.
     */
    private val mCallback235: View.OnClickListener


    /**
     * Reports source id 1, the edit branch; it is attached to mboundView1.
     */
    private val mCallback234: View.OnClickListener
    /**
     * Only variable id 32 is consumed; any other id returns false so the caller knows the variable
     * was not taken. A value that is not a MiscItemState fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            32 ->
                setViewModel(variable as MiscItemState?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x20 is part of every section mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view model
     * refreshes every view and moves all five listener registrations onto its observables.
     */
    override fun setViewModel(viewModel: MiscItemState?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))
    /**
     * The 5 passed to super is the number of observable slots, matching localFieldId 0 to 4 in
     * onFieldChange and the updateRegistration calls.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 5) {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as ImageView
        this.mboundView4.tag = null
        this.mboundView5 = bindings[5] as ImageView
        this.mboundView5.tag = null
        this.mboundView6 = bindings[6] as View
        this.mboundView6.tag = null
        setRootTag(root)
        // listeners
        mCallback235 = ClickCallback(this, 2, 1)
        mCallback234 = ClickCallback(this, 1, 1)
        // Sets exactly 0x40, which every section mask contains, so the first executeBindings pass
        // binds every view and attaches the click listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because 0x40 alone already selects every section; any field
        // bits set earlier are simply superseded.
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 selected, 1 iconResId, 2 valueText,
     * 3 labelText, 4 checked. Returning true asks the framework to schedule a rebind; an unknown
     * slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLastItem(observable as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelDrawableId(observable as ObservableInt?, fieldId)
            }
            2 -> {
                return onChangeViewModelAmount(observable as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelLabel(observable as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelCanEdit(observable as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0, meaning the whole observable changed, sets this handler's bit. Any other
     * property id returns false and causes no rebind, and the four handlers below follow the same
     * pattern with their own bit.
     */
    private fun onChangeViewModelLastItem(ViewModelLastItem: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        }
        return false
    }
    private fun onChangeViewModelDrawableId(ViewModelDrawableId: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        }
        return false
    }
    private fun onChangeViewModelAmount(ViewModelAmount: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelLabel(ViewModelLabel: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        }
        return false
    }
    private fun onChangeViewModelCanEdit(ViewModelCanEdit: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing the flags in one locked step means a change that arrives mid-bind
        // sets a fresh bit and schedules another pass, rather than being wiped when this pass
        // finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val viewModelLastItemViewGONEViewVISIBLE: Int
        val viewModelDrawableIdGet: Int
        val viewModelAmountGet: String?
        val viewModelAmountGetJavaLangObjectNull: Boolean
        val viewModelAmountGetViewGONEViewVISIBLE: Int
        val viewModelAmountGetViewVISIBLEViewGONE: Int
        val viewModelLabelGet: String?
        val viewModelCanEditViewVISIBLEViewGONE: Int

        // 0x7f covers the five field bits plus 0x20 and 0x40; when none is set, every derived
        // value falls to its default below.
        if ((dirtyFlags and 0x7fL) != 0L) {

                if ((dirtyFlags and 0x61L) != 0L) {
                    // Despite the local name, this reads selected. A null view model or null field
                    // yields false, which leaves the divider visible.
                    val viewModelLastItem = viewModel?.selected
                    // Re-registering slot 0 on the current observable drops the listener from
                    // whatever observable a previous view model held there.
                    updateRegistration(0, viewModelLastItem)
                    val viewModelLastItemGet = viewModelLastItem?.get() ?: false
                    if ((dirtyFlags and 0x61L) != 0L) {
                        dirtyFlags = dirtyFlags or if (viewModelLastItemGet) 0x4000L else 0x2000L
                    }
                    // When selected is true the divider view mboundView6 is hidden; when it is
                    // false the divider is shown.
                    viewModelLastItemViewGONEViewVISIBLE = if (viewModelLastItemGet) View.GONE else View.VISIBLE
                } else {
                    viewModelLastItemViewGONEViewVISIBLE = 0
                }
                if ((dirtyFlags and 0x62L) != 0L) {
                    val viewModelDrawableId = viewModel?.iconResId
                    updateRegistration(1, viewModelDrawableId)
                    viewModelDrawableIdGet = viewModelDrawableId?.get() ?: 0
                } else {
                    viewModelDrawableIdGet = 0
                }
                if ((dirtyFlags and 0x64L) != 0L) {
                    // Reads valueText; a null result, including one caused by a null view model,
                    // counts as no amount.
                    val viewModelAmount = viewModel?.valueText
                    updateRegistration(2, viewModelAmount)
                    viewModelAmountGet = viewModelAmount?.get() as String?
                    viewModelAmountGetJavaLangObjectNull = viewModelAmountGet != null
                    if((dirtyFlags and 0x64L) != 0L) {
                        if(viewModelAmountGetJavaLangObjectNull) {
                                // Of these high bits, only 0x400 is read later, and 0x1500
                                // contains it while 0xa80 does not. For example, valueText "120"
                                // sets 0x400 so the amount string is formatted below, whereas null
                                // leaves 0x400 clear and skips formatting.
                                dirtyFlags = dirtyFlags or 0x1500L
                        } else {
                                dirtyFlags = dirtyFlags or 0xa80L
                        }
                    }


                    // With an amount, mboundView3 and the remove icon mboundView5 are visible and
                    // mboundView4 is gone; without one, the reverse holds.
                    viewModelAmountGetViewGONEViewVISIBLE = if (viewModelAmountGetJavaLangObjectNull) View.GONE else View.VISIBLE
                    viewModelAmountGetViewVISIBLEViewGONE = if (viewModelAmountGetJavaLangObjectNull) View.VISIBLE else View.GONE

                } else {
                    viewModelAmountGet = null
                    viewModelAmountGetViewGONEViewVISIBLE = 0
                    viewModelAmountGetViewVISIBLEViewGONE = 0
                    viewModelAmountGetJavaLangObjectNull = false
                }
            if ((dirtyFlags and 0x68L) != 0L) {

                val viewModelLabel = viewModel?.labelText
                updateRegistration(3, viewModelLabel)
                viewModelLabelGet = viewModelLabel?.get()


            } else {
                viewModelLabelGet = null
            }

            if ((dirtyFlags and 0x70L) != 0L) {

                // Despite the local name, this reads checked. True shows the mboundView1 container
                // that carries the edit listener, and false or null hides it.
                val viewModelCanEdit = viewModel?.checked
                updateRegistration(4, viewModelCanEdit)
                val viewModelCanEditGet = viewModelCanEdit?.get() ?: false
                if ((dirtyFlags and 0x70L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelCanEditGet) 0x10000L else 0x8000L
                }
                viewModelCanEditViewVISIBLEViewGONE = if (viewModelCanEditGet) View.VISIBLE else View.GONE
            } else {
                viewModelCanEditViewVISIBLEViewGONE = 0
            }
        } else {
            viewModelAmountGet = null
            viewModelLabelGet = null
            viewModelCanEditViewVISIBLEViewGONE = 0
            viewModelLastItemViewGONEViewVISIBLE = 0
            viewModelDrawableIdGet = 0
            viewModelAmountGetViewGONEViewVISIBLE = 0
            viewModelAmountGetViewVISIBLEViewGONE = 0
            viewModelAmountGetJavaLangObjectNull = false
        }

        // getString with an argument formats the resource string around the amount. It runs only
        // when 0x400 was set above, that is, when valueText is non-null.
        val viewModelAmountFormatted: String? = if ((dirtyFlags and 0x400L) != 0L) this.mboundView3.getResources().getString(2131952180, viewModelAmountGet) else null
        // When the amount section is dirty, a missing amount yields empty text rather than null,
        // so earlier text is replaced. When the section is clean, the value goes unused because
        // mboundView3 is not touched.
        val viewModelAmountText: String? = if ((dirtyFlags and 0x64L) != 0L) {
            if (viewModelAmountGetJavaLangObjectNull) viewModelAmountFormatted else ""
        } else {
            null
        }

        if ((dirtyFlags and 0x70L) != 0L) {
            this.mboundView1.setVisibility(viewModelCanEditViewVISIBLEViewGONE)
        }
        // Listeners are set only on a 0x40 pass; a new view model alone does not reattach them,
        // because both handlers read mViewModel at click time.
        if ((dirtyFlags and 0x40L) != 0L) {

            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback234)
            ViewBindingAdapter.setOnClick(this.mboundView5, mCallback235)
        }

        if ((dirtyFlags and 0x68L) != 0L) {

                TextViewBindings.setTextIfChanged(this.mboundView2, viewModelLabelGet)

        }

            // Receives 0 when the view model or iconResId is null.
            if ((dirtyFlags and 0x62L) != 0L) {

                setLeftDrawable(this.mboundView2, viewModelDrawableIdGet)
            }

        if((dirtyFlags and 0x64L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView3, viewModelAmountText)
            this.mboundView3.setVisibility(viewModelAmountGetViewVISIBLEViewGONE)
            this.mboundView4.setVisibility(viewModelAmountGetViewGONEViewVISIBLE)
            this.mboundView5.setVisibility(viewModelAmountGetViewVISIBLEViewGONE)
        }

        if ((dirtyFlags and 0x61L) != 0L) {
            this.mboundView6.setVisibility(viewModelLastItemViewGONEViewVISIBLE)
        }
    }
    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Source ids come from the two ClickCallback instances built in the constructor. A click
        // while no view model is bound does nothing.
        when(sourceId) {
            1 -> {
                val viewModel = mViewModel

                if(viewModel != null) {
                    // onEdit must be an EditCallback whose viewModel is an OrderAmendmentViewModel
                    // and whose optionsHolder is an AmendmentOptionsHolder, otherwise these casts
                    // throw ClassCastException. The launch uses viewModelScope, so the work is
                    // cancelled if that view model is cleared.
                    val viewModelOnEdit: EditCallback = viewModel.onEdit as EditCallback
                    val viewModelType = viewModel.type
                    val viewModelIndex = viewModel.index
                    val amendmentViewModel = viewModelOnEdit.viewModel as OrderAmendmentViewModel
                    val options = (viewModelOnEdit.optionsHolder as AmendmentOptionsHolder).options
                    // opens the editor for this item's amendment type
                    amendmentViewModel.viewModelScope.launch { emitAmendmentTypeCoroutine(viewModelType, amendmentViewModel, viewModelIndex, options) }

                }

            }
            2 -> {
                val viewModel_1 = mViewModel
                if(viewModel_1 != null){
                    // onDelete must be a RemoveCallback that holds an OrderAmendmentViewModel; the
                    // row's type then decides which amendment field is reset.
                    val viewModelOnRemove: RemoveCallback = viewModel_1.onDelete as RemoveCallback
                    val viewModelType_1 = viewModel_1.type
                    val viewModelIndex_1 = viewModel_1.index
                    val amendmentViewModel = viewModelOnRemove.viewModel as OrderAmendmentViewModel
                    // resets the part of the price amendment that belongs to this item's type
                    when (viewModelType_1) {
                        // Across the branches, collections are cleared, money fields become
                        // BigDecimal.ZERO, flags become false and enum choices become their NONE
                        // value.
                        AmendmentType.TUNNEL_TOLLS -> amendmentViewModel.amendment.tunnelTollsCount.clear()
                        AmendmentType.PARKING -> amendmentViewModel.amendment.parking = BigDecimal.ZERO
                        AmendmentType.ERP_GANTRY_FEE -> amendmentViewModel.amendment.erpGantryFee = BigDecimal.ZERO
                        AmendmentType.NEED_ASSEMBLY_AND_DISMANTLE -> amendmentViewModel.amendment.assemblyDismantle = BigDecimal.ZERO
                        AmendmentType.NEED_CARRY_NO_LIFT -> amendmentViewModel.amendment.noLift = BigDecimal.ZERO
                        AmendmentType.NEED_DISPOSAL -> amendmentViewModel.amendment.disposal = BigDecimal.ZERO
                        AmendmentType.NEED_WRAPPING -> amendmentViewModel.amendment.wrapping = BigDecimal.ZERO
                        AmendmentType.REMOVE_NET -> amendmentViewModel.amendment.removeNet = RemoveNet.NONE
                        AmendmentType.MOVER -> amendmentViewModel.amendment.mover = BigDecimal.ZERO
                        AmendmentType.MOVER_OPTIONS -> amendmentViewModel.amendment.moverOptions.clear()
                        AmendmentType.CART_COUNT -> {
                            val carts = amendmentViewModel.amendment.carts
                            val counts = amendmentViewModel.amendment.carts.counts
                            // Keeps every key and zeroes its count, so {a=2, b=1} becomes {a=0,
                            // b=0}, and installs a new mutable map instead of editing the old one.
                            val resetCounts = counts.mapValues { 0 }
                            carts.counts = resetCounts.toMutableMap()
                            amendmentViewModel.amendment.carts.priceTotal = BigDecimal.ZERO
                        }
                        AmendmentType.NEED_ENGLISH -> amendmentViewModel.amendment.english = false
                        AmendmentType.NEED_PET -> amendmentViewModel.amendment.pets = false
                        AmendmentType.WASTE -> amendmentViewModel.amendment.waste = BigDecimal.ZERO
                        AmendmentType.RENT_HOURS -> {
                            amendmentViewModel.amendment.additionalHours = BigDecimal.ZERO
                            // RENT_HOURS and ADDITIONAL_TIME also drop upload along with their
                            // amounts.
                            amendmentViewModel.amendment.upload = null
                        }
                        AmendmentType.ADDITIONAL_TIME -> {
                            amendmentViewModel.amendment.additionalTime = BigDecimal.ZERO
                            amendmentViewModel.amendment.quantity = BigDecimal.ZERO
                            amendmentViewModel.amendment.upload = null
                        }
                        AmendmentType.TOLL -> amendmentViewModel.amendment.toll = BigDecimal.ZERO
                        AmendmentType.PERMIT -> amendmentViewModel.amendment.permit = BigDecimal.ZERO
                        AmendmentType.NIGHT_HOLDING_CHARGE -> amendmentViewModel.amendment.nightHoldingCharge = false
                        AmendmentType.DETAILED_MISCELLANEOUS -> {
                            // This branch removes by position instead of resetting a value. index
                            // must lie within miscellaneous or removeAt throws
                            // IndexOutOfBoundsException, and later entries shift down by one.
                            amendmentViewModel.amendment.miscellaneous.removeAt(viewModelIndex_1)
                        }
                        AmendmentType.MOVE_DOOR_TO_DOOR -> amendmentViewModel.amendment.moveDoorToDoor = MoveDoorToDoorType.NONE
                        AmendmentType.MOVING_HELP -> amendmentViewModel.amendment.movingHelp = MovingHelp.NONE
                        else -> {}
                    }
                    // Runs after every branch, including types that reset nothing, so the totals
                    // match the amendment after the change.
                    amendmentViewModel.updateTotals()
                }

            }
        }
    }
}
