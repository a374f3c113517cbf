/*
 * Maps each sticker membership tier to the lowercase string held in its value property.
 */
package hk.zenrotec.gogodriver.data.driver

enum class StickerType(val value: String) {
    MEMBERSHIP_TIER_FULLWRAP("fullwrap"),
    MEMBERSHIP_TIER_BIG("big"),
    MEMBERSHIP_TIER_BACK("back"),
    MEMBERSHIP_TIER_MEDIUM("medium"),
    MEMBERSHIP_TIER_WINDOW("window"),
    MEMBERSHIP_TIER_OLD("old")
}
