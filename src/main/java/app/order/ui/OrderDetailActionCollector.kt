/*
 * Turns each value from a flow into one UI effect on the given order details fragment, chosen by
 * the action code fixed when the collector is built. The effects include storing an animator,
 * dialing, opening a map, resetting the toolbar and scroll, unclaiming the order, drawing the
 * price breakdown, opening a chat, and, for any code above 14, showing a template message dialog.
 * All of them act on the fragment's shared state: its binding, view models, progressDialog and
 * templateBottomSheetBinding. Codes 12 to 14 end in dismissProgressAndClear, and code 11 hands a
 * completed order to onOrderCompleted.
 */
package app.order.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util4.MiscUtils
import app.util4.dpToPx
import app.util4.openWhatsAppChat
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.databinding.FragmentTemplateMessageBottomSheetBinding
import hk.zenrotec.gogodriver.order.OrderDetailBehavior
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import java.net.URLEncoder
import kotlinx.coroutines.flow.FlowCollector
import cards.CardAdapter
import messages.MessageCardListener

/**
 * Each instance serves one action code, and emit casts value to the type that code expects, so a
 * value of another type throws ClassCastException.
 */
class OrderDetailActionCollector(private val fragment: OrderDetailsFragment, private val actionType: Int): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(actionType) {
            0 -> {
                // A null value clears the stored animator.
                fragment.animator = value as ObjectAnimator?
            }

            1 -> {
                val phone = value as String
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                fragment.startActivity(intent)
            }

            2 -> {
                fragment.binding!!.chatButton.visibility = View.GONE
            }

            3 -> {
                fragment.activeOrderStatusViewModel.hasUnreadMessage.set(false)
            }

            4 -> {
                // The order comes from the repository, not from value, which this branch ignores.
                val order = fragment.orderRequestRepository2.selectedOrder
                if (order is CompleteOrder && fragment.viewModel.canShowOrderStatus(fragment.activeOrderStatusViewModel, fragment.viewModel)) {
                    val msg = fragment.getString(R.string.order_details___order_offers_message_auto_accept_on)
                    fragment.sendOrderDetailsMessage(order, msg) { fragment.openOrderStatus() }
                }
            }

            5 -> {
                // When the fragment has no context, nothing is started.
                fragment.context?.run {
                    val intent = Intent(this, ContentPageActivity::class.java)
                    intent.putExtra(
                        "announcement_directly_show_content_page_key",
                        true
                    )
                    intent.putExtra(
                        "announcement_directly_show_content_page_key_id",
                        "5wk8Cpwk0CG9tloY85Xz3f"
                    )
                    startActivity(intent)
                }
            }

            6 -> {
                val waypoint = value as Waypoint
                val activity = fragment.activity
                val packageManager = activity?.packageManager
                if (activity != null && packageManager != null) {
                    val displayAddress = waypoint.getDisplayAddress(fragment.settings)
                    val data = Uri.parse(MiscUtils.geoUri(displayAddress, waypoint.lat, waypoint.lon))
                    val intent =
                        Intent(Intent.ACTION_VIEW, data)
                    // resolveActivity returns null when no app handles the geo URI, and this check
                    // keeps startActivity from throwing ActivityNotFoundException in that case.
                    if (intent.resolveActivity(packageManager) != null) activity.startActivity(intent)
                }
            }

            7 -> {
                (fragment.requireActivity() as? OrderDetailsActivity)?.run {
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_appbar_back)
                    binding.toolbar.elevation = dpToPx(0f)
                    val binding = fragment.binding!!.svOrderDetails
                    binding.scrollTo(0, 0)
                    val layoutParams = binding.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior = layoutParams.behavior as OrderDetailBehavior
                    behavior.resetHeaderState(false)
                }
            }

            8 -> {
                fragment.activeOrderStatusViewModel.unclaimOrder(
                    "OrderDetailFragment setupOrderUnclaim"
                )
            }

            9 -> {
                val priceBreakdownList = value as List<PriceBreakdownDisplayItem>
                // Returns before binding is touched while the fragment is not attached.
                if (!fragment.isAdded)
                    return
                (fragment.activity as OrderDetailsActivity?)
                    ?.showPriceBreakdownItems(fragment.binding!!.llPriceBreakdown, priceBreakdownList, true)
            }

            10 -> {
                val isAutoAccept = value as Boolean
                val viewModel = fragment.viewModel
                // The Boolean only triggers a recount; the breakdown is rebuilt from the selected
                // order, and anything that is not a DetailedOrder is skipped.
                val order = viewModel.orderRequestRepository2.selectedOrder as? DetailedOrder
                if (order != null) {
                    viewModel.updatePriceBreakdown(order)
                }
            }

            11 -> {
                // A null order ends the branch without any effect.
                val order = value as BaseOrder? ?: return
                onOrderCompleted(order)
            }

            12 -> {
                val pair = value as Pair<String?, String?>?
                val loginId = pair?.first
                // URLEncoder uses form encoding, so "Hi there" is sent as "Hi+there". With no
                // loginId no chat opens, but the text is still cleared and the progress dismissed.
                val encodeMsg = pair?.second ?: ""
                loginId?.let {
                    val encodedMessage = URLEncoder.encode(encodeMsg, "UTF-8")
                    fragment.activity?.let { activity -> openWhatsAppChat(activity, it, encodedMessage) }
                }
                fragment.viewModel.messageText.set("")
                fragment.dismissProgressAndClear()
            }

            13 -> {
                val loginId = value as String
                fragment.activity?.let { openWhatsAppChat(it, loginId, "") }
                fragment.dismissProgressAndClear()
            }

            14 ->{
                fragment.dismissProgressAndClear()
            }
            else -> {
                val messages = value as List<TemplateMessage>
                // Without a context no dialog is built, and the fragment's fields stay as they
                // were.
                val context = fragment.context ?: return
                // A full-screen, transparent, non-cancelable dialog is stored on the fragment so
                // that the card listener and dismissProgressAndClear can reach it.
                fragment.progressDialog =
                    AppCompatDialog(context, R.style.AppTheme_MessageCardTheme)
                fragment.progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                fragment.progressDialog?.setContentView(R.layout.dialog_alert)
                fragment.progressDialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                fragment.progressDialog?.setCancelable(false)
                fragment.progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


                val binding = FragmentTemplateMessageBottomSheetBinding.bind(
                    View.inflate(
                        context, R.layout.fragment_template_message_bottom_sheet, null
                    )
                )

                binding.viewModel = fragment.viewModel

                binding.cardListMessage.run {
                    this.layoutManager = LinearLayoutManager(
                        this.context,
                        LinearLayoutManager.VERTICAL, false
                    )
                    // Replace the shown messages only when the list already has an adapter
                    (adapter as? CardAdapter)?.apply {
                        cardList.clear()
                        cardList.addAll(messages)
                        // An index of -1 leaves no card selected after the list is refilled.
                        selectedIndex = -1
                        notifyDataSetChanged()
                    }
                }
                binding.cardListMessage.messageCardListener = object : MessageCardListener {
                    override fun onCardClicked(view: View) {
                        // The dialog is closed and its reference dropped before share runs.
                        fragment.progressDialog?.dismiss()
                        fragment.progressDialog = null
                        // The tapped card is the selected one: its template is the message shared.
                        fragment.viewModel.selectedTemplateMessage.set(binding.cardListMessage.getSelectedData()?.text?.toString())
                        fragment.viewModel.share()
                    }
                }
                fragment.progressDialog?.setContentView(binding.root)
                fragment.progressDialog?.show()

                // The binding is kept so the fragment can reach this dialog's views later.
                fragment.templateBottomSheetBinding = binding
            }
        }
    }
    /**
     * Ignores any order that is not a CompleteOrder. Otherwise it sets up the chat button, sends
     * an empty details message, emits orderCompletedEvent and refreshes the chat balloon, in that
     * order.
     */
    private suspend fun onOrderCompleted(order: BaseOrder) {
        if (order !is CompleteOrder)
            return

        // The chat button with the order's chat: the driver's photo (once approved), the title of the
        // client's notifications and the client's number under the chat's title.
        val driver = CurrentDriver.driver
        // Any status other than "completed" gives no photo, and an empty string is passed on.
        val photo = if (driver?.profilePhoto?.status == "completed") driver.profilePhoto?.urls?.squareMedium else null
        // An order opened to chat (a chat push: the argument launch_chat_directly) opens the chat once the button has its params.
        val launchChat: (() -> Unit)? = if (fragment.arguments?.getBoolean("launch_chat_directly") == true) {
            { fragment.arguments?.putBoolean("launch_chat_directly", false); fragment.binding!!.chatButton.launchChat() }
        } else null
        fragment.ChatButtonSetup(order, driver, photo.orEmpty(), fragment.getString(R.string.template_message_order_id, order.displayedId), order.clientDetails.phoneNumber, "", launchChat)
        fragment.sendOrderDetailsMessage(order, "", null)
        fragment.viewModel.orderCompletedEvent.emit(Unit)

        val viewModel = fragment.viewModel
        viewModel.updateChatBalloon(fragment.requireContext())
    }
}
