package app.core3

/**
 * A UI text given as a server error message or string key; screens show the string of that key,
 * or the key itself when no such string exists (getStringOrDefault).
 */
data class ErrorMessageResource(val error: String?) : UiText()
