/*
 * Binds four weight-filter buttons to a DeliveryFilterViewModel. Each button shows the label for
 * one WeightCategory, is selected when weightFilter holds that category, and writes that category
 * into weightFilter when clicked. weightFilter is observed in slot 0 (bit 0x1), a new view model
 * sets 0x2, and the initial pass uses 0x4. executeBindings takes and clears those bits and then
 * recomputes labels, selection and listeners as needed. A click therefore changes the buttons only
 * by way of the observed field and a later pass.
 */
package hk.zenrotec.gogodriver.databinding

import app.binding.adapters.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding2.ViewBindingAdapter
import app.delivery.DeliveryFilterViewModel
import app.delivery.WeightCategory
import hk.zenrotec.gogodriver.BR
import callback.ClickCallbackHandler
import callback.ClickCallback

/**
 * The count of 1 passed to the base is the single observed field, weightFilter in slot 0.
 */
class IncludeDeliveryPickOrderFilterWeightBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : IncludeDeliveryPickOrderFilterWeightBinding(bindingComponent, root, 1), ClickCallbackHandler {
    @NonNull
    private val mboundView0: LinearLayout
    @NonNull
    private val mboundView1: Button
    @NonNull
    private val mboundView2: Button
    @NonNull
    private val mboundView3: Button
    @NonNull
    private val mboundView4: Button
    private val mCallback203: View.OnClickListener
    private val mCallback201: View.OnClickListener
    private val mCallback202: View.OnClickListener
    private val mCallback200: View.OnClickListener
    // dirty flag bits: 0x1 viewModel.weight, 0x2 viewModel, 0x4 initial binding
    private var mDirtyFlags = -1L

    /**
     * mapBindings collects five views: the root layout at index 0 and the four buttons at indices
     * 1 to 4.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    init {
        mboundView0 = views[0] as LinearLayout
        this.mboundView0.setTag(null)
        mboundView1 = views[1] as Button
        this.mboundView1.setTag(null)
        mboundView2 = views[2] as Button
        this.mboundView2.setTag(null)
        mboundView3 = views[3] as Button
        this.mboundView3.setTag(null)
        mboundView4 = views[4] as Button
        this.mboundView4.setTag(null)
        setRootTag(root)
        // listeners
        mCallback203 = ClickCallback(this, 4, 1)
        mCallback201 = ClickCallback(this, 2, 1)
        mCallback202 = ClickCallback(this, 3, 1)
        mCallback200 = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * This sets only bit 0x4, which lies inside 0x7 (selection), 0x6 (labels) and 0x4 (click
     * listeners), so the next pass rebuilds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 32, the view model, is handled; any other id changes nothing and returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (32 == variableId) {
            setViewModel (variable as DeliveryFilterViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 makes the next pass refetch the labels and move slot 0 onto the new model's
     * weightFilter, but it does not reattach the click listeners.
     */
    override fun setViewModel(ViewModel: DeliveryFilterViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelWeight(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks the weight dirty; any other field id returns
     * false.
     */
    private fun onChangeViewModelWeight(ViewModel_weight: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Trace: weightFilter set to LessThan10KG leaves the flags at 0x1. Then 0x1 and 0x7 is
     * nonzero, so the weight is reread and setSelected gets false, true, false, false. Then 0x1
     * and 0x6 is zero, so no label call is made.
     */
    override fun executeBindings() {
        var ViewModelWeightEQVClassLT5KG: Boolean = false
        var ViewModelWeightEQVClassLT10KG: Boolean = false
        var ViewModelWeightEQVClassLT15KG: Boolean = false
        var ViewModelWeightEQVClassLT20KG: Boolean = false
        var viewModelGetLt5kg: String? = null
        var viewModelGetLt10kg: String? = null
        var viewModelGetLt15kg: String? = null
        var viewModelGetLt20kg: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            // Read and clear the dirty flags in a critical section
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val ViewModel = mViewModel
        if ((dirtyFlags and 0x7L) != 0L) {

                // The labels depend only on the context and category, so they are fetched on a new
                // view model or the initial pass, not on a weight change. With a null view model
                // they stay null and null is passed to setTextIfChanged.
                if ((dirtyFlags and 0x6L) != 0L && ViewModel != null) {
                            viewModelGetLt5kg = DeliveryFilterViewModel.weightLabel(root.context, WeightCategory.LessThan5KG)
                            viewModelGetLt10kg = DeliveryFilterViewModel.weightLabel(root.context, WeightCategory.LessThan10KG)
                            viewModelGetLt15kg = DeliveryFilterViewModel.weightLabel(root.context, WeightCategory.LessThan15KG)
                            viewModelGetLt20kg = DeliveryFilterViewModel.weightLabel(root.context, WeightCategory.LessThan20KG)
                }
            // read viewModel.weight
                val viewModelWeightField = ViewModel?.weightFilter
                // Registering on every pass keeps slot 0 on the current model's weightFilter, or
                // clears it when the view model is null.
                updateRegistration(0, viewModelWeightField)
                // With no view model or no value, all four comparisons are false and no button is
                // selected.
                var viewModelWeight: WeightCategory? = null
                if (viewModelWeightField != null) {
                    viewModelWeight = viewModelWeightField.get()
                }
                // read viewModel.weight == LessThan5KG
                ViewModelWeightEQVClassLT5KG = viewModelWeight == WeightCategory.LessThan5KG
                // read viewModel.weight == LessThan15KG
                ViewModelWeightEQVClassLT15KG = viewModelWeight == WeightCategory.LessThan15KG
                // read viewModel.weight == LessThan20KG
                ViewModelWeightEQVClassLT20KG = viewModelWeight == WeightCategory.LessThan20KG
                // read viewModel.weight == LessThan10KG
                ViewModelWeightEQVClassLT10KG = viewModelWeight == WeightCategory.LessThan10KG
        }
        // batch finished
        if ((dirtyFlags and 0x7L) != 0L) {
            // At most one of the four flags is true because the weight equals at most one
            // category, so at most one button is selected.
            this.mboundView1.setSelected(ViewModelWeightEQVClassLT5KG)
            this.mboundView2.setSelected(ViewModelWeightEQVClassLT10KG)
            this.mboundView3.setSelected(ViewModelWeightEQVClassLT15KG)
            this.mboundView4.setSelected(ViewModelWeightEQVClassLT20KG)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback200)
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback201)
            ViewBindingAdapter.setOnClick(this.mboundView3, this.mCallback202)
            ViewBindingAdapter.setOnClick(this.mboundView4, this.mCallback203)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindings.setTextIfChanged (this.mboundView1, viewModelGetLt5kg)
            TextViewBindings.setTextIfChanged (this.mboundView2, viewModelGetLt10kg)
            TextViewBindings.setTextIfChanged (this.mboundView3, viewModelGetLt15kg)
            TextViewBindings.setTextIfChanged (this.mboundView4, viewModelGetLt20kg)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int , callbackArg_0: View?) {
        // Each branch writes one category and leaves the buttons alone, since the change comes
        // back through slot 0 and a rebind. A null view model or an unknown id does nothing.
        // Clicking the button that is already selected writes the same value, which
        // ObservableField does not report as a change.
        when(sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // viewModel.weight = LessThan5KG
                    viewModel.weightFilter.set(WeightCategory.LessThan5KG)
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // viewModel.weight = LessThan10KG
                    viewModel.weightFilter.set(WeightCategory.LessThan10KG)
                }
            }
            3 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // viewModel.weight = LessThan15KG
                    viewModel.weightFilter.set(WeightCategory.LessThan15KG)
                }
            }
            4 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    // viewModel.weight = LessThan20KG
                    viewModel.weightFilter.set(WeightCategory.LessThan20KG)
                }
            }
        }
    }
    /**
     * Both are null because the layout has no included layouts and no views bound only by id.
     */
    companion object {
        // Includes
        private val sIncludes : ViewDataBinding.IncludedLayouts?

        // Views
        private val sViewsWithIds : SparseIntArray?
        init {
                sIncludes = null
                sViewsWithIds = null
        }
    }
}
