/*
 * Fetches an entry, stores its markdown flag and content on the view-model, and emits its title;
 * failures go to the handler.
 */
package contentpage

suspend fun fetchContent(viewModel: ContentPageViewModel, entryId: String) {
    try {
        val page = viewModel.contentfulConnector.fetch(entryId)
        viewModel.markdown.set(page.markdown)
        viewModel.title.set(page.content)
        viewModel.titleEvents.emit(page.title)
    } catch (e: Exception) {
        viewModel.exceptionHandler.handleException(e)
    }
}
