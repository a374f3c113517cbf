/*
 * Exposes a widget's scrim color as an animatable Integer Property named circularRevealScrimColor.
 * It boxes the color on get and unboxes it on set.
 */
package reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {
    public static final ScrimColorProperty SCRIM_COLOR_PROPERTY = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override // android.util.Property
    public final Object get(Object obj) {
        CircularRevealWidget circularRevealWidget = (CircularRevealWidget) obj;
        return Integer.valueOf(circularRevealWidget.getCircularRevealScrimColor());
    }

    /**
     * The value is unboxed to int, so a null or non-Integer value fails before the widget is
     * touched.
     */
    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        ((CircularRevealWidget) obj).setCircularRevealScrimColor(((Integer) obj2).intValue());
    }

    public ScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }
}
