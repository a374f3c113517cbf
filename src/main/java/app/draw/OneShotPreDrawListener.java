package app.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.trace.AmendmentOption;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs two actions once, on the first pre-draw of a view, then unregisters itself. The
 * AtomicReference makes sure only one call gets the view.
 */
public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final AmendmentOption firstAction;
    public final AtomicReference pendingView;
    public final AmendmentOption secondAction;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OneShotPreDrawListener(View view, AmendmentOption amendmentOption, AmendmentOption amendmentOption2) {
        this.pendingView = new AtomicReference(view);
        this.firstAction = amendmentOption;
        this.secondAction = amendmentOption2;
    }

    @Override
    public final boolean onPreDraw() {
        // getAndSet clears the view, so a repeated call finds null and does nothing.
        View view = (View) this.pendingView.getAndSet(null);
        if (view == null) {
            // Returning true lets the draw continue whether or not the actions were posted.
            return true;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mainHandler.post(this.firstAction);
        // Posted last but placed at the front of the queue, so secondAction runs before
        // firstAction.
        this.mainHandler.postAtFrontOfQueue(this.secondAction);
        return true;
    }
}
