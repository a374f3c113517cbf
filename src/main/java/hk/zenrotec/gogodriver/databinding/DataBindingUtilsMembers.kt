@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.view.View
import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.MemberType
import hk.zenrotec.gogodriver.data.driver.MembershipTier

/*
 * The navigation drawer's membership adapters (part of DataBindingUtilsKt, with
 * DataBindingUtils.kt). They all take the same four values: the driver's member type, the paid
 * membership tier, and the two feature flags that turn subscriptions and paid tiers on. With the
 * tier flag on, a driver with a tier shows the tier; otherwise, with the subscription flag on, a
 * driver on a tier plan shows the plan; anything else shows no membership.
 */

/** Whether the drawer shows a membership at all, by the rules above. */
private fun showsMembership(memberType: MemberType?, membershipTier: MembershipTier?,
                            flagDriverSubscription: Boolean, flagMembershipTier: Boolean): Boolean =
    (flagMembershipTier && membershipTier != null) ||
        (flagDriverSubscription && (memberType == MemberType.MEMBER_TYPE_TIER1 ||
            memberType == MemberType.MEMBER_TYPE_TIER2 || memberType == MemberType.MEMBER_TYPE_TIER3))

/** The membership badge and its row: shown only when the drawer shows a membership. */
fun setNavigationDrawerMemberVisibility(view: View, memberType: MemberType?, membershipTier: MembershipTier?,
                                        flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    view.visibility = if (showsMembership(memberType, membershipTier, flagDriverSubscription, flagMembershipTier)) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/** The membership's name: the paid tier's name, or else the member type's plan name. */
fun setNavigationDrawerMemberLabel(view: TextView, memberType: MemberType?, membershipTier: MembershipTier?,
                                   flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    if (flagMembershipTier && membershipTier != null) {
        view.setText(membershipTier.text)
    } else {
        setMemberTypeText(view, memberType, flagDriverSubscription)
    }
}

/** The link to the membership's details (its row is shown or hidden with the badge). */
fun setNavigationDrawerMemberDetailsLabel(view: TextView, memberType: MemberType?, membershipTier: MembershipTier?,
                                          flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    view.setText(R.string.nav_drawer_member_learn_detail)
}

/*
 * The account screen's membership rows take the same four values. The membership label and the
 * subscription row (which opens the membership's details) show when a membership is shown; the
 * beta row shows for a beta member with no paid tier shown; the normal-member row (which opens
 * the plans) shows, with subscriptions on, for a normal member with no membership shown.
 */

private fun View.showIf(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}

/** The account screen's membership label: shown only when a membership is shown. */
fun setVisibilityByMemberType(view: View, memberType: MemberType?, membershipTier: MembershipTier?,
                              flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    view.showIf(showsMembership(memberType, membershipTier, flagDriverSubscription, flagMembershipTier))
}

/** The beta member's row: a beta member type, unless a paid tier is shown instead. */
fun setVisibilityWithBetaMemberTypeCompat(view: View, memberType: MemberType?, membershipTier: MembershipTier?,
                                          flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    val beta = memberType == MemberType.MEMBER_TYPE_BETA1 || memberType == MemberType.MEMBER_TYPE_BETA2
    view.showIf(beta && !(flagMembershipTier && membershipTier != null))
}

/** The subscription row (opens the membership's details): shown with a membership. */
fun setVisibilityWithAccountSubscriptionMemberType(view: View, memberType: MemberType?, membershipTier: MembershipTier?,
                                                   flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    view.showIf(showsMembership(memberType, membershipTier, flagDriverSubscription, flagMembershipTier))
}

/** The normal member's row (opens the plans): subscriptions on, a normal member, no membership. */
fun setVisibilityWithNormalMemberType(view: View, memberType: MemberType?, membershipTier: MembershipTier?,
                                      flagDriverSubscription: Boolean, flagMembershipTier: Boolean) {
    view.showIf(flagDriverSubscription && memberType == MemberType.MEMBER_TYPE_NORMAL &&
        !showsMembership(memberType, membershipTier, flagDriverSubscription, flagMembershipTier))
}
