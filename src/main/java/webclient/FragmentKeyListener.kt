package webclient

import android.view.KeyEvent
import android.view.View
import hk.zenrotec.gogodriver.webview.WebViewFragment

/**
 * The back key of [WebViewFragment]'s WebView: while the fragment allows it ([WebViewFragment.enableTheBack])
 * and the page has history, back goes to the previous page instead of leaving the screen.
 */
class FragmentKeyListener(private val fragment: WebViewFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val webView = fragment.webView
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN &&
            fragment.enableTheBack && webView != null && webView.canGoBack()
        ) {
            webView.goBack()
            return true
        }
        return false
    }
}
