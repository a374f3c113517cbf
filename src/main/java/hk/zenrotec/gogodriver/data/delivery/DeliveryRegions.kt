/*
 * Process-wide holder of territories: init stores a copy of the given list, and allRegions
 * flattens territory, district and region again on every access. Before the first init, every
 * lookup sees an empty list.
 */
package hk.zenrotec.gogodriver.data.delivery

object DeliveryRegions {
    private var territoriesInternal = emptyList<Territory>()
    val territories get() = territoriesInternal

    fun init(territories: List<Territory>) {
        territoriesInternal = territories.toList()
    }

    val allRegions: List<Region>
        get() = territoriesInternal.flatMap { region ->
            region.districts.flatMap { district ->
                district.regions
            }
        }

    // An empty key set matches every region.
    fun find(keys: Set<String>?): List<Region> {
        // Null keys also return every region.
        if (keys.isNullOrEmpty()) {
            return allRegions
        }
        // Keys are compared with each region key's string form.
        return allRegions.filter { region -> region.key.toString() in keys }
    }
}
