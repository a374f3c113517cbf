/*
 * Serves both reads of ContentfulConnector with one client call each: a single entry by id, or a
 * content-type query that is optionally narrowed by account type and mapped to pairs of id and
 * title.
 */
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
            // A missing field falls back to a default, so an entry with only a title becomes
            // ContentPage(title, "", false).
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

    override suspend fun fetchEntries(contentType: String, accountType: String?): List<Pair<String, String>> =
        withContext(Dispatchers.IO) {
            try {
                val query = client.fetch(CDAEntry::class.java).withContentType(contentType)
                // A null account type adds no filter, so every entry of the content type is
                // listed.
                if (accountType != null) {
                    query.where("fields.accountType", accountType)
                }
                // Items that are not CDAEntry are dropped, and an entry without a title pairs its
                // id with "".
                query.all().items().filterIsInstance<CDAEntry>().map { entry ->
                    entry.id() to (entry.getField<String>("title") ?: "")
                }
            } catch (e: Exception) {
                crashReporter.recordException(e)
                throw e
            }
        }
}
