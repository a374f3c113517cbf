package contentpage

/** Reads the app's content pages (announcements, help texts) from the content service. */
interface ContentfulConnector {
    /** The page stored under [entryId]; throws when it cannot be read. */
    suspend fun fetch(entryId: String): ContentPage
}
