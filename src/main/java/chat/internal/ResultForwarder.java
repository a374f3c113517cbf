/*
 * Forwards a Sendbird result or error by handing CallbackDispatcher a ResultDispatchTask tagged 1
 * together with this forwarder's delegate.
 */
package chat.internal;

import analytics.DataAnalyticsEventSender;

import callbacks.CallbackDispatcher;

import chat.channel2.FragmentStateCollector;

import com.sendbird.android.exception.SendbirdException;

public final class ResultForwarder
implements FragmentStateCollector {
    public final ResultForwarder delegate;

    public ResultForwarder(ResultForwarder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(DataAnalyticsEventSender dataAnalyticsEventSender, SendbirdException sendbirdException) {
        // ErrorForwarder does the same with tag 2; the tag is the only difference between the two
        // forwarders.
        CallbackDispatcher.dispatch(new ResultDispatchTask(dataAnalyticsEventSender, sendbirdException, 1), this.delegate);
    }
}
