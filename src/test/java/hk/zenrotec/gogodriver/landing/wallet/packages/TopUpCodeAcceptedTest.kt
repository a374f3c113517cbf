package hk.zenrotec.gogodriver.landing.wallet.packages

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A top-up code that the server accepts (VerificationCodeStateCollector): the "submitted" banner shows. */
@RunWith(RobolectricTestRunner::class)
class TopUpCodeAcceptedTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test fun anAcceptedCodeShowsTheSubmittedBanner() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.deepLinkHandler.showVerificationCode(TopUpMethod.SEVEN_ELEVEN)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as VerificationCodeFragment
        fragment.viewModel.viewModelScope.launch { fragment.viewModel.eventChannel.emit(Unit) } // as TopUpCodeSubmitter, code taken
        shadowOf(Looper.getMainLooper()).idle()
        org.junit.Assert.assertEquals(activity.getString(R.string.top_up_submitted),
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
    }
}
