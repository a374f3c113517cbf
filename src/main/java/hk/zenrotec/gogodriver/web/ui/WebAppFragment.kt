/*
 * Hosts a web page in the WebView supplied by WebViewFragment and exposes the activity-scoped
 * WebAppViewModel to page scripts under the name JSBridge. onCreateView first fills in
 * dependencies from the application component, because the viewModel delegate needs
 * viewModelFactory and the subscriptions need schedulerProvider. It then calls super, attaches the
 * bridge and calls setupSubscriber. View model events arrive on the UI scheduler and are either
 * forwarded to the fragment's own public subjects or turned into UI actions. The subscriptions
 * live in one CompositeDisposable, which is cleared when the view is destroyed. The companion's
 * static handlers perform the same UI actions for a fragment passed in as a parameter.
 */
package hk.zenrotec.gogodriver.web.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.webview.WebViewFragment
import app.order.ui.ComponentHolder
import io.intercom.android.sdk.Intercom
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.addTo
import dagger.internal.Preconditions
import app.core3.AppComponent
import app.util4.openAppSettings
class WebAppFragment : WebViewFragment() {
  companion object {
    const val BRIDGE_NAME = "JSBridge"
    const val BUILD_TYPE_RELEASE = "release"
    const val EXTRA_DATA_PATH = "EXTRA_DATA_PATH"
    const val EXTRA_DATA_QUERY_PARAMETER_KEY_1 = "EXTRA_DATA_QUERY_PARAMETER_KEY_1"
    const val EXTRA_DATA_QUERY_PARAMETER_VALUE_1 = "EXTRA_DATA_QUERY_PARAMETER_VALUE_1"
    const val EXTRA_DATA_URL = "EXTRA_DATA_URL"

    /**
     * Returns a fragment with no arguments, so buildUrl sees an empty path and no query parameter
     * unless arguments are set afterwards.
     */
    fun newInstance(): WebAppFragment {
      return WebAppFragment()
    }

    // The page's handlers as WebAppFragmentCallback calls them, one per case.

    /** Shows the progress bar while the page loads. */
    @JvmStatic
    fun onLoadingChanged(fragment: WebAppFragment, isLoading: Boolean) {
      // GONE rather than INVISIBLE, so the hidden bar takes no layout space; with a null
      // progressBar the call does nothing.
      fragment.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Shows the page's alert, as the view model's showAlert action does. */
    @JvmStatic
    fun onShowAlert(fragment: WebAppFragment, entity: WebAppViewModel.ShowAlertEntity) {
      // Returns without an alert while the fragment is detached, since the dialog needs the
      // activity's fragment manager.
      val activity = fragment.activity ?: return
      AlertBuilder(entity.title).apply {
        setDescription(entity.description)
        setPositiveButton(entity.button) {}
      }.build().showDialog(activity.supportFragmentManager)
    }

    /**
     * Reloads the current page; the Unit parameter only matches the handler shape.
     */
    @JvmStatic
    fun onReloadRequested(fragment: WebAppFragment, unit: Unit) {
      fragment.webView?.reload()
    }

    /** Closes the web app, as the view model's dismiss action does. */
    @JvmStatic
    fun onCloseRequested(fragment: WebAppFragment, unit: Unit) {
      // Emits on the same dismissSubject that setupSubscriber feeds from the view model's dismiss
      // events.
      fragment.dismissSubject.onNext(true)
    }

    /** Whether the device's back key goes back in the page. */
    @JvmStatic
    fun onBackEnabledChanged(fragment: WebAppFragment, enabled: Boolean) {
      fragment.enableTheBack = enabled
    }

    @JvmStatic
    fun onOpenSettingsRequested(fragment: WebAppFragment, unit: Unit) {
      // Does nothing while the fragment has no activity.
      fragment.activity?.let { openAppSettings(it) }
    }

    @JvmStatic
    fun onFinishRequested(fragment: WebAppFragment, unit: Unit) {
      // Finishes the whole host activity, not just this fragment.
      fragment.activity?.finish()
    }
  }

  /**
   * Set in onCreateView; the viewModel delegate reads it on first access, so touching viewModel
   * earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Activity-scoped, so fragments of the same activity share this instance and its subjects.
   */
  private val viewModel: WebAppViewModel by activityViewModels { viewModelFactory }

  lateinit var component: ComponentHolder
  lateinit var schedulerProvider: SchedulerProvider

  /**
   * PublishSubject delivers only events emitted after a subscriber joins; anything sent before the
   * host subscribes is lost.
   */
  val dismissSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
  val hideActionBarSubject: PublishSubject<Boolean> = PublishSubject.create()
  val updateDriverInfoSubject: PublishSubject<Unit> = PublishSubject.create()
  val updateWalletSubject: PublishSubject<Unit> = PublishSubject.create()
  /**
   * Cleared, not disposed, in onDestroyView, so it accepts new subscriptions when the view is
   * recreated.
   */
  val disposable: CompositeDisposable = CompositeDisposable()

  /**
   * Runs once per onCreateView; a second call without clearing disposable would deliver every
   * event twice.
   */
  private fun setupSubscriber() {
    viewModel.dismissActionSubject.observeOn(schedulerProvider.ui()).subscribe {
      dismissSubject.onNext(it)
    }.addTo(disposable)

    viewModel.hideActionBarActionSubject.observeOn(schedulerProvider.ui()).subscribe {
      hideActionBarSubject.onNext(it)
    }.addTo(disposable)

    viewModel.showAlertActionSubject.observeOn(schedulerProvider.ui()).subscribe {
        entity ->
      context?.let {
        AlertBuilder(entity.title).apply {
          setDescription(entity.description)
          setPositiveButton(entity.button) {}
        }.build().showDialog(requireActivity().supportFragmentManager)
      }
    }.addTo(disposable)

    viewModel.disableNativeBackActionSubject.observeOn(schedulerProvider.ui()).subscribe {
      // The emitted value is ignored; only the event's arrival changes the back behaviour.
      enableTheBack = false
      }.addTo(disposable)

    viewModel.enableNativeBackActionSubject.observeOn(schedulerProvider.ui()).subscribe {
      enableTheBack = true
    }.addTo(disposable)

    viewModel.updateDriverInfoSubject.observeOn(schedulerProvider.ui()).subscribe {
      updateDriverInfoSubject.onNext(Unit)
    }.addTo(disposable)

    viewModel.updateWalletSubject.observeOn(schedulerProvider.ui()).subscribe {
      updateWalletSubject.onNext(Unit)
    }.addTo(disposable)

    viewModel.showIntercomSubject.observeOn(schedulerProvider.ui()).subscribe {
      // Opens Intercom's message composer, passing the emitted value.
      Intercom.client().displayMessageComposer(it)
    }.addTo(disposable)
  }

  override fun buildUrl(): String {
    val queryParameters = mutableMapOf<String, String>()
    // A parameter is added only when both key and value are non-empty; for example, key "ref" with
    // an empty value leaves the map empty.
    with(arguments?.getString(EXTRA_DATA_QUERY_PARAMETER_KEY_1).orEmpty()) {
      if (isNotEmpty()) {
        val value = arguments?.getString(EXTRA_DATA_QUERY_PARAMETER_VALUE_1).orEmpty()
        if (value.isNotEmpty()) {
          queryParameters[this] = value
        }
      }
    }
    // The first argument is always false here, and a missing path becomes an empty string.
    return viewModel.buildUrl(
      false,
      arguments?.getString(EXTRA_DATA_PATH) ?: "",
      queryParameters)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Inject dependencies provided by the application component
    with(activity?.application as ZenroTecDriverApplication) {
      // The cast throws if the fragment is detached or the application is another type.
      component = ComponentHolder(this.applicationComponent)
      (component.component as AppComponent).run {
        // checkNotNullFromComponent throws when the component yields null, so a missing binding
        // fails here rather than later.
        this@WebAppFragment.firebasePerformanceTraceConnector = performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        this@WebAppFragment.performanceManager = getPerformanceManager().also { Preconditions.checkNotNullFromComponent(it) }
        WebAppFragment_MembersInjector.injectViewModelFactory(
          this@WebAppFragment, viewModelStore.also { Preconditions.checkNotNullFromComponent(it) })
        WebAppFragment_MembersInjector.injectSchedulerProvider(
          this@WebAppFragment, getSchedulerProvider().also { Preconditions.checkNotNullFromComponent(it) })
      }
    }

    // super creates the WebView, so the bridge and subscriptions must come after it, or webView
    // would still be null.
    val view = super.onCreateView(inflater, container, savedInstanceState)
    webView?.addJavascriptInterface(viewModel, BRIDGE_NAME)
    setupSubscriber()
    return view
  }

  override fun onDestroyView() {
    // Clearing before super stops events from reaching a view that is being torn down.
    disposable.clear()
    super.onDestroyView()
  }

}
