package hk.zenrotec.gogodriver.order

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.R

/**
 * The route filter's order grid setup page, which FilterActivity adds over the filter (on the back
 * stack); its done button returns to the filter underneath.
 */
class OrderGridSetupFragment : Fragment(R.layout.fragment_order_grid_setup) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.btnOrderGridSetupDone).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
