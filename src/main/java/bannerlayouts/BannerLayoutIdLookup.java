package bannerlayouts;

import java.util.HashMap;

/**
 * Layout ids by their data-binding tag ("layout/<name>_0") for a UI kit mapper whose module has
 * no data-binding layouts: the table is empty, so every lookup misses.
 */
public final class BannerLayoutIdLookup {
    public static final HashMap<String, Integer> idByLayoutName = new HashMap<>(0);

    private BannerLayoutIdLookup() {
    }
}
