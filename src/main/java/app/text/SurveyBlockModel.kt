package app.text

/**
 * A text block of a survey whose link taps go to its click handler (LinkClickSpan kind 1).
 */
class SurveyBlockModel(private val handler: ClickHandler?) {

    fun clickHandler(): ClickHandler? = handler

    fun interface ClickHandler {
        fun a(model: SurveyBlockModel)
    }
}
