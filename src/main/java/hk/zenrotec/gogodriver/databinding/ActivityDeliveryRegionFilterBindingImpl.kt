/*
 * Binds a region-filter screen's views to a RegionFilterViewModel and filters its region list as
 * the user types. Changes to the view model's observable fields set bits in mDirtyFlags, and
 * executeBindings later reads those bits to push text, visibility and the toolbar title onto the
 * views. Button clicks reach _internalCallbackOnClick through ClickCallback listeners keyed by
 * source id. Text typed into searchView goes to OnTextChangedImpl, which rebuilds the adapter's
 * displayed region list from its source territories. A view model must be set before
 * OnTextChangedImpl can be used.
 */
package hk.zenrotec.gogodriver.databinding

import app.binding2.ViewBindingAdapter
import callback.ClickCallbackHandler
import app.delivery.regionfilter.RegionFilterViewModel
import app.order.ui.DispatchFunction
import app.util.MultiLambda
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.delivery.Territory
import hk.zenrotec.ui.button.Button
import java.util.Locale
import callback.ClickCallback
import kotlin.text.Regex
import text.StringUtils

/**
 * Array indices 3, 5, 8, 2 and 1 supply the superclass's cancel text, empty view, list, search
 * field and toolbar; the 4 is the number of observable fields this binding watches, local ids 0 to
 * 3.
 */
class ActivityDeliveryRegionFilterBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityDeliveryRegionFilterBinding(component, root, 4, bindings[3] as TextView,
    bindings[5] as TextView, bindings[8] as ExpandableListView, bindings[2] as EditText, bindings[1] as Toolbar
), ClickCallbackHandler {

    /**
     * mapBindings fills nine slots, indices 0 to 8, and takes index 8 from the id registered in
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, @NonNull root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds)
    )

    private var mViewModelOnSearchKeywordUpdatedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged: OnTextChangedImpl? = null

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes to searchText, searchBinding, hasData and title,
     * 0x10 marks a new view model, and 0x20 marks a full rebind.
     */
    private var mDirtyFlags: Long = -1

    @NonNull
    private val mboundView0: FrameLayout

    @NonNull
    private val mboundView4: FrameLayout

    @NonNull
    private val mboundView6: Button

    @NonNull
    private val mboundView7: Button
    /**
     * The second ClickCallback argument is the source id handled in _internalCallbackOnClick: 1 is
     * the cancel text, 2 is mboundView6 and 3 is mboundView7.
     */
    private val mCallback25: View.OnClickListener
    private val mCallback23: View.OnClickListener
    private val mCallback24: View.OnClickListener

    init {
        this.cancelTextView.setTag(null)
        this.emptyView.setTag(null)
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView4 = bindings[4] as FrameLayout
        mboundView4.setTag(null)
        mboundView6 = bindings[6] as Button
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as Button
        mboundView7.setTag(null)
        this.searchView.setTag(null)
        this.toolbar.setTag(null)
        setRootTag(root)
        // listeners
        mCallback25 = ClickCallback(this, 3, 1)
        mCallback23 = ClickCallback(this, 1, 1)
        mCallback24 = ClickCallback(this, 2, 1)
        // Runs inside init so the first executeBindings sees 0x20 and installs the click
        // listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x20 is needed: every mask tested in executeBindings includes it, so all
            // sections run, as with 0x20 and 0x31, which is nonzero.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit still set means a rebind has not yet consumed a change.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            32 -> setViewModel(variable as RegionFilterViewModel?);
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: RegionFilterViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Each view-model mask (0x31, 0x32, 0x34, 0x38, 0x30) contains 0x10, so a new view
            // model rereads every field and rebuilds the text watcher.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * The local ids match the updateRegistration calls in executeBindings: 0 is searchText, 1 is
     * searchBinding, 2 is hasData and 3 is title.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSearchKeyword(`object` as ObservableField<String?>?, fieldId);
            1 -> return onChangeViewModelCancelButtonVisible(`object` as ObservableBoolean?, fieldId);
            2 -> return onChangeViewModelHasData(`object` as ObservableBoolean?, fieldId);
            3 -> return onChangeViewModelTitle(`object` as ObservableField<String?>?, fieldId);
        }
        return false
    }

    private fun onChangeViewModelSearchKeyword(ViewModelSearchKeyword: ObservableField<String?>?, fieldId: Int): Boolean {
        // Field id 0 means the observable itself changed; returning true asks the framework to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCancelButtonVisible(ViewModelCancelButtonVisible: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasData(ViewModelHasData: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(ViewModelTitle: ObservableField<String?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var viewModeltitle: String? = null
        var viewModelsearchKeyword: String? = null
        var viewModelcancelButtonVisible = false
        var viewModelhasData = false
        var mViewModelOnSearchKeywordUpdatedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged: OnTextChangedImpl? = null
        var dirtyFlags: Long = 0
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelCancelButtonVisibleViewVISIBLEViewGONE = 0
        var viewModelHasDataViewGONEViewVISIBLE = 0
        var viewModelHasDataViewVISIBLEViewGONE = 0
        //binding fields
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                //read viewModel.searchText
                val viewModelSearchText = viewModel?.searchText
                // Registration re-subscribes to whatever object the view model currently holds, so
                // replacing a field object is tracked too.
                updateRegistration(0, viewModelSearchText)
                viewModelsearchKeyword = viewModelSearchText?.get()
            }
            // When the view model is null this block is skipped, the local listener stays null,
            // and the watcher below is set to null.
            if ((dirtyFlags and 0x30L) != 0L && viewModel != null) {
                var listener = this.mViewModelOnSearchKeywordUpdatedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged
                if (listener == null) {
                    listener = OnTextChangedImpl()
                    this.mViewModelOnSearchKeywordUpdatedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = listener
                }
                // setValue returns the same cached instance because viewModel is non-null here, so
                // one watcher object is reused across view models.
                mViewModelOnSearchKeywordUpdatedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = listener.setValue(viewModel)
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                //read viewModel.searchBinding
                val viewModelSearchBinding = viewModel?.searchBinding
                updateRegistration(1, viewModelSearchBinding)
                viewModelcancelButtonVisible = viewModelSearchBinding?.get() ?: false
                if ((dirtyFlags and 0x32L) != 0L) {
                    if (viewModelcancelButtonVisible) {
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // The cancel text is shown only while searchBinding holds true; a null field
                // counts as false.
                viewModelCancelButtonVisibleViewVISIBLEViewGONE = if (viewModelcancelButtonVisible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                //read viewModel.hasData
                val viewModelHasData = viewModel?.hasData
                updateRegistration(2, viewModelHasData)
                viewModelhasData = viewModelHasData?.get() ?: false
                if ((dirtyFlags and 0x34L) != 0L) {
                    if (viewModelhasData) {
                        dirtyFlags = dirtyFlags or 0x280L
                    } else {
                        dirtyFlags = dirtyFlags or 0x140L
                    }
                }
                // The two values are opposites: with data the list container is visible and the
                // empty view gone, and the reverse when there is no data.
                viewModelHasDataViewVISIBLEViewGONE = if (viewModelhasData) View.VISIBLE else View.GONE
                viewModelHasDataViewGONEViewVISIBLE = if (viewModelhasData) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                //read viewModel.title
                val viewModelTitle = viewModel?.title
                updateRegistration(3, viewModelTitle)
                viewModeltitle = viewModelTitle?.get()
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            cancelTextView.visibility = viewModelCancelButtonVisibleViewVISIBLEViewGONE
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            ViewBindingAdapter.setOnClick(this.cancelTextView, this.mCallback23);
            ViewBindingAdapter.setOnClick(this.mboundView6, this.mCallback24);
            ViewBindingAdapter.setOnClick(this.mboundView7, this.mCallback25);
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            emptyView.visibility = viewModelHasDataViewGONEViewVISIBLE
            mboundView4.visibility = viewModelHasDataViewVISIBLEViewGONE
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // The search field shows the current searchText, so clearing searchText through the
            // cancel click also empties the field.
            TextViewBindingAdapter.setText(this.searchView, viewModelsearchKeyword);
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchView, null, mViewModelOnSearchKeywordUpdatedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, null, null);
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            this.toolbar.setTitle(viewModeltitle)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // Clears the keyword, which fires field 0 and rebinds the field to empty text, then
            // emits on searchTextChanges.
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {

                    viewModel.searchText.set("")
                    viewModel.searchTextChanges.onNext(Unit)
                }
            }
            // Marks every region selected in both the view model and the adapter's own selection
            // set, refreshes the list, then emits on doneEvents.
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.expandableState.selected = true
                    viewModel.selectedRegions.set(DeliveryRegions.allRegions)
                    val adapter = viewModel.territoryListAdapter
                    if (adapter != null)
                        with(adapter) {
                            val selected = selectedRegions
                            selected?.clear()
                            selected?.addAll(DeliveryRegions.allRegions)
                            notifyDataSetChanged()
                        }
                    viewModel.doneEvents.onNext(Unit)
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // toList copies expandedTerritories into selectedRegions, or sets null when
                    // expandedTerritories is null, before clearEvents fires.
                    viewModel.selectedRegions.set(viewModel.expandedTerritories?.toList())

                    viewModel.clearEvents.onNext(Unit)
                }
            }
        }
    }

    /**
     * Rebuilds the adapter's allRegions in place on every keystroke; setValue must have been given
     * a view model first, because onTextChanged reads it with a non-null assertion.
     */
    class OnTextChangedImpl : TextViewBindingAdapter.OnTextChanged {
        private var value: RegionFilterViewModel? = null

        override fun onTextChanged(@NonNull s: CharSequence, start: Int, before: Int, count: Int) {
            val mViewModel = value!!
            // The typed keyword is the view model's search text, which shows the cancel text (searchBinding).
            mViewModel.searchText.set(s.toString())

            val displayRegionList: MutableList<Region>? =
                mViewModel.territoryListAdapter?.allRegions
            val domainData: List<Territory>? =
                mViewModel.territoryListAdapter?.originData


            // Flattens territories to districts to regions; a district with no regions contributes
            // one Region built from its key and its two names, so it can still be matched.
            val regionList = domainData?.flatMap { territory -> territory.districts.flatMap { district -> district.regions.takeIf { it.isNotEmpty() } ?: listOf(Region(district.key, district.enName, district.zhHkName)) } }

            // Returns before clearing anything, and without changing flat mode, when the adapter
            // or its origin data is missing.
            if (displayRegionList == null || domainData == null) return

            displayRegionList.clear()


            // Any non-empty text switches to the filtered flat list; empty text restores the full
            // sorted list.
            val isListVisible = s.length > 0

            if (isListVisible) {
                if (regionList != null) {
                    // The keyword is uppercased and stripped of punctuation before the pattern is
                    // built.
                    val queryInput = s.toString().uppercase(Locale.getDefault()).let {
                        Regex("[-`~!@#$%^&*()=\\[\\];\\\\',./_+{}|:\"<>?]").replace(it, "")
                    }.let {

                        if (it.length > 1) {
                            var hit = it
                            // Inserting from the end keeps earlier indices valid: for ABC, i=2
                            // gives AB\S*\sC, then i=1 gives A\S*\sB\S*\sC.
                            for (i in it.length - 1 downTo 1) {
                                hit = StringUtils.concat(
                                    hit.substring(0, i),
                                    """\S*\s""",
                                    hit.substring(i)
                                )

                            }
                            hit
                        } else it
                    }.let {

                        // Matches names whose words start with the typed characters, e.g. KT -> ^K\S*\sT.*$
                        Regex("^${it}.*\$")

                    }


                    // A region is kept if its name contains the raw text ignoring case, or if the
                    // anchored initials pattern matches its name.
                    displayRegionList.addAll(regionList.filter { region ->
                        region.name.lowercase(Locale.getDefault())
                            .contains(s.toString().lowercase(Locale.getDefault()))
                                || queryInput.containsMatchIn(region.name)
                    })

                    // Sorts by three keys in order, the first built from domainData and the view
                    // model; ties fall to the second key and then the third.
                    displayRegionList.sortWith(compareBy<Region>(
                        MultiLambda(7, domainData, mViewModel) as (Region) -> Comparable<*>?,
                        DispatchFunction(1) as (Region) -> Comparable<*>?,
                        DispatchFunction(2) as (Region) -> Comparable<*>?
                    ))
                    mViewModel.territoryListAdapter?.let {
                        // Every group is expanded so filtered matches are visible without the user
                        // opening groups.
                        for (i in 0 until it.groupItems.size) {
                            mViewModel.regionListView?.expandGroup(i)
                        }
                    }

                }
            } else {
                if (regionList != null) {
                    displayRegionList.addAll(regionList)
                    displayRegionList.sortWith(compareBy<Region>(
                        MultiLambda(7, domainData, mViewModel) as (Region) -> Comparable<*>?,
                        DispatchFunction(1) as (Region) -> Comparable<*>?,
                        DispatchFunction(2) as (Region) -> Comparable<*>?
                    ))

                }
            }
            // Runs after the list is rebuilt so the adapter redraws in the mode that matches the
            // new contents.
            mViewModel.territoryListAdapter?.setFlatMode(isListVisible)
        }

        fun setValue(value: RegionFilterViewModel?): OnTextChangedImpl? {
            this.value = value
            // A null value yields a null listener, which executeBindings then passes as the
            // watcher.
            return if (value == null) {
                null
            } else this
        }

    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The list view has no binding expression, so it is mapped by id to slot 8, the one
            // cast to ExpandableListView in the constructor.
            sViewsWithIds.put(R.id.container, 8)
        }
    }
}
