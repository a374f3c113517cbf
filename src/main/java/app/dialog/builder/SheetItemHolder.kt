package app.dialog.builder

/**
 * The single-choice list of a [BottomSheetBuilder] sheet: its [items] and the position checked when
 * it was built. A row's click is app.ui.ItemClickListener(holder, position, 0).
 */
class SheetItemHolder(
    val sheet: BottomSheetBuilder,
    val items: List<CharSequence>,
    val selectedIndex: Int,
)
