/*
 * Turns dates into display strings, mostly by counting days between a date and the current time
 * and picking a localized string resource for that count. Low-level helpers format a date or a
 * clock time with SimpleDateFormat, taking the locale from the context's primary locale and
 * falling back to US. The relative-day helpers build on these, and formatTimestamp, formatSpan and
 * formatPickupRange join those pieces with time text from formatTime. Most methods read the
 * current clock, so their results change with the time of day.
 */
package app.datetime

import hk.zenrotec.gogodriver.R
import android.content.Context
import android.text.format.DateUtils
import app.binding2.AppUtils
import app.util4.getPrimaryLocale
import text.StringUtils
import text.TextUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {

    /**
     * A fixed US locale keeps digits and separators the same on every device: a four-digit year,
     * then a two-digit month and day, separated by slashes.
     */
    fun formatDateSlashes(date: Date): String {
        return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date)
    }

    /**
     * Formats a date for display.
     */
    fun formatTimestamp(
        context: Context,
        date: Date,
        withDayLabel: Boolean,
        shortLabel: Boolean,
        slotTime: Date?,
        showTonight: Boolean,
        suppressTonight: Boolean
    ): String {
        // With a day label, slotTime is ignored. The formatDayLabel text is followed by today text
        // if the date has passed and is on the current day with shortLabel set. Otherwise it gets
        // tonight text when shortLabel and showTonight are set and suppressTonight is not. In all
        // other cases it gets the at-time text.
        if (withDayLabel) {
            return if (Calendar.getInstance().time.after(date) && shortLabel && DateUtils.isToday(date.time)) TextUtils2.concat(
                formatDayLabel(context, date),
                context.getString(R.string.today)
            ) else if (shortLabel && !suppressTonight && showTonight) TextUtils2.concat(
                formatDayLabel(context, date),
                context.getString(R.string.tonight)
            ) else {
                formatDayLabel(context, date) + context.getString(R.string.at, formatTime(date))
            }
        }
        // Without a day label, the relative day is built single-line, since withDayLabel is false
        // here, and the at-time text is added after it.
        val formatRelativeDay = formatRelativeDay(context, date, slotTime, withDayLabel, shortLabel)
        return formatRelativeDay + context.getString(R.string.at, formatTime(date))
    }

    fun formatShortDate(context: Context, date: Date): String {
        // If resources or configuration is null, Locale.US is used; with an English primary locale
        // the pattern gives, say, Mar 05.
        val locale = context.resources?.configuration?.let {
            getPrimaryLocale(
                it
            )
        } ?: Locale.US
        return SimpleDateFormat("MMM dd", locale).format(date)
    }

    fun formatLocalizedDate(context: Context, date: Date): String {
        val locale = context.resources?.configuration?.let {
            getPrimaryLocale(
                it
            )
        } ?: Locale.US
        return SimpleDateFormat("", locale).format(date)
    }

    fun formatRelativeDay(
        context: Context,
        date: Date,
        slotTime: Date?,
        multiline: Boolean,
        shortLabel: Boolean
    ): String {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.time = date
        // The day count picks the branch: 0 and 1 have their own labels, and any other value falls
        // through to the formatted date.
        val days = AppUtils.daysBetween(target, now)
        val config = context.resources.configuration
        val formattedDate = if (getPrimaryLocale(config).getLanguage() == "") formatLocalizedDate(context, date) else formatShortDate(context, date)
        // In multiline mode the date plus a newline is passed into the day-0 and day-1 templates;
        // otherwise those templates get an empty argument.
        val str = if (multiline) TextUtils2.concat(formattedDate, "\n") else ""
        return if (days == 0L) {
            if (!shortLabel) {
                context.getString(R.string.last_week_label, str)
            } else {
                // On the current-day branch with shortLabel set, a slot that has already passed
                // gives today text. A missing or future slot gives the past-week label followed by
                // a comma.
                if (slotTime != null && now.time.after(slotTime)) context.getString(R.string.today) else TextUtils2.concat(
                    context.getString(R.string.past_week_label),
                    ", "
                )
            }
        } else if (days == 1L) {
            if (!shortLabel) {
                context.getString(R.string.last_month_label, str)
            } else {
                TextUtils2.concat(context.getString(R.string.past_month_label), ", ")
            }
        } else {
            // For any other day count, the date ends with a newline when multiline and with a
            // comma otherwise, ready for a caller to add a time.
            if (multiline) TextUtils2.concat(formattedDate, "\n") else TextUtils2.concat(formattedDate, ", ")
        }
    }

    /**
     * Works like formatRelativeDay with multiline always on and no short labels, so the date and a
     * newline always reach the result.
     */
    fun formatDayLabel(context: Context, date: Date): String {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.time = date
        val days = AppUtils.daysBetween(target, now)
        val config = context.resources.configuration
        val fmt = if (getPrimaryLocale(config).getLanguage() == "") formatLocalizedDate(context, date) else formatShortDate(context, date)
        val formattedDate = TextUtils2.concat(fmt, "\n")
        return if (days == 0L) {
            context.getString(R.string.last_week_label, formattedDate)
        } else {
            if (days == 1L) context.getString(R.string.last_month_label, formattedDate) else TextUtils2.concat(
                fmt,
                "\n"
            )
        }
    }

    fun formatRawDate(date: Date): String {
        return SimpleDateFormat("", Locale.US).format(date)
    }

    fun formatAdaptive(context: Context, date: Date): String {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.time = date
        val days = AppUtils.daysBetween(target, now)
        val weeks = AppUtils.weeksBetween(target, now)
        // Day checks run before week checks, so a day count of -1, 0 or 1 never reaches the week
        // patterns, even when weeks is 0 or 1. The chosen resource string is itself a
        // SimpleDateFormat pattern, so translations control the layout.
        val pattern = context.getString(
            if (days == -1L) {
                R.string.date_pattern_next_day
            } else if (days == 0L) {
                R.string.date_pattern_same_day
            } else if (days == 1L) {
                R.string.date_pattern_last_day
            } else if (weeks == 0) {
                R.string.date_pattern_same_week
            } else if (weeks == 1) {
                R.string.date_pattern_last_week
            } else {
                R.string.date_pattern_last_month
            }
        )
        val locale = context.resources?.configuration?.let {
            getPrimaryLocale(
                it
            )
        } ?: Locale.US
        return SimpleDateFormat(pattern, locale).format(date)
    }

    fun formatSpan(
        context: Context,
        date: Date,
        slotTime: Date?,
        useSlot: Boolean,
        lowercase: Boolean
    ): String {
        // Built with multiline on and useSlot as the short-label flag. Today text can appear here
        // when a slot is given, useSlot is set, the day count is 0 and the slot has already
        // passed.
        val formatRelativeDay = formatRelativeDay(context, date, slotTime, true, useSlot)
        if (slotTime != null && useSlot && formatRelativeDay.contains(context.getString(R.string.today))) {
            return context.getString(if (lowercase) R.string.when_ongoing_less else R.string.when_ongoing)
        }
        val today = Calendar.getInstance()
        val targetDate = Calendar.getInstance()
        targetDate.time = date
        val daysBetween = AppUtils.daysBetween(targetDate, today)
        // The lowercase flag picks both the date helper and the lower-case resources below. When a
        // slot is used, the slot's start time replaces the date's own time.
        var dateStr1 = if (lowercase) formatLocalizedDate(context, date) else formatShortDate(context, date)
        var dateStr2 = formatTime(date)

        if (useSlot && slotTime != null) {
            dateStr2 = formatTime(slotTime)
        }

        if (lowercase) {
            if (daysBetween == 0L) {
                return TextUtils2.concat(context.getString(R.string.today_lower), context.getString(R.string.spanning_span, dateStr2))
            }
            return context.getString(R.string.spanning_span, StringUtils.concat(dateStr1, " ", dateStr2))
        }
        if (daysBetween == 0L) {
            return TextUtils2.concat(context.getString(R.string.today_cap), context.getString(R.string.at_cap, dateStr2))
        }
        return context.getString(R.string.at_cap, StringUtils.concat(dateStr1, " ", dateStr2))
    }

    fun formatPickupRange(context: Context, pickUp: Date, dropOff: Date, useSlot: Boolean, slotTime: Date?, lowercase: Boolean): String {
        val formatRelativeDay = formatRelativeDay(context, pickUp, slotTime, true, useSlot)
        val now = Calendar.getInstance()
        val dropOffCalendar = Calendar.getInstance()
        dropOffCalendar.time = dropOff
        val days = AppUtils.daysBetween(dropOffCalendar, now)
        val dateStr = if (lowercase) formatLocalizedDate(context, dropOff) else formatShortDate(context, dropOff)
        formatTime(dropOff)
        if (useSlot && slotTime != null) formatTime(slotTime)
        // Same ongoing-slot check as formatSpan, but it returns pickup wording.
        if (slotTime != null && useSlot && formatRelativeDay.contains(context.getString(R.string.today))) return context.getString(if (lowercase) R.string.when_next_pickup else R.string.when_pickup)
        if (slotTime != null && useSlot) {
            // The slot ends two hours after it starts
            val slotEnd = Calendar.getInstance()
            slotEnd.time = slotTime
            slotEnd.add(10, 2)
            // The window is prefixed with today text when the drop-off's day count is 0, and
            // otherwise with the drop-off date, not the slot's date.
            return if (lowercase) {
                if (days == 0L) TextUtils2.concat(context.getString(R.string.today_lower), formatTimeSpan(context, slotTime, slotEnd.time)) else StringUtils.concat(dateStr, " ", formatTimeSpan(context, slotTime, slotEnd.time))
            } else {
                if (days == 0L) TextUtils2.concat(context.getString(R.string.today_cap), formatTimeSpan(context, slotTime, slotEnd.time)) else StringUtils.concat(dateStr, " ", formatTimeSpan(context, slotTime, slotEnd.time))
            }
        }
        val pickUpTime = pickUp.time
        val dropOffTime = dropOff.time
        val dropOffClock = Calendar.getInstance()
        dropOffClock.setTimeInMillis(dropOffTime)
        // Calendar fields 11 and 12 are hour of day and minute, so this branch applies only to a
        // drop-off at exactly 22:00.
        if (dropOffClock.get(11) == 22 && dropOffClock.get(12) == 0) {
            val minSpan = TimeUnit.MINUTES.toMillis(240L)
            val maxSpan = TimeUnit.MINUTES.toMillis(255L)
            // A drop-off more than 240 minutes after pick-up shows an evening window. For example,
            // pick-up at 17:00 and drop-off at 22:00 is 300 minutes, so it qualifies; pick-up at
            // 18:30 gives 210 minutes and falls through to the single time.
            if (minSpan + pickUpTime < dropOffTime || dropOffTime > pickUpTime + maxSpan) {
                // The window starts at 18:00 on the current date, not on the drop-off date. Only
                // hour and minute are set, so seconds and milliseconds keep their current values.
                val eveningStart = Calendar.getInstance()
                eveningStart.set(11, 18)
                eveningStart.set(12, 0)
                val startTime = eveningStart.time
                val timeSpan = formatTimeSpan(context, startTime, dropOff)
                return if (lowercase) {
                    if (days == 0L) TextUtils2.concat(context.getString(R.string.today_lower), timeSpan) else StringUtils.concat(dateStr, " ", timeSpan)
                } else {
                    if (days == 0L) TextUtils2.concat(context.getString(R.string.today_cap), timeSpan) else StringUtils.concat(dateStr, " ", timeSpan)
                }
            }
        }
        // Fallback: only the drop-off time, worded like the non-slot result of formatSpan.
        val timeText: String = formatTime(dropOff)
        if (lowercase) {
            if (days == 0L) return TextUtils2.concat(context.getString(R.string.today_lower), context.getString(R.string.spanning_span, timeText))
            return context.getString(R.string.spanning_span, StringUtils.concat(dateStr, " ", timeText))
        }
        if (days == 0L) return TextUtils2.concat(context.getString(R.string.today_cap), context.getString(R.string.at_cap, timeText))
        return context.getString(R.string.at_cap, StringUtils.concat(dateStr, " ", timeText))
    }

    /**
     * Every clock time in this object goes through here, including both ends of formatTimeSpan, so
     * this pattern sets all time text.
     */
    fun formatTime(date: Date): String {
        return SimpleDateFormat("", Locale.US).format(date)
    }

    fun formatTimeSpan(
        context: Context,
        time1: Date,
        time2: Date
    ): String {
        return context.getString(R.string.time_span, formatTime(time1), formatTime(time2))
    }
}
