/*
 * A single static, initially empty HashMap shared by every class that references it.
 */
package app.registry2;

import java.util.HashMap;

public abstract class SharedCache {
    public static final HashMap cache = new HashMap(0);
}
