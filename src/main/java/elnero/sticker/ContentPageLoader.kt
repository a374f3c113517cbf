/*
 * Fetches one fixed content entry, puts its markdown and content into the content-page view model,
 * sets the action bar title and then shows the content fragment; any exception goes to the
 * activity's exception handler.
 */
package elnero.sticker

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageContentFragment
import hk.zenrotec.gogodriver.elnero.StickerActivity

internal suspend fun ContentPageLoader(activity: StickerActivity) {
    try {
        val contentPage = activity.contentfulConnector.fetch("6kQq5y49dCAaMYqKUi4Qqw")

        activity.cpViewModel.markdown.set(contentPage.markdown)
        activity.cpViewModel.title.set(contentPage.content)
        activity.supportActionBar?.title = contentPage.title
        // The view model is filled before the fragment is placed, and the back stack entry lets
        // Back return to the previous fragment.
        activity.supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, ContentPageContentFragment())
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }
}
