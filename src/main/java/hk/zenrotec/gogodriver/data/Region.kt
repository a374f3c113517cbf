/*
 * Models a region node stored in the "region" table, parsed from server JSON by Moshi, and passed
 * between Android components as a Parcelable. Regions form a tree through the parent reference,
 * and the counting code treats a parent as one level below its children. Instance methods pick a
 * display name from the localized-name map and walk or expand the tree. Companion helpers expand
 * region lists to their leaf regions and fold a selection up into per-parent counts. writeToParcel
 * and Creator must write and read fields in the same order.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.persisters.StringMapPersister

import app.util4.toLocaleTag

@DatabaseTable(tableName = "region")
data class Region(
        @DatabaseField(id = true, columnName = "idText")
        var databaseId: Int?,
        @DatabaseField(columnName = "region_id")
        @field:Json(name = "id")
        var regionId: Int?,
        @DatabaseField(columnName = "level")
        @field:Json(name = "level")
        var level: Int,
        @DatabaseField(columnName = "region_parent_id", foreign = true, foreignAutoRefresh = true)
        var parent: Region? = null,
        @DatabaseField(columnName = "lat")
        var lat: Double?,
        @DatabaseField(columnName = "lon")
        var lon: Double?,
        @DatabaseField(columnName = "localized_names", persisterClass = StringMapPersister::class)
        @field:Json(name = "localized_names")
        val localizedNames: Map<String, String>?,
        @DatabaseField(columnName = "order")
        var order: Int?,
        @DatabaseField(columnName = DB_COUNTRY)
        var country: String?
) : Parcelable {

    /**
     * Picks a name for the app's current language. For example, with keys "en" and "zh_hk" and a
     * current tag "zh_hk", the second key is an exact hit, while a tag "en_us" misses exactly and
     * then matches "en" by its prefix. Returns "" when the map is null or empty.
     */
    fun getLocalizedName(): String {
        val application = ZenroTecDriverApplication.instance
        val curLang = application.configManager.language.locale.toLocaleTag().lowercase()
        // exact key first, then the language part without the region suffix, then any name
        return localizedNames?.get(curLang) ?: localizedNames?.mapKeys { it.key.substringBefore("_") }?.get(curLang.substringBefore("_"))
        ?: localizedNames?.values?.firstOrNull() ?: ""
    }

    /**
     * Matches the key "en" ignoring case, and returns "" when there is no such key or the map is
     * null.
     */
    fun getEnglishName(): String {
        return (localizedNames ?: mapOf())
                .filter { it.key.equals("en", true) }
                .values
                .firstOrNull() ?: ""
    }

    // English name in lower case with spaces as underscores, otherwise the first name as it is
    fun getSnakeCaseName(): String {
        val englishNames = localizedNames?.filter { it.key.equals("en", true) } ?: mapOf()
        if (englishNames.values.isNotEmpty()) {
            return englishNames.values.first().lowercase().replace(' ', '_')
        }
        return localizedNames?.entries?.firstOrNull()?.value ?: ""
    }

    /**
     * No-argument constructor, which ORMLite needs to build rows; fields take zero or empty
     * defaults and country "HK".
     */
    constructor() : this(0, 0, 0,
            null,
            0.0,
            0.0,
            emptyMap(),
            0,
            "HK")

    /**
     * Follows parent links upward from this region. Returns this region when its own level
     * matches, and null when no ancestor has the level.
     */
    fun ancestorAtLevel(level: Int):Region? {
        var region: Region? = this
        while (region != null && region!!.level!=level) {
            region = region.parent
        }
        return region
    }

    /**
     * Replaces this region by its leaf descendants, depth first. Children are found by data-class
     * equality of parent, and only the non-children are passed on, so each step searches a shorter
     * list. For example, P with children A and B, where A has child A1, gives [A1, B]; a region
     * without children gives [itself].
     */
    fun expandRegion(allRegions: List<Region>): List<Region> {
        val (childRegions, nonChildRegions) = allRegions.partition { it.parent == this }

        if (childRegions.isEmpty()) {
            return listOf(this)
        }

        return expandRegions(childRegions, nonChildRegions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is preceded by a 1 or 0 flag. The parent is written inline by recursion,
     * so the whole ancestor chain goes into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.databaseId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.databaseId!!)
        }
        if (this.regionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.regionId!!)
        }
        dest.writeInt(this.level)
        if (this.parent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.parent?.writeToParcel(dest, flags)
        }
        if (this.lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.lat!!)
        }
        if (this.lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.lon!!)
        }

        if (this.localizedNames == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The map is written as its size followed by key, value pairs in iteration order.
            dest.writeInt(this.localizedNames.size)
            for (i in this.localizedNames) {
                dest.writeString(i.key)
                dest.writeString(i.value)
            }

        }

        if (this.order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.order!!)
        }

        dest.writeString(this.country)
        // status is not a constructor parameter, so it is written last and set after construction
        // on read.
        dest.writeString(this.status)
    }

    public class Creator : Parcelable.Creator<Region> {

        @Suppress("UNCHECKED_CAST")
        public override fun createFromParcel(parcel: Parcel): Region {
            var databaseId: Int? = null
            var regionId: Int? = null
            var level: Int = 0
            var parent: Region? = null
            var lat: Double? = null
            var lon: Double? = null
            var localizedNames: LinkedHashMap<String?, String?>? = null
            var order: Int? = null
            var country: String? = "HK"
            if (parcel.readInt() == 0) {
                databaseId = null
            } else {
                databaseId = parcel.readInt()
            }
            if (parcel.readInt() == 0) {
                regionId = null
            } else {
                regionId = parcel.readInt()
            }
            level = parcel.readInt()
            if (parcel.readInt() == 0) {
                parent = null
            } else {
                parent = CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() == 0) {
                lat = null
            } else {
                lat = parcel.readDouble()
            }
            if (parcel.readInt() == 0) {
                lon = null
            } else {
                lon = parcel.readDouble()
            }

            var size: Int
            if (parcel.readInt() != 0) {
                size = parcel.readInt()
                // LinkedHashMap keeps the parcel's key order.
                localizedNames = LinkedHashMap<String?, String?>(size)

                for (k in 0..size - 1) {
                    localizedNames.set(parcel.readString(), parcel.readString())
                }
            }
            if (parcel.readInt() != 0) {
                order = parcel.readInt()
            }

            country = parcel.readString()
            val status = parcel.readString()

            // The map is cast unchecked from nullable to non-null keys and values.
            return Region(databaseId, regionId, level, parent, lat, lon, localizedNames as Map<String, String>?, order, country).also { it.status = status }
        }

        public override fun newArray(i: Int): Array<Region?> {
            return arrayOfNulls(i)
        }
    }

    companion object {

        public const val LEVEL_LOCALITY: Int = 0
        public const val LEVEL_COUNT_WITH_DISTRICT: Int = 3
        public const val LEVEL_COUNT_WITHOUT_DISTRICT: Int = 2
        public const val DB_COUNTRY: String = "country"

        @JvmField
        public val CREATOR: Parcelable.Creator<Region> = Region.Creator()

        /**
         * A null or empty list gives Byte.MIN_VALUE (-128), so the level loop in
         * getTopRegionsWithCount runs zero times.
         */
        public fun getMaxRegionLevel(allRegions: List<Region>?): Int =
                allRegions?.maxByOrNull { it.level }?.level
                        ?: Byte.MIN_VALUE.toInt()

        /**
         * A null or empty list gives Byte.MAX_VALUE (127).
         */
        public fun getMinRegionLevel(allRegions: List<Region>?): Int =
                allRegions?.minByOrNull { it.level }?.level
                        ?: Byte.MAX_VALUE.toInt()

        public fun expandRegions(list: List<Region>, allRegions: List<Region>): List<Region> {
            val topRegions = ArrayList<Region>()
            for (region in list) {
                topRegions.addAll(region.expandRegion(allRegions))
            }
            return topRegions
        }

        /**
         * Looks up each id by regionId in regionsSet; ids with no match are skipped and repeated
         * ids are kept. The found regions are then expanded to leaves against regions.
         */
        public fun expandRegions(ids: List<Int>, regions: List<Region>, regionsSet: Set<Region>): List<Region> {
            val ans = ArrayList<Region>()
            for (regid in ids) {
                val reg = regionsSet.find { it.regionId == regid }
                if (reg != null) {
                    ans.add(reg)
                }
            }
            return expandRegions(ans, regions)
        }

        /**
         * Folds the selection upward. Each selected region starts with count 1. Walking levels
         * from max-1 down to 0, a region whose children are all processed, or that has none, is
         * marked processed and takes over its children's counts. For example, P at level 1 with
         * children A and B at level 2: selecting [A, B] gives {P: 2}, and selecting only A gives
         * {A: 1}.
         */
        public fun getTopRegionsWithCount(list: List<Region>, allRegions: List<Region>, allowEmpty: Boolean = true): Map<Region, Int> {
            // Lists compare by content and order, so selecting every region with allowEmpty
            // returns an empty map.
            if (list == allRegions && allowEmpty) {
                return emptyMap()
            }

            val maxRegionLevel = getMaxRegionLevel(allRegions)
            // Maps each parent to its direct children; root regions are skipped.
            val siblings = mutableMapOf<Region, MutableList<Region>>()
            for (region in allRegions) {
                val parent = region.parent ?: continue
                val children = siblings[parent]
                if (children == null) {
                    siblings[parent] = mutableListOf(region)
                } else {
                    children.add(region)
                }
            }

            val processedRegions = list.toMutableSet()
            val topRegionMap = processedRegions.associateWith { 1 }.toMutableMap()

            for (level in (maxRegionLevel - 1) downTo 0) {
                val curLevel = allRegions.filter { it.level == level }

                // a region is covered when all of its child regions are already processed
                val nextRegionQueue = curLevel.mapNotNull {
                    val sib = siblings[it]
                    val covered = if (sib == null || sib.isEmpty()) true
                    else sib.all { processedRegions.contains(it) }
                    if (covered) it else null
                }.toSet()

                // add child region count to parent level
                processedRegions.addAll(nextRegionQueue)
                // Iterates over a copy because entries are added and removed while folding. Each
                // child's count is read from the copy, while the parent's running total comes from
                // the live map, so siblings add up.
                val snapshot = topRegionMap.toMap()
                for (rc in snapshot) {
                    val parent = rc.key.parent
                    if (parent != null && nextRegionQueue.contains(parent)) {
                        topRegionMap[parent] = snapshot.getValue(rc.key) + (topRegionMap[parent] ?: 0)
                        topRegionMap.remove(rc.key)
                    }
                }

            }
            return topRegionMap
        }
    }


    /** The region's status as the server sends it (RegionStatus); null when it sends none. */
    @field:Json(name = "status")
    var status: String? = null
}
