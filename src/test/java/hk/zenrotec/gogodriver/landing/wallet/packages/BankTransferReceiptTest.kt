/*
 * Runs the ATM top-up end to end in Robolectric. After granting the camera permission, reporting a
 * camera feature and writing the stored settings, the test signs in and taps from the wallet
 * through the ATM method and its one package to UploadReceiptFragment. There it opens the picker
 * sheet and catches the started camera activity. It writes a small JPEG to the path that activity
 * was asked to write and returns RESULT_OK, so the fragment takes that image. Submit must then
 * return to the wallet showing Pending, with one multipart POST in the log carrying the file and
 * the package id.
 */
package hk.zenrotec.gogodriver.landing.wallet.packages

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.ViewGroup
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.page
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.row
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import standin.api.ApiStandIn
import java.io.File

/**
 * A bank-transfer (ATM) top-up: its package opens the receipt upload, the receipt's photo (the
 * camera's result) is sent with the package (a multipart POST), and the wallet's latest request
 * is the pending top-up.
 */
@RunWith(RobolectricTestRunner::class)
class BankTransferReceiptTest {
    companion object {
        @BeforeClass @JvmStatic fun trust() = WalletScreens.trust()
        @AfterClass @JvmStatic fun forget() = WalletScreens.forget()
        /**
         * One credit wallet whose top-up methods are seven_eleven, atm and other, in that order.
         * Other tests build their settings by replacing the "other" entry in this text, so editing
         * it changes what those replacements match.
         */
        const val SETTINGS = """{"wallets": [{"key": "credit", "top_up": [{"method": "seven_eleven"}, {"method": "atm"}, {"method": "other"}], "withdraw": null}],
            "invoice": {"enabled": false, "value": null}, "grace_period": {"enabled": false, "value": null},
            "release_reasons": {"enabled": false, "value": []}, "cancel_reasons": {"enabled": false, "value": []},
            "driver_order_preferences": {"enabled": false, "value": null}}"""
        /** The app's server settings as an earlier run stored them (the app falls back on them while the settings are not served). */
        fun storeSettings() = RuntimeEnvironment.getApplication().openFileOutput("server_config_HK.json", 0).bufferedWriter().use { it.write(SETTINGS) }
    }
    @After fun end() = WalletScreens.end()

    /**
     * The one package is under the atm key, matching the ATM method row. The bank_account has a
     * confirmed bank name.
     */
    private val wallet = """{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0, "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0,
        "cash_credits": 0.0, "transactions": [], "requests": [], "pincodes": {},
        "packages": {"atm": [{"id": "91", "name": "HK$500", "description": "500 GoGoCoins by bank transfer", "is_new": false, "amount": {"currency": "HKD", "amount": 500.0}}]},
        "withdraw_limits": {"min_balance": 0, "min_withdrawal_per_time": 50, "max_withdrawal_per_week": 8000, "cutoff_date": "2026-12-31T10:00:00.000Z"},
        "bank_account": {"id": 7, "bank_name": {"value": "Harbour Bank", "status": "confirmed"}}}"""

    @Test fun aReceiptPhotoSendsTheBankTransfer() = ApiStandIn(WalletScreens.data(wallet, SETTINGS)).use { api ->
        val app = RuntimeEnvironment.getApplication()
        // The permission and the reported camera feature are what a camera capture checks for
        // under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Written before signing in, so the stored copy is already there when the app starts.
        storeSettings()
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        assertTrue(until { page(landing) is WalletFragment })
        tap((page(landing) as WalletFragment).binding.tvTopUp)
        assertTrue("methods: ${pageTexts(landing)}", until(60) { row(landing.findViewById(R.id.landingFrame), "ATM") != null })
        tap(row(landing.findViewById(R.id.landingFrame), "ATM")!!)
        assertTrue(until { row(landing.findViewById(R.id.landingFrame), "HK$500") != null })
        tap(row(landing.findViewById(R.id.landingFrame), "HK$500")!!)
        assertTrue(until { page(landing) is UploadReceiptFragment })

        // The receipt page's root children are reached by index. Child 2 is the take-photo button,
        // and child 3 is the group holding Retake and Submit, so reordering that layout breaks
        // these lookups.
        val buttons = page(landing)!!.requireView() as ViewGroup
        tap(buttons.getChildAt(2)) // take a photo: the picker sheet
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.take_image))
        var camera: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes the intent it returns, so each poll keeps a camera
        // intent once seen (the ?: camera) and skips any other activity started meanwhile.
        assertTrue(until { camera = shadowOf(landing).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ReticleCameraActivity::class.java.name } ?: camera; camera != null })
        (camera!!.intent.getSerializableExtra("write_to_path") as File).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result goes back with the same intent, so the activity matches it to the request it
        // started. The JPEG is written first, so the image is already at the path when the result
        // arrives.
        shadowOf(landing).receiveResult(camera!!.intent, Activity.RESULT_OK, null)
        // A non-null imagePath shows the result was taken in. Child 1 of the Retake/Submit group
        // is Submit, which must be both shown and enabled before it is tapped.
        assertTrue("Retake and Submit shown and enabled", until { (page(landing) as UploadReceiptFragment).viewModel.imagePath != null && buttons.getChildAt(3).isShown && (buttons.getChildAt(3) as ViewGroup).getChildAt(1).isEnabled })
        tap((buttons.getChildAt(3) as ViewGroup).getChildAt(1)) // submit, beside Retake
        assertTrue(until { page(landing) is WalletFragment && pageTexts(landing).contains("Pending") })
        // single fails if the bank_transfer POST was logged zero times or more than once, so a
        // double submit is caught.
        val sent = api.asked.single { it.startsWith("POST /d2/user/go_go_coins/topup/bank_transfer") }
        // The part names appear in the logged body as multipart headers: name="file" for the photo
        // and name="topup_package_id" for the package.
        assertTrue(sent.contains("name=\"file\"") && sent.contains("name=\"topup_package_id\""))
    }
}
