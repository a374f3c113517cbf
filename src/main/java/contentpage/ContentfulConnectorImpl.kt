package contentpage

import analytics.crash.CrashReporter
import app.settings.AppConfig
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches an entry with [client] on the IO dispatcher (the client blocks) and reads its "title",
 * "content" and "markdown" fields into a [ContentPage]. A failed read is recorded with
 * [crashReporter] and thrown on to the caller.
 */
class ContentfulConnectorImpl(
    private val client: CDAClient,
    private val settings: AppConfig,
    private val schedulerProvider: SchedulerProvider,
    private val crashReporter: CrashReporter,
    private val scope: CoroutineScope
) : ContentfulConnector {

    override suspend fun fetch(entryId: String): ContentPage = withContext(Dispatchers.IO) {
        try {
            val entry: CDAEntry = client.fetch(CDAEntry::class.java).one(entryId)
            ContentPage(
                entry.getField<String>("title") ?: "",
                entry.getField<String>("content") ?: "",
                entry.getField<Boolean>("markdown") ?: false
            )
        } catch (e: Exception) {
            crashReporter.recordException(e)
            throw e
        }
    }
}
