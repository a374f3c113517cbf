package geometry;

/**
 * Integer width and height of a two-dimensional object.
 */

public final class Size
{

    /**
     * The horizontal measurement.
     */
    public final int width;

    /**
     * The vertical measurement.
     */
    public final int height;

    /**
     * Creates a new size with the width and height given
     * by the parameters {@code w} and {@code h}.
     */
    public Size(int w, int h)
    {
        width = w;
        height = h;
    }

    /**
     * Tests if another object is a Size with the same attributes.
     * @param o an Object to compare with this Size
     * @return true: the other object is a Size whose measurements
     * are the same; false: otherwise
     */
    @Override
    public final boolean equals(Object o)
    {
        if (null == o)
            return false;

        if (this == o)
            return true;

        // Only Size instances can be equal. Any other type returns false.
        if (o instanceof Size)
        {
            Size size = (Size) o;
            return width == size.width && height == size.height;
        }


        return false;
    }

    /**
     * Width is rotated by 16 bits before the XOR with height, so swapped sizes hash differently.
     * 1x2 gives 0x10000 ^ 2 = 0x10002, while 2x1 gives 0x20000 ^ 1 = 0x20001.
     */
    @Override
    public final int hashCode()
    {
        return (width >>> 16 | width << 16) ^ height;
    }

    /**
     * Returns a string representation of the size in the form width + "x" + height.
     * @return A String representing the size.
     */
    @Override
    public final String toString()
    {
        return width + "x" + height;
    }

}
