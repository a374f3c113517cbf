/*
 * Tests the wallet's withdraw flow in Robolectric against ApiStandIn. wallet(status, requests)
 * puts the same status on all three bank account fields and fills the request list. withdrawTapped
 * signs in, opens the wallet and waits for the view model's confirmFlag to be false before tapping
 * Withdraw, so the tap is handled with the account state loaded. The verified case drives the
 * amount through too small, too large and valid values, then checks the POST, usable_credits in
 * api.state, the snackbar and the move to TopUpFragment. The rejected case checks a request's
 * dialog and that it is not stacked; the pending case expects a dialog instead of the form.
 */
package hk.zenrotec.gogodriver.landing.wallet.withdraw

import androidx.databinding.DataBindingUtil
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentWithdrawBinding
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.page
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn

/**
 * The wallet's withdraw: with a verified bank account it opens the request screen, which refuses
 * an amount under the minimum or over the balance (its submit stays off) and sends one within the
 * limits, shows the notice that the request is submitted and opens the top-up; without a verified account it
 * asks for one. A rejected withdrawal's row tells why, in words that fit a withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawRequestTest {
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    @After fun end() = WalletScreens.end()

    /**
     * The limits: at least 50 per withdrawal, and usable and available credits of 300. So 30 is
     * under the minimum, 500 is over the balance, and 100 is within both.
     */
    private fun wallet(status: String, requests: String = "[]") = """{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0, "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0,
        "cash_credits": 0.0, "transactions": [], "requests": $requests, "pincodes": {}, "packages": {},
        "withdraw_limits": {"min_balance": 0, "min_withdrawal_per_time": 50, "max_withdrawal_per_week": 8000, "cutoff_date": "2026-12-31T10:00:00.000Z"},
        "bank_account": {"id": 7, "bank_name": {"value": "Harbour Bank", "status": "$status"}, "account_number": {"value": "012-****-789", "status": "$status"},
            "bank_account_name": {"value": "ADA WONG", "status": "$status"}}}"""

    /**
     * Takes api only to match the tests' signature; every caller must reach the wallet this way so
     * the confirmFlag wait is always applied.
     */
    private fun withdrawTapped(api: ApiStandIn): hk.zenrotec.gogodriver.landing.LandingActivity {
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        // The withdrawal status (the bank account's state) has come back once its loader ends (confirmFlag off).
        assertTrue(until { (page(landing) as? WalletFragment)?.viewModel?.confirmFlag?.get() == false })
        tap((page(landing) as WalletFragment).binding.tvWithdraw)
        return landing
    }

    @Test fun aVerifiedAccountAsksForAnAmountWithinTheLimits() = ApiStandIn(WalletScreens.data(wallet("confirmed"))).use { api ->
        val landing = withdrawTapped(api)
        // The form shows the available amount as the Double's text, 300.0, not in the wallet's HK$
        // form.
        assertTrue(until { page(landing) is WithdrawFragment && pageTexts(landing).contains("Available to withdraw: 300.0") })
        // The binding is read back from the fragment's root view, which returns non-null only for
        // a view inflated from a data-binding layout.
        val form = DataBindingUtil.getBinding<FragmentWithdrawBinding>(page(landing)!!.requireView())!!
        val amount = form.inputWithdrawAmount.findViewById<android.widget.EditText>(R.id.inputView)!!
        // 30 is below min_withdrawal_per_time 50, so submit stays off and the minimum message
        // appears.
        amount.setText("30"); WalletScreens.idle()
        assertFalse(form.submitWithdraw.isEnabled)
        assertTrue(pageTexts(landing).contains("The minimum is 50."))
        // 500 clears the minimum but exceeds the 300.0 available, so submit is still off.
        amount.setText("500"); WalletScreens.idle()
        assertFalse(form.submitWithdraw.isEnabled)
        // 100 lies between 50 and 300, the only amount here that turns submit on.
        amount.setText("100"); WalletScreens.idle()
        assertTrue(form.submitWithdraw.isEnabled)
        tap(form.submitWithdraw)
        // The whole logged line is compared, including the amount sent as the string "100" in the
        // JSON body.
        assertTrue(until { api.asked.contains("POST /d2/user/go_go_coins/withdraw_requests {\"amount\":\"100\"}") })
        // The check expects the withdrawal to be applied to the wallet's state: 300.0 usable less
        // 100 gives 200.0.
        assertTrue(until { api.state.getJSONObject("wallet").getDouble("usable_credits") == 200.0 })
        // The sent request's notice shows and its instruction 0 opens the top-up.
        assertTrue(until { landing.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Your request is submitted." })
        assertTrue(until { page(landing) is hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment })
    }

    /**
     * The one request is a rejected bank_transfer withdrawal with a rejection_reason_text. The
     * dialog is expected to show that text after "Your request was rejected: ", followed by a full
     * stop.
     */
    @Test fun aRejectedWithdrawalTellsWhyInAWithdrawalsWords() = ApiStandIn(WalletScreens.data(wallet("confirmed", """[{"id": 2, "request_type": "withdrawal",
        "transaction_method": "bank_transfer", "status": "rejected", "amount": {"currency": "HKD", "amount": 150.0}, "coins": 150, "bonus_coins": 0, "package_name": "",
        "notes": null, "rejection_reason_text": "The account name does not match", "created_at": "2026-12-08T03:00:00.000Z"}]"""))).use {
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        assertTrue(until { page(landing) is WalletFragment && pageTexts(landing).contains("Rejected") })
        tap(WalletScreens.row(landing.findViewById(R.id.landingFrame), "Bank transfer"))
        // Reads the texts of the latest dialog's window on each call, or an empty list when there
        // is no dialog, so it can be polled inside until.
        val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { WalletScreens.texts(it.window!!.decorView) }.orEmpty() }
        assertTrue("dialog: ${dialog()}", until { dialog().contains("Withdrawal failed") })
        assertTrue("dialog: ${dialog()}", dialog().any { it.startsWith("Your request was rejected: The account name does not match.") })
        // Its OK closes it, and the row's next tap shows one dialog, not a second over the first.
        val shown = { landing.supportFragmentManager.fragments.count { it is app.dialog.InfoDialogFragment } }
        // OK is looked up in the latest dialog's own window, not in the landing frame, because the
        // dialog is drawn in a separate window.
        tap(WalletScreens.row(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "OK"))
        assertTrue("dialogs: ${shown()}", until { shown() == 0 })
        tap(WalletScreens.row(landing.findViewById(R.id.landingFrame), "Bank transfer"))
        assertTrue("dialogs: ${shown()}", until { shown() == 1 && dialog().contains("Withdrawal failed") })
    }

    /**
     * With status pending the account is unverified, so the Withdraw tap must show an
     * InfoDialogFragment and leave the wallet page in place.
     */
    @Test fun anUnverifiedAccountIsAskedFor() = ApiStandIn(WalletScreens.data(wallet("pending"))).use { api ->
        val landing = withdrawTapped(api)
        assertTrue(until { landing.supportFragmentManager.fragments.any { it is app.dialog.InfoDialogFragment } })
        assertTrue(page(landing) is WalletFragment)
    }
}
