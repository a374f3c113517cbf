/*
 * Provides shared helpers for the order details screen. replaceFragment pops the back stack and
 * removes the given fragment. showTitle and showTitleText switch the title bar between a loading
 * state with a flat action bar and a titled state with 4 dp elevation.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.R
import android.view.View
import androidx.fragment.app.Fragment
import app.order.ui.OrderRequestViewModel
import app.util4.dpToPx
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

interface OrderDetailsTitleHelper {

    fun replaceFragment(frag: Fragment, act: OrderDetailsActivity) {
        act.supportFragmentManager.popBackStack()
        val transaction = act.supportFragmentManager.beginTransaction()
        transaction.remove(frag)
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state, but the change is lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    companion object {

        @JvmStatic
        fun showTitle(
            act: OrderDetailsActivity,
            cancelReleaseOrderViewModel: OrderRequestViewModel
        ) {
            cancelReleaseOrderViewModel.isLoading.set(true)
            act.binding.tvOrderDetailIdTitle.visibility = View.VISIBLE
            act.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            act.supportActionBar?.elevation = 0f
        }

        @JvmStatic
        fun showTitleText(
            act: OrderDetailsActivity,
            msg: String,
            cancelReleaseOrderViewModel: OrderRequestViewModel
        ) {
            cancelReleaseOrderViewModel.isLoading.set(false)
            act.binding.tvOrderDetailIdTitle.text = msg
            act.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            act.supportActionBar?.elevation = dpToPx(4.0f)
        }
    }
}
