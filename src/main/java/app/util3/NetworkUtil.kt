/*
 * Gathers stateless helpers: lookups from small integer codes to names, hash combiners, string
 * builders that join their arguments in a fixed order, and thin forwards to reflection, logging,
 * result and validation helpers. The object holds no fields, so results depend only on the
 * arguments and on what the called helpers do.
 */
package app.util3

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.log2.Logger2
import app.model.HashedEntry
import app.reflect.ClassKey
import app.reflect.PropertyKey
import app.reflect.Transition
import app.result.ResultChecks
import app.stats.StatisticsCollectionBlock
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.L_2
import kotlin.jvm.internal.w_2

object NetworkUtil {
    @JvmStatic
    fun describeNetworkType(networkType: Int): String = when (networkType) {
        1 -> "WIFI"
        2 -> "unicom2G"
        3 -> "mobile2G"
        4 -> "telecom2G"
        5, 6, 7 -> "telecom3G"
        8, 9 -> "unicom3G"
        10 -> "LTE"
        11 -> "IDEN"
        12 -> "HSUPA"
        13 -> "HSPA"
        14 -> "HSPAP"
        15 -> "5G"
        16 -> "none"
        else -> throw kotlin.NullPointerException()
    }

    @JvmStatic
    fun describeAudience(audience: Int): String = when (audience) {
        1 -> "events"
        2 -> "people"
        3 -> "anonymous_people"
        4 -> "groups"
        else -> throw kotlin.NullPointerException()
    }

    @JvmStatic
    fun combineHash(seed: Int, multiplier: Int, item: HashedEntry): Int = multiplier * (
        seed + item.hashCode()
    )

    @JvmStatic
    fun combineStringHash(seed: Int, multiplier: Int, value: String): Int = multiplier * (
        seed + value.hashCode()
    )

    @JvmStatic
    fun lookupHolder(type: Class<*>, typeName: String, paddingStart: String, maxWidth: String): ClassKey = Transition.classKeyOf(
        type,
    )

    @JvmStatic
    fun createFunctionReference(type: Class<*>, name: String, signature: String, flags: Int, factory: L_2): PropertyKey = factory.e(
        w_2(
            type,
            name,
            signature,
            flags,
        ),
    )

    @JvmStatic
    fun buildMessage(width: Int, prefix: String, separator: String, suffix: String, lineSeparator: String): String {
        val second = StringBuilder(prefix)
        second.append(separator)
        second.append(suffix)
        second.append(width)
        second.append(lineSeparator)
        return second.toString()
    }

    @JvmStatic
    fun appendLong(index: Long, separator: String, target: StringBuilder): String {
        target.append(index)
        target.append(separator)
        return target.toString()
    }

    @JvmStatic
    fun appendUri(value: Uri, prefix: String): String {
        val second = StringBuilder(prefix)
        second.append(value)
        return second.toString()
    }

    @JvmStatic
    fun appendViewDescription(adapter: RecyclerView, target: StringBuilder): String {
        target.append(adapter.D())
        return target.toString()
    }

    @JvmStatic
    fun appendType(viewType: Class<*>, prefix: String): String {
        val second = StringBuilder(prefix)
        second.append(viewType)
        return second.toString()
    }

    @JvmStatic
    fun appendFragment(prefix: String, fragment: Fragment, suffix: String): String {
        val second = StringBuilder(prefix)
        second.append(fragment)
        second.append(suffix)
        return second.toString()
    }

    @JvmStatic
    fun newBuilderWithInt(tag: Int, suffix: String, prefix: String): StringBuilder = StringBuilder(
        suffix,
    ).append(tag).append(prefix)

    @JvmStatic
    fun startBuilder(index: String, position: String, span: String, method: String, activity: String): StringBuilder {
        val target = StringBuilder(index)
        target.append(position)
        target.append(span)
        target.append(method)
        target.append(activity)
        return target
    }

    @JvmStatic
    fun newNothingValueException(value: Any?): KotlinNothingValueException {
        ResultChecks.throwOnFailure(value)
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun requireValid(upstreamFinished: Int, downstreamFinished: Int, thirdValue: Int, fragmentName: Int, fifthValue: Int) {
        StatisticsCollectionBlock.validate(upstreamFinished)
        StatisticsCollectionBlock.validate(downstreamFinished)
        StatisticsCollectionBlock.validate(thirdValue)
        StatisticsCollectionBlock.validate(fragmentName)
        StatisticsCollectionBlock.validate(fifthValue)
    }

    @JvmStatic
    fun putString(messagesJson: Logger2, index: String, position: String?, span: String) {
        messagesJson.verbose(
            span,
            position.toString(),
        )
    }

    @JvmStatic
    fun appendClassNameTo(message: Class<*>, server: StringBuilder, suffix: String) {
        server.append(message.name)
        server.append(suffix)
    }

    // Only null passes; any other value fails the cast.
    @JvmStatic
    fun checkNull(value: Any?) {
        if (value != null) throw kotlin.ClassCastException()
    }

    @JvmStatic
    fun appendPair(sb: StringBuilder, statusCode: Int, second: String, first: Int, third: String) {
        sb.append(statusCode)
        sb.append(second)
        sb.append(first)
        sb.append(third)
    }

    @JvmStatic
    fun getTokenTypeName(action: Int): String = when (action) {
        1 -> "Alias"
        2 -> "Anchor"
        3 -> "BlockEnd"
        4 -> "BlockEntry"
        5 -> "BlockMappingStart"
        6 -> "BlockSequenceStart"
        7 -> "Directive"
        8 -> "DocumentEnd"
        9 -> "DocumentStart"
        10 -> "FlowEntry"
        11 -> "FlowMappingEnd"
        12 -> "FlowMappingStart"
        13 -> "FlowSequenceEnd"
        14 -> "FlowSequenceStart"
        15 -> "Key"
        16 -> "Scalar"
        17 -> "StreamEnd"
        18 -> "StreamStart"
        19 -> "Tag"
        20 -> "Value"
        21 -> "Whitespace"
        22 -> "Comment"
        23 -> "Error"
        else -> "null"
    }

    @JvmStatic
    fun getCacheStageName(count: Int): String = when (count) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}
