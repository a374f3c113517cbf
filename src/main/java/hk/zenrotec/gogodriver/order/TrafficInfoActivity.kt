/*
 * Hosts a TrafficInfoFragment under a toolbar. onCreate fills its injected fields from the
 * application component, sets the content view through data binding, installs the toolbar as
 * action bar with an up arrow, and places the fragment with the requested start tab. Back and up
 * both pop the fragment back stack first and leave the activity only when the stack is empty.
 */
package hk.zenrotec.gogodriver.order

import hk.zenrotec.gogodriver.R
import module.ComponentProviders
import app.core3.AppComponent as AppComponentImpl
import app.order.ui.OrderRequestViewModel2
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.databinding.ActivityTrafficInfoBinding
import android.os.Bundle
import android.view.MenuItem
import dagger.internal.Preconditions
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import app.core3.AppComponent

class TrafficInfoActivity : BaseActivity() {
  /**
   * viewModelFactory is read when the view model is first accessed, so that access must come after
   * onCreate assigns it.
   */
  val viewModelLazy = viewModels<OrderRequestViewModel2> { viewModelFactory }

  override fun onBackPressed() {
    // The initial fragment is not added to the back stack, so with nothing else pushed a back
    // press goes to super and leaves the activity.
    if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Dependencies are taken straight from the application component
    (this.application as ZenroTecDriverApplication).applicationComponent.let {
      val appComponent = it as AppComponent
      driverRepository2 = appComponent.driverRepository.also { value -> Preconditions.checkNotNullFromComponent(value) }
      pusher = appComponent.pusherConnector.also { value -> Preconditions.checkNotNullFromComponent(value) }
      schedulerProvider = appComponent.schedulerProvider.also { value -> Preconditions.checkNotNullFromComponent(value) }
      autoDetector = appComponent.analyticsTracker.also { value -> Preconditions.checkNotNullFromComponent(value) }
      locationUtil = appComponent.tokenStore.also { value -> Preconditions.checkNotNullFromComponent(value) }
      chatConnector = appComponent.chatInterfaceConnector.also { value -> Preconditions.checkNotNullFromComponent(value) }
      networkStateDetector = appComponent.networkStateDetector.also { value -> Preconditions.checkNotNullFromComponent(value) }
      localeManager = appComponent.localeManager.also { value -> Preconditions.checkNotNullFromComponent(value) }
      driverRuntime = appComponent.locationTracker.also { value -> Preconditions.checkNotNullFromComponent(value) }
      firebasePerformanceTraceConnector = appComponent.performanceTrace.also { value -> Preconditions.checkNotNullFromComponent(value) }
      exceptionHandler = ComponentProviders.provideExceptionHandler(appComponent)
      featureFlagManager = appComponent.userSession.also { value -> Preconditions.checkNotNullFromComponent(value) }
      intercomConnector = appComponent.intercomConnector.also { value -> Preconditions.checkNotNullFromComponent(value) }
      dataAnalyticsConnector = appComponent.crashReporter.also { value -> Preconditions.checkNotNullFromComponent(value) }
      viewModelFactory = appComponent.viewModelFactory().also { value -> Preconditions.checkNotNullFromComponent(value) }
      settings = appComponent.appSettings.also { value -> Preconditions.checkNotNullFromComponent(value) }
    }

    with(DataBindingUtil.setContentView<ActivityTrafficInfoBinding>(this, R.layout.activity_traffic_info)) {
      // The toolbar has to become the action bar before the supportActionBar calls below, or they
      // act on some other bar or on null.
      setSupportActionBar(this.toolbar)
      supportActionBar?.setDisplayShowHomeEnabled(true)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      supportActionBar?.elevation = 0f

      // Forwards the StartTab extra, or DEFAULT_TAB when absent; an intent carrying StartTab 2
      // gives the fragment StartTab 2.
      val trafficInfoFragment = TrafficInfoFragment().also {
        it.arguments = Bundle().also {
          it.putInt(
            "StartTab", intent.getIntExtra("StartTab", DEFAULT_TAB)
          )
        }
      }

      supportFragmentManager.beginTransaction().let {
        // replace swaps out any fragment already in trafficInfoFrame, so recreating the activity
        // does not stack a second copy.
        it.replace(R.id.trafficInfoFrame, trafficInfoFragment)
        // Commits even after state is saved, at the cost that this transaction can be lost on
        // restore.
        it.commitAllowingStateLoss()
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Up reuses the back logic; the result of super.onOptionsItemSelected is still what gets
      // returned.
      android.R.id.home -> onBackPressed()
    }

    return super.onOptionsItemSelected(item)
  }

  companion object {
    /**
     * Tab used when the launching intent has no StartTab extra.
     */
    const val DEFAULT_TAB = 0
  }
}
