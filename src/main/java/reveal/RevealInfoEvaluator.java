/*
 * Produces the in-between circular reveal for property animation. It blends center x, center y and
 * radius separately with RevealMath.lerp, using the animation fraction.
 */
package reveal;

import android.animation.TypeEvaluator;

import app.binding2.RevealMath;

public final class RevealInfoEvaluator implements TypeEvaluator {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();
    /**
     * One result object is reused and returned on every call, and INSTANCE is shared. Each
     * evaluation overwrites the previous return value, so a caller that keeps one must copy it.
     */
    public final RevealInfo result = new RevealInfo();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        RevealInfo startValue = (RevealInfo) obj;
        RevealInfo endValue = (RevealInfo) obj2;
        float f2 = startValue.centerX;
        float f3 = endValue.centerX;
        float lerp = RevealMath.lerp(f2, f3, f);
        float lerp2 = RevealMath.lerp(startValue.centerY, endValue.centerY, f);
        float lerp3 = RevealMath.lerp(startValue.radius, endValue.radius, f);
        RevealInfo revealInfo = this.result;
        revealInfo.centerX = lerp;
        revealInfo.centerY = lerp2;
        revealInfo.radius = lerp3;
        return revealInfo;
    }
}
