package app.order.ui

import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

internal suspend fun collectDisabledRegionIds(fragment: RegionFilterSelectionFragment) {
  fragment.filterViewModel.disabledRegionIds
      .collect { disableRegionIds ->
        if ((fragment.activity as RegionFilterViewListener).getSelectedRegion() ==
            fragment.adapter.regionType) {
          // Try to disable all selected regions, verify if need to change region tab
          fragment.binding.subTitleTextView.performClick()
        }
        // Refresh enabled region adapter
        fragment.adapter.updateRegionListsBy(disableRegionIds)
      }
}
