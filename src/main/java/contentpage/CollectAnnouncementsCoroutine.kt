/*
 * Fetches the entry whose id is the selected item's first value; negative positions are skipped.
 */
package contentpage

import hk.zenrotec.gogodriver.contentpage.ContentPageFragment

suspend fun collectAnnouncements(fragment: ContentPageFragment, adapter: AnnouncementAdapter) {
    adapter.selectionFlow.collect { position ->
        if (position >= 0) {
            adapter.selectionFlow.emit(-1)
            fetchContent(fragment.viewModel, adapter.items[position].first)
        }
    }
}
