package listbinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the quote sheet's list layout: a LinearLayout root that is itself the list
 * container. [kind] tells which of the merged sheet layouts it binds (7: the list).
 */
class LinearSheetBinding(
    val kind: Int,
    private val rootView: LinearLayout,
    val container: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
