/*
 * Describes one extra requirement parsed from server JSON with Moshi, and turns its keys and
 * translations into display text and an icon for the current app language. The parsed fields never
 * change, but the display fields start as placeholders and are filled only when init runs with a
 * Context. Labels for the requirement and for each option go through the same lookup. A list
 * extension at the end picks the requirements configured for one vehicle type.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.content.Context

import androidx.annotation.DrawableRes

import app.util4.getStringByKey
import app.util4.toLocaleTag
import hk.zenrotec.gogodriver.ZenroTecDriverApplication

import hk.zenrotec.gogodriver.R

import hk.zenrotec.gogodriver.data.order.VehicleType

private const val URL_STARTS_WITH = "http"

@JsonClass(generateAdapter = true)
data class ExtraRequirementConfig(
    val key: String,
    val header: String,
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "amendable_type") val amendableType: ExtraRequirementType?,
    @Json(name = "filterable_type") val filterableType: ExtraRequirementType?,
    @Json(name = "localization_label_key") val localizationKey: String?,
    @Json(name = "localization_description_key") val descriptionLocalizationKey: String?,
    @Json(name = "translated_labels") val translatedLabels: Map<String, String>?,
    @Json(name = "translated_description") val translatedDescription: Map<String, String>?,
    @Json(name = "icon_default") val icon: String?,
    @Json(name = "options") val options: List<ExtraRequirementDetail>
) {
    /**
     * Holds the raw key, or an empty string, until init replaces it with the resolved label.
     */
    var labelText: String = localizationKey ?: ""
    /**
     * Stays empty until init runs, so lookups by option value find nothing before then.
     */
    var optionsLabel: Map<ExtraRequirementValue, String> = emptyMap()
    @DrawableRes
    var iconDrawable = R.drawable.ic_error_outline_24dp

    /**
     * Must run before the three display fields are read, since nothing else sets them.
     */
    fun init(context: Context) {
        labelText = getLabel(context, translatedLabels, localizationKey)
        iconDrawable = getIcon(context)
        optionsLabel = getOptionsLabel(context)
    }

    private fun getOptionsLabel(context: Context): Map<ExtraRequirementValue, String> {
        // If two options share a value, toMap keeps the label of the later one.
        return options.map {
            val value = it.value
            val label = getLabel(context, it.translatedLabels, it.localizationKey)
            Pair(value, label)
        }.toMap()
    }

    /**
     * Picks the translation for the exact locale tag, then any translation matching the language,
     * then the localized string resource, and finally the raw key.
     */
    private fun getLabel(context: Context, translatedLabels: Map<String, String>?, localizationKey: String?): String {
        val locale = ZenroTecDriverApplication.instance.configManager.language.locale
        // For example, with locale tag "zh-HK" and only a "zh-TW" entry, the exact lookup misses
        // and the language prefix "zh" matches "zh-TW".
        val translatedLabel: String? = translatedLabels?.get(locale.toLocaleTag())
            ?: translatedLabels?.filter { it.key.startsWith(locale.language) }?.entries?.firstOrNull()?.value
        return translatedLabel ?: context.getStringByKey(localizationKey) ?: (localizationKey ?: "")
    }

    /**
     * Resolves a local drawable resource by name, falling back to the default icon.
     */
    @DrawableRes
    private fun getIcon(context: Context): Int {
        if (icon.isNullOrBlank()) {
            return R.drawable.ic_error_outline_24dp
        }
        // Icons that start with "http" are not looked up here and end with the default icon.
        if (!icon.startsWith("http")) {
            // getIdentifier returns 0 when no drawable has that name, which the next check
            // catches.
            val iconId = context.resources.getIdentifier(icon, "drawable", context.getPackageName())
            if (iconId != 0) {
                return iconId
            }
        }
        return R.drawable.ic_error_outline_24dp
    }

    /**
     * Only constructor properties are combined, so the values that init sets never change the
     * hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + sortOrder
        result = 31 * result + (amendableType?.hashCode() ?: 0)
        result = 31 * result + (filterableType?.hashCode() ?: 0)
        result = 31 * result + (localizationKey?.hashCode() ?: 0)
        result = 31 * result + (descriptionLocalizationKey?.hashCode() ?: 0)
        result = 31 * result + (translatedLabels?.hashCode() ?: 0)
        result = 31 * result + (translatedDescription?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        return result
    }
}

/**
 * Returns null when the list is null or no entry matches. A null vehicleType matches an entry
 * whose type is null. With several matches, find takes the first.
 */
fun List<ExtraRequirementVehicleTypeConfig>?.getConfigFromVehicleType(
    vehicleType: VehicleType?
): List<ExtraRequirementConfig>? =
    this?.let {
        it.find { type -> type.type == vehicleType }
            ?.requirements
    }
