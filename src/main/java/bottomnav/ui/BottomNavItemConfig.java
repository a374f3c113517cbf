package bottomnav.ui;

import hk.zenrotec.gogodriver.R;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarItemView;

/**
 * Bottom nav item configuration.
 */
public class BottomNavItemConfig extends NavigationBarItemView {

    public BottomNavItemConfig(@NonNull Context context) {
        super(context);
    }

    /**
     * Gets the item layout resource id.
     * @return item layout id.
     */
    @Override
    public int getItemLayoutResId() {
        // This is a literal resource id with no R constant, so it must match the packaged
        // resources.
        return R.layout.design_bottom_navigation_item;
    }

    /**
     * Gets the item default margin res id.
     * @return integer resource id of default margin value.
     */
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.bottom_nav_item_default_margin;
    }

}
