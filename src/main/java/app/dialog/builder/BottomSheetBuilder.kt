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

    /** The single-choice items and the listener a pick goes to (setSingleChoiceItems). */
    private var choiceItems: List<CharSequence> = emptyList()
    private var choiceListener: DialogInterface.OnClickListener? = null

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
        choiceItems = items
        choiceListener = listener
        val context = dialog.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val group = RadioGroup(context).apply { setPadding(padding, 0, padding, padding) }
        items.forEachIndexed { index, item ->
            val button = RadioButton(context).apply {
                id = index + 1
                text = item
                isChecked = index == checkedItem
                // app.ui.ItemClickListener(SheetItemHolder(builder, items, checkedItem), index, 0) is
                // this click in the release build (a pick of another item goes through select, and
                // the sheet closes); it takes over once ItemClickListener compiles with the lists.
                setOnClickListener { listener.onClick(dialog, index) }
            }
            group.addView(button)
        }
        dialog.setView(group)
        return this
    }

    companion object {
        /** A picked [item] of [sheet]'s single-choice list goes to its listener by position. */
        @JvmStatic
        fun select(sheet: BottomSheetBuilder, item: CharSequence) {
            sheet.choiceListener?.onClick(sheet.dialog, sheet.choiceItems.indexOf(item))
        }
    }
}
