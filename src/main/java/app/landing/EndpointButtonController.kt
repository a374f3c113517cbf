package app.landing

import hk.zenrotec.gogodriver.R
import analytics.OrderAnalyticsTracker
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.databinding.ObservableInt
import featureflag.FeatureFlagManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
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
  val buttonStateSubject = io.reactivex.subjects.BehaviorSubject.create<Pair<Int, Boolean>>()
  private val visibilitySubject = BehaviorSubject.create<Any>()
  val pendingRequestSubject = BehaviorSubject.create<Pair<Int, Boolean>>()
  val loadingVisible = ObservableBoolean(true)
  val buttonText = ObservableInt(R.id.landingPickUp)
  val buttonIcon = ObservableInt(R.menu.menu_landing_dashboard)
  private val disposables = CompositeDisposable()
  private val scopeJob = CoroutineScope(Dispatchers.Main)
  private val tellaTecFlow = MutableStateFlow(false)
  private val fragmentSubject = PublishSubject.create<Fragment>()
  private val activitySubject = PublishSubject.create<Intent>()
  private val dialogSubject = PublishSubject.create<DialogFragment>()
  private val drawerCloseFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  /** True while the order-assignment list is the landing content (see updateButtonForEndpoint). */
  val isOrderListMode: StateFlow<Boolean?>
    get() = tellaTecFlow

  /** Fragments to show in the landing content, activities to start and dialogs to show. */
  val fragmentEvents: Observable<Fragment>
    get() = fragmentSubject
  val activityEvents: Observable<Intent>
    get() = activitySubject
  val dialogEvents: Observable<DialogFragment>
    get() = dialogSubject

  /** Toolbar changes: every visibility change of the endpoint button. */
  val toolbarEvents: Observable<Any>
    get() = visibilitySubject

  /** Badge changes of the bottom buttons as (view id, visible). */
  val badgeUpdates: Flow<Pair<Int, Boolean>>
    get() = Observable.merge(buttonStateSubject, pendingRequestSubject).asFlow()

  /** Emits when the navigation drawer should close. */
  val drawerCloseRequests: Flow<Unit>
    get() = drawerCloseFlow.asSharedFlow()

  /** Whether the navigation drawer can be opened; the toolbar setters mirror it here. */
  val drawerEnabled = ObservableBoolean(true)

  init {
    // This blocks the constructing thread for up to 1000 ms while DashboardMessageTask runs. On
    // timeout the result is null and construction continues.
    runBlocking {
      withTimeoutOrNull(1000L) {
        DashboardMessageTask(this@EndpointButtonController)()
      }
    }
    // The flag defaults to false when absent. If it is false, pendingRequestSubject stays empty.
    val alreadyRequest = notificationHandler.appContext.getAppPreferences()
      .getBoolean("pending_request_key", false)
    // The text value is the same one AWAITING_CASH sets below.
    if (alreadyRequest) pendingRequestSubject.onNext(Pair(R.id.landingWallet, true))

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
   * Selects the bottom-navigation item of the page shown (the tabs' own destinations beside the
   * job stages that point at them); PICKUP and COMPLETE set the same text.
   */
  fun updateButtonForEndpoint(endpoint: Destination){
    when(endpoint){
      Destination.PICKUP, Destination.PICK_UP -> {
        buttonText.set(R.id.landingPickUp)
      }
      Destination.DELIVERY, Destination.MY_ORDER -> {
        buttonText.set(R.id.landingMyOrder)
      }
      Destination.AWAITING_CASH, Destination.WALLET -> {
        buttonText.set(R.id.landingWallet)
      }
      Destination.OFFLOADING, Destination.DASHBOARD -> {
        buttonText.set(R.id.landingDashboard)
      }
      Destination.COMPLETE -> {
        buttonText.set(R.id.landingPickUp)
      }
      Destination.ORDER_ASSIGNMENT -> {
        buttonText.set(R.id.landingBulletinBoard)
      }
      // The bulletin board and the job stages keep the current text.
      else -> Unit
    }
    // This is true only for ORDER_ASSIGNMENT and is reset on every other endpoint.
    tellaTecFlow.value = endpoint == Destination.ORDER_ASSIGNMENT
  }

  /** Runs [action] on the main thread, in this controller's scope (it may suspend there). */
  fun runOnUiThread(action: suspend () -> Unit) {
    scopeJob.launch { action() }
  }

  /**
   * The order-assignment preference was refused (HTTP [code]): the assignment list is not shown,
   * so the controller leaves order-list mode and the drawer closes on the current content.
   */
  fun handleTellaTecForbiddenResponse(code: Int) {
    tellaTecFlow.value = false
    drawerCloseFlow.tryEmit(Unit)
  }

  override fun dispose() {
    scopeJob.cancel()
    disposables.dispose()
    disposed = true
  }

  override fun isDisposed() = disposed

  /** Whether the order-assignment list is the landing content, as StatusFlowCollector reads it (the options menu follows it). */
  val navigationSignals: StateFlow<Boolean?>
    get() = tellaTecFlow
}
