/*
 * Connects the current driver to Intercom. identifyUser registers the driver under a
 * country-prefixed id and pushes profile attributes, setUp forwards the device's FCM token to
 * Intercom's push client, and displayMessage opens the message composer. identifiedState limits
 * identification to one per connector instance; it is set before any Intercom call, so a failure
 * later in identifyUser is not retried. A ConcurrentModificationException from updateUser is
 * reported through dataAnalyticsConnector, which must also be an AnalyticsTracker.
 */
package analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.settings.AppLocale
import hk.zenrotec.gogodriver.data.driver.Driver
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.log2.Logger2
import text.TextUtils2

class IntercomConnector(
    context: Context,
    internal val scope: CoroutineScope,
    internal val dataAnalyticsConnector: OrderAnalyticsTracker
) : IntercomMessenger {

    internal val pushClient = IntercomPushClient()

    /**
     * The application context is used so that startActivity needs FLAG_ACTIVITY_NEW_TASK and setUp
     * can cast it to Application.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Its locale's country prefixes the Intercom user id and the attribute e-mail.
     */
    internal val regionInfo = AppLocale.from(context)

    /**
     * Starts false and becomes true on the first identifyUser call; nothing in this class resets
     * it, so later calls identify no other driver.
     */
    internal val identifiedState = MutableStateFlow(false)

    /**
     * Both callbacks are empty, so the outcome of updateUser is not acted on.
     */
    internal val userUpdateCallback = object : IntercomStatusCallback {
        override fun onSuccess() {}

        override fun onFailure(intercomError: IntercomError) {}
    }

    /**
     * Set by the app initializer once it has launched the Intercom set-up for this connector.
     */
    var initialized = false


    internal fun getIntercomUserId(driver: Driver): String {
        // Built from the locale's country code and the driver id left-padded with '0' to nine
        // characters, so id 1234 becomes "000001234"; padStart never truncates longer ids.
        return TextUtils2.concat(regionInfo.locale.country, driver.id.toString().padStart(9, '0'))
    }

    /**
     * Opens a help-centre article at [link] (the dashboard's grade-up help) in the browser, as a
     * new task since it starts from the application context.
     */
    fun openHelpLink(link: String) {
        appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun displayMessage(message: String) {
        // Opens Intercom's message composer with message prefilled.
        Intercom.client().displayMessageComposer(message)
    }

    @Synchronized
    fun identifyUser(driver: Driver) {
        // Together with @Synchronized, this check lets only the first caller proceed; every later
        // call returns here.
        if (identifiedState.value) return
        // Set before registering, so if a later step throws, identification is not attempted again
        // on this connector.
        identifiedState.value = true

        val user = Registration.create().withUserId(getIntercomUserId(driver))
        // track user to server
        Intercom.client().registerIdentifiedUser(user)

        // Null values such as a missing region, vehicle or sticker go to the builder as they are;
        // the sticker upload time is converted from milliseconds to whole seconds, e.g. 5999
        // becomes 5.
        val userAttributes = UserAttributes.Builder()
            .withName(driver.nickname)
            .withPhone(driver.phoneNumber)
            .withEmail("${regionInfo.locale.country}_${driver.id}@drivers.example")
            .withCustomAttribute("Current Region", driver.lastVisitedRegion?.firstOrNull()?.getLocalizedName())
            .withCustomAttribute("Vehicle Type", driver.vehicleInformation?.type?.toString())
            .withCustomAttribute("Verification Status", driver.verified)
            .withCustomAttribute("GoCoins Balance", driver.availableCashCredits)
            .withCustomAttribute("Wallet Balance", driver.cashCredits)
            .withCustomAttribute("Sticker Status", driver.sticker?.isNeeded)
            .withCustomAttribute("User type", driver.accountType)
            .withCustomAttribute("Last Upload Date For The Sticker Image_at",driver.sticker?.lastUploadedAt?.let { it.time / 1000 })
            .withCustomAttribute("Order Cap", driver.orderCap)
            .withCustomAttribute("membership_status", driver.memberType.rawValue)
            .withCustomAttribute("membership_tier", driver.membershipTier.rawValue)
            .build()

        // With no logger and strict mode on, this throws and the attribute update below never
        // runs.
        val message = "attr $userAttributes"
        val logger = Logger2.instance
        if (logger == null) {
            // Only fails when logging is required but was never initialised
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log("IntercomConnector", message)
        }

        try {
            // Only ConcurrentModificationException is caught and reported as a crash event with
            // the attributes and message; any other exception leaves identifyUser. The cast in the
            // handler throws ClassCastException if dataAnalyticsConnector is not an
            // AnalyticsTracker.
            Intercom.client().updateUser(userAttributes, userUpdateCallback)
        } catch (e: ConcurrentModificationException) {
            (dataAnalyticsConnector as AnalyticsTracker).trackCrashError(
                "exception" to "ConcurrentModificationException_DET-6117",
                "function" to "updateAttributes",
                "attr" to userAttributes.toString(),
                "errorMessage" to e.message.toString()
            )
        }
    }


    /**
     * Intercom's push set-up (AppInitializer launches it once per connector): hands the device's
     * FCM token to Intercom's push client, so Intercom messages reach this device as pushes that
     * HandlePushMessageJob passes to [pushClient]. Without a token nothing is registered.
     */
    suspend fun setUp() {
        // Suspends until the Firebase token task completes; an unsuccessful task resumes with null
        // rather than throwing.
        val token = kotlinx.coroutines.suspendCancellableCoroutine<String?> { continuation ->
            com.google.firebase.messaging.FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resumeWith(Result.success(if (task.isSuccessful) task.result else null))
            }
        }
        if (token != null) {
            // The cast requires the application context to be an Application instance.
            pushClient.sendTokenToIntercom(appContext as android.app.Application, token)
        }
    }
}
