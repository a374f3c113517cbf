/*
 * Holds a keyframe list through EventState; the animation built from it is always a PointAnimation
 * with code 1.
 */
package animation;

import app.dispatch.EventState;

import keyframe.PointAnimation;

import java.util.List;

public final class PathKeyframeFactory extends EventState {
    @Override
    public PointAnimation createAnimation() {
        return new PointAnimation(1, (List) keyframes);
    }

    /**
     * Unlike KeyframeFactory, the caller chooses the second superclass argument.
     */
    public PathKeyframeFactory(Object keyframes, int kind) {
        super(keyframes, kind);
    }
}
