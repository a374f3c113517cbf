/*
 * Contract for a value that can report whether it is static and can build an Animation from its
 * keyframe list.
 */
package animation;

import keyframe.Animation;

import java.util.List;

public interface  AnimatableValue {

    boolean isStatic();
    Animation createAnimation();
    List getKeyframes();
}
