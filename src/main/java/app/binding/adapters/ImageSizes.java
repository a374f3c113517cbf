/*
 * Flags sizes whose width and height, each scaled by 1.33333333 and truncated, both reach 2048.
 */
package app.binding.adapters;

public abstract class ImageSizes {
	public static final boolean isTooLarge(int width, int height) {
		return (int) (width * 1.33333333f) >= 2048 && (int) (height * 1.33333333f) >= 2048;
	}
}
