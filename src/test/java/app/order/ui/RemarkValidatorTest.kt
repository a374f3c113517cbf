/*
 * Runs RemarkValidator on a RegionSearchViewModel from the app's own component while the app has
 * no network. It then checks that no error text was set and that emptyEvent fired.
 */
package app.order.ui

import android.content.Context
import android.net.ConnectivityManager
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A remark typed for the region search's saved routes is checked, then saved. */
@RunWith(RobolectricTestRunner::class)
class RemarkValidatorTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aShortRemarkIsAcceptedAndSaved() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        // A null active network makes the app see itself as offline during the test.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        val viewModel = component.viewModelFactory().create(RegionSearchViewModel::class.java)
        // The remark has spaces around it, and it is expected to pass anyway.
        viewModel.regionsEvent.value = " Kowloon "
        // runBlocking waits for RemarkValidator to return before the main looper is idled.
        runBlocking { RemarkValidator(viewModel) }
        // Runs the work posted to the main thread, so both observed values are final.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("no error shown", "", viewModel.searchText.get().toString())
        // emptyEvent holding Unit is taken as the sign that the save went ahead.
        assertEquals("the save went on", Unit, viewModel.emptyEvent.value)
    }
}
