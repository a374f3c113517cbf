package app.order.ui;

import com.braze.support.BrazeLogger;

import hk.zenrotec.gogodriver.data.order.oaroster.AvailableRosterViewKt;
import hk.zenrotec.gogodriver.data.order.oaroster.CommonDialogKt;
import hk.zenrotec.gogodriver.data.order.oaroster.CommonSnackbarKt;
import hk.zenrotec.gogodriver.data.order.oaroster.OARosterChipKt;
import hk.zenrotec.gogodriver.data.order.oaroster.OARosterTabsKt;
import hk.zenrotec.gogodriver.data.order.oaroster.RegisteredRosterViewKt;
import hk.zenrotec.gogodriver.order.FilterActivity;
import hk.zenrotec.gogovanchat.ChatInterface;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one action, and caseIndex picks how invoke() runs it. Indices given at construction must
 * match the cases here.
 */
public final class LambdaDispatcher implements Function0 {
    public final Function0 action;
    public final int caseIndex;

    public LambdaDispatcher(int i, Function0 function0) {
        this.caseIndex = i;
        this.action = function0;
    }

    public final Object invoke() {
        int i = this.caseIndex;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                int defaultState = FilterActivity.DEFAULT_STATE;
                // Runs the action and returns Unit, dropping its result.
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 20 hand the action to a helper and return whatever that helper
                // returns.
                return com.braze.t_2.a(function0);
            case 2:
                return com.braze.v_2.a(function0);
            case 3:
                // Cases 3 and 4 accept a null action and then do nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                return AvailableRosterViewKt.invokeCallback(function0);
            case 6:
                return CommonDialogKt.invokeIfPresent(function0);
            case 7:
                return CommonSnackbarKt.invokeOnDismiss(function0);
            case 8:
                return OARosterChipKt.invokeChipClick(function0);
            case 9:
                return OARosterTabsKt.invokeAvailableSelected(function0);
            case 10:
                return OARosterTabsKt.invokeRegisteredSelected(function0);
            case 11:
                return RegisteredRosterViewKt.invokeOnRefresh(function0);
            case 12:
                return RegisteredRosterViewKt.invokeOnCancelAll(function0);
            case 13:
                return ChatInterface.disconnectResult(function0);
            case 14:
                return ConversationItemKt.g(function0);
            case 15:
                return HomeItemKt.e(function0);
            case 16:
                return TopActionBarKt.e(function0);
            case 17:
                return HomeHeaderKt.b(function0);
            case 18:
                return FileUploadErrorComponentKt.e(function0);
            case 19:
                return IntercomTopBarKt.a(function0);
            case 20:
                return BrazeLogger.b(function0);
            default:
                // Any index above 20, or a negative one, treats the action as a list supplier. The
                // cast throws ClassCastException if it returns anything else.
                try {
                    return (List) function0.invoke();
                } catch (Exception e) {
                    // invoke() declares no checked exceptions, so SSLPeerUnverifiedException is caught through Exception
                    if (e instanceof SSLPeerUnverifiedException) {
                        // A peer verification failure gives an empty list. Every other exception
                        // propagates.
                        return EmptyList.INSTANCE;
                    }
                    throw e;
                }
        }
    }
}
