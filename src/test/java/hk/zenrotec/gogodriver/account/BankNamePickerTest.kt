/*
 * Opens the documents screen on the bank-account form while offline, fills the bank-code cache by
 * hand, taps the bank-name field and checks the picker that replaces the form. The looper is idled
 * after each step because fragment changes and clicks run as posted main-thread work.
 */
package hk.zenrotec.gogodriver.account
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.BankCode
import hk.zenrotec.gogodriver.databinding.FragmentUploadBankAccountBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
/** The bank account form's bank-name field opens the picker; it lists the banks, and a tap picks one. */
@RunWith(RobolectricTestRunner::class)
class BankNamePickerTest {
    /**
     * Waits on PendingCalls after the test so that calls it started do not run into the next test.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test
    fun thePickerListsTheBanksAndATapPicksOne() {
        val app = RuntimeEnvironment.getApplication()
        // With no active network, nothing can be fetched, so the bank list comes only from the
        // cache set below.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // The "navigation" extra of 1 must open the bank-account form, since the container's view
        // is read below as that form's binding.
        val activity = Robolectric.buildActivity(UploadDocumentActivity::class.java, Intent(app, UploadDocumentActivity::class.java).putExtra("navigation", 1)).setup().get()
        // Two codes are given out of name order: the picker must sort them, and its list shows
        // three rows in all.
        val form = activity.bankAccountViewModel.apply { driverRepository2.bankCodesCache = listOf(BankCode("002", "bank-b"), BankCode("001", "bank-a")) } // as loaded
        shadowOf(Looper.getMainLooper()).idle()
        DataBindingUtil.getBinding<FragmentUploadBankAccountBinding>(activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView())!!.bankNameTextField.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.container) as BankNameFragment).requireView().findViewById<RecyclerView>(R.id.list)!!
        // Polls up to 100 times, 50 ms apart (about 5 s), until the RecyclerView has laid out all
        // three rows.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (list.childCount == 3) break; Thread.sleep(50) }
        assertEquals("bank_a (001)", (list.getChildAt(0) as android.widget.TextView).text.toString()) // sorted by name, "other" last
        assertEquals(3, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap fills the form's view model with the picked bank's name and code.
        assertEquals("bank_a" to "001", form.bankName.get() to form.selectedBankId)
        // After the pick, the container shows the bank-account form again.
        assertEquals(UploadBankAccountFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
    }
}
