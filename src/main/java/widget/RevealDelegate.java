/*
 * The owning view calls applyRevealInfo when the circle changes and drawCircularReveal from its
 * draw pass. The two methods share revealInfo and scrimPaint, and drawing calls back into the
 * widget's drawSuper for the view's own content.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding2.RevealMath;
import reveal.CircularRevealWidget;
import reveal.RevealInfo;

/**
 * Draws a circular reveal for a view that implements CircularRevealWidget: the view's content is
 * clipped to the circle of revealInfo, the scrim colour is laid over it and the overlay drawable
 * is drawn at the circle's centre.
 */
public final class RevealDelegate {
    public final CircularRevealWidget widget;
    public final View frameView;
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable overlayDrawable;
    public RevealInfo revealInfo;
    private final Path revealPath = new Path();

    public RevealDelegate(CircularRevealWidget widget) {
        this.widget = widget;
        this.frameView = (View) widget;
        // Alpha 0 means no scrim rectangle is drawn until a visible colour is set.
        this.scrimPaint.setColor(Color.TRANSPARENT);
    }

    public void drawCircularReveal(Canvas canvas) {
        RevealInfo info = this.revealInfo;
        // A null info draws the whole view unclipped. So does the Float.MAX_VALUE radius that
        // applyRevealInfo stores once the circle covers the view.
        boolean revealing = info != null && info.radius != Float.MAX_VALUE;
        int width = frameView.getWidth();
        int height = frameView.getHeight();
        if (revealing) {
            int saved = canvas.save();
            revealPath.rewind();
            revealPath.addCircle(info.centerX, info.centerY, info.radius, Path.Direction.CW);
            canvas.clipPath(revealPath);
            widget.drawSuper(canvas);
            if (Color.alpha(scrimPaint.getColor()) != 0) {
                canvas.drawRect(0f, 0f, width, height, scrimPaint);
            }
            // Restoring here keeps the overlay drawn below from being clipped to the circle.
            canvas.restoreToCount(saved);
        } else {
            widget.drawSuper(canvas);
            if (Color.alpha(scrimPaint.getColor()) != 0) {
                canvas.drawRect(0f, 0f, width, height, scrimPaint);
            }
        }
        Drawable overlay = this.overlayDrawable;
        // With bounds (0, 0, 48, 48) and centre (100, 200), the overlay is shifted by (76, 176);
        // the reverse shift leaves the canvas as it was.
        if (revealing && overlay != null) {
            Rect bounds = overlay.getBounds();
            float dx = info.centerX - bounds.width() / 2f;
            float dy = info.centerY - bounds.height() / 2f;
            canvas.translate(dx, dy);
            overlay.draw(canvas);
            canvas.translate(-dx, -dy);
        }
    }

    public void applyRevealInfo(RevealInfo info) {
        if (info == null) {
            this.revealInfo = null;
        } else {
            // The first non-null info builds the delegate's own RevealInfo. Later ones overwrite
            // its fields in place until a null clears it.
            if (this.revealInfo == null) {
                this.revealInfo = new RevealInfo(info);
            } else {
                this.revealInfo.centerX = info.centerX;
                this.revealInfo.centerY = info.centerY;
                this.revealInfo.radius = info.radius;
            }
            float cover = RevealMath.calculateRadius(info.centerX, info.centerY, frameView.getWidth(), frameView.getHeight());
            // The 1.0E-4 allowance lets a radius equal to the calculateRadius value, up to float
            // rounding, count as full.
            if (info.radius + 1.0E-4f >= cover) {
                this.revealInfo.radius = Float.MAX_VALUE;
            }
        }
        frameView.invalidate();
    }
}
