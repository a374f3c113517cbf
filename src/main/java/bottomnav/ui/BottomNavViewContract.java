package bottomnav.ui;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom nav view.
 */
public interface BottomNavViewContract extends NavigationBarView.OnItemSelectedListener {
}
