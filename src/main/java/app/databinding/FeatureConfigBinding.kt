/*
 * Binds one feature-flag row: a FeatureFlagItem's value, key and enabled observables drive the
 * title, subtitle and switch held by SwitchRowBinding. Each change ORs a bit into mDirtyFlags
 * under the binding's lock and requests a rebind. The bits are 0x1 value, 0x2 key, 0x4 enabled,
 * 0x8 new item and 0x10 full invalidation. executeBindings then takes and clears the bits and
 * refreshes only the views whose masks they hit. updateRegistration slots 0 to 2 send later
 * changes of each observable back through onFieldChange to its handler.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.binding.adapters.TextViewBindings
import app.collect.FeatureFlagItem
import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.databinding.InverseBindingListener

class FeatureConfigBinding(dataBindingComponent: DataBindingComponent?, root: View, toggleSwitch: SwitchMaterial, titleText: TextView, subtitleText: TextView, bottomView: View?) : SwitchRowBinding(dataBindingComponent, root, toggleSwitch, titleText, subtitleText, bottomView) {
    /**
     * Handed to the switch only when bit 0x10 is set, that is after invalidateAll, so assigning it
     * later has no effect until the next invalidateAll.
     */
    var flag: InverseBindingListener? = null
    var mDirtyFlags = 0L

    override fun setViewModel(p0: FeatureFlagItem?) {
            viewModel = p0
        synchronized(this) {
                // 0x8 lies in all three masks (0x19, 0x1a, 0x1c), so a new item rereads and
                // re-registers every observable.
                mDirtyFlags = mDirtyFlags or 0x8L
        }
            notifyPropertyChanged(32)
            super.requestRebind()
    }
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that lands during this
            // pass stays as fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        var viewModelValue: ObservableField<String>? = null
        var viewModelValueGet: String? = null
        var viewModelKey: ObservableField<String>? = null
        var viewModelKeyGet: String? = null
        var viewModelEnabled: ObservableBoolean? = null
        var viewModelEnabledGet: Boolean = false

        // split dirty flags for reference fields
        if ((0x1fL and dirtyFlags) != 0L) {
                // 0x19 = 0x10 | 0x8 | 0x1; likewise 0x1a adds bit 0x2 and 0x1c adds bit 0x4 to the
                // same pair. A null item leaves each read value null.
                if ((dirtyFlags and 0x19L) != 0L) {
                        viewModelValue = viewModel?.value
                        updateRegistration(0, viewModelValue)
                        viewModelValueGet = viewModelValue?.get()
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                        viewModelKey = viewModel?.key
                        updateRegistration(1, viewModelKey)
                        viewModelKeyGet = viewModelKey?.get()
                }
                // With no item or no enabled observable, viewModelEnabledGet keeps its false
                // default and the switch is set unchecked.
                if ((dirtyFlags and 0x1cL) != 0L) {
                        viewModelEnabled = viewModel?.enabled
                        updateRegistration(2, viewModelEnabled)
                        if (viewModelEnabled != null) {
                                viewModelEnabledGet = viewModelEnabled.get()
                        }
                }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
                CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelEnabledGet)
        }
        // Only invalidateAll sets 0x10; item and field changes never reattach the listener.
        if ((0x10L and dirtyFlags) != 0L) {
                CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, flag)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
                // an empty or "{}" config hides the text
                val featureFlagConfig: String = viewModelValueGet ?: ""
                // Examples: null becomes "" and hides the title, "{}" hides it too, and {"a":1} is
                // shown as it is. Hiding does not clear the old text, it only makes it invisible.
                if (featureFlagConfig.length == 0 || featureFlagConfig == "{}") {
                        this.titleText.visibility = View.GONE
                } else {
                        this.titleText.text = featureFlagConfig
                        this.titleText.visibility = View.VISIBLE
                }
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
                TextViewBindings.setTextIfChanged(this.subtitleText, viewModelKeyGet)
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
            // Assigns instead of ORing; dropping the other pending bits loses nothing because 0x10
            // lies in every mask.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }
    override fun onFieldChange(p0: Int, p1: Any?, p2: Int): Boolean {
        // p0 is the slot given to updateRegistration: 0 value, 1 key, 2 enabled. Any other slot
        // reports false.
        when(p0) {
            0 -> {
                return handleValueFieldChange(p1 as ObservableField<String>?, p2)
            }
            1 -> {
                return handleKeyFieldChange(p1 as ObservableField<String>?, p2)
            }
            2 -> {
                return onFieldChangeViewModelEnabled(p1 as ObservableBoolean?, p2)
            }
        }
            return false
    }
    private fun handleValueFieldChange(ViewModelValueObject: ObservableField<String>?,
            fieldId: Int): Boolean {
        // Only fieldId 0 marks the field dirty and returns true; the key and enabled handlers
        // below follow the same rule with bits 0x2 and 0x4.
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
    private fun handleKeyFieldChange(ViewModelKeyObject: ObservableField<String>?,
            fieldId: Int): Boolean {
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
    private fun onFieldChangeViewModelEnabled(ViewModelEnabledObject: ObservableBoolean?,
            fieldId: Int): Boolean {
        when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        // Only variable 32 is taken; other ids return false. A non-null value that is not a
        // FeatureFlagItem makes the cast throw ClassCastException.
        if (32 == variableId) {
            setViewModel(value as FeatureFlagItem?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    public companion object {
        // view ids mapped to their binding indexes
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * ViewDataBinding's protected mapBindings, for the feature-flag module's mapper, which
         * builds this row binding itself. The row includes no layouts, so includes is always null
         * (ViewDataBinding.IncludedLayouts is protected and cannot stand in a public signature).
         */
        @JvmStatic
        fun mapBindings(component: DataBindingComponent?, root: View, numBindings: Int,
                        includes: Nothing?, viewsWithIds: SparseIntArray?): Array<Any?> =
            ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds)

        init {
            sViewsWithIds.put(2131363619, 4)
        }
    }

    /** ViewDataBinding's protected setRootTag, for the feature-flag module's mapper, which builds this row binding itself. */
    public override fun setRootTag(view: View) = super.setRootTag(view)
}
