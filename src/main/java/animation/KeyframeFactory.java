/*
 * Holds a keyframe list through EventState and picks which animation class to build from it
 * according to a fixed kind code.
 */
package animation;

import app.dispatch.EventState;

import keyframe.Animation;
import keyframe.FloatAnimation;
import keyframe.PointAnimation;
import keyframe.ShapeAnimation;

import java.util.List;

public final class KeyframeFactory extends EventState {
    public final int kind;

    /**
     * The second superclass argument is always 5 here, whatever kind is passed; kind only drives
     * createAnimation.
     */
    public KeyframeFactory(int kind, List keyframes) {
        super(keyframes, 5);
        this.kind = kind;
    }

    @Override
    public Animation createAnimation() {
        // Kinds 0 and 2 give a PointAnimation with that same code. Kinds 1, 3 and 4 give
        // FloatAnimation with codes 0, 1 and 2. Kind 5 gives a ShapeAnimation. Any other value,
        // such as -1 or 9, falls to a PointAnimation with code 3.
        switch (kind) {
            case 0:
                return new PointAnimation(0, (List) keyframes);
            case 1:
                return new FloatAnimation(0, (List) keyframes);
            case 2:
                return new PointAnimation(2, (List) keyframes);
            case 3:
                return new FloatAnimation(1, (List) keyframes);
            case 4:
                return new FloatAnimation(2, (List) keyframes);
            case 5:
                return new ShapeAnimation((List) keyframes);
            default:
                return new PointAnimation(3, (List) keyframes);
        }
    }
}
