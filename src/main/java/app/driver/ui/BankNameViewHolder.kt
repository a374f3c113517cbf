/*
 * Holds one row view so the adapter can set its text when binding.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BankNameViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view)
