/*
 * Holds the context needed when messages are reloaded: a logger, the view model, an error handler
 * and two Kotlin callbacks, all fixed at construction. deliverResult hands these, plus the loaded
 * list and any exception, to ChatViewModel.handleMessagesReloaded.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import com.sendbird.android.exception.SendbirdException;

import hk.zenrotec.gogovanchat.exception.ChatExceptionHandlerInterface;
import hk.zenrotec.gogovanchat.exception.ChatLoggerInterface;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatResultDispatcher {
    public final ChatLoggerInterface logger;
    public final ChatViewModel viewModel;
    public final ChatExceptionHandlerInterface exceptionHandler;
    public final Function0 onDone;
    public final Function1 callback;

    /**
     * The constructor takes onDone before exceptionHandler, while the handler call below passes
     * exceptionHandler after onDone, so callers must follow this parameter order.
     */
    public ChatResultDispatcher(
            ChatLoggerInterface logger, ChatViewModel viewModel, Function0 onDone, ChatExceptionHandlerInterface exceptionHandler, Function1 callback) {
        this.logger = logger;
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.exceptionHandler = exceptionHandler;
        this.callback = callback;
    }

    /**
     * Neither argument is checked here, so a null list or a failure is left entirely to
     * handleMessagesReloaded.
     */
    public final void deliverResult(List messages, SendbirdException exception) {
        ChatViewModel.handleMessagesReloaded(logger, viewModel, onDone, exceptionHandler, callback, messages, exception);
    }
}
