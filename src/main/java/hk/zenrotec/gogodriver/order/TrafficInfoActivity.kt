package hk.zenrotec.gogodriver.order

import app.common.StringFormatter
import app.core3.AppComponent as AppComponentImpl
import app.order.ui.ActivityStoreLambda
import app.order.ui.OrderRequestViewModel2
import app.viewmodel.SwitchedInvoker
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.databinding.ActivityTrafficInfoBinding
import android.os.Bundle
import android.view.MenuItem
import dagger.internal.Preconditions
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.core3.AppComponent

class TrafficInfoActivity : BaseActivity() {
  val viewModelLazy = ViewModelLazy(
OrderRequestViewModel2::class,
    ActivityStoreLambda(this, 0),
    SwitchedInvoker(this, 7),
    ActivityStoreLambda(this, 1)
  )

  override fun onBackPressed() {
    // super.onBackPressed runs only when this count check is not positive.
    if (supportFragmentManager.H() > 0) {
      supportFragmentManager.S()
    } else {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Dependencies are taken straight from the application component
    (this.application as ZenroTecDriverApplication).applicationComponent.let {
      val appComponent = it as AppComponent
      // These fields are filled before the content view is bound below, so the toolbar and
      // fragment setup run with dependencies in place.
      driverRepository = appComponent.driverRepository.also { value -> Preconditions.checkNotNullFromComponent(value) }
      userSession = appComponent.userSession.also { value -> Preconditions.checkNotNullFromComponent(value) }
      schedulerProvider = appComponent.schedulerProvider.also { value -> Preconditions.checkNotNullFromComponent(value) }
      analyticsTracker = appComponent.analyticsTracker.also { value -> Preconditions.checkNotNullFromComponent(value) }
      locationTracker = appComponent.locationTracker.also { value -> Preconditions.checkNotNullFromComponent(value) }
      pushNotificationManager = appComponent.pushNotificationManager().also { value -> Preconditions.checkNotNullFromComponent(value) }
      remoteConfig = appComponent.remoteConfig.also { value -> Preconditions.checkNotNullFromComponent(value) }
      eventLogger = appComponent.eventLogger().also { value -> Preconditions.checkNotNullFromComponent(value) }
      networkMonitor = appComponent.networkMonitor().also { value -> Preconditions.checkNotNullFromComponent(value) }
      firebasePerformanceTraceConnector = appComponent.performanceTrace.also { value -> Preconditions.checkNotNullFromComponent(value) }
      // Unlike its neighbours, stringFormatter is built from the component instead of being
      // fetched from it, and it skips the D6_2.b check.
      stringFormatter = StringFormatter.fromComponent(appComponent)
      featureFlagManager = appComponent.featureFlagManager().also { value -> Preconditions.checkNotNullFromComponent(value) }
      messageRepository = appComponent.messageRepository().also { value -> Preconditions.checkNotNullFromComponent(value) }
      notificationRepository = appComponent.notificationRepository().also { value -> Preconditions.checkNotNullFromComponent(value) }
      viewModelFactory = appComponent.viewModelFactory().also { value -> Preconditions.checkNotNullFromComponent(value) }
      configRepository = appComponent.configRepository().also { value -> Preconditions.checkNotNullFromComponent(value) }
    }

    with(DataBindingUtil.setContentView<ActivityTrafficInfoBinding>(this, 2131558449)) {
      setSupportActionBar(this.toolbar)
      supportActionBar?.t()
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      supportActionBar?.elevation = 0f

      // The StartTab extra is forwarded unchanged as a fragment argument. When the intent lacks
      // it, DEFAULT_TAB (0) is used.
      val trafficInfoFragment = TrafficInfoFragment().also {
        it.arguments = Bundle().also {
          it.putInt(
            "StartTab", intent.getIntExtra("StartTab", DEFAULT_TAB)
          )
        }
      }

      supportFragmentManager.beginTransaction().let {
        it.replace(2131363324, trafficInfoFragment)
        it.commitAllowingStateLoss()
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Toolbar home goes through the same back logic as the system back button. The method then
      // falls through and returns super's result.
      android.R.id.home -> onBackPressed()
    }

    return super.onOptionsItemSelected(item)
  }

  companion object {
    /**
     * Tab index used when the launching intent carries no StartTab extra.
     */
    const val DEFAULT_TAB = 0
  }
}
