/*
 * Supplies ContentPageViewModel with the scheduler, connector and error handler this factory
 * holds. Each create call returns a new instance.
 */
package hk.zenrotec.gogodriver.contentpage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog2.ChatErrorHandler
import contentpage.ContentPageViewModel
import contentpage.ContentfulConnector
import hk.zenrotec.gogodriver.data.net.SchedulerProvider

/** Builds the content page screens' view model from the objects it reads pages with. */
class ContentPageModelFactory(
    private val schedulerProvider: SchedulerProvider,
    private val contentfulConnector: ContentfulConnector,
    private val exceptionHandler: ChatErrorHandler,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for ContentPageViewModel and for any of its supertypes, so a
        // request for ViewModel itself also gets a ContentPageViewModel.
        if (modelClass.isAssignableFrom(ContentPageViewModel::class.java)) {
            return ContentPageViewModel(schedulerProvider, contentfulConnector, exceptionHandler) as T
        }
        // Any other class fails at once instead of returning null.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
