package hk.zenrotec.gogodriver.landing.order.order.assignment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics.OrderAnalyticsTracker
import analytics.AnalyticsTracker
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import app.dialog.AlertBuilder
import app.dialog.InfoDialogFragment
import app.tellatec.CollectErrorMessageJob
import app.tellatec.CollectFeatureFlagJob
import app.tellatec.AssignmentStatus as DriverStatus
import app.tellatec.awaitFragmentResumed
import app.tellatec.LaunchOnResumedBalanceJob
import app.tellatec.LaunchOnResumedCollectJob
import app.tellatec.LaunchOnResumedSyncJob
import app.tellatec.fetchAssignmentStatus
import app.tellatec.TellaTecViewModel
import app.tellatec.SetupToolbarJob
import progress.ProgressDialogHolder
import androidx.constraintlayout.helper.widget.Flow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentTellaTecBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.ui.button.Button
import hk.zenrotec.ui.label.Label
import driver.pusher.PusherConnector
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider
import app.core3.AppComponent

class TellaTecFragment : TracedFragment() {
  lateinit var tellaTecImageStatus: ImageView
  lateinit var tellaTecStatus: TextView
  lateinit var tellaTecEndInfo: TextView
  lateinit var tellaTecOAInfoTitle: TextView
  lateinit var oaInfoAssignedOrder: TextView
  lateinit var tellaTecOAInfoCompletedOrder: TextView
  lateinit var tellaTecOAInfoBreakTime: TextView
  lateinit var tellaTecOAInfoIncomeTitle: TextView
  lateinit var tellaTecOAInfoIncome: TextView
  lateinit var oaInfoWarning: TextView
  lateinit var tellaTecOperatingInfo: ImageView
  lateinit var tellaTecActionPickOrderButton: Button
  lateinit var tellaTecActionBreakButton: Button
  lateinit var tellaTecActionPrepareButton: Button
  lateinit var tellaTecDriverStatus: Label
  lateinit var layoutTellaTecStatistics: Flow
  lateinit var featureFlagManager: FeatureFlagManager
  lateinit var pusher: PusherConnector

  /**
   * The factory reads orderViewModelStore, which is assigned in onViewCreated, so viewModel must
   * not be read before that assignment.
   */
  val viewModel: TellaTecViewModel by viewModels {
    orderViewModelStore
  }

  lateinit var orderViewModelStore: ViewModelProvider.Factory

  lateinit var dataAnalyticsConnector: OrderAnalyticsTracker

  var isRefreshing: Boolean = false

  /**
   * The cast throws if the fragment is hosted by any other activity.
   */
  val landingActivity: LandingActivity by lazy {
    requireActivity() as LandingActivity
  }

  var infoDialog: InfoDialogFragment? = null
  private var hasLoaded: Boolean = false

  // The status card's state, kept by app.tellatec.TellaTecInfoUpdater as the assignment status
  // changes: checked in to the roster, an order being taken, the warning text already cleared.
  var checkedIn = false
  var orderInProgress = false
  var warningTextSet = false
  // Whether the assignment updates are bound again after unbinding (FragmentStateCollector kind 2).
  var shouldBind = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    return inflater.inflate(R.layout.fragment_order_assignment, container, false)
  }

  override fun onResume() {
    super.onResume()
    arguments?.let {
      it.getString("order_request_uuid")?.let { orderId ->
        viewModel.loadOrder(orderId)
        // The argument is removed so the order loads once, not on every resume.
        arguments?.remove("order_request_uuid")
      }
    }
    // This runs on each resume, so the status is reloaded whenever the fragment returns to the
    // foreground.
    viewModel.loadStatus()
    lifecycleScope.launch { SetupToolbarJob() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Inject member variables from the landingComponent
    (landingActivity.landingComponent.appComponent as AppComponent).apply {
      // Variables from appComponent
      this@TellaTecFragment.firebasePerformanceTraceConnector = performanceTrace
      this@TellaTecFragment.performanceManager = getPerformanceManager()
      orderViewModelStore = getViewModelStore()
      // Checked, not kept: the settings provision, which the other landing screens' injection reads here too.
      getAppSettings()
      this@TellaTecFragment.dataAnalyticsConnector = getCrashReporter()
      this@TellaTecFragment.featureFlagManager = getUserSession()
      pusher = getPusherConnector()
    }
    val binding = FragmentTellaTecBinding.bind(view)
    binding.viewModel = viewModel // Expose viewModel to XML
    tellaTecImageStatus = binding.statusImage
    tellaTecStatus = binding.oaStatus
    tellaTecEndInfo = binding.oaEndInfo
    tellaTecDriverStatus = binding.driverStatus
    tellaTecOAInfoTitle = binding.oaInfoTitle
    tellaTecOperatingInfo = binding.operatingInfo
    /** Interaction Button */
    tellaTecActionPickOrderButton = binding.btnPickOrder
    tellaTecActionBreakButton = binding.btnBreak
    tellaTecActionPrepareButton = binding.btnPrepare
    oaInfoAssignedOrder = binding.oaInfoAssignedOrder
    tellaTecOAInfoCompletedOrder = binding.oaCompleteOrderCount
    tellaTecOAInfoBreakTime = binding.oaInfoBreakTime
    tellaTecOAInfoIncomeTitle = binding.oaInfoIncomeTitle
    tellaTecOAInfoIncome = binding.oaInfoIncome
    oaInfoWarning = binding.oaInfoWarning
    layoutTellaTecStatistics = binding.layoutOaStatisticsFlow

    tellaTecActionPickOrderButton.setOnClickListener { showConfirmDialog() }

    tellaTecActionBreakButton.setOnClickListener { startBreak() }

    // Shown once the driver is checked in: starts or continues taking orders by the assignment status.
    tellaTecActionPrepareButton.setOnClickListener(app.tellatec.TellaTecClickListener(this, 0))

    tellaTecOperatingInfo.setOnClickListener {
      // A null status also counts as checked in here, because null is not CHECKED_OUT.
      setStatusVisuals(viewModel.driverStatus.value != DriverStatus.CHECKED_OUT)
    }

    // The status card follows each new status, which closes the spinner that a status button put up
    // (TellaTecClickListener); registered first, so that the status view below is set after it.
    viewModel.driverStatus.observe(viewLifecycleOwner, Observer(app.tellatec.TellaTecInfoUpdater(this, 3)))
    viewModel.driverStatus.observe(viewLifecycleOwner, Observer<DriverStatus> { status ->
      if (status != null) {
        updateStatusView(status != DriverStatus.CHECKED_OUT)
      }
    })

    viewModel.status.observe(viewLifecycleOwner, Observer<String> { text ->
      tellaTecStatus.text = text ?: ""
    })

    viewModel.acceptedOrders.observe(viewLifecycleOwner, Observer<String> { text ->
      tellaTecOAInfoCompletedOrder.text = text ?: ""
    })

    viewModel.breakSeconds.observe(viewLifecycleOwner, Observer<Int> {
      updateBreakInfo()
    })

    viewModel.income.observe(viewLifecycleOwner, Observer<String> { text ->
      tellaTecOAInfoIncome.text = text ?: ""
      // The income title and value are hidden together when the text is null or empty.
      setIncomeVisible(!text.isNullOrEmpty())
    })

    viewLifecycleOwner.lifecycleScope.launch { CollectErrorMessageJob() }

    // Unlike order_request_uuid, this argument is kept, so it loads again each time the view is
    // recreated.
    arguments?.getString("show_order_id", null)?.let {
      viewModel.loadOrder(it)
    }
    viewLifecycleOwner.lifecycleScope.launch { LaunchOnResumedBalanceJob() }
    viewLifecycleOwner.lifecycleScope.launch { CollectFeatureFlagJob() }
    viewLifecycleOwner.lifecycleScope.launch { awaitFragmentResumed(this@TellaTecFragment) }
    viewModel.viewModelScope.launch { fetchAssignmentStatus(viewModel) }
    viewModel.loadStatus()
    // These jobs are tied to the view lifecycle and are cancelled when the view is destroyed. The
    // collectors launched above are tied to the view lifecycle as well.
    viewLifecycleOwner.lifecycleScope.launch { LaunchOnResumedSyncJob() }
    viewLifecycleOwner.lifecycleScope.launch { LaunchOnResumedCollectJob() }
  }

  companion object {
    /**
     * Enlarges the leading run of digits, '$' and '%' in the text
     */
    private fun enlargeLeadingNumber(view: TextView) {
      val re = "([$\\d%]*).*".toRegex()

      val text = SpannableString(view.text)
      // The pattern always matches at index 0 because the class may match nothing. Group 1 covers
      // the leading run of digits, '$' and '%'. For "12 min" the range is 0..1, so characters 0
      // until 2 get 24dp. For "$80.5" only "$80" is enlarged, since '.' is outside the class.
      val range = re.find(view.text)?.groups?.takeIf { it.size > 1 }?.get(1)?.range
      text.setSpan(
        AbsoluteSizeSpan(24, true),
        range?.first?.takeUnless { it == -1 } ?: 0,
        range?.let { it.last + 1 } ?: view.text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )

      view.text = text
    }

  }

  fun startBreak() {
    (dataAnalyticsConnector as AnalyticsTracker).trackEvent("oa_break")
    context?.let {
      // The progress dialog is shown before the status change is requested. Without a context, no
      // dialog is shown, but the status is still set.
      landingActivity.progressDialogHolder = ProgressDialogHolder(it).apply { dialog.show() }
    }
    viewModel.setStatus(DriverStatus.BREAK.value)
  }

  fun handleDeepLinkIfHidden() {
    if (!isVisible) {
      // Assignment is still hidden, so handle the deep link right away.
      landingActivity.let {
        it.deepLinkHandler.showNavigationInstruction(it.intent)
      }
    }
  }

  private fun updateStatusView(isCheckedIn: Boolean) {
    tellaTecImageStatus.setImageResource(R.drawable.ic_oa_assignment_checkout)
    tellaTecStatus.text = getString(R.string.home_info_status, viewModel.startTime)
    tellaTecOAInfoTitle.setText(R.string.home_info_title_checkout)
    tellaTecOAInfoBreakTime.text = resources.getString(R.string.home_info_break_time, viewModel.targetBreakMinute.value.toString())
    enlargeLeadingNumber(tellaTecOAInfoBreakTime)
    setIncomeVisible(false)
    // This must come before the next two lines and the branch below, because it makes the
    // operating info visible and sets the pick and break buttons itself.
    setStatusVisuals(false)
    tellaTecOperatingInfo.visibility = View.GONE
    tellaTecActionBreakButton.visibility = View.GONE

    if (isCheckedIn) {
      tellaTecActionPrepareButton.visibility = View.VISIBLE
      tellaTecActionPickOrderButton.visibility = View.GONE
    } else {
      tellaTecActionPrepareButton.visibility = View.GONE
      tellaTecActionPickOrderButton.visibility = View.VISIBLE
      tellaTecActionPickOrderButton.setText(R.string.home_oa_btn_checkin)
    }
    // This runs on every status update, so each update while hidden handles the activity's intent
    // again.
    handleDeepLinkIfHidden()
  }

  private fun showConfirmDialog() {
    val msg = AlertBuilder(getString(R.string.oa_checkout_title_text))
      .setDescription(getString(R.string.oa_checkout_message_text))
      .setPositiveButton(getString(R.string.okay)) {
        // Only the positive button changes the status. Cancel just closes the dialog.
        viewModel.setStatus(DriverStatus.CHECKED_OUT.value)
      }
      .setNegativeButton(getString(R.string.cancel)) {
      }.build()
    msg.showDialog(parentFragmentManager)
  }

  /** Shows or hides the status icon and text together. */
  fun setStatusInfoVisible(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    tellaTecImageStatus.visibility = visibility
    tellaTecStatus.visibility = visibility
  }

  /** Shows or hides the break time. */
  fun setBreakInfoVisible(visible: Boolean) {
    tellaTecOAInfoBreakTime.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /** Restyles a figure just replaced in the card: its leading number is enlarged, as the break time's is. */
  fun animateText(view: TextView) {
    enlargeLeadingNumber(view)
  }

  /** Sets the pick-order and break buttons for the current check-in state. */
  fun refreshButtons() {
    setStatusVisuals(checkedIn)
  }

  /** Tells the driver that a break cannot be taken yet. */
  fun showBreakNotAvailable() {
    AlertBuilder(getString(R.string.action_not_available))
      .setDescription(getString(R.string.action_not_available_description))
      .setPositiveButton(getString(R.string.okay)) {
      }.build()
      .showDialog(parentFragmentManager)
  }

  /** Reloads the assignment status (the break dialog's cancel). */
  fun refresh() {
    viewModel.loadStatus()
  }

  /** Reloads the assignment status and its order counts while the driver is online. */
  fun refreshOrders() {
    viewModel.loadStatus()
  }

  /** Re-reads the driver's status from the server (the host's getDriverStatus). */
  fun driverStatus() {
    lifecycleScope.launch { landingActivity.getDriverStatus() }
  }

  private fun setIncomeVisible(visible: Boolean) {
    if (visible) {
      tellaTecOAInfoIncomeTitle.visibility = View.VISIBLE
      tellaTecOAInfoIncome.visibility = View.VISIBLE
    } else {
      tellaTecOAInfoIncomeTitle.visibility = View.GONE
      tellaTecOAInfoIncome.visibility = View.GONE
    }
  }

  internal fun updateBreakInfo() {
    // Breaks of up to five minutes show as five minutes
    viewModel.breakSeconds.value?.let {
      when {
        // With 1..300 checked first, 301 seconds falls to the else branch as 5 minutes. Minutes
        // are rounded down, so 359 seconds shows 5 and 360 shows 6.
        it in 1..300 -> tellaTecOAInfoBreakTime.text = getString(R.string.home_info_break_time, "5")
        // Zero or negative seconds show "-", which has no leading digits, so the enlarge step
        // below changes nothing.
        it <= 0 -> tellaTecOAInfoBreakTime.text = "-"
        else -> tellaTecOAInfoBreakTime.text =
          TimeUnit.SECONDS.toMinutes(it.toLong()).let { m ->
            resources.getQuantityString(R.plurals.oa_info_break_min, m.toInt(), m)
          }
      }
    }
    // This runs after every branch, so the new number is enlarged each time the text is replaced.
    enlargeLeadingNumber(tellaTecOAInfoBreakTime)
  }

  private fun setStatusVisuals(isCheckedIn: Boolean) {
    tellaTecEndInfo.visibility = View.GONE
    tellaTecActionPrepareButton.visibility = View.GONE
    tellaTecOperatingInfo.visibility = View.VISIBLE

    // Toggle completed order count color
    viewModel.statisticsCompletedRate.value.let { percentage ->
      // 0% should also be fine
      val warn = percentage?.let { it > 0 && it < 80 } ?: false
      context?.let {
        tellaTecOAInfoCompletedOrder.setTextColor(
          if (warn) it.resources.getColor(R.color.oa_fail_red) else it.resources.getColor(
            R.color.dark_black
          )
        )
      }
    }

    if (isCheckedIn) {
      tellaTecActionPickOrderButton.visibility = View.GONE
      tellaTecActionBreakButton.visibility = View.VISIBLE
      tellaTecDriverStatus.setText(R.string.home_oa_state_in_operation)
      tellaTecDriverStatus.setBackgroundColor(tellaTecDriverStatus.context.resources.getColor(R.color.colorPrimary))
      tellaTecDriverStatus.setTextColor(tellaTecDriverStatus.context.resources.getColor(R.color.colorAccent))
    } else {

      tellaTecActionPickOrderButton.visibility = View.VISIBLE
      tellaTecActionBreakButton.visibility = View.GONE
      tellaTecDriverStatus.setText(R.string.home_oa_state_not_operation)
      tellaTecDriverStatus.setBackgroundColor(tellaTecDriverStatus.context.resources.getColor(R.color.tapbar_dark_blue))
      tellaTecDriverStatus.setTextColor(tellaTecDriverStatus.context.resources.getColor(R.color.tapbar_text_blue))
    }

    // The wrap limit changes only when a progress step value exists.
    viewModel.progress.value?.let { layoutTellaTecStatistics.setMaxElementsWrap(it) }
  }

}
