package contentpage

import hk.zenrotec.gogodriver.contentpage.ContentPageFragment

suspend fun collectFragmentState(fragment: ContentPageFragment) {
    // Each loaded list fills the page's list (ActionCollector kind 23 takes the entries as a map of entry id to title).
    fragment.viewModel.loadEvents.collect { app.collect.ActionCollector(fragment, 23).emit(it.toMap()) }
}
