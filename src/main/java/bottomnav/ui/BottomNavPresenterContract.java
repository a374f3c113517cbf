package bottomnav.ui;

import bottomnav.base.BaseMenuPresenter;

/**
 * Bottom nav presenter.
 */
public interface BottomNavPresenterContract extends BaseMenuPresenter {
}
