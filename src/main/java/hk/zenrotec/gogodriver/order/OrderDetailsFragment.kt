/*
 * Shows one order's details inside the order screen. onCreateView pulls its dependencies from the
 * hosting OrderDetailsActivity's component, binds the layout to the activity-scoped PriceViewModel
 * and OrderViewModel2, and starts the coroutine collectors that feed the view. For a locked order
 * it switches to the large route header through OrderDetailBehavior. Each onResume then sets the
 * toolbar from the repository's selected order, plays the driving-mode alert at most once, and
 * either sends the order-details message or starts a refresh. onDestroyView undoes the view-bound
 * state: the global-layout listener, audio, animator and the activity's copy-id controls.
 */
package hk.zenrotec.gogodriver.order

import app.order.ui.FlexboxErrorCollector
import app.order.ui.EpodSubmissionsCollector
import app.order.ui.EpodCountdownCollector
import app.order.ui.OrderDetailsFragmentRefreshCollector
import app.order.ui.OrderDetailsFragmentStarter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dialog2.ChatErrorHandler
import analytics.OrderAnalyticsTracker
import analytics.ChatInterfaceConnector
import app.core3.TracedFragment
import app.settings.AppConfig
import featureflag.FeatureFlagManager
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.settings.ConfigManager
import app.order.ui.PriceViewModel
import app.core3.AppComponent
import app.order.ui.OrderViewModel2
import app.order.ui.RemarkExpandListener
import app.order.ui.WhatsAppOptionsEmitter
import androidx.lifecycle.viewModelScope
import app.util4.getAppPreferences
import app.util4.dpToPx
import app.util4.findContentView
import app.util4.getScreenSize
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.databinding.FragmentOrderDetailsBinding
import hk.zenrotec.gogodriver.databinding.FragmentTemplateMessageBottomSheetBinding
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog

class OrderDetailsFragment : TracedFragment() {
    companion object {
        val MARGIN_SMALL = 4.dpToPx()

        val PANEL_HEIGHT = 204.dpToPx()

        /**
         * Pixel height given to the gap view once the order is locked; computed a single time,
         * when the companion is first used.
         */
        val GAP_HEIGHT = 64.dpToPx()
    }

    /**
     * Set in onCreateView and removed in onDestroyView with the same instance; reading it before
     * onCreateView has assigned it throws UninitializedPropertyAccessException.
     */
    internal lateinit var listenerOnRootViewTreeChange : RemarkExpandListener

    /**
     * Shared with the activity and its other fragments. The factory is only assigned in
     * onCreateView when the host is an OrderDetailsActivity, so neither view model may be touched
     * before that.
     */
    val activeOrderStatusViewModel : OrderViewModel2 by activityViewModels { viewModelFactory }

    val viewModel : PriceViewModel by activityViewModels { viewModelFactory }

    /**
     * clear() in onDestroyView keeps the container reusable when a new view is created.
     */
    val disposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below depend on the view
     * being alive.
     */
    var binding: FragmentOrderDetailsBinding? = null
    var templateBottomSheetBinding: FragmentTemplateMessageBottomSheetBinding? = null

    /**
     * Dismissed after the order-details message has been sent.
     */
    var progressDialog : AppCompatDialog? = null
    var animator: ObjectAnimator? = null

    /**
     * Read from the arguments on each view creation and reset once the alert has played in
     * onResume.
     */
    private var acceptedByDrivingMode: Boolean = false

    lateinit var orderRequestRepository2: OrderRequestRepository2
    lateinit var epodSubmissionRepository : EpodSubmissionRepository
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var schedulerProvider: SchedulerProvider? = null
    lateinit var settings: AppConfig
    var dataAnalyticsConnector: OrderAnalyticsTracker? = null
    var exceptionHandler: ChatErrorHandler? = null
    var chatInterfaceConnector: ChatInterfaceConnector? = null
    var configManager: ConfigManager? = null
    var flagManager: FeatureFlagManager? = null
    var assignmentMode: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_order_details, container, false)
        // When the host is another activity, none of the lateinit dependencies below are assigned.
        val detailsActivity = (activity as? OrderDetailsActivity)

        if (detailsActivity != null) {
            val component = detailsActivity.orderComponent.component as AppComponent
            firebasePerformanceTraceConnector = component.performanceTrace
            performanceManager = component.performanceManager
            viewModelFactory = component.viewModelStore
            orderRequestRepository2 = component.orderRequestRepository
            schedulerProvider = component.schedulerProvider
            settings = component.appSettings
            dataAnalyticsConnector = component.crashReporter
            component.trackerProvider.get()
            exceptionHandler = component.exceptionHandler
            chatInterfaceConnector = component.chatInterfaceConnector
            flagManager = component.userSession
            epodSubmissionRepository = component.epodSubmissionRepository.get()
            configManager = component.configManager
        }

        binding = FragmentOrderDetailsBinding.bind(rootView).apply {
            viewmodel = viewModel
            activeOrderStatusViewModel = this@OrderDetailsFragment.activeOrderStatusViewModel
        }
        // The WhatsApp icon's job (en_order_whatsappicon): the template messages, shown in the
        // template sheet (fragmentEvents, OrderDetailActionCollector's last kind).
        binding!!.ivWhatsApp.setOnClickListener { viewModel.viewModelScope.launch { WhatsAppOptionsEmitter(viewModel).emitOptions() } }

        // A quarter of the screen height caps the remark area, e.g. a 1920 px tall screen gives
        // 480 px; it is 0 when there is no activity.
        val maxEpodRemarkHeight = (((activity?.getScreenSize()?.y ?: 0) * 0.25f).toInt())
        binding!!.clRemark.setMaxHeight(maxEpodRemarkHeight)

        listenerOnRootViewTreeChange = RemarkExpandListener(maxEpodRemarkHeight, binding!!)
        // Registered on the activity's content view, which outlives this view, so onDestroyView
        // must remove it.
        activity?.findContentView()?.viewTreeObserver?.addOnGlobalLayoutListener(listenerOnRootViewTreeChange)

        viewModel.renderWaypoints(inflater, binding!!.llRoute)
        val flExtraRequirements = binding!!.flExtraRequirements

        // Bound to the view's lifecycle and suspended while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            FlexboxErrorCollector(this@OrderDetailsFragment, flExtraRequirements)()
        }

        // Runs on the fragment's own scope, so it is tied to the fragment's lifecycle rather than
        // the view's.
        lifecycleScope.launch {
            EpodSubmissionsCollector(this@OrderDetailsFragment).collectSubmissions()
        }
        lifecycleScope.launchWhenStarted {
            EpodCountdownCollector(this@OrderDetailsFragment).collectCountdown()
        }

        // A locked order gets the taller gap and the large route view.
        if (activeOrderStatusViewModel.isOrderLocked.get()) {
            binding!!.gap.apply {
                val params = layoutParams
                params?.height = GAP_HEIGHT
                // Reassigning the params makes the view lay itself out again with the new height.
                layoutParams = params
            }

            // Order has accepted, switch to big route view
            binding!!.llRouteSmall.visibility = View.GONE
            // The plain cast throws unless the layout gives svOrderDetails an OrderDetailBehavior.
            val behavior = ((binding!!.svOrderDetails.layoutParams as? CoordinatorLayout.LayoutParams)
                    ?.behavior) as OrderDetailBehavior
            // Shows the large header and footer, hides the small one, puts the scroll view back at
            // y 0, turns off auto collapse and sets ll_rest to 64 dp.
            behavior.resetHeaderState(false)
        }

        // False when there are no arguments or the key is absent.
        acceptedByDrivingMode = arguments?.getBoolean("order_accepted_by_driving_mode", false) ?: false

        // Consume the event, to avoid play sound again when the Fragment is recreated.
        arguments?.putBoolean("order_accepted_by_driving_mode", false)

        // False when the fragment has no context.
        assignmentMode = context?.let { ctx -> ctx.getAppPreferences().getBoolean("is_order_assignment_mode", false) } ?: false
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        disposables.clear()
        activity?.findContentView()?.viewTreeObserver?.removeOnGlobalLayoutListener(listenerOnRootViewTreeChange)
        binding = null
        (activity as? BaseActivity)?.audioPlayer?.run {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        animator?.cancel()
        animator = null
        (requireActivity() as? OrderDetailsActivity)?.binding?.run {
            ivCopyId.visibility = View.GONE
            llOrderDetailIdTitle.setOnClickListener { }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val selectedOrder = orderRequestRepository2.selectedOrder
        (requireActivity() as? OrderDetailsActivity)?.run {
            // && binds tighter than ||, so assignment mode alone picks bg_tooltip, e.g. a PENDING
            // order in assignment mode still gets it.
            supportActionBar?.setHomeAsUpIndicator(if (selectedOrder is OrderRequest && selectedOrder.status == OrderStatus.PICKED || assignmentMode) {
                R.drawable.bg_tooltip
            } else {
                R.drawable.toolbar_bg
            })
            // Only a PICKED order raises the toolbar to 4 dp; assignment mode has no effect here.
            val elevation = if (selectedOrder is OrderRequest && selectedOrder.status == OrderStatus.PICKED) 4f.dpToPx() else 0f
            binding.toolbar.elevation = elevation
            binding.ivCopyId.visibility = View.VISIBLE
            if (selectedOrder is OrderRequest) {
                // A request shows its vehicle abbreviation and displayed id; any other order shows
                // only its displayed id, which may be null.
                binding.tvOrderDetailIdTitle.text = getString(R.string.order_detail_id, OrderRequest.getVehicleTypeStringAbbr(this, selectedOrder.vehicleType), selectedOrder.displayedId)
            } else {
                binding.tvOrderDetailIdTitle.text = getString(R.string.template_message_order_id, selectedOrder?.displayedId)
            }
        }


        // Clearing the flag keeps later resumes from replaying the sound.
        if (acceptedByDrivingMode) {
            // Sound alert.
            if (CurrentDriver.driver?.vanOrderNotification == true) {
                (activity as? BaseActivity)?.run {
                    playSound(R.raw.new_job, true)
                }
            }
            acceptedByDrivingMode = false
        }

        // Null when absent, which counts as false.
        val launchChatDirectly = arguments?.getBoolean("launch_chat_directly")
        if (launchChatDirectly == true) {
            // The flag is reset, and the chat launched, once the chat button has its params
            // (OrderDetailActionCollector.onOrderCompleted, ChatButtonSetup's resultHandler).
            if (selectedOrder is CompleteOrder) {
                // Sent with no extra text and no completion callback.
                sendOrderDetailsMessage(selectedOrder, "", null)
            }
        } else if (selectedOrder is CompleteOrder) {
            lifecycleScope.launch {
                // A new collector is created on every resume that finds a completed order.
                OrderDetailsFragmentRefreshCollector(this@OrderDetailsFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            OrderDetailsFragmentStarter(this@OrderDetailsFragment)
        }
    }

    /**
     * Also clears the view model's message text, unlike dismissProgressAndClear, which keeps the
     * text but drops the dialog reference.
     */
    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        viewModel.messageText.set("")
    }

    /** Dismisses the template-message dialog and forgets it. */
    fun dismissProgressAndClear() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun sendOrderDetailsMessage(order: CompleteOrder, extraMessage: String, onComplete: (() -> Unit)?) {
        // Joins the waypoints' main address texts, e.g. "A > B > C".
        val route = order.waypoints.joinToString(" > ") {
            it.addressMainText
        }

        // An immediate order uses the plain title and a pre-booked one uses the pre-book title;
        // the route is then appended after a space.
        var header = context?.getString(
                if (order.immediacyType == ImmediacyType.IMMEDIATE)
                    R.string.order_details_title
                else
                    R.string.order_details_title_pre_book)
        header += " $route"

        val driver = CurrentDriver.driver
        // The photo is only used when its status is "completed"; otherwise null is sent.
        val photo = if (driver != null && driver.profilePhoto?.status == "completed") driver.profilePhoto?.urls?.squareMedium else null

        // On the view's scope: if the view is destroyed before the send finishes, the dialog is
        // not dismissed and onComplete is not called.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sendOrderDetailsMessage(order, driver, photo, route, header, extraMessage)
            dismissProgressDialog()
            onComplete?.invoke()
        }
    }

    /** Shows the order's status tab of the order screen (OrderDetailActionCollector kind 4, after the auto-accept message). */
    fun openOrderStatus() {
        (activity as? OrderDetailsActivity)?.navigationViewModel?.setTab(1)
    }

    /** The dialog collectOrderDetailsState closes when the page's state turns false, and whether it is shown. */
    var bDialog: AppCompatDialog? = null
    var bDialogShown = false
    /** The retry button, shown while the page's state is false (collectOrderDetailsState). */
    var retryButton: View? = null
}
