package app.rating

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import app.core3.DisposableViewModel
import app.core3.TaggedLambda
import app.dialog2.ChatErrorHandler
import app.util4.MiscUtils

import analytics.OrderAnalyticsTracker

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverRating
import hk.zenrotec.gogodriver.data.net.models.RatingDetail

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RatingViewModel(
    val driverRepository2: DriverRepository2,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    /**
     * Replay 0 means a late collector sees no earlier list. The buffer of one with DROP_OLDEST
     * keeps only the newest undelivered list, so emit never suspends.
     */
    val detailsChannel = MutableSharedFlow<List<RatingDetail>>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Same buffering as detailsChannel: emit never suspends, and only the newest undelivered list
     * is kept.
     */
    val overviewDetailsChannel = MutableSharedFlow<List<RatingDetail>>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val loadingFlag = ObservableField<Any>()
    val hasDetailsVisible = ObservableBoolean()
    val emptyStateVisible = ObservableBoolean()
    /** The loading placeholder of the rating screen (LayoutDashboardRatingBinding's ratingLoading). */
    @JvmField
    val ratingLoading = ObservableBoolean()
    /** The average rating of the selected period (LayoutDashboardRatingBinding's recentAverageRating). */
    @JvmField
    val recentAverageRating = ObservableField<String>()
    /**
     * The counts of five-, four- and three-star ratings of the shown period
     * (LayoutDashboardRatingBinding's star5/4/3OrderCount; updateRatingState fills them).
     */
    @JvmField
    val star5OrderCount = ObservableField<String>()
    @JvmField
    val star4OrderCount = ObservableField<String>()

    @JvmField
    val star3OrderCount = ObservableField<String>()

    /**
     * Two visibility switches of LayoutDashboardRatingBinding (inactiveShowRating shows two of its
     * rows, todayActive hides one). Nothing in the tree sets them yet.
     */
    @JvmField
    val inactiveShowRating = ObservableBoolean()
    @JvmField
    val todayActive = ObservableBoolean()

    /** The rating's star icon (LayoutDashboardRatingBinding's starDrawableId). */
    @JvmField
    val starDrawableId = ObservableInt(R.drawable.ic_not_rated_v2)
    val errorVisible = ObservableBoolean()
    val iconId = ObservableInt(0)
    /** The selected rating tab: 0 this month, 1 the weekly view (set by [onTabSelectedListener]). */
    @JvmField
    val currentRatingTab = ObservableInt(0)
    /** The first day of the shown period, "yyyy/MM/dd" (set by [onTabSelectedListener]). */
    @JvmField
    val ratingDateStartString = ObservableField<String>()
    /** Whether the week selector shows (set on every tab change). */
    val isShowWeeklySelector = ObservableBoolean()
    /** Whether the all-rides toggle shows (hidden on the weekly tab). */
    val isShowAllRidesToggle = ObservableBoolean()
    /** The rating tabs' listener: loads the period of the selected tab (TaggedLambda kind 24). */
    @JvmField
    val onTabSelectedListener: (Any?) -> Any? = TaggedLambda(this, 24)
    /** The selected tab, as a flow ([currentRatingTab]); the screen loads it when its view is created. */
    val loadParams = MutableStateFlow(currentRatingTab.get())

    init {
        currentRatingTab.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                loadParams.value = currentRatingTab.get()
            }
        })
    }

    /** Loads [tab] as a tab selection does. */
    fun onLoad(tab: Int) {
        onTabSelectedListener(tab)
    }

    /** Reloads the driver's rating and its details into the screen, as the retry does. */
    suspend fun refreshRatingInfo() {
        collectTripStatusUpdate(MiscUtils.getLazyCalendar(), MiscUtils.getLazyCalendar())
    }
    /**
     * Runs the load in viewModelScope; its errors go to exceptionHandler.
     */
    val retryAction: () -> Unit = {
        viewModelScope.launch {
            collectTripStatusUpdate(MiscUtils.getLazyCalendar(), MiscUtils.getLazyCalendar())
        }
    }
    companion object {
        fun updateRatingState(
            view: RatingViewModel, rating: DriverRating, details: List<RatingDetail>
        ) {

            val averageRatingText = view.recentAverageRating
            val star5Count = view.star5OrderCount
            val star4Count = view.star4OrderCount
            val star3Count = view.star3OrderCount
            val emptyStateVisible = view.emptyStateVisible
            val hasDetailsVisible = view.hasDetailsVisible
            // An empty rating hides both the details and the empty state, and leaves the previous
            // average text unchanged.
            if (rating.isEmpty()) {
                hasDetailsVisible.set(false)
                emptyStateVisible.set(false)
            } else if (details.isEmpty()) {
                hasDetailsVisible.set(false)
                emptyStateVisible.set(true)
                averageRatingText.set("${rating.averageRating}")
                star5Count.set("${rating.star5Count ?: 0}")
                star4Count.set("${rating.star4Count ?: 0}")
                star3Count.set("${rating.star3Count ?: 0}")
            } else {
                hasDetailsVisible.set(true)
                emptyStateVisible.set(false)
                averageRatingText.set("${rating.averageRating}")
                star5Count.set("${rating.star5Count ?: 0}")
                star4Count.set("${rating.star4Count ?: 0}")
                star3Count.set("${rating.star3Count ?: 0}")

                // Emitting needs a coroutine because this function is not suspending.
                view.viewModelScope.launch {
                    view.detailsChannel.emit(details)
                }
            }

            // Reached on all three paths, so the busy indicator is always cleared.
            view.ratingLoading.set(false)
        }
    }
}
