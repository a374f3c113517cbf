package app.binding2;

import android.view.View;

/**
 * The app's click binding adapter: the layouts' click expressions are set on their views through
 * it. Every click reaches the listener.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * A click action given as a function (the route filter's ActionRunner): run on each click.
     */
    public static void setOnClick(View view, kotlin.jvm.functions.Function0<?> action) {
        setOnClick(view, action == null ? null : (View.OnClickListener) v -> action.invoke());
    }
}
