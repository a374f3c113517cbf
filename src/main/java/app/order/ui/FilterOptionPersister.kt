/*
 * Writes every field of the given filter, one per line and in a fixed order, to the app-private
 * "filteroptions" file, replacing whatever that file held before. Simple values are written with
 * their string form, region lists as space-separated region ids, and the three maps as key=value
 * pairs joined by semicolons. Since nothing in the file names a field, a field is known only by
 * its line position. Any exception while writing is caught and logged through Logger2, unless no
 * logger exists and strict mode is set.
 */
package app.order.ui

import android.content.Context
import app.log2.Logger2
import logging.LogWriter

/**
 * Writes the filter options line by line to the private "filteroptions" file.
 */
class FilterOptionPersister(private val filterOptionToSave: FilterOption) {
    suspend fun run() {
        try {
            // use closes the writer even when a write throws, so the catch below always sees a
            // closed stream.
            hk.zenrotec.gogodriver.ZenroTecDriverApplication.instance.openFileOutput("filteroptions", Context.MODE_PRIVATE).bufferedWriter().use {
                it.write("${filterOptionToSave.passengerCount}\n")
                it.write("${filterOptionToSave.removeNet}\n")
                it.write("${filterOptionToSave.mover}\n")
                it.write("${filterOptionToSave.english}\n")
                it.write("${filterOptionToSave.payByReceiver}\n")
                it.write("${filterOptionToSave.dumper}\n")
                it.write("${filterOptionToSave.pets}\n")
                it.write("${filterOptionToSave.borrowCarts}\n")
                it.write("${filterOptionToSave.newCar}\n")
                // Regions with ids 3 and 7 give the line "3 7"; an empty list still writes an
                // empty line, which keeps the following lines in their positions.
                it.write(filterOptionToSave.bookingStartRegions.map { it.regionId }.joinToString(" ") + "\n")
                it.write(filterOptionToSave.bookingEndRegions.map { it.regionId }.joinToString(" ") + "\n")
                it.write("${filterOptionToSave.bookingTimeRange}\n")
                it.write("${filterOptionToSave.startFromCurrent}\n")
                it.write("${filterOptionToSave.goToHome}\n")
                it.write(filterOptionToSave.immediateEndRegions.map { it.regionId }.joinToString(" ") + "\n")
                // A map {a=true, b=false} becomes "a=true;b=false"; an empty map gives an empty
                // line.
                it.write(filterOptionToSave.extraRequirements.map { "${it.key}=${it.value}" }.joinToString(";") + "\n")
                // Keys are written through their name property rather than their plain string
                // form.
                it.write(filterOptionToSave.vehicleTypes.map { "${it.key.name}=${it.value}" }.joinToString(";") + "\n")
                it.write(filterOptionToSave.serviceTypes.map { "${it.key.name}=${it.value}" }.joinToString(";") + "\n")
                it.write("${filterOptionToSave.immediateStartLevel}\n")
                it.write("${filterOptionToSave.hourlyRental}\n")
                it.write("${filterOptionToSave.immediateStartRadius}\n")
            }
        } catch (e: Exception) {
            val message = "Save FilterOption: $e"
            val logger = Logger2.instance
            // Without an initialised log module the message is dropped, or rejected when init is required.
            if (logger == null) {
                if (Logger2.strictMode) {
                    // This is thrown from inside the catch block, so it leaves run and reaches the
                    // caller instead of being swallowed.
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.write(logger, "it", message, "FilterOptionPersister")
            }
        }
    }
}
