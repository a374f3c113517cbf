/*
 * Captures every argument of a text field render so the same call can be run again later, passing
 * a composer and flags derived from the captured changed flags.
 */
package app.ui.interop

import app.content.TextFieldContent
import app.graphics.ColorTint
import app.layout.Scaling
import app.modifiers.Decoration
import app.modifiers.Placement
import app.runtime.ComposeHelpers
import app.runtime.UiComposer
import app.strings.Graphic
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.s_2

class ContentLambda(
    @JvmField val annotatedText: Graphic,
    @JvmField val hint: String?,
    @JvmField val style: Decoration,
    @JvmField val modifier: Placement,
    @JvmField val layoutSettings: Scaling,
    @JvmField val lineHeight: Float,
    @JvmField val colors: ColorTint,
    @JvmField val changedFlags: Int,
    @JvmField val defaultsFlags: Int,
) : s_2(2), Function2<UiComposer, Int, Unit> {
    /**
     * The incoming Int is ignored; each call renders with the captured arguments and flags
     * computed the same way from changedFlags, so repeated calls pass identical values apart from
     * the composer.
     */
    override fun invoke(composer: UiComposer, i: Int) {
        // Re-run the content with the lowest changed bit forced on
        val updatedFlags = ComposeHelpers.updateFlags(changedFlags or 1)
        TextFieldContent.render(annotatedText, hint, style, modifier, layoutSettings, lineHeight, colors, composer, updatedFlags, defaultsFlags)
    }
}
