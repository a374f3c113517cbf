/*
 * A FrameLayout that draws through a RevealDelegate so its content can be clipped to a circular
 * reveal. It exposes the reveal, scrim color and overlay drawable through CircularRevealWidget.
 * draw and isOpaque route to the delegate once it exists. drawSuper and isOpaqueSuper give the
 * delegate the plain FrameLayout behavior. A reveal radius of Float.MAX_VALUE marks a reveal that
 * covers the whole view.
 */
package reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.binding2.RevealMath;

import widget.RevealDelegate;

public class CircularRevealFrameLayout extends FrameLayout implements CircularRevealWidget {
    /**
     * Owns all reveal state for this view: reveal info, scrim paint, overlay drawable and the view
     * to invalidate. Every getter and setter below reads or writes the delegate's fields.
     */
    public final RevealDelegate helper = new RevealDelegate(this);

    public CircularRevealFrameLayout(@NonNull Context context) {
        this(context, 0);
    }

    @Override // reveal.CircularRevealWidget
    public final void buildCircularRevealCache() {
        this.helper.getClass();
    }

    @Override // reveal.CircularRevealWidget
    public final void destroyCircularRevealCache() {
        this.helper.getClass();
    }

    @Override // reveal.CircularRevealWidget
    public final void drawSuper(Canvas canvas) {
        // Lets the delegate draw the unclipped content through FrameLayout without re-entering the
        // overriding draw below.
        super.draw(canvas);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        // the helper is still null while the superclass constructor runs
        RevealDelegate circularRevealHelper = this.helper;
        if (circularRevealHelper != null) {
            circularRevealHelper.drawCircularReveal(canvas);
            return;
        }
        super.draw(canvas);
    }

    @Override // reveal.CircularRevealWidget
    public final boolean isOpaqueSuper() {
        return super.isOpaque();
    }

    public Drawable getCircularRevealOverlayDrawable() {
        // Cast from the delegate's untyped overlay field and returned as stored.
        return (Drawable) this.helper.overlayDrawable;
    }

    @Override // reveal.CircularRevealWidget
    public int getCircularRevealScrimColor() {
        return ((Paint) this.helper.scrimPaint).getColor();
    }

    @Override // reveal.CircularRevealWidget
    public RevealInfo getRevealInfo() {
        RevealDelegate circularRevealHelper = this.helper;
        // Returns null when no reveal is set. Otherwise it returns a new RevealInfo built from the
        // stored one, so setting the returned object's radius does not touch the stored object.
        RevealInfo revealInfo = (RevealInfo) circularRevealHelper.revealInfo;
        if (revealInfo == null) {
            return null;
        }
        RevealInfo revealInfo2 = new RevealInfo(revealInfo);
        // A Float.MAX_VALUE radius is replaced by one computed from the center and the view's
        // current width and height, so callers get a concrete radius.
        if (revealInfo2.radius == Float.MAX_VALUE) {
            float f = revealInfo2.centerX;
            float f2 = revealInfo2.centerY;
            View view = (FrameLayout) circularRevealHelper.frameView;
            revealInfo2.radius = RevealMath.calculateRadius(f, f2, view.getWidth(), view.getHeight());
        }
        return revealInfo2;
    }

    @Override // android.view.View
    public final boolean isOpaque() {
        RevealDelegate circularRevealHelper = this.helper;
        if (circularRevealHelper != null) {
            // The view counts as opaque only when FrameLayout reports opaque and no circle clips
            // it, meaning the reveal is absent or its radius is Float.MAX_VALUE. A finite radius
            // such as 50 makes it non-opaque.
            if (((CircularRevealWidget) (FrameLayout) circularRevealHelper.widget).isOpaqueSuper()) {
                RevealInfo revealInfo = (RevealInfo) circularRevealHelper.revealInfo;
                if (revealInfo == null || revealInfo.radius == Float.MAX_VALUE) {
                    return true;
                }
            }
            return false;
        }
        return super.isOpaque();
    }

    @Override // reveal.CircularRevealWidget
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        RevealDelegate circularRevealHelper = this.helper;
        // Stores the drawable on the delegate, then invalidates the view so the new overlay is
        // drawn on the next pass.
        circularRevealHelper.overlayDrawable = drawable;
        ((FrameLayout) circularRevealHelper.frameView).invalidate();
    }

    @Override // reveal.CircularRevealWidget
    public void setCircularRevealScrimColor(int i) {
        // The color is written into the delegate's scrim paint, then the view is invalidated so
        // the new scrim is drawn.
        RevealDelegate circularRevealHelper = this.helper;
        ((Paint) circularRevealHelper.scrimPaint).setColor(i);
        ((FrameLayout) circularRevealHelper.frameView).invalidate();
    }

    @Override // reveal.CircularRevealWidget
    public void setRevealInfo(RevealInfo revealInfo) {
        // The delegate applies and keeps the given reveal. Callers may pass back an object from
        // getRevealInfo after editing it.
        this.helper.applyRevealInfo(revealInfo);
    }

    /**
     * Calls FrameLayout with a null attribute set; the int argument is not read.
     */
    public CircularRevealFrameLayout(Context context, int unused) {
        super(context, null);
    }
}
