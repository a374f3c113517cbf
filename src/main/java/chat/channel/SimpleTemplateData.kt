/*
 * Data class pairing a template key with its ordered variable values.
 */
package chat.channel

internal data class SimpleTemplateData(
    val key: String,
    val variables: LinkedHashMap<String, Any>
)
