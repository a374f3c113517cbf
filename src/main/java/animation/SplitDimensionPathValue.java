/*
 * Combines separate x and y keyframe holders into one AnimatableValue whose animation is a
 * GroupAnimation of the two PointAnimations they build.
 */
package animation;

import keyframe.Animation;
import keyframe.GroupAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final PathKeyframeFactory xValue;
    public final PathKeyframeFactory yValue;

    public SplitDimensionPathValue(PathKeyframeFactory xValue, PathKeyframeFactory yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public List getKeyframes() {
        // The pair has no single keyframe list, so callers must read xValue and yValue themselves.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        // Static only when both axes are; one animated axis makes the whole value animated.
        return xValue.isStatic() && yValue.isStatic();
    }

    @Override
    public Animation createAnimation() {
        return new GroupAnimation(xValue.createAnimation(), yValue.createAnimation());
    }
}
