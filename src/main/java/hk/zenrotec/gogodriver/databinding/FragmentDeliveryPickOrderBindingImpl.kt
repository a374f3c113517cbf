/*
 * Binds a DeliveryOrderListViewModel to the pick-order delivery screen. It maps the inflated
 * layout's views once, watches seven observable fields on the view model, and pushes their values
 * into view visibility, texts, a drawable and click listeners. Changes arrive through
 * onFieldChange or setViewmodel, which only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates just the
 * views whose mask overlaps them. The order-list state alone decides which of the loading rows,
 * empty-state panel and recycler list is visible. Four click listeners route, by source id, into
 * _internalCallbackOnClick, which launches a job in the view model's viewModelScope.
 */
package hk.zenrotec.gogodriver.databinding

import app.binding2.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.TextViewBindings
import callback.ClickCallbackHandler
import coroutines.CoroutineLauncher
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.ui.button.Button
import callback.ClickCallback
import app.delivery.orders.DeliveryOrderListViewModel
import app.delivery.orders.EmitNavigationEventJob
import app.delivery.orders.SetDriverOnlineJob
import app.delivery.orders.emitScrollSignal
import app.delivery.orders.EmitCreateEventJob

/**
 * The super constructor receives 7 as the count of locally observed fields, matching the local ids
 * 0 to 6 used by updateRegistration and onFieldChange. It also picks the named views out of os by
 * fixed index, so those indices must match the slots mapBindings fills.
 */
open class FragmentDeliveryPickOrderBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentDeliveryPickOrderBinding(bindingComponent, view, 7, os[9] as Button?, os[12] as Button?, os[6] as ImageView?, os[21] as ImageView?, os[19] as LinearLayout?, os[3] as RecyclerView?, os[20] as SwipeRefreshLayout?, os[8] as TextView?, os[7] as TextView?, os[11] as TextView?, os[22] as TextView?), ClickCallbackHandler {
    /**
     * Click listeners built in init with source ids 2, 3, 4 and 1 respectively; these ids are the
     * cases _internalCallbackOnClick switches on.
     */
    private val mCallback35: View.OnClickListener
    private val mCallback36: View.OnClickListener
    private val mCallback37: View.OnClickListener
    private val mCallback34: View.OnClickListener
    /**
     * Pending-rebind bits, read and written only inside synchronized(this). The initial -1 is
     * replaced with 0x100 by invalidateAll in init before any binding runs.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView10: ConstraintLayout
    private val mboundView2: TextView
    private val mboundView4: LinearLayout
    /**
     * Bindings for the included loading rows in os[13] to os[18]; each stays null when its slot is
     * empty.
     */
    private val mboundView41: ItemPendingOrderLoadingBinding?
    private val mboundView42: ItemPendingOrderLoadingBinding?
    private val mboundView43: ItemPendingOrderLoadingBinding?
    private val mboundView44: ItemPendingOrderLoadingBinding?
    private val mboundView45: ItemPendingOrderLoadingBinding?
    private val mboundView46: ItemPendingOrderLoadingBinding?
    private val mboundView5: ConstraintLayout

    /**
     * mapBindings walks the view tree and fills a 23-slot array that becomes os. Slots 19 to 22
     * are found through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds))

    init {
        // Tags are cleared once each mapped view sits in a field. setRootTag(view) then attaches
        // this binding to the root.
        btnEmptyState.tag = null
        btnUploadNow.tag = null
        imgEmptyStateBear.tag = null
        mboundView0 = os[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = os[1] as TextView
        mboundView1.tag = null
        mboundView10 = os[10] as ConstraintLayout
        mboundView10.tag = null
        mboundView2 = os[2] as TextView
        mboundView2.tag = null
        mboundView4 = os[4] as LinearLayout
        mboundView4.tag = null
        val loadingView1 = os[13]
        mboundView41 = if (loadingView1 != null) ItemPendingOrderLoadingBinding.bind(loadingView1 as View) else null
        val loadingView2 = os[14]
        mboundView42 = if (loadingView2 != null) ItemPendingOrderLoadingBinding.bind(loadingView2 as View) else null
        val loadingView3 = os[15]
        mboundView43 = if (loadingView3 != null) ItemPendingOrderLoadingBinding.bind(loadingView3 as View) else null
        val loadingView4 = os[16]
        mboundView44 = if (loadingView4 != null) ItemPendingOrderLoadingBinding.bind(loadingView4 as View) else null
        val loadingView5 = os[17]
        mboundView45 = if (loadingView5 != null) ItemPendingOrderLoadingBinding.bind(loadingView5 as View) else null
        val loadingView6 = os[18]
        mboundView46 = if (loadingView6 != null) ItemPendingOrderLoadingBinding.bind(loadingView6 as View) else null
        mboundView5 = os[5] as ConstraintLayout
        mboundView5.tag = null
        recyclerView.tag = null
        tvEmptyStateSubheading.tag = null
        tvEmptyStateTitle.tag = null
        tvEmptystateDocExpiredDescription.tag = null
        setRootTag(view)
        // The second argument is the source id later seen by _internalCallbackOnClick.
        // executeBindings wires 1 to mboundView1, 2 to mboundView2, 3 to btnEmptyState and 4 to
        // btnUploadNow.
        mCallback35 = ClickCallback(this, 2, 1)
        mCallback36 = ClickCallback(this, 3, 1)
        mCallback37 = ClickCallback(this, 4, 1)
        mCallback34 = ClickCallback(this, 1, 1)
        // Runs last so the first pass sees every field assigned and does a full rebind, including
        // the one-time click wiring guarded by bit 0x100.
        invalidateAll()
    }

    /**
     * Replaces the pending bits with 0x100 rather than OR-ing them. That bit is inside every mask
     * in executeBindings, so the next pass re-reads and re-registers all seven fields.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Reports pending work whenever any dirty bit is set; the included loading-row bindings are
     * not consulted.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only variable id 33, the view model. Any other id is ignored and reported as not set
     * by returning false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (33 == variableId) {
            setViewmodel(variable as DeliveryOrderListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x80, which every field mask in executeBindings includes, so the next pass
     * re-reads each field from the new model and moves its registrations there. It then notifies
     * listeners of property 33.
     */
    override fun setViewmodel(viewmodel: DeliveryOrderListViewModel?) {
        mViewmodel = viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot given at registration, 0 to 6, and each slot sets one dirty bit from 0x1 to 0x40; an
     * unknown slot returns false, meaning no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewmodelDriver(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewmodelIsDocumentsAllUploaded(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeViewmodelEmptyStateDrawable(`object` as ObservableInt?, fieldId)
            3 -> return onChangeViewmodelOrderListState(`object` as ObservableInt?, fieldId)
            4 -> return onChangeViewmodelDropOffRegions(`object` as ObservableField<*>?, fieldId)
            5 -> return onChangeViewmodelPickupRegions(`object` as ObservableField<*>?, fieldId)
            6 -> return onChangeViewmodelDocumentsExpired(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the driver bit; any other property id returns false and leaves the
     * flags untouched. The six handlers below follow the same pattern with their own bit.
     */
    private fun onChangeViewmodelDriver(viewmodelDriver: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewmodelIsDocumentsAllUploaded(viewmodelIsDocumentsAllUploaded: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewmodelEmptyStateDrawable(viewmodelEmptyStateDrawable: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewmodelOrderListState(viewmodelOrderListState: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewmodelDropOffRegions(viewmodelDropOffRegions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewmodelPickupRegions(viewmodelPickupRegions: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewmodelDocumentsExpired(viewmodelDocumentsExpired: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Each field is read only when its own bit or 0x180 is set; for example, mask 0x184 for the
     * drawable is bit 0x4 plus view model and full rebind. A skipped field keeps its default local
     * value, but it is never written to a view, because the writes at the end test the same mask.
     */
    override fun executeBindings() {
        // Bits 0x1-0x40 track the observable fields, 0x80 the view model and 0x100 a full rebind
        var dirtyFlags = synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewmodel = mViewmodel
        var emptyStateVisibility = 8
        var viewmodelDriver: Driver? = null
        var uploadNowVisibility = 0
        var viewmodelEmptyStateDrawable = 0
        var viewmodelOrderListState = 0
        var stateEquals1 = false
        var stateNotEquals1 = false
        var loadingVisibility = 0
        var viewmodelDropOffRegions: List<Region>? = null
        var viewmodelPickupRegions: List<Region>? = null
        var documentsExpiredVisibility = 0
        if ((0x1ffL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                val driverField = viewmodel?.driver
                // Registers this binding as a listener on the field under local id 0, so later
                // changes reach onFieldChange. A missing view model passes null.
                updateRegistration(0, driverField)
                viewmodelDriver = driverField?.get() as Driver?
            }
            val uploadedFlags = dirtyFlags and 0x182L
            if (uploadedFlags != 0L) {
                val isDocumentsAllUploadedField = viewmodel?.isDocumentsAllUploaded
                updateRegistration(1, isDocumentsAllUploadedField)
                val viewmodelIsDocumentsAllUploaded = isDocumentsAllUploadedField?.get() ?: false
                if (uploadedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (viewmodelIsDocumentsAllUploaded) 1024L else 512L
                }
                // All uploaded gives 4 (View.INVISIBLE), otherwise 0 (View.VISIBLE); a null field
                // counts as false, so the button shows.
                uploadNowVisibility = if (viewmodelIsDocumentsAllUploaded) 4 else 0
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val emptyStateDrawableField = viewmodel?.loadState
                updateRegistration(2, emptyStateDrawableField)
                // The value read from loadState becomes the vector drawable applied to
                // imgEmptyStateBear, or 0 when the field or view model is absent.
                viewmodelEmptyStateDrawable = emptyStateDrawableField?.get() ?: 0
            }
            val orderListStateFlags = dirtyFlags and 0x188L
            if (orderListStateFlags != 0L) {
                val orderListStateField = viewmodel?.errorState
                updateRegistration(3, orderListStateField)
                // A null field yields state 0. State 8 shows the loading rows, 1 or 9 shows the
                // recycler, and any other value shows the empty-state panel.
                viewmodelOrderListState = orderListStateField?.get() ?: 0
                val stateEquals8 = viewmodelOrderListState == 8
                stateEquals1 = viewmodelOrderListState == 1
                stateNotEquals1 = viewmodelOrderListState != 1
                if (orderListStateFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (stateEquals8) 16384L else 8192L
                }
                if ((dirtyFlags and 0x188L) != 0L) {
                    // These branch bits feed the showRecycler and notOneNorEight expressions after
                    // this block. Bits 0x800000 and 0x400000 are set exactly when the state is not
                    // 1.
                    if (stateEquals1) {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000L
                    }
                }
                if ((dirtyFlags and 0x188L) != 0L) {
                    if (stateNotEquals1) {
                        dirtyFlags = dirtyFlags or 0x400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000L
                    }
                }
                // The loading rows are View.VISIBLE only for state 8 and View.GONE otherwise.
                loadingVisibility = if (stateEquals8) 0 else 8
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val dropOffRegionsField = viewmodel?.recipientRegions
                updateRegistration(4, dropOffRegionsField)
                viewmodelDropOffRegions = dropOffRegionsField?.get()
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val pickupRegionsField = viewmodel?.shipperRegions
                updateRegistration(5, pickupRegionsField)
                viewmodelPickupRegions = pickupRegionsField?.get()
            }
            val documentsExpiredFlags = dirtyFlags and 0x1c0L
            if (documentsExpiredFlags != 0L) {
                val documentsExpiredField = viewmodel?.documentsExpired
                updateRegistration(6, documentsExpiredField)
                val viewmodelDocumentsExpired = documentsExpiredField?.get() ?: false
                if (documentsExpiredFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (viewmodelDocumentsExpired) 262144L else 131072L
                }
                // The panel mboundView10 is visible only when documents are expired; a null field
                // counts as not expired and hides it.
                documentsExpiredVisibility = if (!viewmodelDocumentsExpired) 8 else 0
            }
        }
        // Example, state 9: bit 0x800000 is set because 9 is not 1, so showRecycler starts true,
        // while state 8 gives false here. When the state block did not run, neither bit is set and
        // both flags start false.
        var showRecycler = (dirtyFlags and 0x800000L) != 0L && viewmodelOrderListState == 9
        var notOneNorEight = (dirtyFlags and 0x400000L) != 0L && viewmodelOrderListState != 8
        var recyclerVisibility = 0
        val recyclerFlags = dirtyFlags and 0x188L
        if (recyclerFlags != 0L) {
            // For state 1, notOneNorEight is forced false and showRecycler true, so state 1 shows
            // the list and never the empty state.
            if (!stateNotEquals1) {
                notOneNorEight = false
            }
            if (stateEquals1) {
                showRecycler = true
            }
            if (recyclerFlags != 0L) {
                if (notOneNorEight) {
                    dirtyFlags = dirtyFlags or 0x100000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                dirtyFlags = dirtyFlags or if (showRecycler) 65536L else 32768L
            }
            // The recycler ends View.VISIBLE for state 1 or 9 and View.GONE otherwise.
            recyclerVisibility = if (showRecycler) 0 else 8
        } else {
            notOneNorEight = false
        }
        // Example, state 3: notOneNorEight is true and 3 is not 9, so the empty-state panel is
        // shown. State 9 reaches here with notOneNorEight true but is excluded by the != 9 test.
        var showEmptyState = (dirtyFlags and 0x100000L) != 0L && viewmodelOrderListState != 9
        val emptyStateFlags = dirtyFlags and 0x188L
        if (emptyStateFlags != 0L) {
            if (!notOneNorEight) {
                showEmptyState = false
            }
            if (emptyStateFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showEmptyState) 4096L else 2048L
            }
            if (showEmptyState) {
                emptyStateVisibility = 0
            }
        } else {
            emptyStateVisibility = 0
        }
        // Listeners are attached only on a full rebind after invalidateAll, not when a new view
        // model is set. They look up mViewmodel at click time instead.
        if ((0x100L and dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(btnEmptyState, mCallback36)
            ViewBindingAdapter.setOnClick(btnUploadNow, mCallback37)
            ViewBindingAdapter.setOnClick(mboundView1, mCallback34)
            ViewBindingAdapter.setOnClick(mboundView2, mCallback35)
        }
        // The views driven by the order-list state are updated together under one mask, so the
        // loading rows, empty panel and recycler never disagree. The button, title and message
        // helpers receive the raw state value.
        if ((dirtyFlags and 0x188L) != 0L) {
            setPickOrderEmptyStateActionButton(btnEmptyState, viewmodelOrderListState)
            mboundView4.visibility = loadingVisibility
            mboundView5.visibility = emptyStateVisibility
            recyclerView.visibility = recyclerVisibility
            setPickOrderEmptyStateMessage(tvEmptyStateSubheading, viewmodelOrderListState)
            setPickOrderEmptyStateTitle(tvEmptyStateTitle, viewmodelOrderListState)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            btnUploadNow.visibility = uploadNowVisibility
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            setVectorDrawable(imgEmptyStateBear, viewmodelEmptyStateDrawable)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            // A missing region list is passed as an empty list, so setTerritoryText always
            // receives a non-null list.
            TextViewBindings.setTerritoryText(mboundView1, viewmodelPickupRegions ?: emptyList(), 2131952921)
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {
            mboundView10.visibility = documentsExpiredVisibility
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            TextViewBindings.setTerritoryText(mboundView2, viewmodelDropOffRegions ?: emptyList(), 2131952919)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            // The driver was re-read under the same 0x181 mask and may be null when the view model
            // or its field is absent.
            setDocumentExpiredText(tvEmptystateDocExpiredDescription, viewmodelDriver)
        }
    }

    /**
     * Dispatches by the source id given to each ClickCallback. Each case reads mViewmodel at click
     * time and does nothing when it is null; otherwise the work runs in viewModelScope, so it is
     * tied to the view model's lifetime rather than the view's.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewmodel: DeliveryOrderListViewModel?
        when (sourceId) {
            // Source id 4 comes from btnUploadNow.
            4 -> {
                viewmodel = mViewmodel
                if (viewmodel != null) {
                    viewmodel.viewModelScope.launch { EmitCreateEventJob(viewmodel).run() }
                }
            }
            // Source id 3 comes from btnEmptyState.
            3 -> {
                viewmodel = mViewmodel
                if (viewmodel != null) {
                    viewmodel.viewModelScope.launch { SetDriverOnlineJob(viewmodel).run() }
                }
            }
            // Source id 2 comes from mboundView2, the text showing drop-off regions.
            2 -> {
                viewmodel = mViewmodel
                if (viewmodel != null) {
                    viewmodel.viewModelScope.launch { emitScrollSignal(viewmodel) }
                }
            }
            // Source id 1 comes from mboundView1, the text showing pickup regions.
            1 -> {
                viewmodel = mViewmodel
                if (viewmodel != null) {
                    viewmodel.viewModelScope.launch { EmitNavigationEventJob(viewmodel).run() }
                }
            }
        }
    }

    companion object {
        /**
         * No included layouts are declared to mapBindings; the loading rows in os[13] to os[18]
         * are bound by hand in init.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
        init {
            // View ids without binding expressions, mapped to their index in the bindings array
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362768, 19)
            sViewsWithIds.put(2131363239, 20)
            sViewsWithIds.put(2131362663, 21)
            sViewsWithIds.put(2131363583, 22)
        }
    }
}
