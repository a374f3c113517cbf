/*
 * Product kinds, each with a key and a shortcut; getValue puts the shortcut in front of a value.
 */
package app.config

enum class ProductType(private val key: String, private val shortCut: String) {
    None("none", ""), Core("core", "c"), UIKit("sb_uikit", "u"), AIAgent("ai_agent", "a");

    fun getValue(value: String): String {
        return "$shortCut$value"
    }

    companion object
}
