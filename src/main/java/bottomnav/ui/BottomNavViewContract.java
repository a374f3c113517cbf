package bottomnav.ui;

import bottomnav.base.BaseMenuView;

/**
 * Bottom nav view.
 */
public interface BottomNavViewContract extends BaseMenuView {
}
