package app.landing

import analytics.OrderAnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import featureflag.FeatureFlagManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import app.driver2.DriverRuntime
import app.settings.LanguageManager
import app.util4.MiscUtils
import app.util4.MiscUtils.addTo
import app.util4.getAppPreferences

/**
 * Holds the endpoint button's text, icon and loading state. dispose() cancels the coroutine scope
 * and the Rx subscriptions.
 */
class EndpointButtonController(val notificationHandler: DriverRuntime,
                               val featureFlagManager: FeatureFlagManager,
                               val configManager: LanguageManager,
                               val dataAnalyticsConnector: OrderAnalyticsTracker)
  : Disposable {


  private var disposed = false
  val endpointSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
  val buttonStateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
  private val visibilitySubject = BehaviorSubject.create<Any>()
  val pendingRequestSubject = BehaviorSubject.create<Pair<Int, Boolean>>()
  val loadingVisible = ObservableBoolean(true)
  val buttonText = ObservableInt(2131362687)
  val buttonIcon = ObservableInt(2131689481)
  private val disposables = CompositeDisposable()
  private val scopeJob = CoroutineScope(Dispatchers.Main)
  private val tellaTecFlow = MutableStateFlow(false)

  init {
    // This blocks the constructing thread for up to 1000 ms while DashboardMessageTask runs. On
    // timeout the result is null and construction continues.
    runBlocking {
      withTimeoutOrNull(1000L) {
        DashboardMessageTask(this@EndpointButtonController)()
      }
    }
    // The flag defaults to false when absent. If it is false, pendingRequestSubject stays empty.
    val alreadyRequest = notificationHandler.context.getAppPreferences()
      .getBoolean("pending_request_key", false)
    // The text value is the same one AWAITING_CASH sets below.
    if (alreadyRequest) pendingRequestSubject.onNext(Pair(2131362689, true))

    // This subscription is added to disposables and lives until dispose().
    notificationHandler.eventSubject
      .map { response ->
        response.let {
          MiscUtils.getNextEndpoint(response)
        }
      }
      .filter { endPoints ->
        endPoints.size >= 2
      }
      .subscribe { endPoints ->
        val next = endPoints[0]
        // Any language other than English shows only the description string. English shows the
        // whole endpoint.
        if( configManager.language.locale.language != "en")
          NotificationCenter.showJobStageString(next.description)
        else
          NotificationCenter.showJobStage(next)
      }
      .addTo(disposables)
  }


  /**
   * PICKUP and COMPLETE set the same text.
   */
  fun updateButtonForEndpoint(endpoint: Destination){
    when(endpoint){
      Destination.PICKUP -> {
        buttonText.set(2131362687)
      }
      Destination.DELIVERY -> {
        buttonText.set(2131362685)
      }
      Destination.AWAITING_CASH -> {
        buttonText.set(2131362689)
      }
      Destination.OFFLOADING -> {
        buttonText.set(2131362683)
      }
      Destination.COMPLETE -> {
        buttonText.set(2131362687)
      }
      Destination.ORDER_ASSIGNMENT -> {
        buttonText.set(2131362680)
      }
    }
    // This is true only for ORDER_ASSIGNMENT and is reset on every other endpoint.
    tellaTecFlow.value = endpoint == Destination.ORDER_ASSIGNMENT
  }

  override fun dispose() {
    scopeJob.cancel()
    disposables.dispose()
    disposed = true
  }

  override fun isDisposed() = disposed

}
