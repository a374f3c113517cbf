/*
 * Binds a phone-entry screen to a DriverViewModel. Its phone text flows both ways with the edit
 * field, phoneError feeds the input layout, and the negation of isLoading is passed to enabled for
 * the button. Field changes arrive through onFieldChange, which only sets bits in mDirtyFlags. A
 * later executeBindings takes and clears those bits under the lock and updates only the views
 * whose inputs changed. A button click reaches _internalCallbackOnClick through ClickCallback,
 * which marks the view model loading and launches the code request in the view model's scope.
 */
package hk.zenrotec.gogodriver.databinding

import app.binding.adapters.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.binding2.ViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.BR
import hk.zenrotec.gogodriver.R
import hk.zenrotec.ui.button.Button
import callback.ClickCallbackHandler
import app.viewmodel.DriverViewModel
import app.viewmodel.RequestCodeCoroutine
import callback.ClickCallback

/**
 * The count of 3 passed to the base is the number of observed fields (phone, phoneError and
 * isLoading in slots 0 to 2), and the view at index 4 is the header mapped in sViewsWithIds.
 */
class FragmentSendCodeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : FragmentSendCodeBinding(bindingComponent, root, 3, views[4] as TextView), ClickCallbackHandler {
    @NonNull
    private val mboundView0: ConstraintLayout
    @NonNull
    private val mboundView1: TextInputLayout
    @NonNull
    private val mboundView2: TextInputEditText
    @NonNull
    private val mboundView3: Button
    /**
     * Built in init with this binding as handler and source id 1, and attached to the button on
     * the initial pass only.
     */
    private val mCallback103: View.OnClickListener

    /**
     * This is the reverse side of the two-way text binding: every text change writes the field's
     * string into viewmodel.phone. With no view model the text is dropped. The write notifies slot
     * 0, so the next pass passes the same text back through setTextIfChanged.
     */
    private val mboundView2androidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val phone = TextViewBindings.getTextString(mboundView2)
            // localize variables for thread safety
            val viewmodelPhone = mViewmodel?.phone
            if (viewmodelPhone != null) {
                viewmodelPhone.set(phone)
            }
        }
    }
    // dirty flag bits: 0x1 viewmodel.phone, 0x2 viewmodel.phoneError, 0x4 viewmodel.isLoading,
    // 0x8 viewmodel, 0x10 initial binding
    private var mDirtyFlags = -1L

    /**
     * mapBindings walks root and collects five views, indices 0 to 4, into the array that the
     * private constructor casts by index.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    /**
     * The casts must follow the index order of the views array, and invalidateAll comes last so
     * the first pass finds the views and mCallback103 already assigned.
     */
    init {
        mboundView0 = views[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        mboundView1 = views[1] as TextInputLayout
        this.mboundView1.setTag(null)
        mboundView2 = views[2] as TextInputEditText
        this.mboundView2.setTag(null)
        mboundView3 = views[3] as Button
        this.mboundView3.setTag(null)
        setRootTag(root)
        // listeners
        mCallback103 = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * This leaves only 0x10, the initial-binding bit. Every mask in executeBindings (0x1f, 0x19,
     * 0x1a, 0x1c, 0x10) includes it, so the next pass rereads all three fields and attaches the
     * watcher and click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Reports true from construction until a pass clears the flags, and again after any later
     * field or view model change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 33, the view model, is handled; any other id changes nothing and returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (33 == variableId) {
            setViewmodel (variable as DriverViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x8 falls inside masks 0x19, 0x1a and 0x1c, so a new view model, or null, makes the next
     * pass reread every field from it; the listeners are not reattached because 0x8 and 0x10 is
     * zero.
     */
    override fun setViewmodel(Viewmodel: DriverViewModel?) {
        this.mViewmodel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Local ids 0, 1 and 2 are the slots passed to updateRegistration in executeBindings; any
     * other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewmodelPhone(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewmodelPhoneError(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeViewmodelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks phone dirty; any other field id returns false and
     * causes no rebind.
     */
    private fun onChangeViewmodelPhone(Viewmodel_phone: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelPhoneError(Viewmodel_phoneError: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewmodelIsLoading(Viewmodel_isLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Reading and zeroing the flags in one locked step means a change that arrives mid-pass sets
     * fresh bits and gets its own later pass. Trace: after setViewmodel the flags are 0x8, so 0x8
     * and 0x19, 0x1a and 0x1c are all nonzero and every field is reread.
     */
    override fun executeBindings() {
        var viewmodelPhone: String? = null
        var viewmodelPhoneError: Int? = null
        var notViewmodelIsLoading: Boolean = false
        var dirtyFlags = 0L
        synchronized(this) {
            // Read and clear the dirty flags in a critical section
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }

        val Viewmodel = mViewmodel

        if ((dirtyFlags and 0x1fL) != 0L) {

                if ((dirtyFlags and 0x19L) != 0L) {
                        // read viewmodel.phone
                        val viewmodelPhoneField = Viewmodel?.phone
                        // Registering on each pass moves slot 0 onto the current view model's
                        // phone field, or clears it when the view model is null, so later edits
                        // route to onFieldChange.
                        updateRegistration(0, viewmodelPhoneField)
                        if (viewmodelPhoneField != null) {
                            viewmodelPhone = viewmodelPhoneField.get()
                        }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                        // read viewmodel.phoneError
                        val viewmodelPhoneErrorField = Viewmodel?.phoneError
                        updateRegistration(1, viewmodelPhoneErrorField)
                        if (viewmodelPhoneErrorField != null) {
                            viewmodelPhoneError = viewmodelPhoneErrorField.get()
                        }
                }
                if ((dirtyFlags and 0x1cL) != 0L) {
                        // read viewmodel.isLoading
                        val viewmodelIsLoadingField = Viewmodel?.isLoading
                        updateRegistration(2, viewmodelIsLoadingField)
                        var viewmodelIsLoading = false
                        if (viewmodelIsLoadingField != null) {
                            viewmodelIsLoading = viewmodelIsLoadingField.get()
                        }

                        // read !viewmodel.isLoading
                        val boxedNotViewmodelIsLoading: Boolean? = !viewmodelIsLoading
                        // With no view model or no field, isLoading reads false, the negation is
                        // true, and true is passed to enabled.
                        notViewmodelIsLoading = ViewDataBinding.safeUnbox(boxedNotViewmodelIsLoading)
                }
        }
        // batch finished
        if ((dirtyFlags and 0x1aL) != 0L) {
            // The error id stays null when the view model or its phoneError field is absent.
            setErrorTextId(this.mboundView1, viewmodelPhoneError)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindings.setTextIfChanged (this.mboundView2, viewmodelPhone)
        }
        // This runs on the initial pass only, so the watcher and click listener are attached once
        // and kept across later passes.
        if ((dirtyFlags and 0x10L) != 0L) {
            TextViewBindings.bindTextWatcher(this.mboundView2, null,
                    this.mboundView2androidTextAttrChanged)
            ViewBindingAdapter.setOnClick(this.mboundView3, this.mCallback103)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            enabled(this.mboundView3, notViewmodelIsLoading)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int , callbackArg_0: View?) {
        // localize variables for thread safety
        val viewmodel = mViewmodel
        // A missing view model or a null phone makes the click do nothing.
        if (viewmodel != null) {
            val phone = viewmodel.phone.get()
            if (phone != null) {
                // mark as loading and request a code for the entered phone number
                viewmodel.isLoading.set(true)
                // isLoading is set before the launch, so its change marks bit 0x4 and the next
                // pass passes false to enabled for the button, whenever the coroutine itself runs.
                viewmodel.viewModelScope.launch { RequestCodeCoroutine(viewmodel, phone, null)(this) }
            }
        }
    }
    companion object {
        private val sIncludes : ViewDataBinding.IncludedLayouts?

        private val sViewsWithIds : SparseIntArray
        /**
         * Only the header is mapped by id, at index 4; indices 0 to 3 are the bound views.
         */
        init {
                sIncludes = null
                sViewsWithIds = SparseIntArray()
                sViewsWithIds.put(R.id.header, 4)
        }
    }
}
