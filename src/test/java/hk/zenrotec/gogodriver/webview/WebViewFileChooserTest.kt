/*
 * Drives a page's file input down its camera path. A camera activity for ACTION_IMAGE_CAPTURE is
 * registered, WebViewActivity opens a blank page, and the chrome client's file chooser is fired.
 * Camera and storage permissions are then granted, and the capture intent is taken from the
 * chooser that the screen starts. Three bytes are written through the capture's content URI, as a
 * camera would, and RESULT_OK comes back, after which the page's callback must hold a file of
 * those three bytes.
 */
package hk.zenrotec.gogodriver.webview

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import hk.zenrotec.gogodriver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A page's file input, answered by a camera app: the camera writes the photo through the app's file provider, and the page gets it. */
@RunWith(RobolectricTestRunner::class)
class WebViewFileChooserTest {
    @Test fun aPhotoFromTheCameraReachesThePage() {
        val app = RuntimeEnvironment.getApplication()
        // FileProvider keeps each authority's roots in a static map, which an earlier test's app (another data folder) filled.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val cameraApp = ComponentName("camera.app", "camera.app.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(cameraApp)
        // Without an activity that matches ACTION_IMAGE_CAPTURE with the DEFAULT category, no
        // capture intent would reach the chooser.
        shadowOf(app.packageManager).addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("url_extra", "about:blank")).setup().get()
        val page = screen.supportFragmentManager.findFragmentById(R.id.content_frame) as WebViewFragment
        var files: Array<Uri>? = null
        // The callback stores whatever the page is given in files; the file chooser parameters are
        // null.
        shadowOf(page.webView).webChromeClient!!.onShowFileChooser(page.webView, ValueCallback { files = it }, null)
        // The permission result is delivered directly with both granted, which is the step that
        // makes the fragment start the chooser.
        page.onRequestPermissionsResult(WebViewFragment.CAMERA_AND_FILE_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        // single fails unless the chooser offers exactly one initial intent, the registered
        // camera's.
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertTrue(capture.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
        app.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(1, 2, 3)) } // the camera app writes its photo
        // No data intent comes back, so the page must take the photo from the output URI it chose,
        // not from the result.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null)
        // The three bytes written through the content URI must be found at the file path that the
        // page received.
        assertEquals(3L, File(files!!.single().path!!).length())
    }
}
