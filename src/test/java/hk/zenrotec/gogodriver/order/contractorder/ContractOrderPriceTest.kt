package hk.zenrotec.gogodriver.order.contractorder

import android.net.ConnectivityManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.*
import hk.zenrotec.gogodriver.data.order.contractorder.*
import hk.zenrotec.gogodriver.databinding.ItemContractedOrderBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** A loaded contract job's row shows its price with its remark in the price format the bindings name by number. */
@RunWith(RobolectricTestRunner::class)
class ContractOrderPriceTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aJobRowShowsItsPrice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(ContractedOrderActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val job = ContractOrder("42", "Tag", ContractOrderJobType.DAILY, listOf(ContractedOrderAddress("A street")), "Mon 9am",
            "100", "toll", "desc", null, "12345678", "+852", "Ann", null, null, null, 3, "REF1", null, null, true)
        // What ContractJobsLoader hands on from the fetched jobs.
        activity.contractViewModel.contractJobsChannel.tryEmit(listOf(job))
        shadowOf(Looper.getMainLooper()).idle()
        val list: RecyclerView = (activity.supportFragmentManager.fragments.single() as ContractedOrderFragment).binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = androidx.databinding.DataBindingUtil.getBinding<ItemContractedOrderBinding>(list.getChildAt(0))!!
        assertEquals("HK$100 (toll)", row.tvPrice.text.toString())
    }
}
