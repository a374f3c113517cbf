/*
 * Exposes a widget's reveal info as an animatable Property named circularReveal. An animator reads
 * it with get and applies each frame with set, and both delegate to the CircularRevealWidget
 * methods.
 */
package reveal;

import android.util.Property;

public final class RevealProperty extends Property {
    /**
     * A shared singleton. The target object must implement CircularRevealWidget, otherwise get and
     * set throw ClassCastException.
     */
    public static final RevealProperty REVEAL_PROPERTY = new RevealProperty(RevealInfo.class, "circularReveal");

    @Override // android.util.Property
    public final Object get(Object obj) {
        CircularRevealWidget circularRevealWidget = (CircularRevealWidget) obj;
        return circularRevealWidget.getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        CircularRevealWidget circularRevealWidget = (CircularRevealWidget) obj;
        RevealInfo revealInfo = (RevealInfo) obj2;
        circularRevealWidget.setRevealInfo(revealInfo);
    }

    public RevealProperty(Class cls, String str) {
        super(cls, str);
    }
}
