package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The views of layout advertisement_view, as hk.zenrotec.ui.advertisement.AdvertisementView binds them. */
class AdvertisementViewBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
