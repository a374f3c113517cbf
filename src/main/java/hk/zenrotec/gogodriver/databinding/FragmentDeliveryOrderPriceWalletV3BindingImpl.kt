/*
 * Binds a DeliveryPriceViewModel onto a price layout that has a cash section, a divider, a wallet
 * section and a formatted total. Each of the view model's seven observables gets its own listener
 * slot and dirty bit. A change sets that bit, a rebind is requested, and executeBindings re-reads
 * and reapplies only the sections whose bits are set. Replacing the view model sets 0x80 and
 * invalidateAll sets 0x100; every section mask includes both, so either one forces a full pass.
 * mDirtyFlags is shared by listener callbacks and the binding pass, so it is read and written only
 * under the instance lock.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding2.DeliveryOrderPriceBindingAdapters
import util.currency.CurrencyFormatter
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceItemView
import app.settings.AppLocale
import app.delivery.price.DeliveryPriceViewModel
import app.delivery.price.PriceLineModel

class FragmentDeliveryOrderPriceWalletV3BindingImpl : FragmentDeliveryOrderPriceWalletV3Binding {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Holds a single entry that sends that view to slot 8, which the constructor hands to the
         * superclass as the Toolbar; slots 0 to 7 are the bound views.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363308, 8)
        }
    }

    // views
    private val mboundView0: LinearLayout
    /**
     * mboundView2 and mboundView5 only get a visibility, both from isCashOrder. mboundView3 and
     * mboundView6 receive a PriceLineModel, and mboundView4 and mboundView7 receive a breakdown
     * list.
     */
    private val mboundView2: LinearLayout
    private val mboundView3: DeliveryOrderPriceItemView
    private val mboundView4: LinearLayout
    private val mboundView5: View
    private val mboundView6: DeliveryOrderPriceItemView
    private val mboundView7: LinearLayout

    /**
     * Bits 0 to 6 match the listener slots in onFieldChange, 0x80 marks a new view model and 0x100
     * a full invalidation. The start value -1 has all bits set, so hasPendingBindings reports true
     * until the constructor's invalidateAll replaces it with 0x100.
     */
    private var mDirtyFlags = -1L

    /**
     * Collects nine views from the root into slots 0 to 8, with no included layouts, and passes
     * them to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    /**
     * The 7 given to the superclass is the number of observable listener slots, matching cases 0
     * to 6 in onFieldChange and the updateRegistration calls in executeBindings.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 7,
        bindings[8] as Toolbar?,
        bindings[1] as TextView?
    ) {
        this.mboundView0 = bindings[0] as LinearLayout
        // Each view's tag is cleared once mapBindings has used it to find the view; the root
        // instead gets the binding itself through setRootTag.
        this.mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as LinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as DeliveryOrderPriceItemView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as View
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as DeliveryOrderPriceItemView
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as LinearLayout
        this.mboundView7.setTag(null)
        this.totalView.setTag(null)
        setRootTag(root)
        // Schedules a first pass even before any view model is set; with a null view model that
        // pass hides the cash section and divider and clears the total.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops other pending bits, but 0x100 is in every section
            // mask, so the next pass redoes all sections anyway.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts, including the -1 start value.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 32 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows this binding has
        // no such variable.
        if (32 == variableId) {
            setViewModel(variable as DeliveryPriceViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: DeliveryPriceViewModel?) {
        // The field is assigned before the bit is set, so the scheduled pass reads the new view
        // model; the old observables lose their listeners in that pass when updateRegistration
        // swaps in the new ones.
        this.mViewModel = ViewModel
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so a new view model, or null, makes
            // the next pass re-read all seven observables.
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Maps a listener slot back to its dirty bit: slot n sets 1 shl n. For example, slot 3
        // (cashPrice) sets 0x8. Returning true asks the framework for a rebind; an unknown slot
        // returns false.
        when (localFieldId) {
            0 -> return onChangeViewModelWalletBreakdown(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelWalletPrice(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeViewModelIsCashOrder(`object` as ObservableBoolean?, fieldId)
            3 -> return onChangeViewModelCashPrice(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeViewModelCashBreakdown(`object` as ObservableField<*>?, fieldId)
            5 -> return onChangeViewModelIsCashOrderDivider(`object` as ObservableBoolean?, fieldId)
            6 -> return onChangeViewModelPrice(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelWalletBreakdown(ViewModelWalletBreakdown: ObservableField<*>?, fieldId: Int): Boolean {
        // ObservableField and ObservableBoolean report a set with BR._all, so only whole-value
        // changes mark the section dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelWalletPrice(ViewModelWalletPrice: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsCashOrder(ViewModelIsCashOrder: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCashPrice(ViewModelCashPrice: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCashBreakdown(ViewModelCashBreakdown: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * isCashOrder is listened to in two slots, 2 for the cash section and 5 for the divider. One
     * change to it sets both 0x4 and 0x20, and both views update.
     */
    private fun onChangeViewModelIsCashOrderDivider(ViewModelIsCashOrderDivider: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPrice(ViewModelPrice: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Defaults for a null view model or field: null lists and price lines, and false for the
        // booleans, which turns into View.GONE below.
        var viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet: List<*>? = null
        var viewModelWalletPriceAndroidxDatabindingObservableFieldGet: PriceLineModel? = null
        var viewModelIsCashOrderGetViewVISIBLEViewGONE = 0
        var viewModelCashPriceAndroidxDatabindingObservableFieldGet: ObservableField<*>? = null
        var viewModelWalletPriceAndroidxDatabindingObservableFieldGet1: ObservableField<*>? = null
        var viewModelIsCashOrderDividerGetViewVISIBLEViewGONE = 0
        var viewModelCashBreakdownAndroidxDatabindingObservableFieldGet: ObservableField<*>? = null
        var viewModelPriceAndroidxDatabindingObservableFieldGet: ObservableField<*>? = null
        var viewModelCashPriceAndroidxDatabindingObservableFieldGet1: PriceLineModel? = null
        var viewModelPriceAndroidxDatabindingObservableFieldGet1: DeliveryOrderPrice? = null
        var viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet = false
        var viewModelCashBreakdownAndroidxDatabindingObservableFieldGet1: List<*>? = null
        var viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet1: ObservableBoolean? = null
        var viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet1: ObservableField<*>? = null
        var viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet: ObservableBoolean? = null
        var viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet1 = false

        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        val viewModel: DeliveryPriceViewModel? = mViewModel

        // 0x1ff covers bits 0 to 8. If none of them is set, no observable is read, and the apply
        // steps below test the same masks, so nothing is written either.
        if ((dirtyFlags and 0x1ffL) != 0L) {

            // Each mask is the section's own bit plus 0x80 and 0x100. For example, a walletDetails
            // change gives 0x1: 0x1 and 0x181 is nonzero, so this block and the mboundView7 update
            // run, while 0x1 and 0x182 is zero and the wallet price is left alone.
            if ((dirtyFlags and 0x181L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.walletDetails
                    viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet1 = viewModel.walletDetails
                }
                // Called whenever this block runs, even with a null field, so listener slot 0
                // follows whichever field the current view model holds and drops the previous one.
                updateRegistration(0, viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet1)

                if (viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet1 != null) {
                    // read viewModel.walletDetails.get()
                    viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet = viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet1.get() as List<*>?
                }
            }
            if ((dirtyFlags and 0x182L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.walletPrice
                    viewModelWalletPriceAndroidxDatabindingObservableFieldGet1 = viewModel.walletPrice
                }
                updateRegistration(1, viewModelWalletPriceAndroidxDatabindingObservableFieldGet1)

                if (viewModelWalletPriceAndroidxDatabindingObservableFieldGet1 != null) {
                    // read viewModel.walletPrice.get()
                    viewModelWalletPriceAndroidxDatabindingObservableFieldGet = viewModelWalletPriceAndroidxDatabindingObservableFieldGet1.get() as PriceLineModel?
                }
            }
            if ((dirtyFlags and 0x184L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.isCashOrder
                    viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet1 = viewModel.isCashOrder
                }
                updateRegistration(2, viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet1)

                if (viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet1 != null) {
                    // read viewModel.isCashOrder.get()
                    viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet = viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet1.get()
                }
                if ((dirtyFlags and 0x184L) != 0L) {
                    if (viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }

                // read viewModel.isCashOrder.get() ? View.VISIBLE : View.GONE
                viewModelIsCashOrderGetViewVISIBLEViewGONE = if (viewModelIsCashOrderAndroidxDatabindingObservableBooleanGet) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x188L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.cashPrice
                    viewModelCashPriceAndroidxDatabindingObservableFieldGet = viewModel.cashPrice
                }
                updateRegistration(3, viewModelCashPriceAndroidxDatabindingObservableFieldGet)

                if (viewModelCashPriceAndroidxDatabindingObservableFieldGet != null) {
                    // read viewModel.cashPrice.get()
                    viewModelCashPriceAndroidxDatabindingObservableFieldGet1 = viewModelCashPriceAndroidxDatabindingObservableFieldGet.get() as PriceLineModel?
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.cashDetails
                    viewModelCashBreakdownAndroidxDatabindingObservableFieldGet = viewModel.cashDetails
                }
                updateRegistration(4, viewModelCashBreakdownAndroidxDatabindingObservableFieldGet)

                if (viewModelCashBreakdownAndroidxDatabindingObservableFieldGet != null) {
                    // read viewModel.cashDetails.get()
                    viewModelCashBreakdownAndroidxDatabindingObservableFieldGet1 = viewModelCashBreakdownAndroidxDatabindingObservableFieldGet.get() as List<*>?
                }
            }
            // This reads the same isCashOrder object as slot 2 again, here to drive the divider's
            // visibility.
            if ((dirtyFlags and 0x1a0L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.isCashOrder
                    viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet = viewModel.isCashOrder
                }
                updateRegistration(5, viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet)

                if (viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet != null) {
                    // read viewModel.isCashOrder.get()
                    viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet1 = viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet.get()
                }
                if ((dirtyFlags and 0x1a0L) != 0L) {
                    if (viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet1) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }

                // read viewModel.isCashOrder.get() ? View.VISIBLE : View.GONE
                viewModelIsCashOrderDividerGetViewVISIBLEViewGONE = if (viewModelIsCashOrderDividerAndroidxDatabindingObservableBooleanGet1) View.VISIBLE else View.GONE
            }
            // price feeds only the total text, so only bit 0x40, a new view model or a full
            // invalidation reformats it.
            if ((dirtyFlags and 0x1c0L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPriceAndroidxDatabindingObservableFieldGet = viewModel.price
                }
                updateRegistration(6, viewModelPriceAndroidxDatabindingObservableFieldGet)

                if (viewModelPriceAndroidxDatabindingObservableFieldGet != null) {
                    // read viewModel.price.get()
                    viewModelPriceAndroidxDatabindingObservableFieldGet1 = viewModelPriceAndroidxDatabindingObservableFieldGet.get() as DeliveryOrderPrice?
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read block, so a
        // section whose bit is clear keeps what it showed before.
        if ((dirtyFlags and 0x184L) != 0L) {
            this.mboundView2.setVisibility(viewModelIsCashOrderGetViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            // bindPriceLine is passed null when cashPrice is unset or there is no view model.
            DeliveryOrderPriceBindingAdapters.bindPriceLine(this.mboundView3, viewModelCashPriceAndroidxDatabindingObservableFieldGet1)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            DeliveryOrderPriceBindingAdapters.bindDetails(this.mboundView4, viewModelCashBreakdownAndroidxDatabindingObservableFieldGet1)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            this.mboundView5.setVisibility(viewModelIsCashOrderDividerGetViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            // The wallet line and breakdown go to mboundView6 and mboundView7, mirroring the cash
            // pair in mboundView3 and mboundView4.
            DeliveryOrderPriceBindingAdapters.bindPriceLine(this.mboundView6, viewModelWalletPriceAndroidxDatabindingObservableFieldGet)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            DeliveryOrderPriceBindingAdapters.bindDetails(this.mboundView7, viewModelWalletBreakdownAndroidxDatabindingObservableFieldGet)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            // show the total earnings, formatted for the current locale
            val totalView = this.totalView
            // If price or totalEarnings is null, the text stays cleared, so no earlier total
            // stays on screen.
            totalView.text = null
            if (viewModelPriceAndroidxDatabindingObservableFieldGet1 != null) {
                val totalEarnings = viewModelPriceAndroidxDatabindingObservableFieldGet1.totalEarnings
                if (totalEarnings != null) {
                    // Example: a totalEarnings that converts to 125.5 is passed, with the locale
                    // AppLocale.current gives for the view's context, to
                    // CurrencyFormatter.formatCurrency, and the result replaces the cleared text.
                    val parseDouble = totalEarnings.toDouble()
                    val context = totalView.context
                    totalView.text = CurrencyFormatter.formatCurrency(AppLocale.current(context), parseDouble)
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.walletDetails
        flag 1 (0x2L): viewModel.walletPrice
        flag 2 (0x4L): viewModel.isCashOrder
        flag 3 (0x8L): viewModel.cashPrice
        flag 4 (0x10L): viewModel.cashDetails
        flag 5 (0x20L): viewModel.isCashOrder
        flag 6 (0x40L): viewModel.price
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isCashOrder.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isCashOrder.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isCashOrder.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isCashOrder.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
