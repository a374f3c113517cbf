/*
 * Binds the feature-flags screen: a ScreenViewModel's propertyRegistry list fills the
 * RecyclerView's FeatureFlagAdapter, its isEmpty flag picks the title text and background, and two
 * buttons route clicks to _internalCallbackOnClick. The public constructor maps the layout into a
 * seven-slot array whose indexes the private constructor hands to ToolbarBinding. Changes set bits
 * in mDirtyFlags (0x1 list, 0x2 isEmpty, 0x4 new view model, 0x8 full invalidation) and request a
 * rebind. executeBindings takes and clears them under the lock and refreshes only what their masks
 * hit.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback as BaseClickListener
import callback.ClickCallbackHandler
import androidx.lifecycle.viewModelScope
import app.collect.SaveFeatureFlagsAction
import kotlinx.coroutines.launch
import app.collect.FeatureFlagAdapter
import app.collect.FeatureFlagItem
import app.collect.ScreenViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * Slot order is fixed: 0 container, 1 title, 2 list, 3 primary, 4 secondary, 6 toolbar. A layout
 * whose views differ makes these casts throw ClassCastException.
 */
class FeatureFlagsBinding private constructor(view: View, bindings: Array<out Any?>) : ToolbarBinding(
    null,
    view,
    bindings[3] as Button,
    bindings[4] as Button,
    bindings[0] as ConstraintLayout,
    bindings[2] as RecyclerView,
    bindings[6] as MaterialToolbar,
    bindings[1] as TextView
), ClickCallbackHandler {
    /**
     * The -1 start is replaced by 0x8 when init calls invalidateAll, so the first pass runs under
     * 0x8, which lies in every mask.
     */
    var mDirtyFlags = -1L
    val clickListener: BaseClickListener
    val clickListener1: BaseClickListener

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds))

    init {
        bindings[5] as AppBarLayout
        primaryButton.tag = null
        secondaryButton.tag = null
        container.tag = null
        recyclerView.tag = null
        titleText.tag = null
        setRootTag(view)
        // 1 and 2 are the source ids _internalCallbackOnClick switches on. Both listeners exist
        // before invalidateAll, so the first pass can attach them.
        clickListener = BaseClickListener(this, 1, 0)
        clickListener1 = BaseClickListener(this, 2, 0)
        invalidateAll()
    }

    override fun setViewModel(p0: ScreenViewModel?) {
        viewModel = p0
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model rereads both the list and
            // isEmpty.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var viewModelPropertyRegistry: ObservableList<FeatureFlagItem>? = null
        var viewModelIsEmpty: Boolean = false

        // split dirty flags for reference fields
        if ((0xfL and dirtyFlags) != 0L) {
                // 0xd = 0x8 | 0x4 | 0x1. With no view model the list stays null, and the adapter
                // is emptied below.
                if ((dirtyFlags and 0xdL) != 0L) {
                        viewModelPropertyRegistry = viewModel?.propertyRegistry
                        updateRegistration(0, viewModelPropertyRegistry)
                }
                // If isEmpty is absent, viewModelIsEmpty stays false and the non-empty text and
                // colour are used.
                if ((dirtyFlags and 0xeL) != 0L) {
                        val viewModelIsEmptyObservable: ObservableBoolean? = viewModel?.isEmpty
                        updateRegistration(1, viewModelIsEmptyObservable)
                        if (viewModelIsEmptyObservable != null) {
                                viewModelIsEmpty = viewModelIsEmptyObservable.get()
                        }
                }
        }
        if ((dirtyFlags and 0x8L) != 0L) {
                // Only invalidateAll sets 0x8, so the listeners are attached on full invalidation,
                // not on data changes.
                primaryButton.setOnClickListener(clickListener)
                secondaryButton.setOnClickListener(clickListener1)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
                // replace the adapter's items with the current feature flags (none without a view model)
                val featureFlags: List<FeatureFlagItem> = viewModelPropertyRegistry.orEmpty()
                // Without a FeatureFlagAdapter on the RecyclerView nothing is written. Setting one
                // later does not repeat the write until bit 0x1, 0x4 or 0x8 is set again.
                val adapter = recyclerView.adapter as? FeatureFlagAdapter
                if (adapter != null) {
                        adapter.featureFlags.clear()
                        adapter.featureFlags.addAll(featureFlags)
                        adapter.notifyDataSetChanged()
                }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
                // Each branch sets a paired string and colour resource, so text and background
                // always switch together.
                if (viewModelIsEmpty) {
                        titleText.text = titleText.context.getString(2131952883)
                        titleText.setBackgroundColor(titleText.context.resources.getColor(2131099888))
                } else {
                        titleText.text = titleText.context.getString(2131952886)
                        titleText.setBackgroundColor(titleText.context.resources.getColor(2131099889))
                }
        }
    }
    @Synchronized
    override fun hasPendingBindings(): Boolean {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; dropping other bits loses nothing because 0x8 lies in both
            // data masks.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }
    override fun onFieldChange(p0: Int, p1: Any?, p2: Int): Boolean {
        when(p0) {
            0 -> {
                return onFieldChangeViewModelPropertyRegistry(p1 as ObservableList<FeatureFlagItem>?, p2)
            }
            1 -> {
                return onFieldChangeViewModelIsEmpty(p1 as ObservableBoolean?, p2)
            }
        }
        return false
    }
    private fun onFieldChangeViewModelPropertyRegistry(ViewModelPropertyRegistryObject: ObservableList<FeatureFlagItem>?,
            fieldId: Int): Boolean {
        // Only fieldId 0 marks the list dirty; any other id returns false, and the isEmpty handler
        // below works the same way with 0x2.
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onFieldChangeViewModelIsEmpty(ViewModelIsEmptyObject: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Source 1 is the primary button, which stores the rows' flags (SaveFeatureFlagsAction, which
     * then reloads them); source 2 the secondary one, which reloads the stored flags and so drops
     * unsaved edits. Nothing happens while no view model is bound.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel = viewModel ?: return
        when (sourceId) {
            // The save runs as a coroutine in viewModelScope, so the click returns at once and the
            // save is cancelled if the view model is cleared. loadData is called directly.
            1 -> viewModel.viewModelScope.launch { SaveFeatureFlagsAction(viewModel)() }
            2 -> viewModel.loadData()
        }
    }
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        // Only variable 32 is taken; other ids return false, and a non-null value of another type
        // fails the cast.
        if (32 == variableId) {
            setViewModel(value as ScreenViewModel?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    public companion object {
        // view ids mapped to their binding indexes
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131361807, 5)
            sViewsWithIds.put(2131363318, 6)
        }
    }
}
