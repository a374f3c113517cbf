/*
 * Holds four immutable corner sizes of a shape, plus a shared zero-size corner.
 */
package app.material.button;

import shape.CornerSizing;
import shape.FixedCornerSizing;

public final class ShapeAppearance {
    public static final FixedCornerSizing zeroCornerSize = new FixedCornerSizing(0.0f);

    public final CornerSizing topLeft;
    public final CornerSizing topRight;
    public final CornerSizing bottomRight;
    public final CornerSizing bottomLeft;

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, unlike the field order, so
     * arguments must follow this order.
     */
    public ShapeAppearance(CornerSizing topLeft, CornerSizing bottomLeft, CornerSizing topRight, CornerSizing bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
