package contentpage

import hk.zenrotec.gogodriver.contentpage.ContentPageFragment

suspend fun collectFragmentState(fragment: ContentPageFragment) {
    // Each emission only triggers a full rebind, and the emitted entries are not read here.
    fragment.viewModel.loadEvents.collect { fragment.adapter.notifyDataSetChanged() }
}
