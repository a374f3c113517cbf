/*
 * Holds one selectable item: its text, two drawable resource ids and an active flag, with its own
 * hash and string forms.
 */
package app.order.ui

import androidx.annotation.DrawableRes

data class ChoiceItem(
    val text: String?,
    @DrawableRes val icon: Int,
    @DrawableRes val icon2: Int,
    val active: Boolean
) {
    // Hashes the fields in the order active, icon, icon2, text.
    override fun hashCode(): Int {
        // With active=true, icon=1, icon2=2 and text=null, the hash is ((1231*31+1)*31+2)*31 =
        // 36673744.
        var result = active.hashCode()
        result = result * 31 + icon
        result = result * 31 + icon2
        return result * 31 + (text?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return """Item(active=$active, icon=$icon, icon2=$icon2, text=$text)"""
    }
}
