/*
 * Reads and writes order filter settings in the app-private file filteroptions, one value per
 * line. Loading first fetches the regions from the repository, then reads the lines in a fixed
 * order. The companion parsers turn space-separated region ids into Region lists and
 * semicolon-separated name=value lists into maps, and the results are built into a FilterOption.
 * Any exception during loading yields a default FilterOption. Saving launches the write on ioScope
 * and returns at once.
 */
package app.order.ui

import app.log2.Logger2
import app.settings.AppConfig
import logging.LogWriter
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterOptionPersister2(
    settings: AppConfig,
    val ioScope : CoroutineScope,
) {
    /**  functions to store and restore [FilterOption]  */

    /**
     * Load FilterOption stored onto the file
     */
    suspend fun loadFilterOption(repository: RegionRepository2): FilterOption {
        // The try also covers the repository call, so a failing regions() ends in the default
        // FilterOption too.
        try {
            var maxPassenger = 5
            var removeNetLoad = false
            var mover = false
            var english = false
            var payByReceiver = false
            var dumper = false
            var newCar = false
            var startFromCurrentLocation = false
            var goToHomeLocation = false
            var sourceRegionStr = ""
            var destinationRegionStr = ""
            var regionForDisplayStr = ""
            var regionForDisplayLine: String? = null
            var serviceTypeIntVal = 0
            var hourlyRental = false
            var exclusiveFlag = false
            var regionSelectLevel = -1
            var refillTimingOptionStr = -1.0
            var flagMap: Map<String, Boolean> = emptyMap()
            var vehicleTypes: Map<VehicleType, Boolean> = emptyMap()
            var jobTypes: Map<ServiceType, Boolean> = emptyMap()
            var bidRange = 99.0

            // Fetched before the file is opened because both the region id parsing and the level
            // check below need it.
            val regions =  repository.regions()

            // use closes the reader even when a later step throws; a missing file throws here and
            // is handled by the catch below.
            ZenroTecDriverApplication.instance.openFileInput("filteroptions").bufferedReader().use {
                // One value per line, read in a fixed order; missing lines fall back to defaults
                maxPassenger = it.readLine()?.toIntOrNull() ?: 5  //1
                // Only the exact text true counts: True, an empty line or the end of the file all
                // give false.
                removeNetLoad = it.readLine()=="true"   //2
                mover = it.readLine()=="true"   //3
                english = it.readLine()=="true"   //4
                payByReceiver = it.readLine()=="true"   //5
                dumper = it.readLine()=="true"   //6
                newCar = it.readLine()=="true"   //7
                startFromCurrentLocation = it.readLine()=="true"   //8
                goToHomeLocation = it.readLine()=="true"   //9
                sourceRegionStr = it.readLine() ?: ""   //10
                destinationRegionStr = it.readLine() ?: ""   //11
                serviceTypeIntVal = it.readLine()?.toIntOrNull() ?: 0   //12
                hourlyRental = it.readLine()=="true"   //13
                exclusiveFlag = it.readLine()=="true"   //14
                // Kept nullable so an absent line can be told apart from an empty one when the
                // display regions are chosen below.
                regionForDisplayLine = it.readLine()   //15
                regionForDisplayStr = regionForDisplayLine ?: ""
                // An empty or absent line gives an empty map, because the blank key that splitting
                // produces is filtered out.
                flagMap = parseFlagMap(it.readLine() ?: "")   //16
                vehicleTypes = parseVehicleTypes(it.readLine() ?: "")   //17
                jobTypes = parseServiceTypes(it.readLine() ?: "")   //18
                regionSelectLevel = it.readLine()?.toIntOrNull() ?: -1   //19
                // fall back to All / -1 when the stored level exceeds the available region levels
                val regionSelectLevelApp = Region.getMaxRegionLevel(regions)
                // Example: a stored level of 3 with a maximum of 2 resets to -1, while a level
                // equal to the maximum is kept.
                if (regionSelectLevel > regionSelectLevelApp) {
                    regionSelectLevel = -1
                }

                bidRange = it.readLine()?.toDoubleOrNull() ?: 99.0  //20
                // Non-numeric text here falls back to -1.0, the same as an absent line.
                refillTimingOptionStr = it.readLine()?.toDoubleOrNull() ?: -1.0  //21
            } //bufferedReader().use {...}

            val sourceRegions = parseRegions(sourceRegionStr,regions).toList()
            val destinationRegions = parseRegions(destinationRegionStr,regions).toList()
            // With no display line the destination regions are reused; an empty display line
            // instead yields an empty list.
            val selectedRegions = if (regionForDisplayLine == null) destinationRegions else parseRegions(regionForDisplayStr,regions).toList()

            // Source and destination region lists are always empty and orderType is always 0
            // here. Only the parsed Region lists carry the selection.
            return FilterOption(maxPassenger, removeNetLoad, mover, english = english, payByReceiver, dumper,
                newCar, startFromCurrentLocation, goToHomeLocation, flagMap, orderType = 0, bookingTimeRange = serviceTypeIntVal,
                sourceRegions = emptyList(), destinationRegions = emptyList(),

                immediateStartLevel = regionSelectLevel, immediateStartRadius = refillTimingOptionStr,
                bookingStartRegions = sourceRegions, immediateEndRegions = selectedRegions, bookingEndRegions = destinationRegions,hourlyRental,exclusiveFlag,vehicleTypes,jobTypes, hourlyRental = bidRange)
        } catch (e: Exception) {
            // Any failure, such as a missing file or an unreadable line, returns default options.
            // The exception is an uninitialised logger with strictMode set, which throws
            // instead.
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.write(logger, "it", "Could not load FilterOption file: $e", "FilterOptionPersister")
            }
        }
        // Reached only through the catch, because the try block returns directly.
        return FilterOption()
    }

    fun saveFilterOption(filterOption : FilterOption) {
        // Returns without waiting for the launched job, which runs in ioScope.
        ioScope.launch { FilterOptionPersister(filterOption).run() }
    }

    companion object {

        /**
         * Each space-separated token is read as an integer and matched against regionId, keeping
         * the first region found, in token order; tokens that match no region are dropped.
         * Example: "3 9 3" with regions 3 and 5 gives [3, 3].
         */
        fun parseRegions(regionStr : String, regions: List<Region>) : ArrayList<Region> {
            val selectedRegions = ArrayList<Region>()
            // An empty string skips splitting and returns an empty list.
            if(regionStr.isNotEmpty() ){
                val regionIds = regionStr.split(" ")
                val validRegions = regionIds.mapNotNull { det -> regions.firstOrNull{  it.regionId == det.toIntOrNull() } }
                selectedRegions.addAll(
                    validRegions
                )
            }
            return selectedRegions
        }

        /**
         * Each ;-separated entry is NAME=value, split only at the first =, and the value is true
         * only when it is exactly true; an entry with no = gives false.
         */
        fun parseServiceTypes(input : String ) : LinkedHashMap<ServiceType,Boolean> {
            val jobTypeMap = input.split(";")
                .map{ det ->
                    val pair = det.split("=",limit = 2)
                    // An empty input still arrives as one empty entry, so it is logged as an
                    // unexpected value and then dropped as UNKNOWN.
                    val jobType = try{ ServiceType.valueOf(pair[0]) }
                    catch(e : IllegalArgumentException){
                        val logger = Logger2.instance
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                // When called from loadFilterOption this exception lands in its
                                // catch, which throws again for the same condition.
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            LogWriter.write(logger, "it", "Service Type has unexpected value ${pair[0]}: $e", "FilterOptionPersister")
                        }
                        ServiceType.UNKNOWN}
                    jobType to (pair.getOrNull(1)=="true")
                }.toMap().filter { (jobType,_)-> jobType!=ServiceType.UNKNOWN }
            // The cast holds because Map.filter builds a LinkedHashMap, so entries stay in file
            // order.
            return jobTypeMap as LinkedHashMap<ServiceType, Boolean>
        }

        fun parseFlagMap(input : String): LinkedHashMap<String, Boolean> {

            // Example: a=true;;b=x gives {a=true, b=false}; the empty middle entry and any
            // trailing ; give blank keys that filterKeys drops, and filterKeys returns a
            // LinkedHashMap, which the cast relies on.
            return input.split(";")
                .map { det -> val pair = det.split("=",limit = 2)

                    pair[0] to (pair.getOrNull(1)=="true") }
                .toMap()
                .filterKeys { key-> key.isNotBlank() } as LinkedHashMap<String, Boolean>
        }

        fun parseVehicleTypes(input : String ) : LinkedHashMap<VehicleType,Boolean> {
            val vehicleTypeMap = input.split(";")
                .map{ det ->
                    val pair = det.split("=",limit = 2)
                    // Same scheme as parseServiceTypes: unknown or empty names are logged, mapped
                    // to UNKNOWN and filtered out.
                    val vehicleType = try{ VehicleType.valueOf(pair[0]) }
                    catch(e : IllegalArgumentException){
                        val logger = Logger2.instance
                        if (logger == null) {
                            if (Logger2.strictMode) {
                                throw IllegalStateException("please init Log module with init(*)")
                            }
                        } else {
                            LogWriter.write(logger, "it", "Vehicle Type has unexpected value ${pair[0]}: $e", "FilterOptionPersister")
                        }
                        VehicleType.UNKNOWN}
                    vehicleType to (pair.getOrNull(1)=="true")
                }.toMap().filter { (vehicleType,_)-> vehicleType!=VehicleType.UNKNOWN }
            return vehicleTypeMap as LinkedHashMap<VehicleType, Boolean>
        }
    }
}
