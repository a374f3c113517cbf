/*
 * Turns roster data into display values: it reformats API dates for the screen, maps shift keys to
 * the ShiftType enum with its label resource, and picks the selected shift and its time from shift
 * slot groups. Two slot group types are supported, the second with nullable slots.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import androidx.annotation.StringRes
import hk.zenrotec.gogodriver.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RosterUtils {
    /**
     * Turns a "yyyy-MM-dd" string into "MM/dd" plus a weekday abbreviation in the device locale.
     * Any input that cannot be parsed is returned unchanged, so callers always get some text.
     */
    fun formatShiftDate(rawDate: String): String {
        try {
            // Formatters are created fresh on each call rather than shared.
            val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val displayFormat = SimpleDateFormat("MM/dd E", Locale.getDefault())
            val date = apiFormat.parse(rawDate)
            if (date != null) {
                return displayFormat.format(date) ?: rawDate
            }
        } catch (e: Exception) {
        }
        return rawDate
    }

    /**
     * The key values are the strings used for shifts in the data, and labelRes points to the text
     * shown for each shift.
     */
    enum class ShiftType(val key: String, @StringRes val labelRes: Int) {
        AM("am", R.string.roster_shift_am), PM("pm", R.string.roster_shift_pm), FULL("full", R.string.roster_shift_full);

        companion object {
            /**
             * Matching is exact and case-sensitive; a null or unknown key gives null.
             */
            fun fromKey(key: String?): ShiftType? {
                return entries.firstOrNull { it.key == key }
            }
        }
    }

    /**
     * When more than one slot is selected, AM wins over PM, and PM over FULL. A null isSelected
     * counts as not selected.
     */
    fun RosterResponse.ShiftTimes.getSelectedShiftType(): ShiftType? {
        return when {
            am.isSelected == true -> ShiftType.AM
            pm.isSelected == true -> ShiftType.PM
            full.isSelected == true -> ShiftType.FULL
            else -> null
        }
    }

    fun RosterResponse.ShiftTimes.getShiftTime(shiftType: ShiftType?): String? {
        return when (shiftType) {
            ShiftType.AM -> am.shiftTime
            ShiftType.PM -> pm.shiftTime
            ShiftType.FULL -> full.shiftTime
            null -> null
        }
    }

    /**
     * Returns null instead of throwing when the string does not parse as "yyyy-MM-dd".
     */
    fun String.toDateOrNull(): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same priority as the ShiftTimes version, but a missing slot is skipped as if it were
     * unselected.
     */
    fun RosterResponse.RegisteredShiftTimes.getSelectedShiftType(): ShiftType? {
        return when {
            am?.isSelected == true -> ShiftType.AM
            pm?.isSelected == true -> ShiftType.PM
            full?.isSelected == true -> ShiftType.FULL
            else -> null
        }
    }

    /**
     * Returns null both for a null shift type and for a slot that is missing.
     */
    fun RosterResponse.RegisteredShiftTimes.getShiftTime(shiftType: ShiftType?): String? {
        return when (shiftType) {
            ShiftType.AM -> am?.shiftTime
            ShiftType.PM -> pm?.shiftTime
            ShiftType.FULL -> full?.shiftTime
            null -> null
        }
    }
}
