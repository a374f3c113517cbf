/*
 * Turns the completion of a channel join into a call on ChatViewModel. Each instance captures the
 * request holder, error handler, logger, view model and two Kotlin callbacks when it is built.
 * When the join reports back, it forwards all of them, together with the exception, to the static
 * handleChannelJoinResult.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import chat.channel.ChatCallbackHolder;

import chat.channel2.CompletionListener;

import com.sendbird.android.exception.SendbirdException;

import hk.zenrotec.gogovanchat.exception.ChatExceptionHandlerInterface;
import hk.zenrotec.gogovanchat.exception.ChatLoggerInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelJoinResultCallback implements CompletionListener {
    public final ChatCallbackHolder chatRequest;
    public final ChatExceptionHandlerInterface exceptionHandler;
    public final ChatLoggerInterface logger;
    public final ChatViewModel viewModel;
    public final Function0 onDone;
    public final Function1 callback;

    public ChannelJoinResultCallback(ChatCallbackHolder request, ChatExceptionHandlerInterface exceptionHandler, ChatLoggerInterface logger, ChatViewModel viewModel, Function0 onDone, Function1 callback) {
        this.chatRequest = request;
        this.exceptionHandler = exceptionHandler;
        this.logger = logger;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.callback = callback;
    }

    @Override
    public final void onResult(SendbirdException exception) {
        // The exception is passed on exactly as received. This method does not check it, so the
        // view model's handler decides what a null or non-null exception means.
        ChatViewModel.handleChannelJoinResult(chatRequest, exceptionHandler, logger, viewModel, onDone, callback, exception);
    }

}
