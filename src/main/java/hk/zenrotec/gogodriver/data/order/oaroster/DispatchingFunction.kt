package hk.zenrotec.gogodriver.data.order.oaroster

import analytics.OrderCache

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.Window

import app.binding.LoadingStateCollector
import app.binding.MarkLoadedCoroutine
import binding.OrderBindingViewModel
import app.binding.PickBookingOrderViewModel

import com.braze.events.b_2
import com.braze.events.internal.t_2
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.g_2
import com.braze.managers.o0_2
import com.braze.managers.s0_2
import com.braze.managers.y_2
import com.braze.models.Banner
import com.braze.models.FeatureFlag

import e0.W0_2
import e0.Z_2

import hk.zenrotec.gogodriver.landing.LandingActivity

import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt

import kotlin.jvm.internal.E_2

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import orderitem.OrderItemViewModel

import util.requestLocationSettings

/** Runs one of several stored calls, chosen by [id], on the two captured values. */
class DispatchingFunction(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * The casts are not checked against id. A first or second of the wrong type for the chosen
     * branch throws ClassCastException only when invoke runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any id outside 0..28, negatives included, falls to the final branch. Each branch returns
        // the called function's result, except 27 and 28, which return Unit.
        return when (id) {
            0 -> selectShiftType(first as RosterUtils.ShiftType, second as Z_2)
            1 -> sendDriverInfoToIntercom(first as OrderCache, second as Context)
            2 -> b_2.a(first as Class<*>, second as Set<*>)
            3 -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
            4 -> ArticleResultRowComponentKt.a(first as (Any?) -> Unit,
                second as ArticleSearchResultRow.ArticleResultRow)
            5 -> ArticleRowComponentKt.c(first as (Any?) -> Unit, second as CollectionDetailsRow.ArticleRow)
            6 -> CollectionRowComponentKt.a(first as (Any?) -> Unit,
                second as CollectionRowData)
            7 -> HomeScreenKt.d(first as Window, second as W0_2)
            8 -> HomeScreenKt.b(first as PoweredBy, second as Context)
            9 -> {
                val onClick = first as (Any?) -> Unit
                // The captured values go in swapped order here: second is the String and first the
                // click handler.
                ChoicePillKt.b(second as String, onClick)
            }
            10 -> EmojiQuestionKt.b(first as (Any?) -> Unit,
                second as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption)
            11 -> PdfDecoder.a(first as PdfDecoder, second as E_2)
            12 -> MediaPickerButtonKt.c(first as Function0<Unit>, second as g.i_2)
            13 -> TextAttributeCollectorKt.c(first as AttributeData, second as CountryAreaCode)
            14 -> DefaultBrazeImageLoader.b(first as String, second as DefaultBrazeImageLoader)
            15 -> DefaultBrazeImageLoader.d(first as MutableMap.MutableEntry<String, String>,
                second as Uri)
            16 -> g_2.a(first as String, second as View)
            17 -> g_2.a(first as com.braze.managers.d_2, second as String)
            18 -> com.braze.managers.h_2.a(first as String, second as Banner)
            19 -> com.braze.managers.h_2.a(first as com.braze.managers.h_2, second as List<String>)
            20 -> com.braze.managers.i_2.a(first as com.braze.managers.i_2,
                second as String?)
            21 -> s0_2.a(first as t_2, second as o0_2)
            22 -> y_2.a(first as String, second as y_2)
            23 -> FeatureFlag.a(first as String?, second as FeatureFlag)
            // first is passed on without a cast, so any value, null included, reaches this call.
            24 -> com.braze.models.g_2.a(first, second as JSONArray)
            25 -> com.braze.models.outgoing.event.a_2.b(first as String, second as com.braze.enums.h_2)
            26 -> com.braze.models.outgoing.event.a_2.b(first as String?, second as Array<String>?)
            27 -> {
                val activity = first as LandingActivity
                val callback = second as Function0<Unit>
                // The callback runs as soon as the settings request is sent and does not wait for
                // the user's answer.
                requestLocationSettings(activity, activity.locationUtil, 1222)
                callback.invoke()
                Unit
            }
            28 -> {
                val activity = first as LandingActivity
                val item = second as OrderItemViewModel?
                // Makes sure the lazily created view model exists before the item is handled
                activity.driverOrdersViewModel
                // A null item, or one of any other type, matches no branch, so only the view model
                // access above takes effect.
                when (item) {
                    is OrderBindingViewModel -> {
                        // The work runs in the item's own coroutine scope, so it is cancelled with
                        // that scope.
                        item.coroutineScope.launch(block = MarkLoadedCoroutine(item, null))
                    }
                    is PickBookingOrderViewModel -> {
                        item.coroutineScope.launch(block = LoadingStateCollector(item, null))
                    }
                }
                Unit
            }
            else -> com.braze.requests.d_2.a(first as com.braze.requests.d_2,
                second as JSONObject)
        }
    }
}
