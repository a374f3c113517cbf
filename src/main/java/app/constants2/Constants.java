/*
 * Holds one shared static TaggedHolder built from the value 27.
 */
package app.constants2;

import app.core.TaggedHolder;

public abstract class Constants {
    public static final TaggedHolder defaultLimiter = new TaggedHolder(27);
}
