/*
 * Adapts a two-argument Kotlin function to Sendbird's completion-handler interface, so a lambda
 * can receive each completion's member and exception.
 */
package hk.zenrotec.gogovanchat;

import member.OpenMember;

import chat.channel2.SendbirdCompletionHandler;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.functions.Function2;

/**
 * Forwards every completion's member and exception unchanged to the stored callback.
 */
public final class SendbirdCallbackAdapter implements SendbirdCompletionHandler {

    public final Function2 callback;

    public SendbirdCallbackAdapter(Function2 function2) {
        this.callback = function2;
    }

    @Override
    public final void onCompletion(OpenMember openMember, SendbirdException e) {
        // The function's return value is discarded, and the call has no error handling wrapped
        // around it.
        callback.invoke(openMember, e);
    }
}
