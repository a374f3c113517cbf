/*
 * One static HashMap, created empty at class load and shared process-wide.
 */
package app.ui.textfield;

import java.util.HashMap;

public abstract class SharedRegistry {
    public static final HashMap registry = new HashMap<>(0);
}
