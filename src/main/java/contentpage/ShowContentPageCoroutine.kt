/*
 * Fetches an entry, stores its markdown flag and content on the activity's view-model, shows its
 * title in the action bar, and puts a content fragment in the container.
 */
package contentpage

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import hk.zenrotec.gogodriver.contentpage.ContentPageContentFragment

suspend fun showContentPage(activity: ContentPageActivity, entryId: String) {
    try {
        val page = activity.viewModel.contentfulConnector.fetch(entryId)
        val viewModel = activity.viewModel
        viewModel.markdown.set(page.markdown)
        viewModel.title.set(page.content)
        activity.supportActionBar?.title = page.title
        // Because state loss is allowed, this commit still runs after the activity's state is
        // saved.
        activity.supportFragmentManager.beginTransaction()
                .replace(R.id.content_page_container, ContentPageContentFragment())
                .commitAllowingStateLoss()
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }
}
