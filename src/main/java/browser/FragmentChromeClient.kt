package browser

import android.Manifest
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import hk.zenrotec.gogodriver.webview.WebViewFragment

/**
 * The chrome client of [WebViewFragment] (the fragment builds it with kind 1, the only kind there is):
 * the page's load progress shows on the fragment's progress bar, and a page's file input asks for the
 * camera and storage; the fragment's onRequestPermissionsResult then opens the image chooser and its
 * onActivityResult hands the picked files to the kept callback.
 */
class FragmentChromeClient(private val fragment: WebViewFragment, private val kind: Int) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val progressBar = fragment.progressBar ?: return
        progressBar.progress = newProgress
        progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // A chooser still open from an earlier input gets no files, so the page can ask again.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback
        fragment.requestPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
            WebViewFragment.CAMERA_AND_FILE_PERMISSION_REQUEST_CODE,
        )
        return true
    }
}
