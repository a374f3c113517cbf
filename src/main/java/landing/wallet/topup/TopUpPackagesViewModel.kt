package landing.wallet.topup

import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.wallet.TopUpController
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class TopUpPackagesViewModel(
    val topUpRepository2: TopUpRepository2,
    val schedulerProvider: SchedulerProvider,
    val alipayHandler: TopUpController,
    val exceptionHandler: ChatErrorHandler
) : DisposableViewModel() {

    val isLoading = ObservableBoolean(false)
    /**
     * Replay 1 hands only the latest package list to late subscribers; a newer emit replaces it
     * without suspending.
     */
    val packageEvents = MutableSharedFlow<List<TopUpPackageItemViewModel>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * No replay, so only active collectors see a success; the one extra slot lets emit return
     * without suspending.
     */
    val successEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * The last failure is replayed to new collectors; buffer size one with DROP_OLDEST means emit
     * never suspends.
     */
    val failureEvents = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val isSubmitting = ObservableBoolean(false)
    /** The per-package collectors of the last load; each load gets a new loader, so they are kept here. */
    internal val collectorJobs = mutableListOf<Job>()

    /**
     * Loads the packages of [topUpMethod] into [packageEvents] (see [TopUpPackagesLoader]); the
     * top-up packages screen calls it on every resume.
     */
    suspend fun fetchPackagesInBackground(topUpMethod: TopUpMethod, activity: FragmentActivity) {
        TopUpPackagesLoader(this, topUpMethod, activity).load()
    }

    /** Messages the screen shows as a toast; only the newest pending one is kept. */
    val errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    // Whether the packages' error message shows.
    @JvmField val showErrorMessage = ObservableBoolean(false)
}
