package app.dialog.builder

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.widget.RadioButton
import android.widget.RadioGroup

import app.dialog.sheet.AppBottomSheet

/**
 * Builds an [AppBottomSheet] ([dialog]) the way AlertDialog.Builder builds an alert: a title and,
 * for a choice, a list of items of which one is checked.
 */
class BottomSheetBuilder(context: Context, cancelable: Boolean) {

    val dialog = AppBottomSheet(context, cancelable)

    fun setTitle(text: CharSequence?, icon: Drawable?): BottomSheetBuilder {
        dialog.setTitle(text, icon)
        return this
    }

    /**
     * Shows [items] as a single-choice list with the item at [checkedItem] checked; a tap checks
     * the item and hands its position to [listener] with the sheet.
     */
    fun setSingleChoiceItems(
        items: List<CharSequence>,
        checkedItem: Int,
        listener: DialogInterface.OnClickListener
    ): BottomSheetBuilder {
        val context = dialog.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val group = RadioGroup(context).apply { setPadding(padding, 0, padding, padding) }
        items.forEachIndexed { index, item ->
            val button = RadioButton(context).apply {
                id = index + 1
                text = item
                isChecked = index == checkedItem
                setOnClickListener { listener.onClick(dialog, index) }
            }
            group.addView(button)
        }
        dialog.setView(group)
        return this
    }
}
