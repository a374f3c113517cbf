package app.dialog

import app.selection.SelectionListener

/**
 * Only title takes part in equals, hashCode and toString. Builders with the same title are equal
 * whatever else is set.
 */
public class AlertBuilder(title: CharSequence) {
  public final val title: CharSequence

  public final var titleRes: Int? = null

  public final var iconRes: Int? = null

  /** The picture shown at the head of the dialog. */
  public final var imageRes: Int? = null

  // The setter is internal so that its JVM name does not clash with setDescription().
  public final var description: CharSequence? = null
    internal set

  public final var footerText: String? = null

  public final var footerIconRes: Int? = null

  /** The footnote line under the description; InfoDialogFragment shows it as a link. */
  public final var footnoteText: String? = null

  /** The address the footnote opens in the browser. */
  public final var footnoteLink: String? = null

  public final var positiveText: String? = null

  public final var negativeText: String? = null

  public final var positiveAction: (() -> Unit)? = null

  public final var negativeAction: (() -> Unit)? = null

  public final var cancelAction: (() -> Unit)? = null

  public final var positiveClickable: Boolean = false

  /** Whether the positive button shows (it also needs a positiveText). */
  public final var isPositiveButtonVisible: Boolean = true

  public final var negativeClickable: Boolean = false

  /** Whether a button's tap closes the dialog after the button's action (InfoDialogFragment). */
  public final var dismissOnTap: Boolean = true

  /** Whether back and a touch outside close the dialog (InfoDialogFragment's isCancelable). */
  public final var cancelable: Boolean = true

  /**
   * The dialog's style code; app/delivery/DeliveryOrderDetailsCollector's navigation notice sets
   * 3. Nothing in the tree says what a style changes, so InfoDialogFragment does not read it.
   */
  public final var style: Int = 0

  public final var listener: SelectionListener? = null

  public final var selectedIndex: Int

  init {
    this.title = title
    // -1 means no item is selected.
    selectedIndex = -1
  }

  public fun build(): InfoDialogFragment {
    val dialog: InfoDialogFragment = InfoDialogFragment()
    // build() does not configure the dialog. It stores an initializer that holds this builder and
    // hands it to the dialog's view model when the dialog is attached.
    dialog.onAttachCallback = { dialog.viewModel.builder = this }
    return dialog
  }

  public fun setDescription(description: CharSequence): AlertBuilder = apply {
    this.description = description
  }

  /**
   * Unlike setPositiveButton, this leaves the clickable flags unchanged.
   */
  public fun setNegativeButton(text: String, onClicked: () -> Unit): AlertBuilder = apply {
    negativeText = text
    negativeAction = onClicked
  }

  /** The icon shown at the head of the dialog, as iconRes. */
  public fun setIcon(iconRes: Int): AlertBuilder = apply {
    this.iconRes = iconRes
  }

  public fun setCancelAction(action: () -> Unit): AlertBuilder = apply {
    cancelAction = action
  }

  public fun setPositiveButton(text: String, onClicked: () -> Unit): AlertBuilder = apply {
    positiveText = text
    positiveAction = onClicked
    // Both clickable flags are reset to false, so set them after this call if needed.
    positiveClickable = false
    negativeClickable = false
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is AlertBuilder) {
      return false
    }

    if (!(title == other.title)) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    return title.hashCode()
  }

  public override fun toString(): String {
    return "Builder(title=${title})"
  }
}
