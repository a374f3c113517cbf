/*
 * Exposes one static HashMap, empty at start, shared across the whole process.
 */
package app.dialog;

import java.util.HashMap;

public abstract class SharedCache {
    public static final HashMap cache = new HashMap<>(0);
}
