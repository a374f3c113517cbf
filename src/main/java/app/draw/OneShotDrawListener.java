package app.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.trace.AmendmentOption;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs an action once, on the first draw of a view. The action is posted to the main thread, and a
 * DrawListenerRemover is registered for the view's next global layout.
 */
public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final AmendmentOption action;
    public final AtomicReference pendingView;
    /**
     * Bound to the main looper whatever thread builds the listener, so the action always runs on
     * the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OneShotDrawListener(View view, AmendmentOption amendmentOption) {
        this.pendingView = new AtomicReference(view);
        this.action = amendmentOption;
    }

    @Override
    public final void onDraw() {
        // Only the first draw is handled; later calls find the reference cleared.
        View view = (View) this.pendingView.getAndSet(null);
        if (view == null) {
            return;
        }
        // Work on the observer is handed to a global-layout listener instead of being done during
        // draw dispatch.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new DrawListenerRemover(this, view));
        // postAtFrontOfQueue puts the action ahead of messages already waiting. AmendmentOption is
        // posted directly, so it has to be a Runnable.
        this.mainHandler.postAtFrontOfQueue(this.action);
    }
}
