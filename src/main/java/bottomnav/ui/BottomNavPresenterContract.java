package bottomnav.ui;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom nav presenter.
 */
public interface BottomNavPresenterContract extends NavigationBarView.OnItemReselectedListener {
}
