/*
 * Wraps a poll's text payload, and equality compares the text.
 */
package poll

data class PollData(
    val text: String
)
