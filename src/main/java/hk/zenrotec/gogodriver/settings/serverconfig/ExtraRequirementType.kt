/*
 * Fixed set of kinds an extra requirement can take, including NONE.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

enum class ExtraRequirementType {
    NONE, BINARY, COUNT, QUOTE, CHOICE, NUMBER_LIST, HOUR_AND_MINUTE
}
