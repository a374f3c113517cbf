package hk.zenrotec.gogodriver.landing.wallet.packages

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.page
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.row
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import java.text.SimpleDateFormat
import java.util.*

/**
 * A 7-Eleven top-up as a driver does it: the wallet's top-up, the method, its packages (served by
 * the API), a package, the code screen, whose confirm button waits for the 16-character code; a
 * wrong code is refused with the server's message, the right one tops up: the banner, the wallet's
 * new balance, and this week's records asked from the week's Monday to today, which show the new
 * record and not the empty list's words.
 */
@RunWith(RobolectricTestRunner::class)
class StoreCodeTopUpTest {
    companion object {
        @BeforeClass @JvmStatic fun trust() = WalletScreens.trust()
        @AfterClass @JvmStatic fun forget() = WalletScreens.forget()
    }
    @After fun end() = WalletScreens.end()

    private val wallet = """{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0, "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0,
        "cash_credits": 0.0, "transactions": [], "requests": [], "pincodes": {"7111222233334444": {"method": "seven_eleven", "coins": 100, "package_name": "HK$100"}},
        "packages": {"seven_eleven": [{"id": "71", "name": "HK$100", "description": "100 GoGoCoins", "is_new": false, "amount": {"currency": "HKD", "amount": 100.0}},
            {"id": "72", "name": "HK$300", "description": "300 GoGoCoins", "is_new": false, "amount": {"currency": "HKD", "amount": 300.0}}]},
        "withdraw_limits": {"min_balance": 0, "min_withdrawal_per_time": 50, "max_withdrawal_per_week": 8000, "cutoff_date": "2026-12-31T10:00:00.000Z"},
        "bank_account": {"id": 7, "bank_name": {"value": "Harbour Bank", "status": "confirmed"}}}"""

    @Test fun aStoreCodeTopsUpTheWallet() = ApiStandIn(WalletScreens.data(wallet, BankTransferReceiptTest.SETTINGS)).use { api ->
        BankTransferReceiptTest.storeSettings()
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        assertTrue(until { pageTexts(landing).contains("HK$320") })
        tap((page(landing) as WalletFragment).binding.tvTopUp)
        // The methods come from the server settings (their stored copy until the app gives up asking).
        assertTrue("methods: ${pageTexts(landing)}", until(60) { row(landing.findViewById(R.id.landingFrame), "7-Eleven") != null })
        tap(row(landing.findViewById(R.id.landingFrame), "7-Eleven")!!)
        assertTrue(until { pageTexts(landing).contains("HK$300") })
        val list = page(landing)!!.requireView().let { it as? RecyclerView ?: (it as ViewGroup).children.flatMap { child -> sequenceOf(child) + ((child as? ViewGroup)?.children ?: emptySequence()) }.filterIsInstance<RecyclerView>().first() }
        assertTrue("the packages list is laid out", list.height > 0 && list.childCount == 2)
        tap(row(list, "HK$100")!!)
        assertTrue(until { page(landing) is VerificationCodeFragment })

        val code = page(landing)!!.requireView().findViewById<EditText>(R.id.inputView)!!
        val confirm = (page(landing)!!.requireView() as ViewGroup).children.filterIsInstance<hk.zenrotec.ui.button.Button>().single()
        assertFalse(confirm.isEnabled)
        code.setText("7111222233339999"); WalletScreens.idle()
        assertTrue(confirm.isEnabled)
        tap(confirm)
        assertTrue(until { pageTexts(landing).contains("This top-up code is not valid") })
        code.setText("7111222233334444"); WalletScreens.idle()
        tap(confirm)
        assertTrue(until { page(landing) is WalletFragment && pageTexts(landing).contains("HK$420") })
        assertTrue(api.asked.contains("POST /d2/user/go_go_coins/topup/seven_eleven_pincode {\"pincode\":\"7111222233334444\"}"))

        tap((page(landing) as WalletFragment).binding.tvGoCoinRecord)
        assertTrue(until { page(landing) is TransactionHistoryFragment && api.asked.any { it.startsWith("GET /d2/user/go_go_coins/transactions") } })
        val query = api.asked.last { it.startsWith("GET /d2/user/go_go_coins/transactions") }
        val from = Regex("from=([0-9-]+)").find(query)!!.groupValues[1]
        val to = Regex("to=([0-9-]+)").find(query)!!.groupValues[1]
        // The week's Monday to today, each day read in the market's zone as My orders reads its week.
        val today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Hong_Kong"))
        assertEquals(query, today.toString(), to)
        assertEquals(query, today.with(java.time.DayOfWeek.MONDAY).toString(), from)
        // The new record shows, without the empty list's words.
        assertTrue(until { pageTexts(landing).contains("7-Eleven") })
        assertFalse(pageTexts(landing).toString(), pageTexts(landing).contains("The coins you earn and use will appear here."))
    }

    /** A top-up request's push (navigation instruction 4), handed to the app's push service as Android does: its notification's tap opens the landing on the top-up's methods. */
    @Test fun aTopUpPushsNotificationOpensTheTopUp() = ApiStandIn(WalletScreens.data(wallet, BankTransferReceiptTest.SETTINGS)).use {
        BankTransferReceiptTest.storeSettings()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        WalletScreens.signIn().finish()
        org.robolectric.Robolectric.setupService(hk.zenrotec.gogodriver.push.FirebaseReceivingService::class.java).onMessageReceived(com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
            putString("from", "sender"); putString("instruction", "NOTIFY_TOPUP_REQUEST"); putString("title", "Top-up received"); putString("body", "HK$100") }))
        val notifications = org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        assertTrue("a notification shows", until { notifications.allNotifications.isNotEmpty() })
        val tapped = org.robolectric.Shadows.shadowOf(notifications.allNotifications.last().contentIntent).savedIntents.last()
        val landing = org.robolectric.Robolectric.buildActivity(hk.zenrotec.gogodriver.landing.LandingActivity::class.java, tapped).setup().get()
        assertTrue("methods: ${pageTexts(landing)}", until(60) { row(landing.findViewById(R.id.landingFrame), "7-Eleven") != null })
    }
}
