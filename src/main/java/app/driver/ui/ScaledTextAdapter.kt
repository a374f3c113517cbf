/*
 * An ArrayAdapter for choice lists with two modes, fixed by which constructor is used. The
 * two-argument form sizes each row's text by matching the item to a FontSizes label. The
 * four-argument form reports each position as a stable id.
 */
package app.driver.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.settings.FontSizes
import java.util.NoSuchElementException

class ScaledTextAdapter : ArrayAdapter<Any> {
    // 0: each item is shown at its own font size; 1: plain items with stable ids
    private val kind: Int

    constructor(context: Context, resource: Int) : super(context, resource) {
        kind = 0
    }
    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<Any>) : super(context, resource, textViewResourceId, objects) {
        kind = 1
    }

    override fun hasStableIds(): Boolean {
        return when (kind) {
            1 -> true
            else -> super.hasStableIds()
        }
    }

    override fun getItemId(position: Int): Long {
        return when (kind) {
            1 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (kind) {
            0 -> {
                var v = super.getView(position, convertView, parent)
                var tv = v as TextView
                // Finds the FontSizes key whose label equals the item; with multiplier 1.5 and a
                // saved user scale of 1.0 the row gets 18 × 1.5 / 1.0 = 27 sp. A match with a null
                // multiplier keeps the default size, and an item matching no key throws
                // NoSuchElementException.
                val fontName = getItem(position) as String?
                run { for (res in FontSizes.fontSizes.keys) { val f = context.getString(res); if (f == fontName) { val multiplier = FontSizes.fontSizes[res]; if (multiplier != null) { val defaultSize = 18 * multiplier; val scale = FontSizes.getUserFontSize(context); val newSize = defaultSize / scale; tv.setTextSize(newSize); } ; return tv; } }; throw NoSuchElementException("Collection contains no element matching the predicate."); }
            }
            else -> super.getView(position, convertView, parent)
        }
    }
}
