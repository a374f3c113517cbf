package hk.zenrotec.gogodriver.landing.wallet.packages

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.topup.*
import hk.zenrotec.gogodriver.databinding.ItemTopUpPackageBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.launch
import landing.wallet.topup.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** A bank-transfer (ATM) package's tap selects it and opens the receipt upload. */
@RunWith(RobolectricTestRunner::class)
class AtmPackageReceiptTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test fun anAtmPackageTapOpensTheReceiptUpload() {
        val app = RuntimeEnvironment.getApplication(); shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // The packages screen, as TopUpEventHandler2 opens it for a chosen method.
        val viewModel = TopUpPackagesFragment().also { activity.supportFragmentManager.beginTransaction().replace(R.id.landingFrame, it).commitNow() }.viewModel
        val topUpPackage = TopUpPackage("7", "HK$500", "Bank transfer", false, Price("HKD", 500.0))
        // What TopUpPackagesLoader does with each fetched package: a row model and its collector.
        val item = TopUpPackageItemViewModel(topUpPackage, viewModel.viewModelScope)
        viewModel.viewModelScope.launch { TopUpMethodCollector(item, viewModel, TopUpMethod.ATM, activity).collect() }
        ItemTopUpPackageBinding.inflate(activity.layoutInflater).apply { itemmodel = item; executePendingBindings() }.root.performClick()
        shadowOf(Looper.getMainLooper()).idle(); assertEquals(topUpPackage, viewModel.topUpRepository2.selectedTopUpPackage)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is UploadReceiptFragment)
    }
}
