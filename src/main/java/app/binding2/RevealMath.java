package app.binding2;

/**
 * Arithmetic of the circular reveal: interpolation and the radius that covers a whole view.
 */
public final class RevealMath {
    private RevealMath() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** Distance from (x, y) to the furthest corner of a width x height box at the origin. */
    public static float calculateRadius(float x, float y, float width, float height) {
        float dx = Math.max(x, width - x);
        float dy = Math.max(y, height - y);
        return (float) Math.hypot(dx, dy);
    }
}
