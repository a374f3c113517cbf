package featureflag;

import java.util.HashMap;

/**
 * The feature-flag debug module's data-binding layouts by their tag ("layout/<name>_0"), for its
 * DataBinderMapperImpl.getLayoutId.
 */
public final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
        layoutIds.put("layout/activity_feature_flag_debug_page_0", hk.zenrotec.gogodriver.R.layout.activity_feature_flag_debug_page);
        layoutIds.put("layout/item_feature_flag_debug_list_0", hk.zenrotec.gogodriver.R.layout.item_feature_flag_debug_list);
    }

    private LayoutIdLookup() {
    }
}
