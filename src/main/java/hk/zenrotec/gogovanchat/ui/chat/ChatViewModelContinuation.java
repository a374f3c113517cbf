/*
 * Function1 that captures the logger, exception handler, params, view model and the success and
 * failure callbacks for one ChatViewModel step. The two constructors take the same types in a
 * different order, and that order fixes kind: the exception-handler-first form sets 1 and the
 * logger-first form sets 0. invoke passes every captured value plus its argument to the matching
 * static ChatViewModel method.
 */
package hk.zenrotec.gogovanchat.ui.chat;

import com.sendbird.android.exception.SendbirdException;

import hk.zenrotec.gogovanchat.ChatParams;
import hk.zenrotec.gogovanchat.exception.ChatExceptionHandlerInterface;
import hk.zenrotec.gogovanchat.exception.ChatLoggerInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Forwards to a ChatViewModel method chosen by kind.
public final class ChatViewModelContinuation implements Function1 {
  public final int kind;
  public final ChatExceptionHandlerInterface exceptionHandler;
  public final ChatLoggerInterface logger;
  public final ChatViewModel viewModel;
  public final ChatParams params;
  public final Function0 onFailure;
  public final Function1 onSuccess;

  public ChatViewModelContinuation(
      ChatExceptionHandlerInterface exceptionHandler,
      ChatParams params,
      ChatLoggerInterface logger,
      ChatViewModel viewModel,
      Function0 onFailure,
      Function1 onSuccess) {
    // Kind 1 routes invoke to handleProfileUpdateResult with a SendbirdException argument.
    this.kind = 1;
    this.exceptionHandler = exceptionHandler;
    this.params = params;
    this.logger = logger;
    this.viewModel = viewModel;
    this.onFailure = onFailure;
    this.onSuccess = onSuccess;
  }

  public ChatViewModelContinuation(
      ChatLoggerInterface logger,
      ChatViewModel viewModel,
      ChatParams params,
      ChatExceptionHandlerInterface exceptionHandler,
      Function0 onFailure,
      Function1 onSuccess) {
    // Kind 0 routes invoke to joinChannelOnConnected with a Boolean argument.
    this.kind = 0;
    this.logger = logger;
    this.viewModel = viewModel;
    this.params = params;
    this.exceptionHandler = exceptionHandler;
    this.onFailure = onFailure;
    this.onSuccess = onSuccess;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (kind) {
      case 0:
        // A null argument throws NullPointerException while unboxing; each target takes the
        // captured values in its own order, which matches neither constructor.
        boolean connected = (Boolean) p1;
        return ChatViewModel.joinChannelOnConnected(logger, viewModel, params, exceptionHandler, onFailure, onSuccess, connected);
      default:
        Function1 localOnSuccess = onSuccess;
        SendbirdException handlerError = (SendbirdException) p1;
        return ChatViewModel.handleProfileUpdateResult(exceptionHandler, params, logger, viewModel, onFailure, localOnSuccess, handlerError);
    }
  }
}
