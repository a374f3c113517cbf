/*
 * Hosts a WebView that loads a URL taken from its arguments and exposes the fragment to page
 * JavaScript as "android". It also handles picking images for the page. openFileChooser always
 * offers the gallery, and adds a camera capture when a temp file can be created and a camera app
 * resolves. onActivityResult turns the result into URIs, passes them to filePathCallback and then
 * clears it. A camera file that is still empty is handed to a background poller that delivers the
 * URIs later on the main thread. A denied permission request answers the callback with null.
 */
package hk.zenrotec.gogodriver.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import app.core3.TracedFragment
import app.log2.Logger2
import browser.FragmentChromeClient
import hk.zenrotec.gogodriver.databinding.FragmentWebviewBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.LogWriter
import webclient.FragmentKeyListener
import webclient.FragmentWebViewClient

open class WebViewFragment: TracedFragment() {

    var enableTheBack = true

    var webView: WebView? = null

    var progressBar: ProgressBar? = null

    /**
     * Pending answer to the page's file request. Each path that answers it also sets it to null.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * A "file:"-prefixed path to the temp file the camera writes to. It is set only when a camera
     * activity resolves.
     */
    var cameraPhotoPath: String? = null

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp only has one-second resolution, but createTempFile adds random characters,
        // so names stay unique within a second.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // If the context is null, cacheDir is null and createTempFile falls back to the system
        // temp directory.
        return File.createTempFile(imageFileName, ".jpg", context?.cacheDir)
    }

    private fun openFileChooser() {
        var intent = Intent(Intent.ACTION_CHOOSER)
        intent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        var timageIntent = Intent(Intent.ACTION_GET_CONTENT)
        timageIntent.addCategory(Intent.CATEGORY_OPENABLE)
        timageIntent.type = "image/*"
        intent.putExtra(Intent.EXTRA_INTENT, timageIntent)
        // If the file cannot be created, the chooser still opens with only the gallery option.
        var fileDir = try {
            createImageFile()
        } catch (e: Exception) {
            val message = "Unable to create image file: $e"
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.logError(logger, "it", message, LOG_TAG)
            }
            null
        }
        var intentList = ArrayList<Intent>()
        if (fileDir != null) {
            var captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The authority is the package name plus ".file.provider" and must match the
            // FileProvider declared for the app.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.file.provider", fileDir))
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            val packageManager = activity?.packageManager
            // The camera option and cameraPhotoPath are set only when some app can handle the
            // capture intent.
            if (packageManager != null && captureIntent.resolveActivity(packageManager) != null) {
                cameraPhotoPath = "file:${fileDir.absolutePath}"
                intentList.add(captureIntent)
            }
        }
        // An empty array leaves only the gallery entry in the chooser.
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        startActivityForResult(
            intent,
            INPUT_FILE_REQUEST_CODE
        )
    }

    open fun buildUrl(): String? {
        return null
    }

    @JavascriptInterface
    fun backApp(): Boolean {
        activity?.finish()
        return true
    }

    companion object {
        const val INPUT_FILE_REQUEST_CODE = 1
        const val CAMERA_AND_FILE_PERMISSION_REQUEST_CODE = 62524
        private fun areFilesReady(uris: Array<Uri>?): Boolean {
            // A missing file also has length 0, so it counts as not ready. A null array counts as
            // ready. For a "file:" URI, path gives the filesystem path.
            uris?.forEach { if (File(it.path).length() == 0L) return false }
            return true
        }

        // Polls for up to 10 seconds until the captured files have content, then delivers them.
        fun deliverFilesWhenReady(fragment: WebViewFragment, uris: Array<Uri>?) {
            // The loop sleeps at least once and stops after about 10 one-second rounds. The URIs
            // are delivered even if the file is still empty then.
            val startWaitImageFileTime = System.currentTimeMillis()
            do {
                Thread.sleep(1000)
            } while (!areFilesReady(uris) && System.currentTimeMillis() - startWaitImageFileTime < (10 * DateUtils.SECOND_IN_MILLIS))
            // Delivery is posted to the main thread. If onDestroy has already cleared the
            // callback, nothing is delivered.
            Handler(Looper.getMainLooper()).post {
                fragment.filePathCallback?.onReceiveValue(uris)
                fragment.filePathCallback = null
            }
        }

        private const val LOG_TAG = "WebViewFragment"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            INPUT_FILE_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                    return
                }
                var results: Array<Uri>? = null
                // Camera mode needs a recorded cameraPhotoPath and a result intent that is null or
                // has neither action nor data. For example, a camera returning null data selects
                // camera mode, while a gallery returning a content URI does not.
                var isCameraMode = !(intent != null && (intent.action != null || intent.data != null) || cameraPhotoPath == null)
                if (isCameraMode) {
                    cameraPhotoPath?.let { results = arrayOf(Uri.parse(it)) }
                } else {
                    intent?.dataString?.let { results = arrayOf(Uri.parse(it)) }
                }
                // Gallery picks and non-empty camera files are answered at once. Only an empty
                // camera file waits on a background thread.
                if (!areFilesReady(results) && isCameraMode) {
                    Thread { deliverFilesWhenReady(this, results) }.start()
                } else {
                    filePathCallback?.onReceiveValue(results)
                    filePathCallback = null
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, intent)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding = FragmentWebviewBinding.inflate(inflater, container, false)
        webView = binding.webview
        webView?.addJavascriptInterface(this, "android")
        progressBar = binding.progressBar
        with (webView?.settings) {
            // Pages are always fetched from the network, never from the HTTP cache.
            this?.cacheMode = WebSettings.LOAD_NO_CACHE
            this?.javaScriptEnabled = true
            this?.domStorageEnabled = true
        }
        webView?.webViewClient = FragmentWebViewClient()
        webView?.webChromeClient = FragmentChromeClient(this, 1)
        webView?.setOnKeyListener(FragmentKeyListener(this))
        // Order of precedence: "url_extra", then "EXTRA_DATA_URL" (an empty string counts as
        // absent), then buildUrl(). If all three give null, nothing is loaded.
        var url: String? = arguments?.getString("url_extra")?.ifEmpty { null } ?: arguments?.getString(
            "EXTRA_DATA_URL")?.ifEmpty { null } ?: buildUrl()
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            LogWriter.logInfo(logger, "it", url.toString(), LOG_TAG)
        }
        url?.let { webView?.loadUrl(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these stops a late result or a pending poller from answering a page that is
        // gone.
        filePathCallback = null
        cameraPhotoPath = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            CAMERA_AND_FILE_PERMISSION_REQUEST_CODE -> {
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                    return
                }
                openFileChooser()
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

}
