package hk.zenrotec.gogodriver.contentpage

import contentpage.ContentPageViewModel

/**
 * A host of the content page screens: the fragments cast their activity to this to share its one
 * view model.
 */
interface PickupDropoffEvent {
    val viewModel: ContentPageViewModel
}
