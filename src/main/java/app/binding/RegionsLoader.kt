package app.binding

class RegionsLoader(private val viewModel: DrivingModeRegionBinder) {

    /**
     * Stores the regions() result in selectedRegionLabel once the call returns.
     */
    suspend fun loadRegions() {
        viewModel.selectedRegionLabel.set(viewModel.rootViewModel.regionRepository.regions())
    }
}
