/*
 * Routes a client event to one of three actions, chosen by kind, with the meaning of subject and
 * target set by kind. Each action acts only on one event type and silently ignores the rest. The
 * casts assume the caller stored the matching types, so a mismatch throws ClassCastException when
 * an event arrives.
 */
package datasource;

import changes.ChangeListener;

import changes.SplitChangeRegistry;

import checks.ActiveSplitsChecker;

import app.dispatch.ClientEvent;

import handlers.StatusHandler;

import io.split.android.client.service.sseclient.notifications.InstantUpdateChangeNotification;

import java.util.concurrent.atomic.AtomicBoolean;

import sdk.events.EventListener;

import sdk.events.EventWorker;

import sdk.events.SdkEvent;

import status.ClientStatus;

import util.StringUtils;

public final class ListenerDispatcher implements ChangeListener {
    public final int kind;
    public final Object subject;
    public final Object target;

    public ListenerDispatcher(int kind, Object subject, Object target) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
    }

    @Override // changes.ChangeListener
    public final void onClientEvent(ClientEvent clientEvent) {
        switch (this.kind) {
            case 0:
                // For kind 0 with event type 2, the stored notification in target is handed to the
                // subject for handling.
                if (clientEvent.type == 2) {
                    ((AutofillState) this.subject).handleNotification((InstantUpdateChangeNotification) this.target);
                    return;
                }
                return;
            case 1:
                // For kind 1, a type-1 event reports a fixed status to the handler and skips the
                // result check below.
                if (clientEvent.type == 1) {
                    ((StatusHandler) this.target).handle(new ClientStatus(7, 4));
                    return;
                }
                ActiveSplitsChecker activeSplitsChecker = (ActiveSplitsChecker) this.subject;
                Boolean result = clientEvent.getBooleanResult();
                // Null and false results both fall through, since only a Boolean equal to TRUE
                // passes.
                if (Boolean.TRUE.equals(result)) {
                    ((AtomicBoolean) activeSplitsChecker.pending).compareAndSet(true, false);
                    ((SplitChangeRegistry) activeSplitsChecker.registry).notifyChanged((String) activeSplitsChecker.name);
                    return;
                }
                return;
            default:
                // Kinds other than 0 and 1 land here, including kind 2 from the second
                // constructor, which forwards the stored event when the type equals 1.
                if (StringUtils.areEqual(clientEvent.type, 1)) {
                    ((EventListener) ((EventWorker) this.target)).onEvent((SdkEvent) this.subject);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind to 2, so events go through the default branch.
     */
    public ListenerDispatcher(EventListener eventListener, SdkEvent sdkEvent) {
        this.kind = 2;
        this.target = (EventWorker) eventListener;
        this.subject = sdkEvent;
    }
}
