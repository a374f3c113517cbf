/*
 * Pairs each membership tier string with a display text resource and two color resources. The
 * tiers form four metal levels, each with a base, plus and super variant. find resolves a raw
 * string and falls back to bronze. The group flags test either the metal or the variant, and
 * isSupremePartner combines the two variant flags.
 */
package hk.zenrotec.gogodriver.data.driver

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import hk.zenrotec.gogodriver.R

/**
 * text is a string resource id, and fillColor and textColor are color resource ids; every variant
 * of a metal shares the same pair of colors, so only text tells base, plus and super apart.
 */
enum class MembershipTier(val rawValue: String, @StringRes val text: Int, @ColorRes val fillColor: Int, @ColorRes val textColor: Int) {

    MEMBERSHIP_TIER_BRONZE("bronze", R.string.gg_paid_membership_bronze, R.color.ggColor2bronze100, R.color.ggColor2bronze500),

    MEMBERSHIP_TIER_BRONZE_PLUS("bronze_plus", R.string.gg_paid_membership_bronze_plus, R.color.ggColor2bronze100, R.color.ggColor2bronze500),

    MEMBERSHIP_TIER_BRONZE_SUPER("bronze_super", R.string.gg_paid_membership_bronze_super, R.color.ggColor2bronze100, R.color.ggColor2bronze500),

    MEMBERSHIP_TIER_SILVER("silver", R.string.gg_paid_membership_silver, R.color.ggColor2silver100, R.color.ggColor2silver500),

    MEMBERSHIP_TIER_SILVER_PLUS("silver_plus", R.string.gg_paid_membership_silver_plus, R.color.ggColor2silver100, R.color.ggColor2silver500),

    MEMBERSHIP_TIER_SILVER_SUPER("silver_super", R.string.gg_paid_membership_silver_super, R.color.ggColor2silver100, R.color.ggColor2silver500),

    MEMBERSHIP_TIER_GOLD("gold", R.string.gg_paid_membership_gold, R.color.ggColor2gold100, R.color.ggColor2gold500),

    MEMBERSHIP_TIER_GOLD_PLUS("gold_plus", R.string.gg_paid_membership_gold_plus, R.color.ggColor2gold100, R.color.ggColor2gold500),

    MEMBERSHIP_TIER_GOLD_SUPER("gold_super", R.string.gg_paid_membership_gold_super, R.color.ggColor2gold100, R.color.ggColor2gold500),

    MEMBERSHIP_TIER_PLATINUM("platinum", R.string.gg_paid_membership_platinum, R.color.ggColor2platinum100, R.color.ggColor2platinum500),

    MEMBERSHIP_TIER_PLATINUM_PLUS("platinum_plus", R.string.gg_paid_membership_platinum_plus, R.color.ggColor2platinum100, R.color.ggColor2platinum500),

    MEMBERSHIP_TIER_PLATINUM_SUPER("platinum_super", R.string.gg_paid_membership_platinum_super, R.color.ggColor2platinum100, R.color.ggColor2platinum500)

    ;

    companion object {

        /**
         * The match is exact and case-sensitive, so null, "Gold" or any unknown value all give
         * MEMBERSHIP_TIER_BRONZE, which cannot be told apart from a real bronze tier.
         */
        fun find(value: String?) = values().find { it.rawValue == value } ?: MEMBERSHIP_TIER_BRONZE
    }

    /**
     * The metal flags ignore the variant, so each is true for the base, plus and super constants
     * of its metal.
     */
    val isBronze: kotlin.Boolean
        get() = this in listOf(MEMBERSHIP_TIER_BRONZE, MEMBERSHIP_TIER_BRONZE_PLUS, MEMBERSHIP_TIER_BRONZE_SUPER)

    val isGold: kotlin.Boolean
        get() = this in listOf(MEMBERSHIP_TIER_GOLD, MEMBERSHIP_TIER_GOLD_PLUS, MEMBERSHIP_TIER_GOLD_SUPER)

    val isPlatinum: kotlin.Boolean
        get() = this in listOf(MEMBERSHIP_TIER_PLATINUM, MEMBERSHIP_TIER_PLATINUM_PLUS, MEMBERSHIP_TIER_PLATINUM_SUPER)

    /**
     * The variant flags cut across metals, and a base tier such as MEMBERSHIP_TIER_SILVER is
     * neither plus nor super.
     */
    val isPlus: kotlin.Boolean
        get() = this in listOf(MEMBERSHIP_TIER_BRONZE_PLUS, MEMBERSHIP_TIER_SILVER_PLUS, MEMBERSHIP_TIER_GOLD_PLUS, MEMBERSHIP_TIER_PLATINUM_PLUS)

    val isSilver: kotlin.Boolean
        get() = this in listOf(MEMBERSHIP_TIER_SILVER, MEMBERSHIP_TIER_SILVER_PLUS, MEMBERSHIP_TIER_SILVER_SUPER)

    val isSuper: kotlin.Boolean
        get() = this in listOf(MEMBERSHIP_TIER_BRONZE_SUPER, MEMBERSHIP_TIER_SILVER_SUPER, MEMBERSHIP_TIER_GOLD_SUPER, MEMBERSHIP_TIER_PLATINUM_SUPER)

    /**
     * True for any plus or super variant of any metal: GOLD_PLUS and BRONZE_SUPER give true, while
     * GOLD gives false.
     */
    val isSupremePartner: kotlin.Boolean
        get() = isPlus || isSuper
}
