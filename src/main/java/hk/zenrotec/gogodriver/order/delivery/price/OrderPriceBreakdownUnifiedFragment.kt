/*
 * Shows an order's price breakdown as a heading row per group, each followed by its item rows,
 * taking data from the selected delivery order when the ARG_USE_DELIVERY_ORDER argument is true
 * and from the selected complete order otherwise. onViewCreated gets its dependencies from the
 * application component, sets the breakdown view model's visibility flags, starts event collectors
 * on the view lifecycle scope, and then calls populatePriceBreakdown. populatePriceBreakdown keeps
 * the first group's total view and amount, which a refresh event later writes back into that view.
 * viewModelFactory must be assigned before either view model is first read, because both delegates
 * read it only on first access.
 */
package hk.zenrotec.gogodriver.order.delivery.price

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.settings.AppConfig
import app.settings.LanguageConfig
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.JourneyState
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.PaymentStatus
import hk.zenrotec.gogodriver.data.order.delivery.OrderPriceBreakdownWithType
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceBreakdownUnifiedBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPriceBreakdownUnifiedHeadingBinding
import hk.zenrotec.gogodriver.databinding.LayoutOrderPriceBreakdownUnifiedItemBinding
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.binding2.getLocaleTag
import app.order.ui.PriceViewModel
import delivery.price.ui.CollectOnStarted
import delivery.price.ui.RepeatOnResumedCollector
import delivery.price.ui.PriceBreakdownViewModel
import app.util4.MiscUtils
import app.util4.getAppPreferences
import app.util4.getStringByKey
class OrderPriceBreakdownUnifiedFragment : TracedFragment() {

    lateinit var binding: FragmentOrderPriceBreakdownUnifiedBinding
    internal val breakdownViewModel: PriceBreakdownViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to the host activity, so every fragment in that activity that asks for it with the
     * same factory gets the same instance.
     */
    internal val orderViewModel: PriceViewModel by activityViewModels { viewModelFactory }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var settings: AppConfig
    /**
     * Parsed from the first group's heading total in populatePriceBreakdown, or null when that
     * text is not numeric.
     */
    var totalAmount: Double? = null
    var totalEarnings: Double? = null
    /**
     * With replay 0 and one buffer slot dropping the oldest, tryEmit always succeeds and a newer
     * event replaces one not yet delivered. Events emitted while nothing is collecting are lost.
     */
    val navigationEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val dialogEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Collected only when the complete order is not yet COMPLETED.
     */
    val refreshEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Both views point into rows that populatePriceBreakdown builds, and stay null until it runs.
     */
    internal var totalView: TextView? = null
    internal var rentCartVarNumberView: View? = null
    internal var rentCartVarNumber: Double = 0.0

    /**
     * Removes any items already placed in the menu, so this screen shows no options.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called at all.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_order_price_breakdown_unified, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the application or its component is not of the cast type.
        val component = (requireActivity().application as ZenroTecDriverApplication)
            .applicationComponent as AppComponent
        firebasePerformanceTraceConnector = component.performanceTrace
        performanceManager = component.performanceManager
        viewModelFactory = component.viewModelFactory()
        // Language state is built from the component's values but not kept
        val currentLanguage = component.remoteConfig
        val textScale = component.density
        component.appContext
        component.zoneProvider
        MutableStateFlow(LanguageConfig(currentLanguage, textScale))
        settings = component.appSettings

        binding = FragmentOrderPriceBreakdownUnifiedBinding.bind(view)
        binding.viewModel = breakdownViewModel

        // Missing arguments or a false flag fall through to the complete-order branch.
        if (arguments?.getBoolean("ARG_USE_DELIVERY_ORDER") == true) {
            val order = breakdownViewModel.deliveryOrderRepository.selectedOrder.value
            val breakdown = order?.priceBreakdown
            // When the delivery order or its breakdown is null, nothing is populated, but the
            // toolbar is still shown.
            if (breakdown != null) {
                breakdownViewModel.uiState.set(breakdown.totalEarnings)
                breakdownViewModel.loadingVisible.set(false)
                breakdownViewModel.feeVisible.set(false)
                breakdownViewModel.discountVisible.set(false)
                // order is non-null here because a non-null breakdown was read through it. true
                // adds the payer suffix to the cash heading.
                populatePriceBreakdown(binding.llPriceBreakdown, order!!.isPayByReceiver, true, breakdown)
            }
            binding.toolbar.visibility = View.VISIBLE
        } else {
            // as? turns a selected order of another type into null, in which case no flags are set
            // and no collectors start.
            val completeOrder = breakdownViewModel.orderRequestRepository2.selectedOrder as? CompleteOrder
            val breakdown = completeOrder?.priceBreakdown2
            if (completeOrder != null) {
                // The signature waypoint index must reach the last index, e.g. 3 waypoints need at
                // least 2. With no waypoints the bound is -1.
                val isAtDestination = completeOrder.journeyState == JourneyState.ARRIVED
                        && completeOrder.arrivedAndGatheredSignatureWaypoint() >= completeOrder.waypoints.size - 1
                val orderCompleted = completeOrder.status == OrderStatus.COMPLETED
                // A null corporate flag counts as non-corporate.
                val hasAmendments = completeOrder.corporate != true && completeOrder.amendmentTypes.isNotEmpty()
                val isQuickPay = settings.isQuickPay
                val loadingVisible = isAtDestination && hasAmendments && isQuickPay
                // The fee is hidden for an FPS payment still pending, which is exactly when the
                // discount is shown, so the two flags are never both true.
                val feeVisible = isAtDestination && !orderCompleted &&
                        !(completeOrder.paymentMethod == ClientPaymentMethod.HKFPS &&
                          completeOrder.paymentStatus == PaymentStatus.PENDING)
                val discountVisible = isAtDestination &&
                        completeOrder.paymentMethod == ClientPaymentMethod.HKFPS &&
                        completeOrder.paymentStatus == PaymentStatus.PENDING
                breakdownViewModel.uiState.set(breakdown?.totalEarnings)
                breakdownViewModel.loadingVisible.set(loadingVisible)
                breakdownViewModel.feeVisible.set(feeVisible)
                breakdownViewModel.discountVisible.set(discountVisible)
                // Any navigation event acts as a back press. This is collected only on the
                // complete-order path.
                viewLifecycleOwner.lifecycleScope.launch {
                    navigationEvents.collect { activity?.onBackPressed() }
                }
                if (!orderCompleted) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        refreshEvents.collect {
                            // Does nothing until populatePriceBreakdown has set totalAmount and
                            // totalView. It rewrites the first group's total from the stored
                            // number.
                            totalAmount?.let { amount -> totalView?.let { it.text = formatSignedAmount(it.context, MiscUtils.formatNumber(amount, 1, 1)) } }
                        }
                    }
                }
                // The amendment rows (priceBreakdownFlow, while started) and the price, fee and
                // discount events (while resumed).
                viewLifecycleOwner.lifecycleScope.launch { CollectOnStarted(this@OrderPriceBreakdownUnifiedFragment).collect() }
                viewLifecycleOwner.lifecycleScope.launch { RepeatOnResumedCollector(this@OrderPriceBreakdownUnifiedFragment).collect() }
                // Both flags are false, so the cash heading keeps its plain title.
                if (breakdown != null) populatePriceBreakdown(binding.llPriceBreakdown, false, false, breakdown)
            }
            // Hidden here. The order details screen's own title is set below instead.
            binding.toolbar.visibility = View.GONE
        }

        // In assignment mode the view model is marked ready and the host's up indicator becomes a
        // close icon.
        val isAssignmentMode = context?.getAppPreferences()?.getBoolean("is_order_assignment_mode", false) == true
        if (isAssignmentMode) {
            breakdownViewModel.ready = true
        }
        binding.toolbar.setNavigationOnClickListener { _ -> activity?.onBackPressed() }
        (requireActivity() as? OrderDetailsActivity)?.binding?.apply {
            // Only applies when the host is OrderDetailsActivity; with any other host this block
            // is skipped.
            tvOrderDetailIdTitle.text = getString(R.string.title_price_breakdown)
            if (isAssignmentMode)
                (requireActivity() as? OrderDetailsActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_icon_close)
        }
        // uiState holds text, so a null or non-numeric value leaves totalEarnings null.
        totalEarnings = breakdownViewModel.uiState.get()?.toDoubleOrNull()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {}

    /**
     * Appends heading and item rows to container without removing existing children, so calling it
     * twice duplicates the rows.
     */
    fun populatePriceBreakdown(
        container: ViewGroup,
        isPayByReceiver: Boolean,
        showPartialPaymentIndicator: Boolean,
        priceBreakdown: OrderPriceBreakdownWithType
    ) {
        // Cleared first so that a breakdown without the rent item leaves it null.
        rentCartVarNumberView = null
        var isFirstGroup = true
        for (breakdown in priceBreakdown.breakdowns) {
            val groupContext = container.context
            // Falls back to the raw key when no string resource matches it.
            val groupTitle = groupContext.getStringByKey(breakdown.key) ?: breakdown.key
            // Any unlisted or null icon key gets the trolley icon.
            val icon = when (breakdown.iconKey) {
                "icon_wallet" -> R.drawable.ic_icon_wallet
                "icon_cash" -> R.drawable.ic_cash_amount
                "icon_platform_fee" -> R.drawable.ic_icon_badge_percentage
                else -> R.drawable.ic_breakdown_trolley
            }
            val groupTotal = breakdown.total

            val groupHeadingView = layoutInflater.inflate(R.layout.layout_order_price_breakdown_unified_heading, container, false)
            val groupHeadingBinding = LayoutOrderPriceBreakdownUnifiedHeadingBinding.bind(groupHeadingView)
            groupHeadingBinding.tvTitle.apply {
                // Only the cash group gets the suffix, and only when the indicator is requested.
                // The suffix names who pays, based on isPayByReceiver.
                text = if (breakdown.key == "text_cash" && showPartialPaymentIndicator)
                    "$groupTitle - ${if (isPayByReceiver) getString(R.string.text_cash_pay_by_client) else getString(R.string.text_cash_payable_to_client)}"
                else groupTitle
                setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            }
            groupHeadingBinding.tvTotal.apply {
                text = formatSignedAmount(context, groupTotal)
            }
            container.addView(groupHeadingView)
            // Only the first group's heading is kept as the refreshable total.
            if (isFirstGroup) {
                totalView = groupHeadingBinding.tvTotal
                totalAmount = groupTotal.toDoubleOrNull()
            }

            for (item in breakdown.breakdowns) {
                // The title comes from the locale-tagged extras first, then a string resource for
                // the type, then the raw type.
                val itemTitle = item.extras?.get(groupContext.getLocaleTag()) ?: groupContext.getStringByKey(item.type) ?: item.type
                val itemTotal = item.amount
                val itemView = layoutInflater.inflate(R.layout.layout_order_price_breakdown_unified_item, container, false)
                val itemBinding = LayoutOrderPriceBreakdownUnifiedItemBinding.bind(itemView)
                itemBinding.tvTitle.text = itemTitle
                itemBinding.tvTotal.text = formatSignedAmount(itemBinding.tvTotal.context, itemTotal)
                container.addView(itemView)
                if (item.type == "label_add_req_rent_cart_var_number") {
                    rentCartVarNumberView = itemView
                    rentCartVarNumber = itemTotal.toDouble()
                }
            }

            // Separator follows only the first group
            if (isFirstGroup) container.addView(LinearLayout(context).apply {
                id = R.id.horizontalLine
                orientation = LinearLayout.VERTICAL
            })
            // Cleared after the first pass, so no later group becomes the total or gets a
            // separator.
            isFirstGroup = false
        }
    }

    /**
     * Keeps a leading minus outside the currency format, e.g. "-12.5" becomes "-" plus the
     * currency_code string filled with "12.5", while "12.5" is formatted directly.
     */
    internal fun formatSignedAmount(context: Context, value: String): String =
        if (value.startsWith("-")) "-${context.getString(R.string.currency_code, value.substring(1))}"
        else context.getString(R.string.currency_code, value)

    /**
     * A tap on a fare break: what it asks for, the amended order and the fare break; the order
     * screen opens the matching amendment (app.order.ui.collectPriceBreakdown).
     */
    val fareBreakEvents = MutableSharedFlow<Triple<app.order.ui.FareBreakPossibility, CompleteOrder, app.order.ui.SelectedFareBreak>>(0, 1, BufferOverflow.DROP_OLDEST)
}
