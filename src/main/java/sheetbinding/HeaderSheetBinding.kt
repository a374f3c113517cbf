package sheetbinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the quote sheet's header layout: icon, title and subtitle, as OrderDetailsActivity
 * looks them up.
 */
class HeaderSheetBinding(
    private val rootView: ConstraintLayout,
    val icon: ImageView,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
