package hk.zenrotec.gogodriver.landing.wallet

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.work.*
import app.dialog.InfoDialogFragment
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The wallet tab shows the wallet (after its flag lookup, up to 2 s offline); its record button opens the history, the partner wallet's withdraw without a bank account the alert. */
@RunWith(RobolectricTestRunner::class)
class WalletButtonsTest {
    @org.junit.After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }
    private fun wallet(partner: Boolean): Pair<LandingActivity, Any> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The flag as the app stores what Split answers (FeatureFlagManager.syncFlags).
        if (partner) thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.PARTNER_WALLET.key, "on", "{}", false)) } }.join()
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.landingWallet)!!.performClick()
        for (i in 0 until 60) { if (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) != null) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return activity to activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!
    }
    @Test fun theWalletsRecordButtonOpensTheHistory() {
        val (activity, fragment) = wallet(false)
        (fragment as WalletFragment).binding.tvGoCoinRecord.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.lo_content) is TransactionHistoryFragment)
    }
    @Test fun thePartnerWalletsButtonsOpenTheirScreens() {
        val (activity, fragment) = wallet(true)
        (fragment as PartnerWalletFragment).binding.tvWithdraw.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is InfoDialogFragment }) // no bank account yet
        fragment.binding.tvGoCoinRecord.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is TransactionHistoryFragment)
    }
}
