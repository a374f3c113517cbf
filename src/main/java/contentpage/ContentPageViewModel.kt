package contentpage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.core3.TaggedLambda
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Presentation layer: content page view-model */
class ContentPageViewModel(
        val schedulerProvider: SchedulerProvider,
        val contentfulConnector: ContentfulConnector,
        val exceptionHandler: ChatErrorHandler
) : ViewModel() {
    var pageIds: Array<String>? = null
    /**
     * Starts empty, and fetchContent and showContentPage later fill it from the page's content
     * field.
     */
    val title = ObservableField("")
    val markdown = ObservableBoolean()
    /**
     * One extra slot with DROP_OLDEST means emit never suspends, and a slow collector sees only
     * the newest title.
     */
    val titleEvents = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Same buffering as titleEvents, so a list that has not been collected is replaced by the
     * latest one.
     * The latest list is kept for a collector that comes after it: the fetch, started in the list
     * page's onCreateView, can emit before onViewCreated starts the page's collector.
     */
    val loadEvents = MutableSharedFlow<List<Pair<String, String>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val actionHandler = TaggedLambda(this, 10)
    var pageIndex = 0
}
