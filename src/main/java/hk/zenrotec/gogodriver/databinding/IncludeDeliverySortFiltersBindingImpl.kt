/*
 * Binds a sort section to a DeliveryFilterViewModel. A header row shows the current sort option's
 * label and an arrow, and a click on it flips loadingFilters, which also shows or hides a panel of
 * three sort choices. loadingFilters sits in slot 0 (bit 0x1) and sortFilter in slot 1 (bit 0x2);
 * a new view model sets 0x4 and the initial pass 0x8. executeBindings takes and clears those bits
 * and rereads only the affected fields. The header uses a reused OnClickListenerImpl that holds
 * the view model, while the three choices go through ClickCallback to setSortOrder.
 */
package hk.zenrotec.gogodriver.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.binding2.ViewBindingAdapter
import androidx.appcompat.content.res.AppCompatResources
import app.delivery.DeliveryFilterViewModel
import app.delivery.SortOption
import hk.zenrotec.gogodriver.BR
import kotlin.NoWhenBranchMatchedException
import callback.ClickCallbackHandler
import callback.ClickCallback

/**
 * The count of 2 passed to the base is the number of observed fields: loadingFilters in slot 0 and
 * sortFilter in slot 1.
 */
class IncludeDeliverySortFiltersBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : IncludeDeliverySortFiltersBinding(bindingComponent, root, 2), ClickCallbackHandler {
    @NonNull
    private val mboundView0: LinearLayout
    @NonNull
    private val mboundView1: LinearLayout
    @NonNull
    private val mboundView2: TextView
    @NonNull
    private val mboundView3: ImageView
    @NonNull
    private val mboundView4: LinearLayout
    @NonNull
    private val mboundView5: TextView
    @NonNull
    private val mboundView6: TextView
    @NonNull
    private val mboundView7: TextView
    /**
     * Source ids map to choices as follows: mCallback215 is 1 on mboundView5 (DROP_OFF_TIME),
     * mCallback216 is 2 on mboundView6 (PRICE) and mCallback217 is 3 on mboundView7
     * (PICK_UP_TIME).
     */
    private val mCallback217: View.OnClickListener
    private val mCallback215: View.OnClickListener
    private val mCallback216: View.OnClickListener
    // dirty flag bits: 0x1 viewModel.isSortByExpanded, 0x2 viewModel.sort, 0x4 viewModel, 0x8 initial binding
    private var mDirtyFlags = -1L
    /**
     * This is created the first time a pass has a view model and is reused afterwards; each later
     * pass only swaps the view model it holds.
     */
    private var mViewModelOnSortSectionClickedAndroidViewViewOnClickListener: OnClickListenerImpl? = null

    /**
     * mapBindings collects eight views: the root at index 0 and seven children at indices 1 to 7.
     */
    constructor(bindingComponent: DataBindingComponent?, @NonNull root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    init {
        mboundView0 = views[0] as LinearLayout
        this.mboundView0.setTag(null)
        mboundView1 = views[1] as LinearLayout
        this.mboundView1.setTag(null)
        mboundView2 = views[2] as TextView
        this.mboundView2.setTag(null)
        mboundView3 = views[3] as ImageView
        this.mboundView3.setTag(null)
        mboundView4 = views[4] as LinearLayout
        this.mboundView4.setTag(null)
        mboundView5 = views[5] as TextView
        this.mboundView5.setTag(null)
        mboundView6 = views[6] as TextView
        this.mboundView6.setTag(null)
        mboundView7 = views[7] as TextView
        this.mboundView7.setTag(null)
        setRootTag(root)
        // listeners
        mCallback217 = ClickCallback(this, 3, 1)
        mCallback215 = ClickCallback(this, 1, 1)
        mCallback216 = ClickCallback(this, 2, 1)
        invalidateAll()
    }

    /**
     * Bit 0x8 lies inside every mask used in executeBindings (0xf, 0xd, 0xe, 0xc, 0x8), so the
     * next pass rebuilds all views and attaches the three choice listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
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
     * Bit 0x4 falls inside 0xd, 0xe and 0xc, so a new view model rereads both fields and rebuilds
     * the header listener. The choice listeners are not reattached; they read mViewModel at click
     * time.
     */
    override fun setViewModel(ViewModel: DeliveryFilterViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsSortByExpanded(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelSort(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks the expanded flag dirty; any other field id
     * returns false.
     */
    private fun onChangeViewModelIsSortByExpanded(ViewModel_isSortByExpanded: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelSort(ViewModel_sort: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Trace: when loadingFilters turns true the flags are 0x1. Then 0x1 and 0xd is nonzero, so the
     * arrow and panel refresh, while 0x1 and 0xe and 0x1 and 0xc are zero, so the label, choices
     * and header listener stay as they are.
     */
    override fun executeBindings() {
        var ViewModel: DeliveryFilterViewModel? = null
        var CONSTANTStringForSort: String? = null
        var ViewModelIsSortByExpandedJavaLangObjectViewVisibleViewGone_viewModelIsSortByExpanded: Int = 0
        var viewModelIsSortByExpandedDrawable: Drawable? = null
        var viewModelOnSortSectionClicked: OnClickListenerImpl? = null
        var viewModelSort: SortOption? = null
        var dirtyFlags = 0L
        synchronized(this) {
            // Read and clear the dirty flags in a critical section
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }

        ViewModel = mViewModel
        if ((dirtyFlags and 0xfL) != 0L) {

                val isSortByExpandedDirty = dirtyFlags and 0xdL
                if (isSortByExpandedDirty != 0L) {
                    // read viewModel.isSortByExpanded
                    val viewModelIsSortByExpandedField = ViewModel?.loadingFilters
                    // Slot 0 follows the current model's loadingFilters; a null view model clears
                    // it and the flag reads false.
                    updateRegistration(0, viewModelIsSortByExpandedField)
                    var viewModelIsSortByExpanded: Boolean = false
                    if (viewModelIsSortByExpandedField != null) {
                        viewModelIsSortByExpanded = viewModelIsSortByExpandedField.get()
                    }
                    if (isSortByExpandedDirty != 0L) {
                        dirtyFlags = dirtyFlags or if (viewModelIsSortByExpanded) 160L else 80L
                    }
                    // The visibility starts at 0, which is View.VISIBLE, so the panel shows when
                    // the flag is true and is GONE otherwise, including when there is no view
                    // model.
                    if (!viewModelIsSortByExpanded) {
                        ViewModelIsSortByExpandedJavaLangObjectViewVisibleViewGone_viewModelIsSortByExpanded = View.GONE
                    }
                    // arrow icon depends on whether the sort section is expanded
                    val context: Context
                    val drawableId: Int
                    // The two branches differ only in the drawable id, and both load it through
                    // the arrow view's own context.
                    if (viewModelIsSortByExpanded) {
                        context = mboundView3.getContext()
                        drawableId = 2131231296
                    } else {
                        context = mboundView3.getContext()
                        drawableId = 2131231294
                    }
                    viewModelIsSortByExpandedDrawable = AppCompatResources.getDrawable(context, drawableId)
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                        // read viewModel.sort
                        val viewModelSortField = ViewModel?.sortFilter
                        // Slot 1 follows the current model's sortFilter; with no view model or no
                        // value the sort stays null.
                        updateRegistration(1, viewModelSortField)
                        if (viewModelSortField != null) {
                            viewModelSort = viewModelSortField.get()
                        }
                }
                // With no view model this step is skipped and a null listener goes to the header
                // row. Otherwise setValue points the cached instance at the current model and
                // returns it.
                if ((dirtyFlags and 0xcL) != 0L && ViewModel != null) {
                        var setValue = mViewModelOnSortSectionClickedAndroidViewViewOnClickListener
                        if (setValue == null) {
                            setValue = OnClickListenerImpl()
                            mViewModelOnSortSectionClickedAndroidViewViewOnClickListener = setValue
                        }
                        viewModelOnSortSectionClicked = setValue.setValue(ViewModel)
                }
        }
        // batch finished
        if ((dirtyFlags and 0xcL) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView1, viewModelOnSortSectionClicked)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            val mboundView2 = this.mboundView2
            // With no view model or no sort value the label is left blank.
            // Labels follow SortOption ordinals 0 to 2; any further ordinal reaches the else and
            // throws.
            CONSTANTStringForSort = when (viewModelSort?.ordinal) {
                null -> null
                0 -> mboundView2.getContext().getString(2131955059)
                1 -> mboundView2.getContext().getString(2131955057)
                2 -> mboundView2.getContext().getString(2131955060)
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen label becomes the argument of a second format string; a null label sets
            // null text without formatting.
            mboundView2.setText(if (CONSTANTStringForSort == null) null else mboundView2.getContext().getString(2131955056, CONSTANTStringForSort))
            // Each choice gets the current sort and its own option; with a null sort, null is
            // passed for all three.
            setSelectedSort(mboundView5, viewModelSort, SortOption.DROP_OFF_TIME)
            setSelectedSort(mboundView6, viewModelSort, SortOption.PRICE)
            setSelectedSort(mboundView7, viewModelSort, SortOption.PICK_UP_TIME)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.mboundView3.setImageDrawable(viewModelIsSortByExpandedDrawable)
            this.mboundView4.setVisibility(ViewModelIsSortByExpandedJavaLangObjectViewVisibleViewGone_viewModelIsSortByExpanded)
        }
        // These are attached on the initial pass only, which is enough because each click reads
        // mViewModel when it happens.
        if ((dirtyFlags and 0x8L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback215)
            ViewBindingAdapter.setOnClick(this.mboundView6, this.mCallback216)
            ViewBindingAdapter.setOnClick(this.mboundView7, this.mCallback217)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int , callbackArg_0: View?) {
        // A null view model or an unknown source id does nothing. No view is changed here; the
        // views update when an observed field changes.
        when(sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.setSortOrder(SortOption.DROP_OFF_TIME)
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.setSortOrder(SortOption.PRICE)
                }
            }
            3 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.setSortOrder(SortOption.PICK_UP_TIME)
                }
            }
        }
    }
    // callback impls
    class OnClickListenerImpl() : View.OnClickListener {
        /**
         * This is the view model the header listener acts on, stored by setValue before
         * executeBindings hands the listener to the header row.
         */
        private var value : DeliveryFilterViewModel? = null

        /**
         * Flipping loadingFilters notifies slot 0, so the next pass swaps the arrow and shows or
         * hides the choice panel.
         */
        override fun onClick(arg0: View) {
            val value = this.value!!
            // toggle viewModel.isSortByExpanded
            val viewModelIsSortByExpanded = value.loadingFilters
            viewModelIsSortByExpanded.set(!viewModelIsSortByExpanded.get())
        }
        /**
         * This returns this only when a non-null model was stored, so executeBindings passes no
         * listener for a null model.
         */
        fun setValue(viewModelParam : DeliveryFilterViewModel?): OnClickListenerImpl?{
            this.value = viewModelParam

            return if (value == null) null else this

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
