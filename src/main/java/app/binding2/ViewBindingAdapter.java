package app.binding2;

import android.os.SystemClock;
import android.view.View;

/**
 * The app's click binding adapter: the layouts' click expressions are set on their views through
 * it. A click that follows the last one on the same view within a short time is dropped, so a
 * double tap does not run an action twice.
 */
public final class ViewBindingAdapter {
    /** Clicks on one view closer together than this are taken as one. */
    static final long DEBOUNCE_MILLIS = 500L;

    private ViewBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick != 0L && now - lastClick < DEBOUNCE_MILLIS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }

    /**
     * A click action given as a function (the route filter's ActionRunner): run on each click,
     * debounced like a listener.
     */
    public static void setOnClick(View view, kotlin.jvm.functions.Function0<?> action) {
        setOnClick(view, action == null ? null : (View.OnClickListener) v -> action.invoke());
    }
}
