/*
 * Deferred call that passes one stored string to a static method picked by kind. BrazeUser handles
 * kinds 0 to 14, smaller Braze helpers 15 to 20, the web-view activity's client and
 * BrazeWebViewClient 21 and 22, JavascriptInterfaceBase 23 to 25, and UserJavascriptInterfaceBase
 * 26 to 28 and the default. The result is returned as is, and the string is passed on without
 * being checked or changed.
 */
package peltenor;

import com.braze.BrazeUser;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.n0_2;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class StringArgSupplier implements Function0 {
    public final String text;
    public final int kind;

    /**
     * Text comes before kind. kind is not range-checked, so 29 and -1 both call
     * UserJavascriptInterfaceBase.e.
     */
    public StringArgSupplier(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke() {
        // kind matches at most one label, so the order of the cases does not change which method
        // runs; each invoke makes exactly one call.
        switch (kind) {
           case 0:
              return BrazeUser.c(text);
           case 1: return BrazeUser.R(text);
           case 2: return BrazeUser.L(text);
           case 3: return BrazeUser.A(text);
           case 4: return BrazeUser.u(text);
           case 5: return BrazeUser.n(text);
           case 6: return BrazeUser.c0(text);
           case 7: return BrazeUser.H(text);
           case 8: return BrazeUser.l(text);
           case 9: return BrazeUser.s(text);
           case 10: return BrazeUser.d(text);
           case 11: return BrazeUser.C(text);
           case 12: return BrazeUser.w(text);
           case 13: return BrazeUser.P(text);
           case 14: return BrazeUser.h(text);
           case 15: return com.braze.k_2.a(text);
           case 16: return n0_2.a(text);
           case 17: return com.braze.analytics.b_2.e(text);
           case 18: return com.braze.analytics.b_2.f(text);
           case 19: return InAppMessageHtmlBase.o(text);
           case 20: return com.braze.models.inappmessage.b_2.a(text);
           case 21: return BrazeWebViewActivity$createWebViewClient$1.a(text);
           case 22: return BrazeWebViewClient.e(text);
           case 23: return JavascriptInterfaceBase.b(text);
           case 24: return JavascriptInterfaceBase.c(text);
           case 25: return JavascriptInterfaceBase.a(text);
           case 26: return UserJavascriptInterfaceBase.o(text);
           case 27: return UserJavascriptInterfaceBase.p(text);
           case 28: return UserJavascriptInterfaceBase.t(text);
           default: return UserJavascriptInterfaceBase.e(text);
        }
    }
}
