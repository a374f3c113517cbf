/*
 * An animation listener for a reveal widget, with two behaviors chosen by a code. Code 0 builds
 * the widget's reveal cache when the animation starts and destroys it when the animation ends. Any
 * other code keeps the default start behavior and, at the end, sets the reveal radius to
 * Float.MAX_VALUE so the widget is left fully revealed. The same widget receives all calls.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final CircularRevealWidget view;

    public RevealAnimatorListener(CircularRevealWidget circularRevealWidget, int type) {
        this.type = type;
        this.view = circularRevealWidget;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                CircularRevealWidget circularRevealWidget = this.view;
                circularRevealWidget.destroyCircularRevealCache();
                return;
            default:
                CircularRevealWidget circularRevealWidget2 = this.view;
                // Reads the current reveal, changes only its radius and writes it back, so the
                // center reached at the end of the animation is kept. The frame layout returns a
                // new object here, so the write-back is what takes effect.
                RevealInfo revealInfo = circularRevealWidget2.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                circularRevealWidget2.setRevealInfo(revealInfo);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                CircularRevealWidget circularRevealWidget = this.view;
                circularRevealWidget.buildCircularRevealCache();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
