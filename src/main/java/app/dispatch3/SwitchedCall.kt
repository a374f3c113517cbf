/*
 * Runs one of three deferred actions picked by an integer kind, with up to three untyped arguments
 * that each kind casts to the types it expects. Kind 1 builds a JSON property set describing an
 * order and sends it as an "in_app_chat" analytics event. Kind 2 handles an incoming push message.
 * The chat layer gets the first chat at it; any payload it does not claim is dispatched on its
 * "instruction" string to show a notification, write a preference, navigate an open screen, or
 * launch coroutine work on the runtime's scope. Kind 8 joins a chat channel. The arguments are
 * fixed at construction, so a caller can keep the object and call invoke later.
 */
package app.dispatch3

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import analytics.OneTimeInitializer
import analytics.AnalyticsTracker
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.account.AccountActivity
import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.packages.PayNowQRCodeFragment
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogovanchat.ChatInterface
import hk.zenrotec.gogovanchat.ui.chat.ChatAdapter
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log2.Logger2
import app.driver2.DriverRuntime
import app.driver2.NotificationData
import app.driver2.NotificationHelper
import org.json.JSONObject
import app.util4.getAppPreferences

// Deferred call whose target and arguments are selected by [kind].
class SwitchedCall(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : () -> Any? {
    /**
     * Each kind reads arg0..arg2 with its own fixed types. A wrong type throws ClassCastException
     * at the cast, before any work is done. Kinds 1, 2 and 8 are the app's; the other kinds R8
     * merged in were OkHttp's, Braze's, Room's, Intercom's and WorkManager's own lambdas, which
     * nothing in the app builds, so any other kind throws NoWhenBranchMatchedException.
     */
    override fun invoke(): Any? {
        // Kinds 1 and 2 always end by returning Unit, and kind 8 returns whatever joinChannel
        // returns. Nothing else runs after a branch, so each branch must do all of its own work
        // before returning.
        when (kind) {
            1 -> {
                // The casts follow a fixed order: arg0 must be the fragment, arg1 the order and
                // arg2 the client id. A null arg2 fails its non-null cast just as a value of the
                // wrong type does.
                val fragment = arg0 as OrderDetailsFragment
                val order = arg1 as CompleteOrder
                val clientUdid = arg2 as String
                // Both connectors come from the fragment, so the event can only be built while
                // that fragment instance is reachable.
                val analyticsConnector = fragment.dataAnalyticsConnector
                val chatConnector = fragment.chatInterfaceConnector
                val userId: String = (chatConnector as OneTimeInitializer).chatUserId()
                // Both connectors are cast to the default implementations, so any other
                // implementation throws ClassCastException here. registerSuperProperties() is called before
                // anything is tracked.
                val connector = analyticsConnector as AnalyticsTracker
                connector.registerSuperProperties()
                // The keys are added one by one to a fresh object. Any put that receives null
                // leaves its key out, so the event's key set can differ between orders.
                val properties = JSONObject()
                properties.put("order_request_id", order.id)
                // lowercase() uses the invariant locale, so an order type such as "EXPRESS"
                // becomes "express" whatever the device language.
                properties.put("order_type", order.orderType.lowercase())
                // The pickup region comes from the first waypoint and the drop-off region from the
                // last, so an order with one waypoint reports the same region twice.
                // values.first() throws NoSuchElementException when a waypoint has an empty name
                // map.
                properties.put(
                    "pickup_region",
                    (order.waypoints as? List<Waypoint>)?.firstOrNull()?.localizedNames?.values?.first()
                )
                // When waypoints is not a List, the safe cast yields null and the key is omitted.
                // values.first() takes the first entry in the name map's iteration order, so which
                // language's name is reported depends on how that map orders its entries.
                properties.put(
                    "drop_off_region",
                    (order.waypoints as? List<Waypoint>)?.lastOrNull()?.localizedNames?.values?.first()
                )
                // Timestamps use a US locale so digits stay ASCII on every device. Z adds a
                // numeric offset such as +0800 after the milliseconds.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                // The formatter is given no time zone, so it uses the device's default zone. The Z
                // offset in the output names that zone's offset.
                properties.put("pickup_time", dateFormat.format(order.pickupTime))
                // When the requirements are null, put receives null. org.json then removes the key
                // rather than storing a null value, and the same applies to the phone number
                // below.
                properties.put(
                    "extra_requirements",
                    order.extraRequirements?.listStringForAnalytics?.let { with(AnalyticsTracker) { it.toJsonArray() } }
                )
                // The passenger count is stored as a value, not as a string.
                properties.put("passenger_requested", order.passengerCount)
                properties.put("client_phone_number", order.clientDetails?.phoneNumber)
                // The client id passed in as arg2 is stored unchanged.
                properties.put("client_udid", clientUdid)
                // The event is sent through the connector's dataAnalytics after the super
                // properties were registered above.
                connector.dataAnalytics.trackEvent("in_app_chat", properties)
                return Unit
            }

            // arg2 is cast to a nullable type, so a null message is accepted. It skips all
            // handling and reaches the Unit return.
            2 -> {
                val runtime = arg0 as DriverRuntime
                val app = arg1 as ZenroTecDriverApplication
                // A message of any other type throws ClassCastException before anything is
                // handled.
                val message = arg2 as RemoteMessage?
                if (message != null) {
                    val chatConnector = runtime.chatInterfaceConnector
                    // The data map of the remote message is handed whole to the chat layer, and
                    // the plain-push path below reads the same map again.
                    val messageData = message.data
                    // A payload is parsed as a chat message only once the chat connector is
                    // initialized. Before that, every payload takes the plain-push path below.
                    val storedMessage =
                        if ((chatConnector as OneTimeInitializer).initialized) {
                            // A non-null result means the chat layer recognised the payload as a
                            // chat message. A null result sends the payload down the instruction
                            // dispatch instead.
                            ChatInterface.handleFcmMessage(messageData)
                        } else {
                            null
                        }
                    if (storedMessage != null) {
                        // The context from the runtime is used for the intent and for the
                        // notification.
                        val context = runtime.appContext
                        var senderName = storedMessage.sender
                        // Long sender names are cut to 10 characters plus "...". For example,
                        // "ABCDEFGHIJKLM" becomes "ABCDEFGHIJ...".
                        if (senderName != null && senderName.length > 10) {
                            senderName = senderName.substring(0, 10) + "..."
                        }
                        val title = storedMessage.title
                        // The body joins sender and text, so the sender "ABCDEFGHIJKLM" with the
                        // text "hi" gives "ABCDEFGHIJ...: hi". When the text is null the body is
                        // empty even if a sender is known.
                        val contextOfBody = if (storedMessage.message != null) {
                            "$senderName: ${storedMessage.message}"
                        } else {
                            ""
                        }
                        // Tapping this notification opens the landing activity with a flag to go
                        // straight to chat and the order id of the chat message.
                        val intent = Intent(context, LandingActivity::class.java)
                        intent.putExtra("launch_chat_directly", true)
                        intent.putExtra("launch_chat_directly_order_id", storedMessage.orderId)

                        // A chat message without a title shows no notification, but the chat
                        // subject below still emits true.
                        title?.let {
                            // This notification also names LandingActivity as its activity class.
                            // Some branches below leave that argument out.
                            NotificationHelper.showNotification(
                                NotificationData(
                                    context,
                                    it,
                                    intent,
                                    contextOfBody,
                                    LandingActivity::class.java
                                )
                            )
                        }
                        // Observers of the static subject get true after every stored chat
                        // message, whether or not a notification was shown.
                        DriverRuntime.chatNotificationSubject.onNext(
                            true
                        )
                    } else {
                        // The instruction dispatch below works only on string keys of this map:
                        // title, instruction, body and the various order and job ids.
                        val data = message.data
                        val title = data["title"] as String?
                        val instruction = data["instruction"] as String?
                        val info = "Remote message decoded [title=$title, instruction=$instruction data=$data]"
                        // The logger is a static instance that may still be unset when a push
                        // arrives.
                        val logger = Logger2.instance
                        // When the logger was never initialized, strict mode throws. Otherwise the
                        // debug line is silently dropped.
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            // The decoded title, instruction and full data map are logged under
                            // the "Firebase" tag.
                            logger.d("Firebase", info)
                        }

                        // The pending-request flag is written before the title check. Top-up and
                        // withdrawal pushes set it even when they carry no title.
                        when (instruction) {
                            "NOTIFY_TOPUP_REQUEST",
                            "NOTIFY_WITHDRAWAL_REQUEST",
                            -> {
                                // apply() updates the in-memory preferences at once and writes
                                // them to disk in the background, so a reader later in this
                                // process sees true straight away.
                                getAppPreferences(runtime.appContext).edit().putBoolean(
                                    "pending_request_key",
                                    true
                                ).apply()
                            }

                            else -> Unit
                        }
                        // These two instructions show their notification with an empty title,
                        // whether or not the payload has a title.
                        if (instruction == "NOTIFY_ORDER_REQUEST_CANCELLED") {
                            // This intent carries navigation value 2 for a cancelled order
                            // request. The released-order branch below uses 8.
                            val intent = Intent(runtime.appContext, LandingActivity::class.java)
                            intent.putExtra(
                                "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                2
                            )

                            // The body may be null here, since no fallback to the title is applied
                            // in these two branches.
                            NotificationHelper.showNotification(
                                NotificationData(
                                    runtime.appContext,
                                    "",
                                    intent,
                                    data["body"] as String?
                                )
                            )
                        } else if (instruction == "NOTIFY_ORDER_REQUEST_RELEASED") {
                            // This branch is the same as the cancelled branch except for the
                            // navigation value 8.
                            val intent = Intent(runtime.appContext, LandingActivity::class.java)
                            intent.putExtra(
                                "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                8
                            )

                            NotificationHelper.showNotification(
                                NotificationData(
                                    runtime.appContext,
                                    "",
                                    intent,
                                    data["body"] as String?
                                )
                            )
                        }


                        // From here on, a payload without a title does nothing more.
                        if (title != null) {
                            // The branches below compare the same instruction string one at a
                            // time. The first match wins, and an unknown instruction falls to the
                            // final else.
                            if (instruction == "NOTIFY_NEW_ORDER_REQUEST") {
                                // The current driver is read from a static holder, so it reflects
                                // whatever driver was last stored there.
                                val driver = CurrentDriver.driver
                                // New-order alerts appear only while the app is in the background
                                // and a driver is known and ONLINE. Only these alerts set
                                // useNewOrderSound unconditionally.
                                if (!app.inForeground && driver != null && driver.status == DriverStatus.ONLINE) {
                                    // When the body is missing, the title is shown in its place.
                                    val body = data["body"] as String?
                                    val intent = Intent(
                                        runtime.appContext,
                                        LandingActivity::class.java
                                    )
                                    // The new-order intent passes the request uuid under
                                    // "show_order_id". The picked-order branch below uses the key
                                    // "order_request_uuid" for the same payload field.
                                    intent.putExtra(
                                        "show_order_id",
                                        data["order_request_uuid"] as String?
                                    )
                                    NotificationHelper.showNotification(
                                        NotificationData(
                                            runtime.appContext,
                                            title,
                                            intent,
                                            body ?: title,
                                            useNewOrderSound = true
                                        )
                                    )
                                }
                            } else if (instruction == "NOTIFY_PICKED_ORDER_REQUEST") {

                                // Only this branch and the new-order branch check both the
                                // foreground flag and the driver.
                                val driver = CurrentDriver.driver
                                // Unlike new-order alerts, this one needs a known driver in any
                                // status.
                                if (!app.inForeground && driver != null) {
                                    val body = data["body"] as String?
                                    val intent = Intent(
                                        runtime.appContext,
                                        LandingActivity::class.java
                                    )
                                    intent.putExtra(
                                        "order_request_uuid",
                                        data["order_request_uuid"] as String?
                                    )
                                    // useNewOrderSound is left at its default here, unlike the
                                    // new-order alert.
                                    NotificationHelper.showNotification(
                                        NotificationData(
                                            runtime.appContext,
                                            title,
                                            intent,
                                            body ?: title
                                        )
                                    )
                                }
                            } else if (instruction == "NOTIFY_ORDER_REQUEST_MISSED") {
                                // The missed-order handling runs on the runtime scope. This call
                                // returns before it finishes.
                                runtime.configStore.launch {
                                    // The application, the full data map and the title are handed
                                    // to the runtime, which decides what a missed order does.
                                    runtime.handleMissedOrder(app, data, title)
                                }
                            } else if (instruction == "NOTIFY_NEW_INSTANT_DELIVERY_ORDER") {
                                // The intent carries three extras: the order uuid, the instruction
                                // name itself and navigation value 11.
                                val intent = Intent(runtime.appContext, LandingActivity::class.java)
                                val body = data["body"] as String?
                                intent.putExtra(
                                    "order_uuid",
                                    data["order_uuid"] as String?
                                )
                                intent.putExtra(
                                    "instruction",
                                    "NOTIFY_NEW_INSTANT_DELIVERY_ORDER"
                                )
                                intent.putExtra(
                                    "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                    11
                                )
                                // The body falls back to the title, and LandingActivity is passed
                                // as the activity class.
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title,
                                        LandingActivity::class.java
                                    )
                                )
                            } else if (instruction == "NOTIFY_TOPUP_REQUEST" || instruction == "NOTIFY_WITHDRAWAL_REQUEST") {
                                // Top-up and withdrawal notifications open the landing activity
                                // with navigation value 4. The pending-request flag for them was
                                // already written above.
                                val intent =
                                    Intent(runtime.appContext, LandingActivity::class.java)
                                intent.putExtra(
                                    "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                    4
                                )

                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        data["body"] as String?
                                    )
                                )
                                // After the notification, an open pay-now QR screen is navigated
                                // away with navigate(0). That happens only when the landing
                                // activity is current and that fragment is on top.
                                // fragments.last() throws NoSuchElementException when the activity
                                // holds no fragments.
                                val application =
                                    runtime.appContext.applicationContext as ZenroTecDriverApplication
                                // The current activity comes from the application object, so it is
                                // null or some other activity when the landing screen is not in
                                // front.
                                val activity = application.currentActivity
                                if (activity is LandingActivity) {
                                    // Only the last fragment in the manager's list is checked, not
                                    // the whole back stack.
                                    activity.supportFragmentManager.fragments.last().let {
                                        if (it is PayNowQRCodeFragment) {
                                            // The app is sent to destination 0 through the
                                            // activity's deep-link handler.
                                            activity.deepLinkHandler.navigate(0)
                                        }
                                    }
                                }
                            } else if (instruction == "CASH_CREDIT_WITHDRAWAL_REQUEST_STATUS") {
                                // This uses the same navigation value 4 as top-up and withdrawal,
                                // but it writes no preference and does not check the QR screen.
                                val intent =
                                    Intent(runtime.appContext, LandingActivity::class.java)
                                intent.putExtra(
                                    "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                    4
                                )
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        data["body"] as String?
                                    )
                                )
                            } else if (instruction == "NOTIFY_NEW_CONTRACTED_JOB") {
                                // This notification opens the contracted-order activity rather
                                // than the landing activity.
                                val intent = Intent(
                                    runtime.appContext,
                                    ContractedOrderActivity::class.java
                                )
                                // The contracted job id is passed under "show_contract_job_id" and
                                // may be null.
                                intent.putExtra(
                                    "show_contract_job_id",
                                    data["contracted_job_id"] as String?
                                )
                                // No body is passed, so NotificationData's default body applies.
                                // The activity class is given by name because the positional body
                                // slot is skipped.
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        intentActivityClass = ContractedOrderActivity::class.java
                                    )
                                )
                            } else if (instruction == "NOTIFY_DELIVERY_ORDER_CANCELLED" || instruction == "NOTIFY_DELIVERY_ORDER_RETURNED") {
                                // Cancelled and returned delivery orders share this branch, and
                                // navigation value 7 opens the landing activity.
                                val body = data["body"] as String?
                                val intent = Intent(
                                    runtime.appContext,
                                    LandingActivity::class.java
                                )
                                intent.putExtra(
                                    "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                    7
                                )

                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title
                                    )
                                )
                                // Delivery order updates are applied only while the app is in the
                                // foreground. The notification above is shown in either case.
                                if (app.inForeground) {
                                    runtime.configStore.launch {
                                        // The instruction string is passed on, so the handler can
                                        // tell a cancelled order from a returned one.
                                        runtime.handleDeliveryOrderUpdate(data, instruction)
                                    }
                                }
                            } else if (instruction == "NOTIFY_DELIVERY_ORDER_REASSIGNED" || instruction == "NOTIFY_DELIVERY_ORDER_ASSIGNED") {
                                // Assignment changes show no notification. They only start an
                                // asynchronous refresh.
                                runtime.configStore.launch {
                                    // Refreshing the delivery orders runs on the runtime scope and
                                    // does not wait here.
                                    runtime.refreshDeliveryOrders()
                                }
                            } else if (instruction == "DRIVER_DOCUMENT_UPLOAD_APPROVED") {
                                // Approved document uploads open the account activity.
                                val body = data["body"] as String?
                                val intent = Intent(
                                    runtime.appContext,
                                    AccountActivity::class.java
                                )
                                // AccountActivity is named both in the intent and as the activity
                                // class.
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title,
                                        AccountActivity::class.java
                                    )
                                )
                            } else if (instruction == "DRIVER_DOCUMENT_UPLOAD_REJECTED") {
                                // Rejected document uploads open the upload activity, so the
                                // driver can upload again.
                                val body = data["body"] as String?
                                val intent = Intent(
                                    runtime.appContext,
                                    UploadDocumentActivity::class.java
                                )
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title,
                                        UploadDocumentActivity::class.java
                                    )
                                )
                            } else if (instruction == "DRIVER_GO_CREDITS_TRANSACTION") {
                                // Credit transactions open the landing activity with navigation
                                // value 6.
                                val body = data["body"] as String?
                                val intent = Intent(
                                    runtime.appContext,
                                    LandingActivity::class.java
                                )
                                intent.putExtra(
                                    "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                    6
                                )

                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title
                                    )
                                )
                            } else if (instruction == "NOTIFY_DRIVER_VERIFICATION_STATUS") {
                                // Verification status updates open the same upload activity as
                                // rejected documents.
                                val body = data["body"] as String?
                                val intent = Intent(
                                    runtime.appContext,
                                    UploadDocumentActivity::class.java
                                )
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title,
                                        UploadDocumentActivity::class.java
                                    )
                                )
                            } else if (instruction == "NOTIFY_BOOKING_ORDER_REMINDER") {

                                // Booking reminders carry navigation value 9 and the order request
                                // id under "NOTIFICATION_DATA_ORDER_REQUEST_ID". The payload key
                                // here is "order_request_id", not the uuid.
                                val body = data["body"] as String?
                                val intent = Intent(
                                    runtime.appContext,
                                    LandingActivity::class.java
                                )
                                intent.putExtra(
                                    "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction",
                                    9
                                )
                                intent.putExtra(
                                    "NOTIFICATION_DATA_ORDER_REQUEST_ID",
                                    data["order_request_id"] as String?
                                )
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent,
                                        body ?: title
                                    )
                                )

                            } else if (instruction == "NOTIFY_OA_PRESTART" || instruction == "NOTIFY_OA_START" || instruction == "NOTIFY_OA_END") {

                                // The three order-assignment instructions share one branch and one
                                // set of conditions.
                                val driver = CurrentDriver.driver

                                val intent =
                                    Intent(runtime.appContext, LandingActivity::class.java)
                                // The intent is built either way, but the notification appears
                                // only in the background with an ONLINE driver. Sound plays only
                                // when the payload carries an order request uuid.
                                if (!app.inForeground &&
                                    driver != null &&
                                    driver.status == DriverStatus.ONLINE
                                ) {
                                    val body = data["body"] as String?
                                    val orderUUID = data["order_request_uuid"] as String?
                                    orderUUID?.let {
                                        // The uuid extra is added only when present, so the intent
                                        // may carry no order reference.
                                        intent.putExtra(
                                            "order_assignment_order_request_uuid",
                                            it
                                        )
                                    }

                                    // Without a uuid the notification still shows, with the
                                    // default sound and the title as body if no body is given.
                                    NotificationHelper.showNotification(
                                        NotificationData(
                                            runtime.appContext,
                                            title,
                                            intent,
                                            body ?: title,
                                            useNewOrderSound = orderUUID != null
                                        )
                                    )

                                }
                            } else if (instruction == "NOTIFY_ORDER_ASSIGNED") {
                                // No notification is shown for this instruction. The detail screen
                                // opens only when the landing activity is current and its top
                                // fragment is not already an order detail, so a second detail is
                                // not stacked. A missing uuid opens nothing. fragments.last()
                                // throws on an empty fragment list.
                                val orderId = data["order_request_uuid"] as String?
                                val application =
                                    runtime.appContext.applicationContext as ZenroTecDriverApplication
                                // The current activity is read at the moment the push is handled,
                                // so a screen change just after this check is not seen.
                                val activity = application.currentActivity
                                if (activity is LandingActivity) {
                                    val topFragment =
                                        activity.supportFragmentManager.fragments.last()
                                    if (topFragment !is OrderDetailsFragment) {
                                        orderId?.let {
                                            // The order request is launched with false as its
                                            // second argument, on the activity that is current
                                            // now.
                                            activity.launchOrderRequest(
                                                it,
                                                false
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Any other titled instruction gets a notification with just the
                                // title, which opens the landing screen.
                                val intent =
                                    Intent(runtime.appContext, LandingActivity::class.java)
                                // This notification has no body and no activity class, so
                                // NotificationData's defaults apply.
                                NotificationHelper.showNotification(
                                    NotificationData(
                                        runtime.appContext,
                                        title,
                                        intent
                                    )
                                )
                            }
                        }
                    }
                }
                // Every kind-2 path ends here, including a null message, a chat message and any
                // instruction.
                return Unit
            }

            // Joins the chat channel of the given title into the adapter; nothing follows the join.
            8 -> return (arg0 as ChatFragment).joinChannel(
                arg2 as ChatAdapter,
                arg1 as String
            ) {}

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
