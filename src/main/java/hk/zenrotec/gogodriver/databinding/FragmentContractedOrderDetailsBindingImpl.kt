/*
 * Keeps a contracted-order details layout in step with an OrderViewModel. Ten observable fields of
 * the view model are watched, and a change to any of them sets one bit in a shared dirty-flag
 * word. The data binding runtime later calls executeBindings, which snapshots and clears that word
 * under the object lock, re-reads only the fields whose bits are set, re-registers them and pushes
 * their values into cached views. Replacing the view model or calling invalidateAll sets high bits
 * that force every field to refresh. A click on the button view forwards the view model's current
 * loadingState value to its eventSubject.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import callback.ClickCallbackHandler
import app.contractorder.OrderViewModel
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.landing.order.WaypointsView
import hk.zenrotec.ui.button.Button
import app.binding.adapters.TextViewBindings
import callback.ClickCallback
import app.binding2.ViewBindingAdapter
import app.order.item.WaypointViewWrapper

/**
 * The 10 passed to the superclass is the number of observable registration slots, which matches
 * updateRegistration indexes 0 through 9 in executeBindings. os[10] is the header_line view found
 * through sViewsWithIds.
 */
class FragmentContractedOrderDetailsBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentContractedOrderDetailsBinding(bindingComponent, view, 10
, os[10] as ImageView?
), ClickCallbackHandler {
    /**
     * Bit set of pending work, guarded by synchronized(this). Starting at -1 sets every bit, so
     * hasPendingBindings is true before init finishes; invalidateAll then narrows the word to
     * 0x800.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Views os[0] to os[9] are the layout views without ids. They are cached once here so
     * executeBindings never has to look them up.
     */
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: WaypointsView
    private val mboundView6: TextView
    private val mboundView7: TextView
    private val mboundView8: TextView
    private val mboundView9: Button
    
    /**
     * Listener attached to mboundView9. It is built with this object as its ClickCallbackHandler,
     * whose _internalCallbackOnClick is implemented below.
     */
    private val mCallback148: View.OnClickListener

    init {
        // Each view is cast and then has its tag cleared. A layout element of a different type
        // would fail its cast here with a ClassCastException.
        mboundView0 = os[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = os[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = os[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = os[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = os[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = os[5] as WaypointsView
        mboundView5.setTag(null)
        mboundView6 = os[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = os[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = os[8] as TextView
        mboundView8.setTag(null)
        mboundView9 = os[9] as Button
        mboundView9.setTag(null)
        setRootTag(view)
        // The listener must exist before invalidateAll runs, because the 0x800 bit set there is
        // what makes executeBindings attach it to mboundView9.
        mCallback148 = ClickCallback(this, 1, 1)
        // Marks the whole binding dirty and requests a rebind, so the first pass fills every view.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree and fills an array of 11 views. Indexes 0 to 9 hold the
     * views without ids, and index 10 holds header_line as mapped in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View): this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds))
    /**
     * Only variable id 32 is accepted, and it is routed to setViewModel. Any other id leaves the
     * binding unchanged and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            32 ->
            {
                setViewModel(variable as OrderViewModel?) 
                variableSet= true
            }
            else -> variableSet= false
        }
        return variableSet
    }

    /**
     * Setting the view model ORs in 0x400, which every field mask in executeBindings includes, so
     * all fields are re-read from the new object and re-registered. A null view model leaves every
     * value at its default of null or 0.
     */
    override fun setViewModel(ViewModel: OrderViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        // Observers of this binding are told that variable 32 changed before the rebind is
        // requested.
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * The runtime calls this when a registered observable in slot localFieldId fires. Each slot
     * maps to one handler that may set its own dirty bit, and an unknown slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_VIEW_MODEL_REMARKS -> {
                return onChangeViewModelRemarks(observable as ObservableField<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_CONTACT -> {
                return onChangeViewModelContact(observable as ObservableField<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_TIME -> {
                return onChangeViewModelTime(observable as ObservableField<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_ORDER_FIELD -> {
                return onChangeViewModelIdString(observable as ObservableField<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_PRICE -> {
                return onChangeViewModelPrice(observable as ObservableField<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_EDIT_DRAWABLE -> {
                return onChangeViewModelEditDrawable(observable as ObservableInt?, fieldId)
            }
            INDEX_VIEW_MODEL_DESCRIPTION -> {
                return onChangeViewModelDescription(observable as ObservableField<String>?, fieldId)
            }
            INDEX_VIEW_MODEL_CONTRACTED_JOB_DESCRIPTION_DRAWABLE -> {
                return onChangeViewModelContractedJobDescriptionDrawable(observable as ObservableInt?, fieldId)
            }
            INDEX_VIEW_MODEL_ORDER -> {
                return onChangeViewModelOrder(observable as ObservableField<ContractOrder>?, fieldId)
            }
            INDEX_VIEW_MODEL_CONTRACTED_JOB_CONTACT_DRAWABLE -> {
                return onChangeViewModelContractedJobContactDrawable(observable as ObservableInt?, fieldId)
            }
        }
        return false
    }
    /**
     * Only a BR._all notification, which a whole-value change of an ObservableField or
     * ObservableInt sends, marks the field dirty. For slot 0 that is bit 0x1, which is read back
     * from noteField and shown in mboundView6. Any other fieldId returns false and leaves no work
     * pending.
     */
    private fun onChangeViewModelRemarks(ViewModelRemarks: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 1, bit 0x2: driverField text for mboundView7.
     */
    private fun onChangeViewModelContact(ViewModelContact: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 2, bit 0x4: pickupField text for mboundView3.
     */
    private fun onChangeViewModelTime(ViewModelTime: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 3, bit 0x8: orderField text for mboundView2.
     */
    private fun onChangeViewModelIdString(ViewModelIdString: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 4, bit 0x10: priceField, formatted into the text of mboundView8.
     */
    private fun onChangeViewModelPrice(ViewModelPrice: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 5, bit 0x20: secondaryIcon, the left drawable of mboundView6.
     */
    private fun onChangeViewModelEditDrawable(ViewModelEditDrawable: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 6, bit 0x40: dropoffField text for mboundView4.
     */
    private fun onChangeViewModelDescription(ViewModelDescription: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 7, bit 0x80: primaryIcon, the left drawable of mboundView4.
     */
    private fun onChangeViewModelContractedJobDescriptionDrawable(ViewModelContractedJobDescriptionDrawable: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 8, bit 0x100: the loadingState ContractOrder, which is passed to
     * setNatureTextByContractOrder for mboundView1.
     */
    private fun onChangeViewModelOrder(ViewModelOrder: ObservableField<ContractOrder>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 9, bit 0x200: tertiaryIcon, the left drawable of mboundView7.
     */
    private fun onChangeViewModelContractedJobContactDrawable(ViewModelContractedJobContactDrawable: ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x800 instead of ORing it, so earlier bits are dropped. Nothing is skipped, because
     * 0x800 is in every mask checked in executeBindings. Every field is refreshed and the click
     * listener is attached again.
     */
    public override fun invalidateAll(){
        synchronized(this) {
                mDirtyFlags = 0x800L
        }
        requestRebind()
    }
    /**
     * Reports pending work whenever any dirty bit remains, including before the first
     * executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                    if (mDirtyFlags != 0L) {
                        return true
                    }
                }
                return false
    }

    /**
     * Copying and zeroing mDirtyFlags under the lock means a change that arrives while views are
     * being updated sets a fresh bit for the next pass.
     */
    override fun executeBindings(){
        var dirtyFlags : Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // mViewModel is read once, so the whole pass uses one object even if setViewModel runs
        // concurrently.
        val  viewModel = mViewModel
        var ViewModelRemarks : String? = null
        var ViewModelContact : String? = null
        var ViewModelTime : String? = null
        var ViewModelIdString : String? = null
        var stringFormatViewModelPriceGetValue : String? = null
        var ViewModelEditDrawable : Int = 0
        var ViewModelDescription : String? = null
        var ViewModelWaypoints : WaypointViewWrapper? = null
        var ViewModelContractedJobDescriptionDrawable : Int = 0
        var ViewModelOrder : ContractOrder? = null
        var ViewModelContractedJobContactDrawable : Int = 0

        // 0xfff covers all twelve bits, so the read phase is skipped only when nothing is dirty.
        // Each inner mask is 0xc00 plus one field bit. For example, a remarks change alone gives
        // 0x1: 0x1 and 0xc01 is non-zero, so noteField is re-read, while 0x1 and 0xc02 is zero, so
        // driverField is left alone.
        if ((dirtyFlags and 0xfffL) != 0L) {
            if ((dirtyFlags and 0xc01L) != 0L) {
                val viewModelRemarks = viewModel?.noteField
                // updateRegistration moves the slot 0 listener onto the current noteField, or
                // clears it when there is no view model, so later changes to that field reach
                // onFieldChange.
                updateRegistration(0, viewModelRemarks)
                ViewModelRemarks = viewModelRemarks?.get()
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val viewModelContact = viewModel?.driverField
                updateRegistration(1, viewModelContact)
                ViewModelContact = viewModelContact?.get()
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val viewModelTime = viewModel?.pickupField
                updateRegistration(2, viewModelTime)
                ViewModelTime = viewModelTime?.get()
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                val viewModelIdString = viewModel?.orderField
                updateRegistration(3, viewModelIdString)
                ViewModelIdString = viewModelIdString?.get()
            }
            if ((dirtyFlags and 0xc10L) != 0L) {
                val viewModelPrice = viewModel?.priceField
                updateRegistration(4, viewModelPrice)
                // The raw price is used only as a format argument. The text shown comes from the
                // string resource formatted with it.
                val ViewModelPriceGetValue = viewModelPrice?.get()
                // formatted price text shown in mboundView8
                stringFormatViewModelPriceGetValue = mboundView8.resources.getString(2131952180, ViewModelPriceGetValue)
            }
            if ((dirtyFlags and 0xc20L) != 0L) {
                val viewModelEditDrawable = viewModel?.secondaryIcon
                updateRegistration(5, viewModelEditDrawable)
                // A missing view model or ObservableInt yields 0 as the value passed to
                // setLeftDrawable.
                ViewModelEditDrawable = viewModelEditDrawable?.get() ?: 0
            }
            if ((dirtyFlags and 0xc40L) != 0L) {
                val viewModelDescription = viewModel?.dropoffField
                updateRegistration(6, viewModelDescription)
                ViewModelDescription = viewModelDescription?.get()
            }
            // orderStatusHolder has no registration slot. It is read only when the view model is
            // replaced or everything is invalidated, so reassigning it inside the view model shows
            // nothing until then.
            if ((dirtyFlags and 0xc00L) != 0L && viewModel != null) {
                ViewModelWaypoints = viewModel.orderStatusHolder
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val viewModelContractedJobDescriptionDrawable = viewModel?.primaryIcon
                updateRegistration(7, viewModelContractedJobDescriptionDrawable)
                ViewModelContractedJobDescriptionDrawable = viewModelContractedJobDescriptionDrawable?.get() ?: 0
            }
            // 0xd00 is 0xc00 plus the loadingState bit 0x100.
            if ((dirtyFlags and 0xd00L) != 0L) {
                val viewModelOrder = viewModel?.loadingState
                updateRegistration(8, viewModelOrder)
                ViewModelOrder = viewModelOrder?.get()
            }
            // 0xe00 is 0xc00 plus the tertiaryIcon bit 0x200.
            if ((dirtyFlags and 0xe00L) != 0L) {
                val viewModelContractedJobContactDrawable = viewModel?.tertiaryIcon
                updateRegistration(9, viewModelContractedJobContactDrawable)
                ViewModelContractedJobContactDrawable = viewModelContractedJobContactDrawable?.get() ?: 0
            }
        }
        // The write phase uses the same masks as the read phase, so a view is touched only when
        // the value read for it was refreshed in this pass.
        if ((dirtyFlags and 0xd00L) != 0L) {
            setNatureTextByContractOrder(this.mboundView1, ViewModelOrder)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView2, ViewModelIdString)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView3, ViewModelTime)
        }
        // mboundView4 gets its drawable and its text under two separate bits, so an icon change
        // does not rewrite the text. The same split applies to mboundView6 and mboundView7.
        if ((dirtyFlags and 0xc80L) != 0L) {
            setLeftDrawable(this.mboundView4, ViewModelContractedJobDescriptionDrawable)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView4, ViewModelDescription)
        }
        // The waypoint wrapper is assigned as a plain property, with no change check, whenever the
        // view model or invalidate bit is set.
        if ((dirtyFlags and 0xc00L) != 0L) {
            this.mboundView5.waypointWrapper = ViewModelWaypoints
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            setLeftDrawable(this.mboundView6, ViewModelEditDrawable)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView6, ViewModelRemarks)
        }
        if ((dirtyFlags and 0xe00L) != 0L) {
            setLeftDrawable(this.mboundView7, ViewModelContractedJobContactDrawable)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView7, ViewModelContact)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mboundView8, stringFormatViewModelPriceGetValue)
        }
        // The listener depends only on the invalidate bit 0x800. It is attached on the first pass
        // and after invalidateAll, not on each view model change.
        if ((dirtyFlags and 0x800L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView9, mCallback148)
        }
    }
    /**
     * sourceId and the clicked view are not used. The view model and its loadingState value are
     * read at click time, and if either is null the click is ignored.
     */
    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val ViewModel = mViewModel

        if (ViewModel != null) {
            val ViewModelOrder = ViewModel.loadingState.get()
            if (ViewModelOrder != null) {
                // The current ContractOrder is emitted through onNext, so whatever subscribes to
                // eventSubject handles the click.
                ViewModel.eventSubject.onNext(ViewModelOrder)
            }
        }
    }
    companion object {

        /**
         * There are no included layouts. sViewsWithIds maps only header_line, to index 10, which
         * becomes os[10] passed to the superclass.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray().apply {
                    put(R.id.header_line, 10)
                    }
        }

        /**
         * Registration slot numbers used by onFieldChange. Each equals its updateRegistration
         * index in executeBindings and the bit position of its dirty flag; for example, slot 4 is
         * bit 0x10.
         */
        private val INDEX_VIEW_MODEL_REMARKS = 0
        private val INDEX_VIEW_MODEL_CONTACT = 1
        private val INDEX_VIEW_MODEL_TIME = 2
        private val INDEX_VIEW_MODEL_ORDER_FIELD = 3
        private val INDEX_VIEW_MODEL_PRICE = 4
        private val INDEX_VIEW_MODEL_EDIT_DRAWABLE = 5
        private val INDEX_VIEW_MODEL_DESCRIPTION = 6
        private val INDEX_VIEW_MODEL_CONTRACTED_JOB_DESCRIPTION_DRAWABLE = 7
        /**
         * Slot 8 is registered on loadingState, whose value the click handler also reads.
         */
        private val INDEX_VIEW_MODEL_ORDER = 8
        private val INDEX_VIEW_MODEL_CONTRACTED_JOB_CONTACT_DRAWABLE = 9

        /* flag mapping
            flag 0 (0x1L): viewModel.remarks
            flag 1 (0x2L): viewModel.contact
            flag 2 (0x4L): viewModel.time
            flag 3 (0x8L): viewModel.idString
            flag 4 (0x10L): viewModel.price
            flag 5 (0x20L): viewModel.editDrawable
            flag 6 (0x40L): viewModel.description
            flag 7 (0x80L): viewModel.contractedJobDescriptionDrawable
            flag 8 (0x100L): viewModel.order
            flag 9 (0x200L): viewModel.contractedJobContactDrawable
            flag 10 (0x400L): viewModel
            flag 11 (0x800L): null
        flag mapping end*/
    }
}
