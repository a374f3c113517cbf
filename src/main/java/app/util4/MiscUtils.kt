package app.util4

import android.location.Location
import android.net.Uri
import app.settings.AppConfig

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Calendar
import kotlin.math.pow

object MiscUtils {
    fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(this)
    }

    fun capitalize(str: String): String {
        if (str.isEmpty())
            return ""
        val firstChar = str[0]

        if (Character.isUpperCase(firstChar)) {
            return str
        }

        return Character.toUpperCase(firstChar) + str.substring(1)
    }

    fun Calendar.clearTime() {
        this[Calendar.HOUR_OF_DAY] = 0
        this[Calendar.MINUTE] = 0
        this[Calendar.SECOND] = 0
        this[Calendar.MILLISECOND] = 0
    }

    /**
     * Check if any values of list2 exist in this list
     */
    fun ArrayList<*>.containsAny(list2: Collection<*>?): Boolean {
        if (list2 == null) {
            return false
        }

        val e = list2.iterator() ?: return false

        while (e.hasNext()) {
            if (contains(e.next())) {
                return true
            }
        }

        return false
    }

    /**
     * Returns the calendar value of (now + 2 weeks)
     */
    fun twoWeeksFromNow(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 14)
        return calendar
    }

    /**
     * A new Calendar at the current time for each call, so callers may change it freely; its weeks run
     * Monday to Sunday (as startOfWeek's), so a day of the week set on it stays in the current week.
     */
    fun currentCalendar(): Calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }

    /** currentCalendar under the name the generated bindings and the core's jobs call. */
    @JvmStatic
    fun newCalendar(): Calendar = currentCalendar()

    /** Calendar.clearTime under the name the core's jobs call: the time of day set to 00:00:00.000. */
    @JvmStatic
    fun resetTime(calendar: Calendar) = calendar.clearTime()

    val numberFormat: NumberFormat = NumberFormat.getInstance()

    /**
     * Returns the lazily created shared Calendar instance
     */
    fun getLazyCalendar(): Calendar = lazyCalendar.value

    /**
     * One Calendar is created on first use and shared by every caller, so changes one caller makes
     * are seen by all.
     */
    private val lazyCalendar: Lazy<Calendar> = lazy { Calendar.getInstance() }

    /**
     * Builds a geo: URI for the given label and coordinates
     */
    fun geoUri(label: String?, latitude: Double?, longitude: Double?): String? {
        return when {
        // Coordinates known - use them together with the label as query
            latitude != null && longitude != null -> {
                "geo:$latitude,$longitude" +
                        "?q=" + Uri.encode("$latitude,$longitude" + (label?.let { "($it)" } ?: "")) +
                        "&z=16"
            }

        // Null lat+lon - fallback to only use query address (label)
            label != null -> {
                "geo:?q=${Uri.encode(label)}"
            }

        // Neither label nor coordinates given
            else -> null
        }
    }

    fun nextOccurrence(specificTime: Calendar): Calendar {
        val now = Calendar.getInstance()

        // Work on a copy so the caller's calendar is left untouched.
        val mobileDate = specificTime.clone() as Calendar

        // Example: now Wednesday (4), target Monday (2) gives weekDiff 2, so a future target moves
        // back two days.
        val weekDiff = now[Calendar.DAY_OF_WEEK] - specificTime[Calendar.DAY_OF_WEEK]

        // A past time gets exactly one week added, however long ago it was.
        if (specificTime.before(now)) { //Specified date is already passed, add one week
            mobileDate.add(Calendar.WEEK_OF_YEAR, 1)
        } else {
            mobileDate.add(Calendar.DAY_OF_YEAR, -weekDiff)
        }

        // The hour is kept; minutes and seconds are zeroed, milliseconds are not.
        mobileDate[Calendar.MINUTE] = 0
        mobileDate[Calendar.SECOND] = 0

        return mobileDate
    }

    fun stackTraceString(): String {
        // Puts each frame on its own line; commas inside a frame's text also become line breaks.
        return Thread.currentThread().stackTrace?.contentToString()
                ?.replace(',', '\n') ?: ""
    }

    fun toLocation(lat: Double, lon: Double): Location {
        val location = Location("latlon")
        location.latitude = lat
        location.longitude = lon
        return location
    }

    fun roundTo(n: Int, number: Double): Double {
        // Scales by 10^n so that rounding keeps n decimals, e.g. n = 2 multiplies by 100 and
        // divides back.
        val mult: Double = 10.0.pow(n.toDouble())
        return Math.round(number * mult) / mult
    }

    fun (() -> Unit).runOnScheduler(scheduler: Scheduler) {
        // The lambda's Unit result is ignored; only its effect on the scheduler's thread matters.
        Observable.fromCallable(this)
                // This scheduler tells RxJava on which thread to run the lambda function
                .subscribeOn(scheduler)
                .subscribe()
    }

    fun ArrayList<BigDecimal>.sumBigDecimal(): BigDecimal {
        var sum = BigDecimal.ZERO
        for (number in this) {
            sum = sum.add(number)
        }
        return sum
    }

    /** The sum of [values] as sumBigDecimal above, in the form the amendment view model calls. */
    @JvmStatic
    fun sumBigDecimal(values: List<BigDecimal>): BigDecimal = ArrayList(values).sumBigDecimal()

    fun formatNumber(
            number: Double,
            maxDecimalPlaces: Int,
            minDecimalPlaces: Int): String {

        // Both digit limits are set on the shared numberFormat each call, so limits from an
        // earlier call never carry over.
        return numberFormat.let {
            it.maximumFractionDigits = maxDecimalPlaces
            it.minimumFractionDigits = minDecimalPlaces
            it.format(number)
        }
    }

    // Bit 1 of defaultOption selects 5 decimal places instead of maxDecimalPlaces
    fun formatNumberWithDefault(number: Double,
                                maxDecimalPlaces: Int,
                                defaultOption: Int): String {
        // The minimum is always 0, so trailing zeros are dropped.
        return formatNumber(number,
                if (defaultOption and 1 != 0) 5
                else maxDecimalPlaces, 0)
    }

    fun BigDecimal.formatWhole(): String {
        return numberFormat.let {
            it.maximumFractionDigits = 0
            it.minimumFractionDigits = 0
            it.format(this)
        }
    }

    fun roundToInt(amount: Double?): Int {
        return amount?.let {
            // Below 1 rounds down, otherwise up: 0.5 gives 0, -0.5 gives -1, 1.2 gives 2.
            if (it < 1) {
                Math.floor(it).toInt()
            } else {
                Math.ceil(it).toInt()
            }
        } ?: 0
    }

    fun startOfWeek(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clearTime()
        // The date stays today with its time cleared; only the first weekday changes.
        calendar.firstDayOfWeek = Calendar.MONDAY
        return calendar
    }

    fun startOfWeekInZone(settings: AppConfig): Calendar {
        val calendar = Calendar.getInstance(settings.timeZone)
        calendar.clearTime()
        calendar.timeZone = settings.timeZone
        calendar.firstDayOfWeek = Calendar.MONDAY
        return calendar
    }

    /**
     * The job stages that a pushed message (DriverRuntime.eventSubject) lists under "endpoints":
     * comma-separated app.landing.Destination names, the next stage first. Any other event, or a
     * message without the key, gives an empty list; names that match no stage are skipped.
     */
    fun getNextEndpoint(event: Any?): List<app.landing.Destination> {
        val endpoints = (event as? com.google.firebase.messaging.RemoteMessage)?.data?.get("endpoints")
                ?: return emptyList()
        return endpoints.split(",").mapNotNull { name ->
            app.landing.Destination.entries.find { it.name.equals(name.trim(), ignoreCase = true) }
        }
    }
}
