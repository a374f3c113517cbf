package hk.zenrotec.gogodriver.account

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A finished upload (the form's result 0) closes the upload form and reports RESULT_OK, through
 * the result observers UploadDocumentActivity launches while resumed (TaggedLambda kind 4).
 */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentResultTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aFinishedLicenceUploadClosesItsForm() {
        val activity = Robolectric.buildActivity(UploadDocumentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().replace(R.id.container, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        assertEquals(1, fragments.backStackEntryCount)

        activity.driverLicenseViewModel.errorEvents3.tryEmit(0)
        shadowOf(Looper.getMainLooper()).idle()
        fragments.executePendingTransactions()

        assertEquals(0, fragments.backStackEntryCount)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
