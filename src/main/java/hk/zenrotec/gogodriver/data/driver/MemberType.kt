/*
 * Maps raw member type strings onto enum constants, and offers boolean checks for single constants
 * and for the tier1/tier2 group. find turns any unmatched string into the normal type.
 */
package hk.zenrotec.gogodriver.data.driver

enum class MemberType(val rawValue: String) {

    MEMBER_TYPE_NORMAL("normal"),

    MEMBER_TYPE_BETA1("beta1"),

    MEMBER_TYPE_BETA2("beta2"),

    MEMBER_TYPE_TIER1("tier1"),

    MEMBER_TYPE_TIER2("tier2"),

    MEMBER_TYPE_TIER3("tier3")

    ;

    companion object {

        /**
         * The match is exact and case-sensitive, so null, "TIER1" or any unknown string all give
         * MEMBER_TYPE_NORMAL.
         */
        fun find(value: String?) = values().find { it.rawValue == value } ?: MEMBER_TYPE_NORMAL
    }

    val isBeta1: kotlin.Boolean
        get() = this == MEMBER_TYPE_BETA1

    val isBeta2: kotlin.Boolean
        get() = this == MEMBER_TYPE_BETA2

    val isNormal: kotlin.Boolean
        get() = this == MEMBER_TYPE_NORMAL

    /**
     * Only tier1 and tier2 are included; tier3 returns false here.
     */
    val isSupremePartner: kotlin.Boolean
        get() = this in listOf(MEMBER_TYPE_TIER1, MEMBER_TYPE_TIER2)

    val isTier1: kotlin.Boolean
        get() = this == MEMBER_TYPE_TIER1

    val isTier2: kotlin.Boolean
        get() = this == MEMBER_TYPE_TIER2

    val isTier3: kotlin.Boolean
        get() = this == MEMBER_TYPE_TIER3
}
