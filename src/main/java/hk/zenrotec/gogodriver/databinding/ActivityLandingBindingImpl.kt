/*
 * Binds a landing screen layout to an EndpointButtonController: it reads the controller's
 * loadingVisible, buttonIcon and buttonText observables and applies them to a bottom navigation
 * view and a loading container. State changes go through a single bit set, mDirtyFlags. Setters
 * and observable callbacks OR bits into it, and executeBindings takes and clears the set under a
 * lock, then updates only the views whose mask bits are set. A reusable nested listener turns
 * bottom navigation taps into Destination events on the controller's subjects.
 */
package hk.zenrotec.gogodriver.databinding

import android.view.View
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.landing.Destination
import app.landing.EndpointButtonController
import app.landing.NetworkStateDetector
import app.util4.getAppPreferences

class ActivityLandingBindingImpl : ActivityLandingBinding {

    /**
     * Dirty bit set: 0x1 loadingVisible, 0x2 buttonIcon, 0x4 buttonText, 0x10 navigation handler
     * replaced, 0x20 full refresh; 0x40 and 0x80 are only added to the local copy in
     * executeBindings. Starting at -1 sets every bit until the constructor's invalidateAll narrows
     * it to 0x20.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Loading container whose visibility follows loadingVisible; it is the view at bindings index
     * 1.
     */
    private val mboundView1: android.widget.LinearLayout

    /**
     * mapBindings fills a 15-slot array: indices 3 to 14 come from the id table in sViewsWithIds,
     * and indices 0 to 2 are the views whose tags the private constructor clears.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))
    /**
     * The 3 passed to super matches the three observable slots, 0 to 2, that executeBindings
     * registers.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 3
            , bindings[0] as androidx.drawerlayout.widget.DrawerLayout?
            , bindings[8] as android.widget.FrameLayout?
            , bindings[11] as android.widget.ImageView?
            , bindings[9] as android.widget.ImageView?
            , bindings[4] as com.google.android.material.appbar.AppBarLayout?
            , bindings[13] as android.widget.FrameLayout?
            , bindings[3] as androidx.coordinatorlayout.widget.CoordinatorLayout?
            , bindings[6] as android.widget.FrameLayout?
            , bindings[2] as com.google.android.material.bottomnavigation.BottomNavigationView?
            , bindings[5] as androidx.appcompat.widget.Toolbar?
            , bindings[14] as android.widget.FrameLayout?
            , bindings[12] as android.widget.TextView?
            , bindings[7] as android.widget.TextView?
            , bindings[10] as android.widget.TextView?
            ) {
        // Tags are cleared and the root tag set before invalidateAll, so the first rebind runs on
        // fully wired views.
        this.drawerLayout.setTag(null)
        this.landingNavigation.setTag(null)
        this.mboundView1 = bindings[1] as android.widget.LinearLayout
        this.mboundView1.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces, rather than ORs, the dirty set with 0x20. That bit is inside every mask in
     * executeBindings, so the next pass refreshes every bound view.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Reports true while any dirty bit is set, including the initial -1 value.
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
     * Routes a variable id to its setter and returns false for any other id, so a caller can tell
     * the variable was not accepted.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            21 -> {
                setOfflineBannerHandler(variable as NetworkStateDetector?)
                return true
            }
            19 -> {
                setNavigationHandler(variable as EndpointButtonController?)
                return true
            }
        }
        return false
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind, and executeBindings
     * never reads this field.
     */
    override fun setOfflineBannerHandler(offlineBannerHandler: NetworkStateDetector?) {
        this.mOfflineBannerHandler = offlineBannerHandler
    }

    /**
     * Marks bit 0x10, which the 0x30 mask includes, so the next pass re-reads all three
     * observables and rebinds the click listener for the new handler.
     */
    override fun setNavigationHandler(navigationHandler: EndpointButtonController?) {
        this.mNavigationHandler = navigationHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and each handler below ORs in the
     * matching dirty bit. Returning false for unknown slots or field ids tells the caller no
     * rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeNavigationHandlerIsShownBottomNav(observable as androidx.databinding.ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeNavigationHandlerDashboardNavigation(observable as androidx.databinding.ObservableInt?, fieldId)
            }
            2 -> {
                return onChangeNavigationHandlerSelectedItem(observable as androidx.databinding.ObservableInt?, fieldId)
            }
        }
        return false
    }
    /**
     * Slot 0 is registered with navigationHandler.loadingVisible, so despite its name this marks
     * bit 0x1.
     */
    private fun onChangeNavigationHandlerIsShownBottomNav(isShownBottomNav: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 1 is registered with buttonIcon and marks bit 0x2.
     */
    private fun onChangeNavigationHandlerDashboardNavigation(dashboardNavigation: androidx.databinding.ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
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
     * Slot 2 is registered with buttonText and marks bit 0x4.
     */
    private fun onChangeNavigationHandlerSelectedItem(selectedItem: androidx.databinding.ObservableInt?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs in two phases: it first reads values and re-registers observables for the dirty masks,
     * then writes to views under the same masks. A null handler yields GONE, 0 and a null
     * listener.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var androidDatabindingViewDataBindingSafeUnboxNavigationHandlerLoadingVisibleGet = false
        var androidViewViewVISIBLENavigationHandlerLoadingVisibleGetAndroidViewViewGONE = 0
        var navigationHandlerButtonIconInt0 = 0
        var navigationHandlerButtonTextInt0 = 0
        var navigationHandlerOnNavigationClickListener: OnNavigationItemSelectedListenerImpl? = null

        var navigationHandler = mNavigationHandler
        var navigationHandlerButtonIcon: androidx.databinding.ObservableInt? = null
        var navigationHandlerLoadingVisible: androidx.databinding.ObservableBoolean? = null
        var navigationHandlerButtonText: androidx.databinding.ObservableInt? = null

        // Worked example: if only buttonText changed, dirtyFlags is 0x4. Then 0x4 and 0x34 is
        // non-zero, but 0x31, 0x32 and 0x30 all give 0, so only the selected-item read and
        // setSelectedItem run.
        if ((dirtyFlags and 0x37L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                        // read navigationHandler.loadingVisible
                        navigationHandlerLoadingVisible = if (navigationHandler != null) navigationHandler.loadingVisible else null
                        // Re-registering keeps slot 0 pointing at the current handler's
                        // observable, so later changes reach onFieldChange.
                        updateRegistration(0, navigationHandlerLoadingVisible)


                        // read androidx.databinding.ViewDataBinding.safeUnbox(navigationHandler.loadingVisible.get())
                        androidDatabindingViewDataBindingSafeUnboxNavigationHandlerLoadingVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(if (navigationHandlerLoadingVisible != null) navigationHandlerLoadingVisible.get() else null)
                // Records which branch of the visibility expression was taken in the local flags,
                // as 0x80 for true and 0x40 for false. Nothing later in this pass reads these
                // bits.
                if((dirtyFlags and 0x31L) != 0L) {
                    if(androidDatabindingViewDataBindingSafeUnboxNavigationHandlerLoadingVisibleGet) {
                            dirtyFlags = dirtyFlags or 0x80L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x40L
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(navigationHandler.loadingVisible.get()) ? android.view.View.VISIBLE : android.view.View.GONE
                        androidViewViewVISIBLENavigationHandlerLoadingVisibleGetAndroidViewViewGONE = if(androidDatabindingViewDataBindingSafeUnboxNavigationHandlerLoadingVisibleGet) android.view.View.VISIBLE else android.view.View.GONE
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                        // read navigationHandler.buttonIcon
                        navigationHandlerButtonIcon = if (navigationHandler != null) navigationHandler.buttonIcon else null
                        updateRegistration(1, navigationHandlerButtonIcon)


                        // read navigationHandler.buttonIcon.get()
                        navigationHandlerButtonIconInt0 = if (navigationHandlerButtonIcon != null) navigationHandlerButtonIcon.get() else 0
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                        // read navigationHandler.buttonText
                        navigationHandlerButtonText = if (navigationHandler != null) navigationHandler.buttonText else null
                        updateRegistration(2, navigationHandlerButtonText)


                        // read navigationHandler.buttonText.get()
                        navigationHandlerButtonTextInt0 = if (navigationHandlerButtonText != null) navigationHandlerButtonText.get() else 0
            }
            // One listener instance is kept and rebound through setValue instead of being
            // reallocated on each handler change.
            if ((dirtyFlags and 0x30L) != 0L && navigationHandler != null) {
                        // create the listener once and bind it to the current handler
                        var listener = mNavigationHandlerOnNavigationClickComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener
                        if (listener == null) {
                            listener = OnNavigationItemSelectedListenerImpl()
                            mNavigationHandlerOnNavigationClickComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener = listener
                        }
                        navigationHandlerOnNavigationClickListener = listener.setValue(navigationHandler)
            }
        }
        // View writes reuse the same masks as the reads above, so a view is touched only when its
        // source changed or on a full refresh.
        if ((dirtyFlags and 0x32L) != 0L) {
                setBottomNavigationViewMenuResource(this.landingNavigation, navigationHandlerButtonIconInt0)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
                setOnNavigationItemSelectedListener(this.landingNavigation, navigationHandlerOnNavigationClickListener)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
                setSelectedItem(this.landingNavigation, navigationHandlerButtonTextInt0)
        }
        // The true branch gives VISIBLE and the false or null branch gives GONE, so a missing
        // handler hides the container.
        if ((dirtyFlags and 0x31L) != 0L) {
                this.mboundView1.setVisibility(androidViewViewVISIBLENavigationHandlerLoadingVisibleGetAndroidViewViewGONE)
        }
    }
    // Listener Stub Implementations
    class OnNavigationItemSelectedListenerImpl : BottomNavigationView.OnNavigationItemSelectedListener{
        private var value: EndpointButtonController? = null
        /**
         * Tapping the item already held in buttonText returns false without emitting a
         * destination; one specific item id also pushes (id, true) to buttonStateSubject in that
         * case. Any other id emits its Destination and returns true. An id with no matching branch
         * returns true with no event.
         */
        override fun onNavigationItemSelected( item: android.view.MenuItem): Boolean{
                val value = this.value!!
                val endpointSubject = value.endpointSubject
                if(value.buttonText.get()== item.itemId){
                if(item.itemId==2131362687) {
                    value.buttonStateSubject.onNext(Pair(item.itemId, true))
                }
                return false
                }
                when (item.itemId) {
                    2131362683 -> {
                        endpointSubject.onNext(Destination.DASHBOARD)
                    }
                    2131362680 -> {
                        endpointSubject.onNext(Destination.BULLETIN_BOARD)
                    }
                    2131362689 -> {
                        endpointSubject.onNext(Destination.WALLET)
                        value.pendingRequestSubject.onNext(Pair(2131362689, false))
                        // The wallet branch also pushes (id, false) to pendingRequestSubject,
                        // removes the pending_request_key preference, and tracks a WALLET
                        // analytics event.
                        getAppPreferences(value.notificationHandler.appContext).edit().remove("pending_request_key").apply()
                        (value.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.WALLET)
                    }
                    2131362685 -> {
                        endpointSubject.onNext(Destination.MY_ORDER)
                    }
                    2131362687 -> {
                        endpointSubject.onNext(Destination.PICK_UP)
                    }
                }
                return true
        }
        /**
         * Returns null for a null controller, so the binding then sets a null listener instead of
         * one holding no controller.
         */
        fun setValue(value: EndpointButtonController?): OnNavigationItemSelectedListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

    }
    private var mNavigationHandlerOnNavigationClickComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener: OnNavigationItemSelectedListenerImpl? = null


    companion object {
        // Included layouts
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null

        /**
         * Maps layout view ids to bindings array indices 3 to 14 for mapBindings in the public
         * constructor.
         */
        private val sViewsWithIds: android.util.SparseIntArray
        init {
          sViewsWithIds = android.util.SparseIntArray()
              sViewsWithIds.put(2131362682, 3)
                  sViewsWithIds.put(2131362679, 4)
                  sViewsWithIds.put(2131362688, 5)
                  sViewsWithIds.put(2131362684, 6)
                  sViewsWithIds.put(2131363438, 7)
                  sViewsWithIds.put(2131362290, 8)
                  sViewsWithIds.put(2131362645, 9)
                  sViewsWithIds.put(2131363551, 10)
                  sViewsWithIds.put(2131362552, 11)
                  sViewsWithIds.put(2131363407, 12)
                  sViewsWithIds.put(2131362681, 13)
                  sViewsWithIds.put(2131362847, 14)
          }
    }
}
