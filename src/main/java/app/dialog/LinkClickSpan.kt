/*
 * A clickable text span that either runs a stored callback or hands a SurveyBlockModel to that
 * model's click handler.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.text.SurveyBlockModel

/**
 * The constructor fixes kind: 0 for a click action, 1 for SurveyBlockModel.
 */
public class LinkClickSpan : ClickableSpan {
  public val kind: Int

  public val target: Any

  public constructor(target: SurveyBlockModel) : super() {
    kind = 1
    this.target = target
  }

  public constructor(target: () -> Unit) : super() {
    kind = 0
    this.target = target
  }

  public override fun onClick(widget: View) {
    when (kind) {
      0 -> (target as () -> Unit).invoke()
      else -> {
        val model: SurveyBlockModel = target as SurveyBlockModel
        // If the model has no handler, the click does nothing.
        val handler = model.clickHandler()
        if (handler != null) handler.a(model)
      }
    }
  }

  public override fun updateDrawState(paint: TextPaint) {
    when (kind) {
      0 -> {
        super.updateDrawState(paint)
        // Callback links keep the default link colour but lose the underline; survey links keep
        // both.
        paint.isUnderlineText = false
      }
      else -> super.updateDrawState(paint)
    }
  }
}
