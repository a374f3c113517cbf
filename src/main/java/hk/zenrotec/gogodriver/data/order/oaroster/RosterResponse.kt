/*
 * Moshi models for a roster JSON payload. The top-level object holds an "available" list and a
 * "registered" list of per-date items, and each item carries morning, afternoon and full-day slot
 * details plus an optional special-day tag. Generated adapters map the snake_case keys onto the
 * Kotlin properties named in each @Json annotation.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has no properties of its own and only groups the nested classes; they are not inner, so they are
 * referenced as RosterResponse.X without an instance.
 */
class RosterResponse {
    /**
     * Both lists are non-null with no default, so a missing or null key makes the generated
     * adapter throw instead of yielding an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class RosterOverviewResponse(
        @Json(name = "available")
        val available: List<AvailableShiftItem>,
        @Json(name = "registered")
        val registered: List<RegisteredShiftItem>
    )

    /**
     * The shift object is required here, while specialDay falls back to null when the key is
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class AvailableShiftItem(
        @Json(name = "date")
        val date: String,
        @Json(name = "weekday")
        val weekday: Int,
        @Json(name = "special_day")
        val specialDay: SpecialDay? = null,
        @Json(name = "shift")
        val shift: ShiftTimes
    )

    /**
     * Unlike an available item, shift may be missing; the editable and removable flags default to
     * false when absent.
     */
    @JsonClass(generateAdapter = true)
    data class RegisteredShiftItem(
        @Json(name = "date")
        val date: String,
        @Json(name = "weekday")
        val weekday: Int,
        @Json(name = "shift")
        val shift: RegisteredShiftTimes? = null,
        @Json(name = "special_day")
        val specialDay: SpecialDay? = null,
        @Json(name = "is_editable")
        val isEditable: Boolean = false,
        @Json(name = "is_removable")
        val isRemovable: Boolean = false
    )

    /**
     * A missing slot key yields an empty detail (null time, quota 0, unselected) rather than null.
     */
    @JsonClass(generateAdapter = true)
    data class ShiftTimes(
        @Json(name = "am")
        val am: ShiftTimeDetail = ShiftTimeDetail(null, 0, false),
        @Json(name = "pm")
        val pm: ShiftTimeDetail = ShiftTimeDetail(null, 0, false),
        @Json(name = "full")
        val full: ShiftTimeDetail = ShiftTimeDetail(null, 0, false)
    )

    /**
     * Each slot is nullable, so an explicit null is accepted for any of them.
     */
    @JsonClass(generateAdapter = true)
    data class RegisteredShiftTimes(
        @Json(name = "am")
        val am: RegisteredShiftDetail?,
        @Json(name = "pm")
        val pm: RegisteredShiftDetail?,
        @Json(name = "full")
        val full: RegisteredShiftDetail?
    )

    @JsonClass(generateAdapter = true)
    data class ShiftTimeDetail(
        @Json(name = "shift_time")
        val shiftTime: String?,
        @Json(name = "quota")
        val quota: Int = 0,
        @Json(name = "is_selected")
        val isSelected: Boolean = false,
        @Json(name = "localized_label")
        val localizedLabel: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class RegisteredShiftDetail(
        @Json(name = "shift_time")
        val shiftTime: String?,
        @Json(name = "is_selected")
        val isSelected: Boolean = false,
        @Json(name = "localized_label")
        val localizedLabel: String? = null
    )

    /**
     * The key and the label are required; both colour strings are optional and kept as raw text.
     */
    @JsonClass(generateAdapter = true)
    data class SpecialDay(
        @Json(name = "key")
        val key: String,
        @Json(name = "localized_label")
        val localizedLabel: String,
        @Json(name = "bgcolor")
        val bgColor: String? = null,
        @Json(name = "color")
        val color: String? = null
    )
}
