/*
 * The contract for views that draw a circular reveal: cache hooks around an animation, access to
 * the base draw and opacity, and accessors for the reveal, scrim color and overlay.
 */
package reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    void buildCircularRevealCache();

    void destroyCircularRevealCache();

    void drawSuper(Canvas canvas);

    boolean isOpaqueSuper();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(RevealInfo revealInfo);
}
