package webclient

import android.webkit.WebViewClient

/**
 * The web view client of [hk.zenrotec.gogodriver.webview.WebViewFragment]. Having a client set keeps
 * the links the page opens inside the fragment's WebView instead of handing them to a browser.
 */
class FragmentWebViewClient : WebViewClient()
