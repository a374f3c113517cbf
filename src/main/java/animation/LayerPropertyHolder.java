/*
 * Bundles a Composition, an AnimatableValue and seven keyframe holders for a layer's properties,
 * and exposes them as a ContentModel. Every reference field is final and set once by the
 * constructor, so only the initialized flag can change afterwards.
 */
package animation;

import composition.Composition;
import render.BaseLayer;
import render.StateDrawable;
import content.Content;
import model.ContentModel;
import modelcontext.ModelContext;

public final class LayerPropertyHolder implements ContentModel {
    public final Composition composition;
    public final AnimatableValue animatableValue;
    /**
     * anchorPoint and scale are KeyframeFactory instances, so their animation type follows their
     * kind. The other five keyframe fields are PathKeyframeFactory, whose createAnimation always
     * yields a PointAnimation with code 1.
     */
    public final KeyframeFactory anchorPoint;
    public final PathKeyframeFactory position;
    public final KeyframeFactory scale;
    public final PathKeyframeFactory rotation;
    public final PathKeyframeFactory opacity;
    public final PathKeyframeFactory skew;
    public final PathKeyframeFactory skewAngle;
    /**
     * Public and mutable, unlike every other field; it starts false.
     */
    public boolean initialized = false;

    /**
     * Produces a holder with every reference null, so code reading any property from it must
     * handle null.
     */
    public LayerPropertyHolder() {
        this(null,null,null,null,null,null,null,null,null);
    }

    public LayerPropertyHolder(Composition composition, AnimatableValue animatableValue, KeyframeFactory anchorPoint, PathKeyframeFactory position, KeyframeFactory scale, PathKeyframeFactory rotation, PathKeyframeFactory opacity, PathKeyframeFactory skew, PathKeyframeFactory skewAngle) {
        this.composition = composition;
        this.animatableValue = animatableValue;
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    @Override
    public Content createContent(StateDrawable lottieDrawable, BaseLayer layer, ModelContext context) {
        return null;
    }
}
