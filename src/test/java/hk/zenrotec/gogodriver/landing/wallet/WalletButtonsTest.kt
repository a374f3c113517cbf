package hk.zenrotec.gogodriver.landing.wallet

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
/** The wallet tab shows the wallet (after its flag lookup, up to 2 s offline); its record button opens the history, the partner wallet's withdraw without a bank account the alert; signed in through the form with the shipped flags file, the tab shows the partner wallet. */
@RunWith(RobolectricTestRunner::class)
class WalletButtonsTest {
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); kotlin.concurrent.thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }
    private fun wallet(partner: Boolean): Pair<LandingActivity, Any> {
        val app = RuntimeEnvironment.getApplication(); shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (partner) // the flag as the app stores what Split answers (FeatureFlagManager.syncFlags)
            kotlin.concurrent.thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(featureflag.store.FeatureFlagData(featureflag.FeatureFlag.PARTNER_WALLET.key, "on", "{}", false)) } }.join()
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get(); val fm = activity.supportFragmentManager
        activity.findViewById<android.view.View>(R.id.landingWallet)!!.performClick()
        // The flag lookup gives up after 2 s of the looper's clock, so with the flag stored the clock stands still while Room reads it.
        for (i in 0 until 150) { val f = fm.findFragmentById(R.id.landingFrame); if (if (partner) f is PartnerWalletFragment else f is WalletFragment) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(if (partner) 0L else 100L)) }
        return activity to fm.findFragmentById(R.id.landingFrame)!!
    }
    @Test fun theWalletsRecordButtonOpensTheHistory() {
        val (activity, fragment) = wallet(false); (fragment as WalletFragment).binding.tvGoCoinRecord.performClick(); shadowOf(Looper.getMainLooper()).idle()
        Assert.assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is TransactionHistoryFragment)
    }
    @Test fun thePartnerWalletsButtonsOpenTheirScreens() {
        val (activity, fragment) = wallet(true)
        (fragment as PartnerWalletFragment).binding.tvWithdraw.performClick(); shadowOf(Looper.getMainLooper()).idle()
        Assert.assertTrue(activity.supportFragmentManager.fragments.any { it is app.dialog.InfoDialogFragment }) // no bank account yet
        fragment.binding.tvGoCoinRecord.performClick(); shadowOf(Looper.getMainLooper()).idle()
        Assert.assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is TransactionHistoryFragment)
    }
    @Test fun theShippedFlagsGiveThePartnerWalletAfterSignIn() = standin.api.ApiStandIn(standin.api.ApiStandIn.defaultData()).use {
        hk.zenrotec.gogodriver.start.StartApp.placeFlags() // the Split client's localhost file, read when it is built after sign-in
        try {
            val landing = WalletScreens.signIn()
            WalletScreens.tap(landing.findViewById(R.id.landingWallet))
            Assert.assertTrue(WalletScreens.until { WalletScreens.page(landing) is PartnerWalletFragment })
        } finally { hk.zenrotec.gogodriver.data.driver.source.CurrentDriver.deleteDriver() }
    }
}
