package hk.zenrotec.gogodriver.databinding

import analytics.config.ProviderType
import blockui.BlockReceiver
import com.google.gson.o_2
import descriptors.SerialDescriptorBuilder
import fj.z_2
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.web.ui.WebAppFragment
import io.intercom.android.sdk.api.ErrorStringExtractorKt
import io.intercom.android.sdk.api.KotlinXConvertorFactory
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.block.BlockViewKt
import io.intercom.android.sdk.survey.block.CodeBlockKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import json.ContentBuilder
import json.ConvertibleValue
import json.SurveyAnswer
import jsonwriter.JsonStringWriter
import lambdas.DescriptorSupplier
import epod.OrderPrefHost
import topbarui.TopBarReceiver
import util.DimensionUtils

/**
 * caseIndex picks the branch, and a receiver of the wrong type throws ClassCastException. Any
 * index outside 0..28, including a negative one, falls to the last branch.
 */
class AmendmentOption(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> formatPairLabel(receiver as Pair<String, Boolean>)
            1 -> formatPairValue(receiver as Pair<String, Boolean>)
            2 -> WebAppFragment.handleUrl(receiver as String)
            // The cast picks which private invoke overload runs.
            3 -> invoke(receiver as Tunnel)
            4 -> invoke(receiver as SaturationLevel?)
            5 -> invoke(receiver as ProviderType)
            6 -> ErrorStringExtractorKt.a(receiver as o_2)
            7 -> KotlinXConvertorFactory.a(receiver as ConvertibleValue)
            8 -> TextFieldSaver.a(receiver as List<String>)
            9 -> BlockViewKt.b(receiver as List<String>)
            10 -> BlockViewKt.e(receiver as BlockReceiver)
            11 -> CodeBlockKt.b(receiver as BlockReceiver)
            12 -> TextBlockKt.f(receiver as BlockReceiver)
            13 -> TextBlockKt.b(receiver as List<*>)
            14 -> QuestionComponentKt.c(receiver as AnswerClickData)
            15 -> SurveyComponentKt.l(receiver as String)
            16 -> SurveyComponentKt.e(receiver as SurveyState.Content.SecondaryCta)
            17 -> SurveyComponentKt.j(receiver as z_2)
            18 -> SurveyComponentKt.i(receiver as String?)
            19 -> SurveyComponentKt.f(receiver as z_2)
            20 -> SurveyComponentKt.c(receiver as String)
            21 -> SurveyCtaButtonComponentKt.f(receiver as SurveyState.Content.SecondaryCta)
            22 -> SurveyTopBarComponentKt.f(receiver as TopBarReceiver)
            23 -> (receiver as String).insetText
            24 -> invoke(receiver as VanPickOrderFragment)
            25 -> {
                receiver as SerialDescriptorBuilder
                Unit
            }
            26 -> {
                val builder = receiver as SerialDescriptorBuilder
                // The five elements are added in this fixed order.
                builder.addElement("JsonPrimitive", ContentBuilder(DescriptorSupplier(13)))
                builder.addElement("JsonNull", ContentBuilder(DescriptorSupplier(14)))
                builder.addElement("JsonLiteral", ContentBuilder(DescriptorSupplier(15)))
                builder.addElement("JsonObject", ContentBuilder(DescriptorSupplier(16)))
                builder.addElement("JsonArray", ContentBuilder(DescriptorSupplier(17)))
                Unit
            }
            27 -> {
                // Produces "key":value, with the key quoted and the value written by its toString.
                val (key, value) = receiver as Map.Entry<String, SurveyAnswer>
                val builder = StringBuilder()
                JsonStringWriter.appendQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
            28 -> {
                receiver as BaseOrder
                Unit
            }
            else -> {
                receiver as OrderPrefHost
                Unit
            }
        }
    }

    /**
     * A non-blank string gets four leading spaces ("ab" becomes "    ab"). A blank string shorter
     * than 4 becomes four spaces, and a longer blank one is unchanged.
     */
    private val String.insetText: String
        get() {
            return if (isBlank()) {
                if (length < 4) {
                    "    "
                } else {
                    this
                }
            } else {
                "    $this"
            }
        }

    private operator fun invoke(fragment: VanPickOrderFragment) {
        val recyclerView = fragment.binding.recyclerView
        try {
            // 0: nothing to scroll, 1: already at the top, -1: scrolled down
            val scrollState = if (recyclerView.computeVerticalScrollRange() <= 0) {
                0
            } else if (recyclerView.computeVerticalScrollOffset() <= 0) {
                1
            } else {
                -1
            }
            // Both a list with nothing to scroll (0) and one scrolled down (-1) take the scroll
            // path. Only a list already at the top refreshes.
            if (scrollState == 1) {
                fragment.viewModel.refresh()
            } else {
                recyclerView.p0(DimensionUtils.dpToPx(-2000))
            }
        } catch (e: IllegalStateException) {
            // IllegalStateException from the list is recorded, not rethrown; other exceptions
            // propagate.
            fragment.crashReporter.recordException(e)
        }
    }

    private operator fun invoke(tunnel: Tunnel): String {
        // Kotlin's lowercase() is locale-invariant, so the result does not vary with device
        // language.
        return tunnel.name.lowercase()
    }

    private operator fun invoke(state: SaturationLevel?): String {
        return when (state) {
            SaturationLevel.LIGHT -> "light"
            SaturationLevel.NORMAL -> "normal"
            SaturationLevel.HEAVY -> "heavy"
            // A null level maps to "#N/A" rather than throwing.
            null -> "#N/A"
        }
    }

    /**
     * True for every provider except BRAZE.
     */
    private fun invoke(providerType: ProviderType) = providerType != ProviderType.BRAZE
}
