package advertisement.adapter;

import java.util.HashMap;

/**
 * The UI kit advertisement module's data-binding layouts by their tag ("layout/<name>_0"), for its
 * DataBinderMapperImpl.getLayoutId.
 */
public final class AdvertisementLayoutIdLookup {
    public static final HashMap<String, Integer> idByLayoutName = new HashMap<>(1);

    static {
        idByLayoutName.put("layout/dsm_advertisement_item_0", hk.zenrotec.ui.R.layout.dsm_advertisement_item);
    }

    private AdvertisementLayoutIdLookup() {
    }
}
