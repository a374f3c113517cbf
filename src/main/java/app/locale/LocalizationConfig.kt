/*
 * Holds two editable string settings for localization.
 */
package app.locale

data class LocalizationConfig(
  var distributionId: String,
  var environmentToken : String
)
