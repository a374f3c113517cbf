package contentpage

/** Reads the app's content pages (announcements, help texts) from the content service. */
interface ContentfulConnector {
    /** The page stored under [entryId]; throws when it cannot be read. */
    suspend fun fetch(entryId: String): ContentPage

    /**
     * The entries of content type [contentType] (a content page's tab) for the driver's
     * [accountType] (all of them when null), as pairs of entry id and title; throws when they
     * cannot be read.
     */
    suspend fun fetchEntries(contentType: String, accountType: String?): List<Pair<String, String>>
}
