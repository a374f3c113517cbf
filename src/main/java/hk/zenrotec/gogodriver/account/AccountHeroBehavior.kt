package hk.zenrotec.gogodriver.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Behavior of the account screen's hero header. AccountBehavior finds the header by this behavior
 * and places the scrolling content below the header's layout height.
 */
class AccountHeroBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>(context, attrs)
