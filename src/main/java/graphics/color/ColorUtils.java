/*
 * Blends ARGB colors by converting each color channel from sRGB to linear light, interpolating
 * there and converting back, and also offers a helper that resets a StateHolder.
 */
package graphics.color;

import state.ResetMarker;
import state.StateHolder;

import hk.zenrotec.gogodriver.data.DataHelpers;

public abstract class ColorUtils {
    // sRGB component to linear light
    public static float srgbToLinear(float component) {
        // The two branches meet near 0.04045, whose linear value 0.04045 / 12.92 ≈ 0.00313 matches
        // the threshold used by linearToSrgb, so the two functions invert each other.
        if (component <= 0.04045f) {
            return component / 12.92f;
        }
        // For example, a mid-grey of 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214 in linear
        // light.
        return (float) Math.pow((component + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    // Linear light component to sRGB
    public static float linearToSrgb(float component) {
        if (component <= 0.0031308f) {
            return component * 12.92f;
        }
        // The exponent 0.41666666 is 1 / 2.4, which undoes the power used in srgbToLinear.
        return (float) ((Math.pow(component, 0.41666666f) * 1.055f) - 0.055f);
    }

    /**
     * Stores the shared ResetMarker.INSTANCE as the holder's state value.
     */
    public static final void reset(StateHolder stateHolder) {
        ResetMarker marker = ResetMarker.INSTANCE;
        stateHolder.state.setValue(marker);
    }

    // Interpolates two ARGB colors in linear color space
    public static int blend(int startColor, float fraction, int endColor) {
        // The endpoints return an input color unchanged, so only fractions strictly between 0 and
        // 1 go through the pow-based path and its rounding.
        if (startColor == endColor || fraction <= 0.0f) {
            return startColor;
        }
        if (fraction >= 1.0f) {
            return endColor;
        }
        float channelMax = 255;
        float startAlpha = ((startColor >> 24) & 255) / channelMax;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / channelMax);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / channelMax);
        float startBlue = srgbToLinear((startColor & 255) / channelMax);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / channelMax);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / channelMax);
        float endBlue = srgbToLinear((endColor & 255) / channelMax);
        // Alpha is interpolated directly on its 0 to 1 scale, while red, green and blue are
        // interpolated in linear light.
        float alpha = DataHelpers.scaleValue(((endColor >> 24) & 255) / channelMax, startAlpha, fraction, startAlpha);
        float red = DataHelpers.scaleValue(endRed, startRed, fraction, startRed);
        float green = DataHelpers.scaleValue(endGreen, startGreen, fraction, startGreen);
        float blue = DataHelpers.scaleValue(endBlue, startBlue, fraction, startBlue);
        float redOut = linearToSrgb(red) * channelMax;
        float greenOut = linearToSrgb(green) * channelMax;
        float blueOut = linearToSrgb(blue) * channelMax;
        // Each channel is rounded back to 0 to 255 and shifted into its byte, giving alpha in bits
        // 24 to 31 and blue in bits 0 to 7.
        return (Math.round(alpha * channelMax) << 24) | (Math.round(redOut) << 16) | (Math.round(greenOut) << 8) | Math.round(blueOut);
    }
}
