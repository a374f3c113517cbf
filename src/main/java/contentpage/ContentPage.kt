/*
 * Holds an entry's title, its content and whether that content is markdown.
 */
package contentpage

data class ContentPage(val title: String, val content: String, val markdown: Boolean)
