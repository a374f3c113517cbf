/*
 * Forwards a Sendbird result or error by handing CallbackDispatcher a ResultDispatchTask tagged 2
 * together with this forwarder's delegate.
 */
package chat.internal;

import analytics.DataAnalyticsEventSender;

import callbacks.CallbackDispatcher;

import chat.channel2.FragmentStateCollector;

import com.sendbird.android.exception.SendbirdException;

public final class ErrorForwarder
implements FragmentStateCollector {
    public final ErrorForwarder delegate;

    public ErrorForwarder(ErrorForwarder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(DataAnalyticsEventSender dataAnalyticsEventSender, SendbirdException sendbirdException) {
        // ResultForwarder does the same with tag 1; the tag is the only difference between the two
        // forwarders.
        CallbackDispatcher.dispatch(new ResultDispatchTask(dataAnalyticsEventSender, sendbirdException, 2), this.delegate);
    }
}
