package app.binding

class RegionsLoader(private val viewModel: DrivingModeRegionBinder) {

    /**
     * Stores the regions() result in allRegions once the call returns.
     */
    suspend fun loadRegions() {
        viewModel.allRegions.set(viewModel.rootViewModel.regionRepository.regions())
    }
}
