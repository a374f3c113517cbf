package hk.zenrotec.gogovanchat;

import member.OpenMember;

import chat.channel2.SendbirdCompletionHandler;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function2;

/**
 * Forwards every completion, member and exception unchanged, with the stored callback to
 * SendbirdConnector.invokeConnectCallback.
 */
public final class SendbirdCallbackAdapter implements SendbirdCompletionHandler {

    public final Function2 callback;

    public SendbirdCallbackAdapter(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final void onCompletion(OpenMember openMember, SendbirdException e) {
        SendbirdConnector.invokeConnectCallback(callback, openMember, e);
    }
}
