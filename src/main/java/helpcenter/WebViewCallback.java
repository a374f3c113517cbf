/*
 * Wraps a call on a help-center web view interface as a Runnable: the constructor captures the
 * interface, a parameter map and a mode, and run passes the interface and map to one of two static
 * methods on HelpCenterWebViewInterface, chosen by the mode.
 */
package helpcenter;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class WebViewCallback implements Runnable {
    // Selects which interface callback is run
    public final int mode;
    public final HelpCenterWebViewInterface webViewInterface;
    public final Map params;

    public WebViewCallback(HelpCenterWebViewInterface helpCenterWebViewInterface, Map map, int mode) {
        this.mode = mode;
        this.webViewInterface = helpCenterWebViewInterface;
        this.params = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                HelpCenterWebViewInterface.b(this.webViewInterface, this.params);
                return;
            // Every mode other than 0 runs a, so only 0 selects b.
            default:
                HelpCenterWebViewInterface.a(this.webViewInterface, this.params);
                return;
        }
    }
}
