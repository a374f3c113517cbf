/*
 * Binds a PayNow QR screen to a TopUpSelectionViewModel and fills only the package description
 * text. The button, QR image and status text are exposed by id for the owner to drive. Setting the
 * viewmodel or invalidating sets a dirty bit and requests a rebind, and executeBindings reads the
 * description once per pass.
 */
package hk.zenrotec.gogodriver.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import hk.zenrotec.gogodriver.R
import hk.zenrotec.ui.button.Button
import app.binding.adapters.TextViewBindings
import landing.wallet.topup.TopUpSelectionViewModel

/**
 * Five views are mapped, and there are zero observable slots, so no registration here ever leads
 * to onFieldChange.
 */
open class FragmentPaynowQrcodeBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : FragmentPaynowQrcodeBinding(bindingComponent, view, 0
, bindings[4] as Button?, bindings[3] as ImageView?, bindings[1] as TextView?, bindings[2] as TextView?)  {
    /**
     * 0x1 means the viewmodel was replaced and 0x2 means invalidateAll. It starts at -1, but
     * init's invalidateAll sets it to 0x2.
     */
    private var mDirtyFlags: Long = -1
    @NonNull
    private val mboundView0: LinearLayout

    constructor(bindingComponent: DataBindingComponent?, @NonNull view: View)
        : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.tvPackageDescription.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            33 -> {
                setViewmodel(variable as TopUpSelectionViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Sets 0x1 so the next pass rereads topUpPackageDescription from the new viewmodel. With null,
     * the text is set to null.
     */
    override fun setViewmodel(Viewmodel: TopUpSelectionViewModel?) {
        this.mViewmodel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * No observables are registered, so there is nothing to handle and every call reports no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * topUpPackageDescription is read as a plain property. A later change to it shows only after
     * setViewmodel or invalidateAll triggers another pass. Both blocks use mask 0x3, so either bit
     * triggers them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var javaLangStringViewmodelTopUpPackageDescription: String? = null
        val viewmodel: TopUpSelectionViewModel? = mViewmodel

        if ((dirtyFlags and 0x3L) != 0L) {
                if (viewmodel != null) {
                    // read viewmodel.topUpPackageDescription
                    javaLangStringViewmodelTopUpPackageDescription = viewmodel.topUpPackageDescription
                }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindings.setTextIfChanged(this.tvPackageDescription, javaLangStringViewmodelTopUpPackageDescription)
        }
    }
    /**
     * There are no included layouts. tvStatus, ivQrcode and buttonDone get array slots 2 to 4,
     * matching the casts in the constructor.
     */
    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        @JvmStatic
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tvStatus, 2)
            sViewsWithIds.put(R.id.ivQrcode, 3)
            sViewsWithIds.put(R.id.buttonDone, 4)
        }
    }
}
