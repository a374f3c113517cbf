package reveal;

/**
 * Centre and radius of a circular reveal. A radius of Float.MAX_VALUE means the view is fully
 * revealed.
 */
public final class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo() {
    }

    public RevealInfo(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public RevealInfo(RevealInfo other) {
        this(other.centerX, other.centerY, other.radius);
    }
}
