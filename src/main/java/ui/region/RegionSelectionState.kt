package ui.region

/** How many regions of a district are selected; picks the district's three-state check box icon. */
enum class RegionSelectionState {
    NO_REGION_SELECTED,
    PARTS_OF_REGION_SELECTED,
    ALL_REGION_SELECTED,
}
