/*
 * Tints surface colors to show elevation. The constructor resolves four values through the
 * context, with false or 0 as fallbacks, and reads the display density. applyElevationOverlay
 * changes a color only when the overlay is enabled and the color, made opaque, equals the resolved
 * surface color. The overlay grows with the logarithm of the elevation in dp, and the input
 * color's alpha is kept.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import app.binding.adapters.ThemeAttributeResolver;
import app.binding2.ThemeColors;

import colors.ColorMath;

public class ElevationOverlay {
    // Alpha of the accent color composited over an elevated surface.
    public static final int MAX_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlay(@NonNull Context context) {
        this.enabled = ThemeAttributeResolver.resolveBoolean(context, 2130969071, false);
        this.overlayColor = ThemeColors.resolveColor(context, 2130969070, 0);
        this.accentColor = ThemeColors.resolveColor(context, 2130969069, 0);
        this.surfaceColor = ThemeColors.resolveColor(context, 2130968928, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public final int applyElevationOverlay(float elevation, int color) {
        // Comparing at full alpha lets a translucent surface color still match. Any other color is
        // returned unchanged.
        if(this.enabled && ColorMath.withAlpha(color, 255) == this.surfaceColor) {
            float overlayAlphaFraction;
            if(this.displayDensity <= 0.0F || elevation <= 0.0F) {
                overlayAlphaFraction = 0.0F;
            } else {
                float dp = elevation / this.displayDensity;
                // Example: an elevation of 8 px at density 2 is 4 dp. log1p(4) is about 1.609, so
                // 4.5 × 1.609 + 2 is about 9.24, and dividing by 100 gives about 0.092 of the
                // overlay color.
                overlayAlphaFraction = 4.5F * (float)Math.log1p((double)dp) + 2.0F;
                overlayAlphaFraction /= 100.0F;
            }

            // Caps the fraction at 1 for very large elevations.
            overlayAlphaFraction = Math.min(overlayAlphaFraction, 1.0F);
            int backgroundAlpha = Color.alpha(color);
            int overlaidSurfaceColor = ThemeColors.blend(ColorMath.withAlpha(color, 255), overlayAlphaFraction, this.overlayColor);
            // An accent of 0 skips the accent layer, and so does a zero fraction, as with zero
            // elevation or zero density.
            if(overlayAlphaFraction > 0.0F && this.accentColor != 0) {
                overlaidSurfaceColor = ColorMath.composite(ColorMath.withAlpha(this.accentColor, MAX_OVERLAY_ALPHA), overlaidSurfaceColor);
            }

            // The original alpha is restored after blending at full opacity.
            return ColorMath.withAlpha(overlaidSurfaceColor, backgroundAlpha);
        } else {
            return color;
        }
    }
}
