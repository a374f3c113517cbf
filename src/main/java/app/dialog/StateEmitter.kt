/*
 * A collector that turns channel values into updates of the dialog's primary button. A countdown
 * number becomes a formatted label, and a finished flag sets the final label and can close the
 * dialog.
 */
package app.dialog

import hk.zenrotec.ui.button.Button
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the primary button of [dialog]: [kind] 0 shows the countdown, any other kind the final text.
 */
public class StateEmitter : FlowCollector<Any?> {
  public val kind: Int

  public val builder: AlertBuilder

  public val dialog: InfoDialogFragment

  public constructor(builder: AlertBuilder, dialog: InfoDialogFragment, kind: Int) : super() {
    this.kind = kind
    this.builder = builder
    this.dialog = dialog
  }

  public override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        // Example: value 5 with footerIconRes set gives that string formatted with 5. Without
        // footerIconRes the value is dropped.
        val timeLeft: Int = (value as Number).toInt()
        val footerIconRes: Int? = builder.footerIconRes
        if (footerIconRes != null) {
          val text: String = dialog.getString(footerIconRes, timeLeft)
          val primaryButton: Button = dialog.binding.primaryButton as Button
          dialog.setupButton(text, primaryButton, false)
        }
      }
      else -> {
        val finished: Boolean = value as Boolean
        val footerText: String? = builder.footerText
        if (footerText != null) {
          val primaryButton: Button = dialog.binding.primaryButton as Button
          dialog.setupButton(footerText, primaryButton, true)
        }

        // The dialog is dismissed even when footerText is null; only the label update is skipped.
        if (finished) {
          dialog.dismiss()
        }
      }
    }
  }
}
